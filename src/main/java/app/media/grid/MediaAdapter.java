/*
 * Binds parallel arrays of captions and image resource ids to card views, one card per index. Each
 * bind attaches a fresh click handler carrying that index, and clicks reach whichever listener the
 * adapter holds at click time.
 */
package app.media.grid;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.slajedteam.hadelahbrother.R;

public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.CardViewHolder> {
    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public CardViewHolder(CardView card) {
            super(card);
            this.card = card;

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * May stay null, in which case clicks are ignored.
     */
    public OnItemClickListener listener;
    public String[] names;
    public int[] ids;


    public MediaAdapter(String[] names, int[] ids) {
        this.names = names;
        this.ids = ids;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder((CardView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_media, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        ((ImageView) holder.card.findViewById(R.id.image)).setImageResource(ids[position]);
        ((TextView) holder.card.findViewById(R.id.name)).setText(names[position]);
        // A recycled card gets a new handler on each bind, so a click reports the position the
        // card shows now.
        holder.card.setOnClickListener(new ItemClickHandler(this, position));
    }

    @Override
    public int getItemCount() {
        // The count comes from names alone, so ids must be at least as long or binding the last
        // cards throws.
        return names.length;
    }
}

package app.media.grid;

import androidx.cardview.widget.CardView;

/**
 * names and ids are parallel arrays, so index i of each describes the same grid cell.
 */
public class MediaAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<MediaAdapter.CardViewHolder> {
    public static class CardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public androidx.cardview.widget.CardView card;
        public CardViewHolder(CardView card) {
            super(card);
            this.card = card;

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * This stays null until the owner assigns it, and clicks are dropped meanwhile.
     */
    public OnItemClickListener listener;
    public String[] names;
    public int[] ids;


    public MediaAdapter(String[] names, int[] ids) {
        this.names = names;
        this.ids = ids;
    }
}

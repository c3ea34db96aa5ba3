/*
 * Click listener tied to one adapter position; on click it forwards that position to the adapter's
 * listener, if one is set.
 */
package app.media.grid;

import android.view.View;

public class ItemClickHandler implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final int position;

    public ItemClickHandler(MediaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so it may be assigned after binding.
        if (adapter.listener != null)
            adapter.listener.onItemClick(position);
    }
}

/*
 * Reports a tapped study pass card to the adapter's holderListener, using the card's current index
 * in passes.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.GridModel;

/**
 * A tap on a study pass card: its position goes to the adapter's listener.
 */
public final class GridItemClickListener implements View.OnClickListener {
    public final StudyPassAdapter adapter;
    public final GridModel item;
    public final int mode;

    public GridItemClickListener(StudyPassAdapter adapter, GridModel item, int mode) {
        this.adapter = adapter;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The index is found at click time with indexOf, which compares by equals. If the item has
        // been removed, -1 is passed; with equal duplicates, the first one's index is passed.
        adapter.holderListener.onGridItemSelected(adapter.passes.indexOf(item));
    }
}

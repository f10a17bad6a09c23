/*
 * Forwards a home tile click to the adapter's listener as the tile's type and title.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.Tile;

public final class TileClickListener4 implements View.OnClickListener {

    public final int position;
    public final HomeThemeAdapter owner;
    public final Tile item;

    public TileClickListener4(HomeThemeAdapter adapter, Tile tile, int i) {
        this.position = i;
        this.owner = adapter;
        this.item = tile;
    }

    @Override
    public final void onClick(View view) {
        // All four branches make the same onTileAction call, so the position value changes
        // nothing. For example, 0, 2 and 7 each send item.getType() and item.getTitle().
        switch (this.position) {
            case 0:
                HomeThemeAdapter owner = this.owner;
                Tile item = this.item;
                owner.listener.onTileAction(item.getType(), item.getTitle());
                return;
            case 1:
                owner = this.owner;
                item = this.item;
                owner.listener.onTileAction(item.getType(), item.getTitle());
                return;
            case 2:
                owner = this.owner;
                item = this.item;
                owner.listener.onTileAction(item.getType(), item.getTitle());
                return;
            default:
                owner = this.owner;
                item = this.item;
                owner.listener.onTileAction(item.getType(), item.getTitle());
        }
    }
}

/*
 * Forwards a tapped home tile's type and title to the home theme adapter's listener. The code
 * passed in is stored, but every case makes the same call, so each tile tap reaches onTileAction
 * in the same way.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.Tile;

public final class TileClickListener3 implements View.OnClickListener {

    public final int $t;
    public final HomeThemeAdapter host;
    public final Tile item;

    public TileClickListener3(HomeThemeAdapter homeThemeAdapter, Tile tile, int i) {
    this.$t = i;
    this.host = homeThemeAdapter;
    this.item = tile;
    }

    @Override
    public final void onClick(View v) {
        switch (this.$t) {
            case 0:
                HomeThemeAdapter adapter = this.host;
                Tile tile = this.item;
                // The listener is read from the adapter at click time rather than at construction,
                // so whatever listener the adapter holds when the tap happens is the one called.
                adapter.listener.onTileAction(tile.getType(), tile.getTitle());
                return;
            case 1:
                HomeThemeAdapter adapter2 = this.host;
                Tile tile2 = this.item;
                adapter2.listener.onTileAction(tile2.getType(), tile2.getTitle());
                return;
            default:
                HomeThemeAdapter adapter3 = this.host;
                Tile tile3 = this.item;
                adapter3.listener.onTileAction(tile3.getType(), tile3.getTitle());
                return;
        }
    }
}

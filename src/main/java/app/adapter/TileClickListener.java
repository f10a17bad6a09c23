/*
 * Reports a home tile's type and title to the owning HomeThemeAdapter's listener when the tile is
 * clicked. Each type code given to the constructor leads to the same call, so the code only
 * selects which switch branch runs.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.Tile;

import kotlin.jvm.internal.Intrinsics;

public final class TileClickListener implements View.OnClickListener {
    public final int type;

    public final HomeThemeAdapter owner;

    public final Tile item;

    @Override
    public final void onClick(View view) {
        // Each branch first checks that the adapter and the tile are non-null. A listener built
        // with a null owner or tile therefore throws on click, not at construction.
        switch (type) {
            case 0:
                {
                    HomeThemeAdapter adapter = owner;
                    Tile tile = item;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(tile, "$item");
                    // The type and title are read at click time, so any change made to the tile
                    // after binding is what gets reported.
                    adapter.listener.onTileAction(tile.getType(), tile.getTitle());
                    break;
                }
            case 1:
                {
                    HomeThemeAdapter adapter = owner;
                    Tile tile = item;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(tile, "$item");
                    adapter.listener.onTileAction(tile.getType(), tile.getTitle());
                    break;
                }
            case 2:
                {
                    HomeThemeAdapter adapter = owner;
                    Tile tile = item;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(tile, "$item");
                    adapter.listener.onTileAction(tile.getType(), tile.getTitle());
                    break;
                }
            default:
                {
                    HomeThemeAdapter adapter = owner;
                    Tile tile = item;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(tile, "$item");
                    adapter.listener.onTileAction(tile.getType(), tile.getTitle());
                    break;
                }
        }
    }

    /**
     * Only stores references; nothing is checked until onClick runs.
     */
    public TileClickListener(HomeThemeAdapter view, Tile tile, int type2) {
        this.type = type2;
        this.owner = view;
        this.item = tile;
    }
}

/*
 * Forwards a tile click from HomeThemeAdapter to the adapter's listener, calling onTileAction with
 * the tile's type and title. The action code is stored, but every case, including the default,
 * runs the same steps, so its value does not change the result.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.Tile;

import app.checks.NullChecks;

public final class TileClickListener2 implements View.OnClickListener {
    public final int action;
    public final HomeThemeAdapter owner;
    public final Tile item;

    public TileClickListener2(HomeThemeAdapter owner, Tile item, int action) {
        this.owner = owner;
        this.item = item;
        this.action = action;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0 -> {
                HomeThemeAdapter adapter = owner;
                Tile item = this.item;
                // The adapter and the tile both pass through NullChecks.checkParam, each with its
                // own label, before the listener is called.
                NullChecks.checkParam(adapter, "this$0");
                NullChecks.checkParam(item, "$item");
                adapter.listener.onTileAction(item.getType(), item.getTitle());
                return;
            }

            case 1 -> {
                HomeThemeAdapter adapter = owner;
                Tile item = this.item;
                NullChecks.checkParam(adapter, "this$0");
                NullChecks.checkParam(item, "$item");
                adapter.listener.onTileAction(item.getType(), item.getTitle());
                return;
            }

            default -> {
                HomeThemeAdapter adapter = owner;
                Tile item = this.item;
                NullChecks.checkParam(adapter, "this$0");
                NullChecks.checkParam(item, "$item");
                adapter.listener.onTileAction(item.getType(), item.getTitle());
                return;
            }
        }
    }
}

/*
 * Closes the owning records adapter's dialog on click; the type code given at construction only
 * selects a switch branch, and each branch calls dismiss on that same dialog.
 */
package app.adapter;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int type;

    public final RecordsAdapter owner;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: RecordsAdapter recordsAdapter = owner;
                recordsAdapter.dialog.dismiss();
                break;
            default: recordsAdapter = owner;
                recordsAdapter.dialog.dismiss();
                break;
        }
    }

    public DialogDismissListener(RecordsAdapter view, int type) {
        this.type = type;
        this.owner = view;
    }
}

/*
 * Dialog button callback that asks the host adapter's listener to remove the captured item's
 * download info, whichever button was pressed, since the button index is ignored.
 */
package app.adapter;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final DownloadAdapter2 dialogHost;
    public final DownloadAdapter2.DownloadItem item;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.dialogHost.listener.removeDownload(this.item.info);
    }

    public ConfirmDialogClickListener(DownloadAdapter2 dialogHost, DownloadAdapter2.DownloadItem item) {
        super();
        this.dialogHost = dialogHost;
        this.item = item;
    }
}

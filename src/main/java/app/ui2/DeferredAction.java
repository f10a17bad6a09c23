/*
 * A Runnable that carries a target and two integers so one class can run two kinds of deferred UI
 * step. Kind 0 tells a FileDownloader's listener that loading finished, and any other kind scrolls
 * a ScrollFixListView back to a position.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

import widget.ScrollFixListView;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final int first;
    public final int second;

    public DeferredAction(Object target, int first, int second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The target must be a FileDownloader here, or the cast throws.
            case 0:
                FileDownloader downloader = (FileDownloader) target;
                Intrinsics.checkNotNullParameter(downloader, "this$0");
                downloader.listener.onLoaded();
                break;
            // Every kind other than 0 lands here. first is the list position and second the pixel
            // offset from the top, and requestLayout makes the list lay out again at that spot.
            default:
                ScrollFixListView listView = (ScrollFixListView) this.target;
                int position = first;
                int top = second;
                int mode = ScrollFixListView.MODE;
                listView.setSelectionFromTop(position, top);
                listView.requestLayout();
                break;
        }
    }
}

/*
 * A Consumer picked by kind: kind 0 (LOGGER) casts its argument to DownloadError and logs its
 * toString, and every other kind, including EMPTY, ignores the argument.
 */
package app.ui;

import app.downloader.DownloadError;
import java.util.function.Consumer;
import app.logging.Logger2;

public final class ConsumerAdapter implements Consumer {

    public static final ConsumerAdapter LOGGER = new ConsumerAdapter(0);
    public static final ConsumerAdapter EMPTY = new ConsumerAdapter(1);

    public final int kind;

    public ConsumerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object err) {
        switch (kind) {
            case 0:

                Logger2.log(((DownloadError) err).toString());
                break;
            default:

                break;
        }

    }

}

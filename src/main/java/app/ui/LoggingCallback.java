/*
 * Provides two shared instances of the same class. accept writes a DownloadError's toString
 * through Logger2, and apply returns the Item it is given unchanged, so either constant can fill
 * either role.
 */
package app.ui;

import java.util.function.Consumer;
import lc.Function2;
import app.downloader.DownloadError;
import app.logging.Logger2;
import s7.Item;

public final class LoggingCallback implements Consumer<DownloadError>, Function2<Item, Item> {
    public static final LoggingCallback LOG_CONSUMER = new LoggingCallback();
    public static final LoggingCallback IDENTITY_MAPPER = new LoggingCallback();

    @Override
    public void accept(DownloadError error) {
        // A null error throws NullPointerException here.
        Logger2.log(error.toString());
    }

    @Override
    public Item apply(Item item) {
        return item;
    }
}

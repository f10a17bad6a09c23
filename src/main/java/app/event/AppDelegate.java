/*
 * Keeps an EventService and passes that service's metrics up to the parent constructor.
 */
package app.event;

public class AppDelegate extends PdfDownloadConfig {

    public final EventService service;

    public AppDelegate(final EventService service) {
        super(service.metrics, 1);
        this.service = service;
    }

}

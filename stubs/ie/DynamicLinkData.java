// Stand-in for firebase-dynamic-links' link data (shrunk name DynamicLinkData), which no registry
// serves here: it only carries the deep link the app was opened with.
package ie;

/**
 * The data of one dynamic link; w is its deep link, as a string.
 */
public class DynamicLinkData {
    public final String w;

    public DynamicLinkData(String deepLink) {
        this.w = deepLink;
    }
}

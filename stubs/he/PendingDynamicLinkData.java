// Stand-in for firebase-dynamic-links' pending link (shrunk name PendingDynamicLinkData), which no
// registry serves here: the link the app was opened with, handed to the deep-link screen.
package he;

import ie.DynamicLinkData;

/**
 * A link waiting to be handled; a is its data.
 */
public class PendingDynamicLinkData {
    public final DynamicLinkData a;

    public PendingDynamicLinkData(DynamicLinkData data) {
        this.a = data;
    }
}

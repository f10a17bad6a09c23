/** Stand-in: chat library internal image loader that ActionDispatcher names under this name; the served library keeps it private. Only the members called. */
package ki;

import android.widget.ImageView;

public interface a_2 {
    /** Loads the image at url into imageView. */
    void d(ImageView imageView, String url);
}

/*
 * Loads an emoji font through a downloadable-font provider. b_2 holds the context, request and
 * provider helper. Its c starts a task on a lazily made single-thread executor, d fetches the
 * first matching font and b stops the loader. The lock d guards the callback and the executor.
 */
package androidx.emoji2.text;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Emoji font loaded from a downloadable-font provider. */
public final class k_2 {
    private k_2() {
    }

    /** Asks the font provider for fonts. */
    public static class a_2 {
        /**
         * With a null cancellation signal, the fetch cannot be cancelled once started.
         */
        public FontsContractCompat.FontFamilyResult fetchFonts(Context context, FontRequest request)
                throws PackageManager.NameNotFoundException {
            return FontsContractCompat.fetchFonts(context, null, request);
        }
    }

    /**
     * Loads the emoji font of a font request on a background thread and hands it to the callback
     * h. a is the context, b the request, c the provider helper, d the lock that guards h and the
     * executor.
     */
    public static final class b_2 {
        public final Context a;
        public final FontRequest b;
        public final a_2 c;
        public final Object d = new Object();
        public e.h_2 h;
        private ExecutorService executor;

        public b_2(Context context, FontRequest request, a_2 helper) {
            // Keeping the application context rather than the given one means the loader holds no
            // reference to a shorter-lived context such as an activity.
            this.a = context.getApplicationContext();
            this.b = request;
            this.c = helper;
        }

        /** Drops the callback and stops the loading thread. */
        public final void b() {
            synchronized (d) {
                h = null;
                if (executor != null) {
                    // shutdown stops new tasks but lets a running one finish; the next call to c
                    // then sees a null callback and starts nothing.
                    executor.shutdown();
                }
                executor = null;
            }
        }

        /** Starts loading on the background thread, unless nobody waits for the font any more. */
        public final void c() {
            synchronized (d) {
                // h must be set before c is called, and after b has cleared it, c does nothing.
                if (h == null) {
                    return;
                }
                if (executor == null) {
                    // One executor is made on the first call and reused, so repeated calls queue
                    // in order on a single thread.
                    executor = Executors.newSingleThreadExecutor();
                }
                executor.execute(new androidx.activity.c_2(this, 2));
            }
        }

        /** The first font the provider gives for the request. */
        public final FontsContractCompat.FontInfo d() {
            FontsContractCompat.FontFamilyResult result;
            try {
                result = c.fetchFonts(a, b);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing provider package becomes an unchecked exception, so callers of d see
                // every failure as a RuntimeException.
                throw new RuntimeException("provider not found", e);
            }
            if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
            }
            FontsContractCompat.FontInfo[] fonts = result.getFonts();
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            return fonts[0];
        }
    }
}

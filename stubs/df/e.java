// Stand-in for firebase-storage's shrunk helper df.e (firebase-storage is not served here): turns a
// gs:// address into a Uri.
package df;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/** Storage address helpers. */
public final class e {
    private e() {
    }

    /**
     * "gs://bucket/path" as a Uri with its path encoded; null for an empty string. Any other
     * scheme is refused.
     */
    public static Uri b(String address) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(address)) {
            return null;
        }
        if (!address.toLowerCase().startsWith("gs://")) {
            throw new IllegalArgumentException("Firebase Storage URLs must point to an object in your Storage Bucket.");
        }
        String rest = URLDecoder.decode(address.substring(5), "UTF-8");
        int slash = rest.indexOf('/');
        String bucket = slash < 0 ? rest : rest.substring(0, slash);
        String path = slash < 0 ? "" : rest.substring(slash + 1);
        return new Uri.Builder().scheme("gs").authority(bucket).encodedPath("/" + Uri.encode(path, "/")).build();
    }
}

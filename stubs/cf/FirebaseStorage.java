// Stand-in for firebase-storage's FirebaseStorage (shrunk package cf; firebase-storage is not served
// here): names the bucket of an app; nothing is uploaded or downloaded.
package cf;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

/** The storage service of one app for one bucket. c is the bucket name, null when none is set. */
public final class FirebaseStorage {
    public final FirebaseApp a;
    public final String c;

    private FirebaseStorage(FirebaseApp app, String bucket) {
        this.a = app;
        this.c = bucket;
    }

    /** The storage of app for the bucket that bucketUri names (gs://bucket), or for no bucket. */
    public static FirebaseStorage b(FirebaseApp app, Uri bucketUri) {
        return new FirebaseStorage(app, bucketUri == null ? null : bucketUri.getAuthority());
    }
}

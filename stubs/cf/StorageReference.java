// Stand-in for firebase-storage's StorageReference (shrunk package cf; firebase-storage is not
// served here).
package cf;

import android.net.Uri;

/** A location (gs://bucket/path) in a storage bucket. */
public final class StorageReference {
    public final Uri a;
    public final FirebaseStorage b;

    public StorageReference(Uri uri, FirebaseStorage storage) {
        this.a = uri;
        this.b = storage;
    }
}

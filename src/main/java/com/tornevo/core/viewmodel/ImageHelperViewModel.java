/*
 * Copies an image stream into files/uploads under a time-stamped name and publishes the file: URI
 * of the copy through uploadedImage, or null when the copy fails. The copying is done by the
 * package-level static store, which InstantDoubtsViewModel also uses for its own folder.
 */
package com.tornevo.core.viewmodel;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.logging.Logger2;

/**
 * Keeps a picked image for sending: copies it into the app's upload folder and posts the address
 * of the stored copy to uploadedImage (null when it could not be stored).
 */
public class ImageHelperViewModel extends ViewModel {

    public final MutableLiveData<String> uploadedImage = new MutableLiveData<>();

    /** Stores the image read from inputStream (closed afterwards) as a new file ending in extension. */
    public void uploadImage(Context context, InputStream inputStream, String extension) {
        File folder = new File(context.getFilesDir(), "uploads");
        // The name is the current time in milliseconds followed by extension, with no dot added,
        // e.g. 1000 and ".png" give "1000.png".
        File file = new File(folder, System.currentTimeMillis() + extension);
        try {
            store(inputStream, folder, file);
            // setValue is the main-thread LiveData setter, so this method must be called on the
            // main thread.
            uploadedImage.setValue(Uri.fromFile(file).toString());
        } catch (IOException e) {
            Logger2.logError(e);
            uploadedImage.setValue(null);
        }
    }

    /** Writes inputStream (closed afterwards) to file in folder, making the folder when missing. */
    static void store(InputStream inputStream, File folder, File file) throws IOException {
        // Checking isDirectory first means an existing folder is not treated as a failed mkdirs; a
        // real failure becomes an IOException for the caller's catch.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        // try-with-resources closes both streams, including the caller's inputStream, even when a
        // read or write throws.
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1, writing only the bytes actually read.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}

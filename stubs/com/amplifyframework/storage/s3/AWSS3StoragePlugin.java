// Stand-in for Amplify's S3 storage plugin (aws-storage-s3), which no registry serves here: the
// cloud storage is not rebuilt, so files are kept in the app's files dir.
package com.amplifyframework.storage.s3;

import android.content.Context;
import android.net.Uri;

import com.amazonaws.regions.Region;
import com.amplifyframework.storage.s3.service.StorageService;

import java.io.File;

/**
 * The S3 storage plugin: a makes the storage service of a bucket, which keeps its files under
 * files/&lt;bucket&gt;/ in the app's files dir.
 */
public final class AWSS3StoragePlugin {
    private AWSS3StoragePlugin() {
    }

    /** The storage service of bucket; region and credentials do not matter locally. */
    public static StorageService a(CognitoAuthProvider authProvider, Context context, Region region, String bucket) {
        File root = new File(context.getFilesDir(), bucket == null ? "storage" : bucket);
        return new StorageService() {
            @Override
            public String getPresignedUrl(String key) {
                // A local file: URI in this stub, unlike the S3 service, whose presigned URL is a
                // signed https link.
                return Uri.fromFile(new File(root, key)).toString();
            }

            @Override
            public void deleteObject(String key) {
                new File(root, key).delete();
            }
        };
    }
}

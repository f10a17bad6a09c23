// Stand-in for Amplify's S3 storage service (aws-storage-s3), which no registry serves here: the
// cloud storage is a service that is not rebuilt.
package com.amplifyframework.storage.s3.service;

import android.content.Context;

import com.amazonaws.regions.Region;

/**
 * Where stored files live, by key.
 */
public interface StorageService {
    /** A URL the file under key can be read from. */
    String getPresignedUrl(String key);

    /** Removes the file under key. */
    void deleteObject(String key);

    /** Makes the storage service of a bucket. */
    interface Factory {
        StorageService create(Context context, Region region, String bucket);
    }
}

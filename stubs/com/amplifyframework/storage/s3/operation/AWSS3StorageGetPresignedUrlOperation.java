// Stand-in for Amplify's S3 get-URL operation (aws-storage-s3), which no registry serves here.
package com.amplifyframework.storage.s3.operation;

import com.amplifyframework.storage.s3.service.StorageService;

/**
 * Gets a URL for the file under key; a runs it and leaves the URL in url.
 */
public final class AWSS3StorageGetPresignedUrlOperation {
    public final StorageService storageService;
    public final String key;
    public String url;

    public AWSS3StorageGetPresignedUrlOperation(StorageService storageService, String key) {
        this.storageService = storageService;
        this.key = key;
    }

    /** Runs the operation. */
    public static void a(AWSS3StorageGetPresignedUrlOperation operation) {
        // Runs at once here; Amplify's operation reports its URL to callbacks.
        operation.url = operation.storageService.getPresignedUrl(operation.key);
    }
}

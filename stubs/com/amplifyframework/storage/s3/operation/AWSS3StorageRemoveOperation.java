// Stand-in for Amplify's S3 remove operation (aws-storage-s3), which no registry serves here.
package com.amplifyframework.storage.s3.operation;

import com.amplifyframework.storage.s3.service.StorageService;

/**
 * Removes the file under key; a runs it.
 */
public final class AWSS3StorageRemoveOperation {
    public final StorageService storageService;
    public final String key;

    public AWSS3StorageRemoveOperation(StorageService storageService, String key) {
        this.storageService = storageService;
        this.key = key;
    }

    /** Runs the operation. */
    public static void a(AWSS3StorageRemoveOperation operation) {
        // Runs at once here; Amplify's operation reports to callbacks.
        operation.storageService.deleteObject(operation.key);
    }
}

// Stand-in for Amplify's S3 auth provider (aws-storage-s3), which no registry serves here.
package com.amplifyframework.storage.s3;

/**
 * The credentials source of S3 requests; the local stand-in storage needs none.
 */
public class CognitoAuthProvider {
}

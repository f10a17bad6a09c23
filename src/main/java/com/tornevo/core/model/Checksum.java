/*
 * The annotation binds the JSON key CHECKSUMHASH to this field; the key must match exactly, but
 * the Java field name need not.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the payment checksum request.
 */
public class Checksum {
    @SerializedName("CHECKSUMHASH")
    private String checksumHash;

    public String getChecksumHash() {
        return checksumHash;
    }
}

/*
 * An unset approvalFlag defaults to 0, which counts as approved.
 */
package com.tornevo.core.model;

/**
 * A doubt comment stored in the realtime database; only approved comments (flag 0) are shown.
 */
public class DoubtCommentModel {
    public long approvalFlag;

    public long getApprovalFlag() {
        return approvalFlag;
    }
}

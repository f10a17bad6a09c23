/*
 * Public fields and the implicit no-argument constructor let an object be built empty and then
 * filled field by field.
 */
package com.tornevo.core.model;

/**
 * A doubt stored in the realtime database under allDoubts; the node key is its doubt id.
 * Only approved doubts (flag 0) are listed.
 */
public class DoubtsModel {
    public String doubtId;
    public String courseId;
    public String examName;
    public long approvalFlag;

    public String getDoubtId() {
        return doubtId;
    }

    /**
     * The only setter, so doubtId can be filled after the rest, from the node key.
     */
    public void setDoubtId(String doubtId) {
        this.doubtId = doubtId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getExamName() {
        return examName;
    }

    public long getApprovalFlag() {
        return approvalFlag;
    }
}

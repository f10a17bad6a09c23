/*
 * Gathers comments whose approval flag is 0 into a list supplied by the caller and publishes that
 * same list object to a MutableLiveData.
 */
package app.doubts;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.DoubtCommentModel;

import java.util.List;
import java.util.Iterator;

import qd.DataSnapshot;
import qd.DatabaseError;
import qd.ValueEventListener;

public final class PendingCommentsListener implements ValueEventListener {
    /**
     * Owned by the caller and appended to on every data change, so items from earlier changes stay
     * in it.
     */
    public final List comments;
    public final MutableLiveData liveData;
    public PendingCommentsListener(List comments, MutableLiveData liveData) {
        this.comments = comments;
        this.liveData = liveData;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        Iterator<DataSnapshot> iterator = snapshot.b().iterator();
        while (iterator.hasNext()) {
            DataSnapshot child = iterator.next();

            // Entries that cannot be mapped to a comment are skipped
            try {
                DoubtCommentModel commentModel = child.f(DoubtCommentModel.class);
                // The flag must equal 0L exactly. A mapping failure, or a null model that throws
                // on the getter, falls into the catch below.
                if (commentModel.getApprovalFlag() == 0L) {
                    comments.add(commentModel);
                }
            }
            catch (Exception ignoring) { }
        }
        // Publishes the list itself, so observers receive the same object that later calls keep
        // appending to.
        this.liveData.setValue(this.comments);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        this.liveData.setValue(null);
    }
}

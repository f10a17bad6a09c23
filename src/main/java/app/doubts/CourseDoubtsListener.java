/*
 * Publishes the unapproved doubts of one course to a MutableLiveData on each value event, and
 * publishes null when the read is cancelled.
 */
package app.doubts;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.DoubtsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.ui2.AppUtils;

import qd.DataSnapshot;
import qd.DatabaseError;
import qd.ValueEventListener;

public final class CourseDoubtsListener implements ValueEventListener {
    public final String courseId;
    public final MutableLiveData liveData;
    public CourseDoubtsListener(String courseId, MutableLiveData liveData) {
        this.courseId = courseId;
        this.liveData = liveData;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        List<DoubtsModel> list = new ArrayList();
        Iterator<DataSnapshot> iterator = snapshot.b().iterator();

        while (iterator.hasNext()) {
            DataSnapshot child = iterator.next();
            DoubtsModel doubtsModel = child.f(DoubtsModel.class);
            // Sets the ID before filtering, so every model in the published list carries child.d()
            // as its doubt ID.
            doubtsModel.setDoubtId(child.d());
            // Because equals is called on the doubt's course ID, a null courseId field matches no
            // doubt.
            if (!AppUtils.isNullOrEmpty(doubtsModel.getCourseId()) && doubtsModel.getApprovalFlag() == 0 && doubtsModel.getCourseId().equals(courseId)) {
                list.add(doubtsModel);
            }
        }

        // Reverses read order, so kept doubts A, B, C are published as C, B, A.
        Collections.reverse(list);
        liveData.setValue(list);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        // Observers get null rather than an empty list when the read fails, so they can tell a
        // failure apart from a course with no doubts.
        liveData.setValue(null);
    }
}

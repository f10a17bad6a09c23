/*
 * Maps each item under snapshot.b() to a DoubtsModel. It publishes, in reversed order, those whose
 * non-empty course ID equals courseId and whose approval flag is 0, and it publishes null on
 * cancellation.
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

public final class CourseDoubtsSimpleListener implements ValueEventListener {
    public final String courseId;
    public final MutableLiveData liveData;
    public CourseDoubtsSimpleListener(String courseId, MutableLiveData liveData) {
        this.courseId = courseId;
        this.liveData = liveData;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        List<DoubtsModel> list = new ArrayList();
        Iterator<DataSnapshot> iterator = snapshot.b().iterator();

        while (iterator.hasNext()) {
            DataSnapshot child = iterator.next();
            // There is no setDoubtId call, so each model keeps whatever doubt ID the mapping gives
            // it.
            DoubtsModel doubtsModel = child.f(DoubtsModel.class);
            if (!AppUtils.isNullOrEmpty(doubtsModel.getCourseId()) && doubtsModel.getApprovalFlag() == 0 && doubtsModel.getCourseId().equals(courseId)) {
                list.add(doubtsModel);
            }
        }

        // After reversal, the last matching item read comes first in the published list.
        Collections.reverse(list);
        liveData.setValue(list);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        // Null here means a failed read, which is distinct from the empty list a course with no
        // matching doubts produces.
        liveData.setValue(null);
    }
}

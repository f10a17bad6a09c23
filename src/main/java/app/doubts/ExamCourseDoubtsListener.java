/*
 * Publishes the unapproved doubts that belong to both one exam and one course, in reverse of read
 * order, to a MutableLiveData. A cancelled read publishes null.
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

public final class ExamCourseDoubtsListener implements ValueEventListener {
    public final String examName;
    public final String courseId;
    public final MutableLiveData liveData;
    public ExamCourseDoubtsListener(String examName, String courseId, MutableLiveData liveData) {
        // examName must be non-null, because the filter calls examName.equals and would throw on
        // the first item whose course ID passes the emptiness check.
        this.examName = examName;
        this.courseId = courseId;
        this.liveData = liveData;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        List<DoubtsModel> list = new ArrayList();
        Iterator<DataSnapshot> iterator = snapshot.b().iterator();
        while (iterator.hasNext()) {
            DataSnapshot child = iterator.next();
            // There is no setDoubtId call, so models keep whatever ID the mapping gives them.
            DoubtsModel doubtsModel = child.f(DoubtsModel.class);
            // All four conditions must hold. For course c1 and exam e1, a doubt with course c1,
            // exam e1 and flag 0 is kept, while the same doubt with flag 1 is dropped.
            if (!AppUtils.isNullOrEmpty(doubtsModel.getCourseId()) && examName.equals(doubtsModel.getExamName()) && doubtsModel.getApprovalFlag() == 0 && doubtsModel.getCourseId().equals(courseId)) {
                list.add(doubtsModel);
            }
        }

        Collections.reverse(list);
        liveData.setValue(list);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        liveData.setValue(null);
    }
}

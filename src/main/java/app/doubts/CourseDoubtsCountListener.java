/*
 * Turns each database value event into the list of unapproved doubts for one course and publishes
 * it to a MutableLiveData, or publishes null when the read is cancelled. Every item under
 * snapshot.b() is mapped to a DoubtsModel and given child.d() as its doubt ID. Only the matching
 * doubts are kept, and they are published in reverse of read order.
 */
package app.doubts;

import androidx.lifecycle.MutableLiveData;

import com.tornevo.core.model.DoubtsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.ui2.AppUtils;

import cm.a_2;

import qd.DataSnapshot;
import qd.DatabaseError;
import qd.ValueEventListener;

public final class CourseDoubtsCountListener implements ValueEventListener {
    public final String courseId;
    public final MutableLiveData liveData;
    public CourseDoubtsCountListener(String courseId, MutableLiveData liveData) {
        this.courseId = courseId;
        this.liveData = liveData;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        List<DoubtsModel> list = new ArrayList();
        Iterator<DataSnapshot> iterator = snapshot.b().iterator();
        int count = 0;
        while (iterator.hasNext()) {
            DataSnapshot child = iterator.next();
            // Counts every item read, whether kept or not. Five items with two matches log
            // "getAllDoubts : 5" and publish a two-element list.
            count++;
            DoubtsModel doubt = child.f(DoubtsModel.class);
            doubt.setDoubtId(child.d());
            // Keeps a doubt only when its course ID passes the emptiness check, its approval flag
            // is 0 and its course ID equals courseId.
            if (!AppUtils.isNullOrEmpty(doubt.getCourseId()) &&  doubt.getApprovalFlag() == 0 && doubt.getCourseId().equals(courseId)) {
                list.add(doubt);
            }
        }

        a_2.b("getAllDoubts : " + count);
        Collections.reverse(list);
        liveData.setValue(list);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        liveData.setValue(null);
    }
}

/*
 * Reads each item under snapshot.b() as a String, collects the values in read order and publishes
 * the list to a MutableLiveData. A cancelled read publishes null.
 */
package app.doubts;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import qd.DataSnapshot;
import qd.DatabaseError;
import qd.ValueEventListener;

public final class DoubtNamesListener implements ValueEventListener {
    public final MutableLiveData liveData;
    public DoubtNamesListener(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        List<String> list = new ArrayList();
        Iterator<DataSnapshot> iterator = snapshot.b().iterator();
        while (iterator.hasNext()) {
            DataSnapshot child = iterator.next();
            // Unlike the doubt listeners, this keeps read order with no reversal, and results of
            // f(String.class) are added as returned.
            list.add(child.f(String.class));
        }
        this.liveData.setValue(list);
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        this.liveData.setValue(null);
    }
}

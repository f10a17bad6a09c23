/*
 * Publishes the result of snapshot.c() from every value event to a MutableLiveData and leaves its
 * interpretation to observers.
 */
package app.doubts;

import androidx.lifecycle.MutableLiveData;

import qd.DataSnapshot;
import qd.DatabaseError;
import qd.ValueEventListener;

public final class ValueLiveDataListener implements ValueEventListener {
    public final MutableLiveData liveData;
    public ValueLiveDataListener(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        this.liveData.setValue(snapshot.c());
    }

    @Override
    public final void onCancelled(DatabaseError error) { }
}

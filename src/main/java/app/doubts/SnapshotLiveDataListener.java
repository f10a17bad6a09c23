/*
 * Forwards each raw DataSnapshot to a MutableLiveData and leaves all reading of its contents to
 * observers.
 */
package app.doubts;

import androidx.lifecycle.MutableLiveData;

import qd.DataSnapshot;
import qd.DatabaseError;
import qd.ValueEventListener;

public final class SnapshotLiveDataListener implements ValueEventListener {
    public final MutableLiveData liveData;
    public SnapshotLiveDataListener(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        this.liveData.setValue(snapshot);
    }

    @Override
    public final void onCancelled(DatabaseError error) { }
}

/*
 * Holds one shared set of Firebase Realtime Database references and a root Cloud Storage
 * reference, and writes doubts. getInstance creates the single instance on first call. The
 * constructor resolves the storage bucket from the default FirebaseApp options and throws if no
 * usable bucket results. addDoubt makes sure the doubt has an ID, stores it under allDoubts and
 * hands completion to a GoogleLinkCallback.
 */
package app.doubts;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tornevo.core.model.DoubtsModel;

import app.ui.callback.NoDataView;
import app.ui.callback.ShareView;

import app.ui2.AppUtils;

import app.listeners.GoogleLinkCallback;

import java.io.UnsupportedEncodingException;

import cf.FirebaseStorage;
import cf.StorageReference;

import com.google.android.gms.common.internal.Preconditions;

import qd.DatabaseReference;
import qd.FirebaseDatabase;

import com.google.firebase.FirebaseApp;

public final class DoubtRepository {
    /**
     * Set on the first getInstance call and returned by every later call.
     */
    public static DoubtRepository instance;
    public final DatabaseReference allDoubtsRef;
    public final DatabaseReference userDetailsRef;
    public final DatabaseReference examsRef;
    public final DatabaseReference helpChatsRef;
    public final StorageReference storageReference;
    public final DatabaseReference allCommentsRef;
    public final DatabaseReference courseInteractiveRef;
    public PendingCommentsListener pendingCommentsListener;
    public SnapshotLiveDataListener snapshotListener;
    public DoubtRepository(Context context) {
        FirebaseDatabase database = FirebaseDatabase.a();
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.getOptions();
        String bucket = firebaseApp.getOptions().getStorageBucket();
        FirebaseStorage storage;
        if (bucket == null) {
            storage = FirebaseStorage.b(firebaseApp, null);
        } else {
            try {
                storage = FirebaseStorage.b(firebaseApp, df.e.b("gs://" + firebaseApp.getOptions().getStorageBucket()));
            } catch (UnsupportedEncodingException ex) {
                Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, ex);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }

        // Construction stops here when storage.c is empty, because the root URI built next uses it
        // as its authority.
        if (TextUtils.isEmpty(storage.c)) {
            throw new IllegalStateException("FirebaseApp was not initialized with a bucket name.");
        }
        // Root reference of the default storage bucket
        Uri uri = (new Uri.Builder()).scheme("gs").authority(storage.c).path("/").build();
        Preconditions.checkNotNull(uri, "uri must not be null");
        String bucketName = storage.c;
        Preconditions.checkArgument(TextUtils.isEmpty(bucketName) || uri.getAuthority().equalsIgnoreCase(bucketName), "The supplied bucketname does not match the storage bucket of the current instance.");
        this.storageReference = new StorageReference(uri, storage);
        AppUtils.getPreferences(context).edit();
        this.allDoubtsRef = database.b().q("allDoubts");
        database.b().q("userDoubts");
        this.userDetailsRef = database.b().q("userDetails");
        this.allCommentsRef = database.b().q("allComments");
        this.examsRef = database.b().q("exams");
        database.b().q("youtubedata");
        database.b().q("pinnedMessages");
        this.helpChatsRef = database.b().q("helpChats");
        database.b().q("LiveViewData");
        this.courseInteractiveRef = database.b().q("CourseInteractive");
    }

    public final void addDoubt(DoubtsModel doubt, ShareView shareView, NoDataView noDataView) {
        String doubtId;
        // An existing doubt ID is reused, so calling addDoubt again with the same model targets
        // the same entry under allDoubts.
        if (doubt.getDoubtId() != null) {
            doubtId = doubt.getDoubtId();
        }
        else {
            // Otherwise a new ID comes from userDetailsRef.s().r() and is written back into the
            // model before the save.
            doubtId = this.userDetailsRef.s().r();
        }
        doubt.setDoubtId(doubtId);
        // The write is asynchronous. shareView and noDataView go to a GoogleLinkCallback in mode 1
        // and are acted on only when the task completes.
        this.allDoubtsRef.q(doubtId).t(doubt).addOnCompleteListener(new GoogleLinkCallback(shareView, noDataView, 1));
    }

    /**
     * The context matters only on the first call. Later calls return the existing instance
     * whatever context they pass.
     */
    public static DoubtRepository getInstance(Context context) {
        if (instance == null) {
            instance = new DoubtRepository(context);
        }
        return instance;
    }
}

/*
 * Gathers several unrelated callback interfaces in one class. Each method casts the stored target
 * to the type it needs, and the Task continuation and invoke also branch on kind. onActivityResult
 * handles a permission result for VideoDoubtsFragment. apply walks a cursor of counts and names. c
 * stores billing product details. The Task continuation applies activated remote-config values and
 * experiments. invoke forwards metadata or cues to player listeners. The other then returns the
 * target as a completed task. A target of the wrong type for the method called throws
 * ClassCastException.
 */
package app.ui;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.billing.BillingController;
import app.ui2.AppUtils;
import com.google.firebase.abt.AbtException;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;

public final class MultiCallback
        implements androidx.activity.result.ActivityResultCallback, b7.r_2.a_2, com.google.android.exoplayer2.m_2.e,
        com.google.android.exoplayer2.util.ListenerSet.Event, fd.a_2, com.google.android.gms.tasks.Continuation, com.google.android.gms.tasks.SuccessContinuation {

    public final int kind;
    public final Object target;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        VideoDoubtsFragment f = (VideoDoubtsFragment) this.target;
        Boolean granted = (Boolean) result;
        int i = VideoDoubtsFragment.DEFAULT_INDEX;
        b4.b_2.i(f, "this$0");
        // If the permission check fails, the camera permission request is launched again. If the
        // launcher was never assigned, the method ends by throwing.
        if (!AppUtils.hasPermission(f.requireActivity())) {
            androidx.activity.result.ActivityResultLauncher<String> cameraPermission = f.cameraPermission;
            if (cameraPermission != null) {
                AppUtils.requestPermission(cameraPermission);
            } else {
                b4.b_2.o("cameraPermission");
                throw null;
            }
        }
        // The toast depends only on the granted flag of this result, not on the check above.
        if (!granted.booleanValue()) {
            Toast.makeText(f.requireContext(), "Need Storage Permission to upload images", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Object apply(Object obj) {
        b7.r_2 eventStore = (b7.r_2) this.target;
        Cursor cursor = (Cursor) obj;
        com.google.android.datatransport.Encoding encoding = b7.r_2.A;
        Objects.requireNonNull(eventStore);
        // Each row gives a count in column 0 and a name in column 1, and both go to eventStore.d
        // with the MESSAGE_TOO_OLD reason, once per row. An empty cursor makes no calls.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String name = cursor.getString(1);
            eventStore.d(count, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MESSAGE_TOO_OLD, name);
        }
        return null;
    }

    public void c(com.android.billingclient.api.BillingResult billingResult, List detailsList) {
        BillingController controller = (BillingController) this.target;
        b4.b_2.i(controller, "this$0");
        b4.b_2.i(billingResult, "billingResult");
        // Response code 0 is BillingResponseCode.OK in Play Billing; any other code keeps the
        // previously stored list.
        if (billingResult.getResponseCode() == 0) {
            // The list reference is stored as given.
            controller.productDetailsList = detailsList;
        }
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) {
        switch (kind) {
            // Kind 8 only counts the latch down and returns null, whatever the task's outcome;
            // every other kind treats target as af.a_2.
            case 8: {
                CountDownLatch countDownLatch = (CountDownLatch) target;
                ExecutorService executorService = hd.k0_2.a;
                countDownLatch.countDown();
                return null;
            }
        }

        af.a_2 f = (af.a_2) target;
        Objects.requireNonNull(f);
        // A failed task returns false and changes nothing. A successful one returns true even when
        // its result is null or the experiments cannot be applied, since those cases are only
        // logged.
        if (task.isSuccessful()) {
            bf.b_2 activatedConfigs = f.c;
            // Each of the two updates runs while holding the lock of the object it changes.
            synchronized (activatedConfigs) {
                activatedConfigs.c = com.google.android.gms.tasks.Tasks.forResult(null);
            }
            bf.g_2 storageClient = activatedConfigs.b;
            synchronized (storageClient) {
                storageClient.a.deleteFile(storageClient.b);
            }
            if (task.getResult() != null) {
                JSONArray experiments = ((bf.c_2) task.getResult()).d;
                if (f.a != null) {
                    // JSON and experiment errors are logged, not rethrown, so the continuation
                    // still reports success.
                    try {
                        f.a.c(af.a_2.c(experiments));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (AbtException e2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            return true;
        }
        return false;
    }

    @Override
    public void invoke(Object exoPlayer) {
        switch (kind) {
            // Kind 4 passes the metadata held in target and kind 5 passes the cue group. Any other
            // kind ignores target and calls h0 on the argument.
            case 4: {
                ((com.google.android.exoplayer2.Player.Listener) exoPlayer).onMetadata((com.google.android.exoplayer2.metadata.Metadata) target);
                break;
            }
            case 5: {
                ((com.google.android.exoplayer2.Player.Listener) exoPlayer).onCues((com.google.android.exoplayer2.text.CueGroup) target);
                break;
            }
            default: {
                ((g7.b_2) exoPlayer).h0();
                break;
            }
        }
    }

    @Override
    public com.google.android.gms.tasks.Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response =
                (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        bf.c_2 config = (bf.c_2) obj;
        int[] table = com.google.firebase.remoteconfig.internal.a_2.j;
        // The returned task is already complete and holds the target response, whatever config obj
        // carries.
        return com.google.android.gms.tasks.Tasks.forResult(response);
    }

    @Override
    public void f(Bundle bundle) {
        ((dd.a_2) target).a.f(bundle);
    }
}

package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.SettingActivity;

import java.util.Objects;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * The kind value chooses the target type: 0 expects a SettingActivity, any other value a
 * token listener (vd.n0_2.a_2) that is also a vd.e.
 */
public final class FailureHandler implements OnFailureListener {
    public final int kind;
    public final Object target;
    public FailureHandler(Object target, int kind) {
        this.kind = kind;
        this.target=target;
    }
    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 0:
                final SettingActivity it = (SettingActivity) this.target;
                final int classInit = SettingActivity.CLASS_INIT;
                Objects.requireNonNull(it);
                Toast.makeText(it, "Fetch Failed", 0).show();
                break;
            default:
                final vd.n0_2.a_2 holder = (vd.n0_2.a_2) this.target;
                final String message = e.getMessage();
                // This cast throws ClassCastException if the holder is not a vd.e.
                final vd.e bundle = (vd.e) holder;
                // The failure message is passed to the bundle's handler through its executor, so
                // the handler runs wherever that executor runs it. The message may be null if the
                // exception has none.
                bundle.a.execute(new androidx.lifecycle.c_2(bundle.b, message, 12));
                break;
        }
    }
}

/*
 * A Dialog that acts as its own lifecycle owner and routes back presses through an
 * OnBackPressedDispatcher, falling back to normal Dialog back handling.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.internal.Intrinsics;

public class h_2 extends Dialog implements LifecycleOwner, j_2 {

    public LifecycleRegistry v;

    /**
     * The fallback runnable, action 0 of g_2, runs when no enabled callback handles a back press.
     */
    public final OnBackPressedDispatcher w = new OnBackPressedDispatcher(new g_2(this, 0));

    public h_2(Context context, int theme) {
        super(context, theme);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Called through the runnable handed to the dispatcher.
    public static void a(h_2 this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A static method cannot call super, so the private bridge below does it.
        this$0.super$onBackPressed();
    }

    // Created lazily; onStop clears it again.
    public final LifecycleRegistry b() {
        LifecycleRegistry registry = v;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            v = registry;
        }
        return registry;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart reports ON_RESUME; the registry passes through the started state on the way.
        b().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStop() {
        // ON_DESTROY is reported on stop, and then the registry is dropped, so b creates a new one
        // on next use.
        b().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        v = null;
        super.onStop();
    }

    @Override
    public final Lifecycle getLifecycle() {
        return b();
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return w;
    }

    @Override
    public final void onBackPressed() {
        w.onBackPressed();
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }
}

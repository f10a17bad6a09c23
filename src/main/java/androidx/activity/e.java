package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.b_2;

import contract.ResultContract;

public final class e implements Runnable {

    public final ComponentActivity.b registry;
    public final int requestCode;
    public final ResultContract.ImmediateResult result;

    public e(ComponentActivity.b registry, final int requestCode, final ResultContract.ImmediateResult result) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.result = result;
    }

    @Override
    public final void run() {
        final ActivityResultRegistry registry = this.registry;
        final int requestCode = this.requestCode;
        final ResultContract.ImmediateResult result = this.result;
        final Object value = result.value;
        // A request code with no mapped key means the launch is unknown, and the result is
        // dropped.
        final String key = (String) registry.b.get(requestCode);
        if (key != null) {
            final ActivityResultRegistry.c_2 callbackEntry = (ActivityResultRegistry.c_2) registry.f.get(key);
            if (callbackEntry != null && callbackEntry.a != null) {
                final b_2 callback = callbackEntry.a;
                // The callback runs only if the key was still marked as pending, so each result is
                // delivered at most once.
                if (registry.e.remove(key)) {
                    callback.a(value);
                }
            }
            else {
                // No live callback: keep the result until one is registered.
                registry.h.remove(key);
                registry.g.put(key, value);
            }
        }
    }
}

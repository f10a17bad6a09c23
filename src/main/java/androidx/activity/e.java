package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

public final class e implements Runnable {

    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final ActivityResultContract.SynchronousResult result;

    public e(ActivityResultRegistry registry, final int requestCode, final ActivityResultContract.SynchronousResult result) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.result = result;
    }

    @Override
    public final void run() {
        final ActivityResultRegistry registry = this.registry;
        final int requestCode = this.requestCode;
        final ActivityResultContract.SynchronousResult result = this.result;
        final Object value = result.getValue();
        // A request code with no mapped key means the launch is unknown, and the result is
        // dropped; with no live callback the result is kept until one is registered.
        registry.dispatchResult(requestCode, value);
    }
}

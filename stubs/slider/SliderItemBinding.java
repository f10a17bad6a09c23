package slider;

import android.os.Handler;

/** Stand-in: Play Core internal review manager that app/listeners/CallbackDispatcher names under this name; the served library keeps it private. Only the members called. */
public final class SliderItemBinding {
    /** The handler the review result arrives on. */
    public final Handler handler;

    public SliderItemBinding(Handler handler) {
        this.handler = handler;
    }
}

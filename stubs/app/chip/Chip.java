package app.chip;

import android.content.Context;
import android.widget.CompoundButton;

/**
 * Stand-in: the served Material Chip with the two internal listener fields that
 * app/ui/CheckChangeListener's copy of the chip's own checked-change listener reads (the served
 * Chip keeps them private): A, the group's callback, and z, the listener that the app sets.
 */
public class Chip extends com.google.android.material.chip.Chip {
    public ChipCallback<Chip> A;
    public CompoundButton.OnCheckedChangeListener z;

    public Chip(Context context) {
        super(context);
    }
}

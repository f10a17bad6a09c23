package app.chip;

/**
 * Stand-in: Material's internal checked-state callback of a chip (the chip group listens through
 * it), which app/ui/CheckChangeListener names under this name. Only the member called.
 */
public interface ChipCallback<T> {
    void notifyChanged();
}

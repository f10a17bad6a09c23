package checks;

/** Stand-in: Guava internal collection precondition checks that app/listeners/CallbackDispatcher names under this name; the served library keeps them package-private. Only the members called. */
public final class Checks {
    private Checks() {
    }

    /** Returns value, or throws IllegalArgumentException naming name when it is negative. */
    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}

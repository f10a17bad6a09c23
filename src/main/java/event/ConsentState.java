/*
 * Holds two tri-state consent flags and converts them between a settings bundle, a compact string
 * and back; equals and hashCode use both flags, so states compare by value. parse and toString
 * round-trip: new ConsentState(TRUE, null) prints "G11-", and parse("G11-") gives it back.
 * parse("G1") gives both flags null, equal to DEFAULT.
 */
package event;

import android.os.Bundle;

import java.util.Objects;

/**
 * Consent for ad storage and analytics storage: TRUE granted, FALSE denied, null not set. Its
 * string form is "G1" followed by one character for each: '1' granted, '0' denied, '-' not set.
 */
public final class ConsentState {
    public static final ConsentState DEFAULT = new ConsentState(null, null);

    public final Boolean adStorage;
    public final Boolean analyticsStorage;

    public ConsentState(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    /** From a settings bundle with "ad_storage" and "analytics_storage" set to "granted" or "denied". */
    public static ConsentState fromSettings(Bundle settings) {
        if (settings == null) {
            return DEFAULT;
        }
        // A missing key, or any value other than "granted" or "denied", leaves that flag null.
        return new ConsentState(grant(settings.getString("ad_storage")), grant(settings.getString("analytics_storage")));
    }

    /** From the string form; anything that is not "G1..." gives DEFAULT. */
    public static ConsentState parse(String value) {
        if (value == null || !value.startsWith("G1")) {
            return DEFAULT;
        }
        // Missing characters and any character other than '1' or '0' give null; parse("G10")
        // yields adStorage FALSE and analyticsStorage null.
        return new ConsentState(value.length() > 2 ? flag(value.charAt(2)) : null,
                value.length() > 3 ? flag(value.charAt(3)) : null);
    }

    /** Analytics storage counts as allowed unless it was denied. */
    public boolean isAnalyticsAllowed() {
        // Only FALSE denies; both null and TRUE give true.
        return analyticsStorage == null || analyticsStorage;
    }

    /** Whether data kept under this consent may be used: analytics storage is not denied. */
    public boolean isValid() {
        return isAnalyticsAllowed();
    }

    /** Whether either storage type differs from previous (a null previous counts as DEFAULT). */
    public boolean changedFrom(ConsentState previous) {
        // Null fields compare equal through Objects.equals, so DEFAULT against null gives false,
        // and DEFAULT against (null, FALSE) gives true.
        return !equals(previous == null ? DEFAULT : previous);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConsentState)) {
            return false;
        }
        ConsentState state = (ConsentState) other;
        return Objects.equals(adStorage, state.adStorage) && Objects.equals(analyticsStorage, state.analyticsStorage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(adStorage, analyticsStorage);
    }

    @Override
    public String toString() {
        return "G1" + symbol(adStorage) + symbol(analyticsStorage);
    }

    private static Boolean grant(String value) {
        if ("granted".equals(value)) {
            return Boolean.TRUE;
        }
        if ("denied".equals(value)) {
            return Boolean.FALSE;
        }
        return null;
    }

    private static Boolean flag(char c) {
        return c == '1' ? Boolean.TRUE : c == '0' ? Boolean.FALSE : null;
    }

    private static char symbol(Boolean value) {
        return value == null ? '-' : value ? '1' : '0';
    }
}

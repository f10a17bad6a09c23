/*
 * Holds the diagnostics callback in a final field that only the constructor sets.
 */
package androidx.profileinstaller;

/** Passes the results of a profile install to a diagnostics callback. */
public final class a_2 {
    public final ProfileInstaller.DiagnosticsCallback c;

    public a_2(ProfileInstaller.DiagnosticsCallback c) {
        this.c = c;
    }
}

/** Stand-in: firebase-crashlytics (not served) internal crash report with its session id and file, that app/ui/CallbackDispatcher names under this name. Only the members called. */
package crashreports;

import java.io.File;

public final class CrashReport {
    private final String sessionId;
    private final File file;

    public CrashReport(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** The file the report was written to. */
    public File getFile() {
        return file;
    }
}

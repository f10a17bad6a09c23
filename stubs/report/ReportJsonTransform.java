/** Stand-in: Crashlytics internal report JSON transform that app/callback/DispatchHandler names under this name; the served library keeps it private. Only the members called. */
package report;

import android.util.JsonReader;

import encoder.DataEncoder;

import java.io.IOException;

public final class ReportJsonTransform {
    /** The encoder that writes reports as JSON. */
    public static final DataEncoder ENCODER = new DataEncoder();

    private ReportJsonTransform() {
    }

    /** Reads one object of a report from JSON. */
    public interface ObjectParser {
        Object readFromJson(JsonReader jsonReader) throws IOException;
    }
}

/** Stand-in: datatransport CCT internal log response (LogResponse) that ActionDispatcher names under this name; the served library keeps it private. Only the members called. */
package t6;

import com.google.android.datatransport.cct.internal.LogResponse;

import java.io.IOException;
import java.io.Reader;

public abstract class n_2 {
    /** Parses a JSON log response. */
    public static n_2 a(Reader reader) throws IOException {
        return new h_2(LogResponse.fromJson(reader).getNextRequestWaitMillis());
    }
}

/** Stand-in: datatransport CCT internal backend (CctTransportBackend) that ActionDispatcher names under this name; the served library keeps it private. Only the members called. */
package s6;

import com.google.firebase.encoders.DataEncoder;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

public final class b_2 {
    /** Writes a request body as JSON. */
    public final RequestEncoder a;
    /** Read timeout of a request in milliseconds. */
    public final int g;

    public b_2(DataEncoder encoder, int readTimeoutMillis) {
        this.a = new RequestEncoder(encoder);
        this.g = readTimeoutMillis;
    }

    /** Writes request bodies with the served encoder. */
    public static final class RequestEncoder {
        private final DataEncoder encoder;

        RequestEncoder(DataEncoder encoder) {
            this.encoder = encoder;
        }

        public void b(Object body, Writer writer) throws IOException {
            encoder.encode(body, writer);
        }
    }

    /** One request: a the URL, b the body, c the API key or null. */
    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL url, Object body, String apiKey) {
            this.a = url;
            this.b = body;
            this.c = apiKey;
        }
    }

    /** One response: its status code, redirect URL or null, and the wait before the next request. */
    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int code, URL redirectUrl, long nextRequestMillis) {
            this.a = code;
            this.b = redirectUrl;
            this.c = nextRequestMillis;
        }
    }
}

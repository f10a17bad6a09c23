/*
 * Turns a token string into a zc.f_2 that carries the token and a map of its payload claims. The
 * map is empty when the payload cannot be read.
 */
package bd;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Reads access tokens. */
public final class j_2 {
    private j_2() {
    }

    /** The token with the claims of its payload (the JWT's middle part); none when unreadable. */
    public static zc.f_2 a(String token) {
        Map<String, Object> claims = new HashMap<>();
        // A null token skips parsing and is passed on as null with no claims.
        if (token != null) {
            // split takes a regex, so the dot is escaped. Trailing empty parts are dropped, so
            // "abc." gives one part and no claims.
            String[] parts = token.split("\\.");
            if (parts.length >= 2) {
                try {
                    // The payload is decoded as unpadded, URL-safe Base64 and then read as UTF-8
                    // JSON; for "a.b.c", only "b" is decoded.
                    String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING),
                            StandardCharsets.UTF_8);
                    JSONObject json = new JSONObject(payload);
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Values keep their org.json types, so nested values stay JSONObject or
                        // JSONArray.
                        claims.put(key, json.get(key));
                    }
                } catch (IllegalArgumentException | JSONException e) {
                    // Clearing drops any claims read before the failure, so a bad payload never
                    // yields a partial map.
                    claims.clear();
                }
            }
        }
        return new zc.f_2(token, claims);
    }
}

/*
 * Gson type token for decoding a JSON array into a List of String.
 */
package app.billing;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}

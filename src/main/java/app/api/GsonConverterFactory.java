/*
 * Answers every type with a Gson TypeAdapter, so it converts all bodies of the Retrofit instance
 * built in ApiClient. Responses are parsed from the body's character stream in one pass. Request
 * objects are written as UTF-8 JSON into an in-memory buffer and sent from there.
 */
package app.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads response bodies and writes @Body request bodies as JSON through Gson.
 */
public final class GsonConverterFactory extends Converter.Factory {
    /**
     * The content type given to every request body this factory makes.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    public final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once, when Retrofit asks for a converter for this type, not for
        // every response.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                JsonReader reader = gson.newJsonReader(body.charStream());
                // A malformed body makes read throw; the finally block below still runs.
                return adapter.read(reader);
            } finally {
                // Closing in finally releases the response body whether parsing succeeded or
                // failed.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        @SuppressWarnings("unchecked")
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return (Converter<Object, RequestBody>) value -> {
            // The whole JSON body is built in memory before the request is sent.
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing the JsonWriter flushes the OutputStreamWriter into the buffer; without it,
            // characters still held by the writer could be missing from the body.
            jsonWriter.close();
            // readByteString takes the bytes out of the buffer, and the body is made from them.
            return RequestBody.create(JSON, buffer.readByteString());
        };
    }
}

// Invented name for Firebase encoders-json's JsonValueObjectEncoderContext(writer, objectEncoders,
// valueEncoders, fallback, ignoreNullValues): add(value) writes it as JSON (here: its string form), finish()
// closes, jsonWriter = the android JsonWriter. Compile-level: only SDK-internal lambdas use it.
package jsonencoding;

import android.util.JsonWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class JsonObjectEncoder {
    public final JsonWriter jsonWriter;

    public JsonObjectEncoder(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
            Object fallbackEncoder, boolean ignoreNullValues) {
        this.jsonWriter = new JsonWriter(writer);
    }

    public JsonObjectEncoder add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else {
            // Writes only text; Firebase's JSON encoder writes numbers, collections and maps
            // natively and uses registered encoders.
            jsonWriter.value(String.valueOf(value));
        }
        return this;
    }

    public void finish() throws IOException {
        jsonWriter.flush();
    }
}

// Invented name for Firebase encoders-json's JsonDataEncoderBuilder config: the encoder maps, the fallback and
// ignoreNullValues. Compile-level.
package jsonencoding;

import java.util.HashMap;
import java.util.Map;

public class JsonEncoderConfig {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public final Object fallbackEncoder = null;
    public final boolean ignoreNullValues = false;
}

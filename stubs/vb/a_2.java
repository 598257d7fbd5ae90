// Stand-in for a Firebase Crashlytics report JSON transform internal (obfuscated vb.a_2); compile-only.
package vb;

import android.util.JsonReader;
import java.io.IOException;

public class a_2 {
    public static ub.c0_2<Object> d(JsonReader reader, Object parser) throws IOException {
        reader.skipValue();
        return new ub.c0_2<>();
    }

    public interface a_3 {
        default Object b(JsonReader reader) throws IOException { return null; }
    }
}

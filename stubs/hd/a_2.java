// Stand-in for ML Kit's TextRecognizerOptions (obfuscated hd.a_2): c = DEFAULT_OPTIONS, b = the executor
// (null: use the component's default), a() = the logging id of the recognizer kind.
package hd;

import java.util.concurrent.Executor;

public class a_2 {
    public static final a_2 c = new a_2(null);

    public final Executor b;

    public a_2(Executor executor) {
        this.b = executor;
    }

    public String a() {
        return "latin";
    }
}

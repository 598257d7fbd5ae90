// Stands for DivKit's raw-json storage (obfuscated sk.o_2): b(keys) reads entries, a(request) removes
// them; compile-only (returns no entries).
package sk;

import java.util.ArrayList;
import java.util.List;

public class o_2 {
    public Result b(List<String> keys) {
        return new Result();
    }

    public void a(ai.a_2 removeRequest) {
    }

    public static class Result {
        public final List<wk.a_2> a = new ArrayList<>();
        public final List<Exception> b = new ArrayList<>();
    }
}

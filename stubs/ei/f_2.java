// Stands for DivKit's variable controller (obfuscated ei.f_2): e = its stored-values controller,
// whose a lazily gives the storage (sk.o_2); read by app/listeners/ActionDispatcher.b(name).
package ei;

public class f_2 {
    public StoredValues e = new StoredValues();

    public static class StoredValues {
        public kotlin.Lazy<Object> a;
    }
}

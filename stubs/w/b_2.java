// Stands for androidx.collection's ArrayMap under its obfuscated name (w.b_2), as the merged class
// app/internal/ObjectAdapter creates and reads it.
package w;

public class b_2<K, V> extends androidx.collection.ArrayMap<K, V> {
    public b_2() {
        super();
    }

    public b_2(int capacity) {
        super(capacity);
    }
}

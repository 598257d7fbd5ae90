// Stands for androidx.lifecycle.Observer (served, lifecycle 2.3.1) under its obfuscated name s_2, implemented by the
// app's merged dispatch classes with c(value) = onChanged(value).
package androidx.lifecycle;

public interface s_2<T> extends Observer<T> {
    void c(T value);

    @Override
    default void onChanged(T value) {
        c(value);
    }
}

// Stands for a value provider interface (get()) of library code merged into app/listeners/MultiCallback.kt; compile-level stand-in.
package providers;

public interface Provider {
    Object get();
}

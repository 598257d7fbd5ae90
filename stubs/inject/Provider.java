// Stand-in for javax.inject.Provider (Dagger-generated providers of the bundled datatransport event store and
// app/internal/ComponentHolder); javax.inject is not on the main class path.
package inject;

public interface Provider<T> {
    T get();
}

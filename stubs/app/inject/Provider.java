// Stand-in for a Dagger-style provider (javax.inject.Provider shape, outside code) used by the merged class
// app/trace/ErrorCallback.
package app.inject;

public interface Provider {
    Object get();
}

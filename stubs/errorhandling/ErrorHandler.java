// Stands for an SDK-internal error handler interface implemented by the merged app/listeners/TaskListener.kt; compile-level stand-in.
package errorhandling;

public interface ErrorHandler {
    void handleError(Exception error);
}

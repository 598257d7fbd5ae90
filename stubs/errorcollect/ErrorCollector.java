// Stands for an SDK-internal error collector (its errors and the parent it forwards to) read by the merged app/listeners/TaskListener.kt; compile-level stand-in.
package errorcollect;

import java.util.ArrayList;
import java.util.List;

import errorhandling.ErrorHandler;

public class ErrorCollector {
    public interface Parent {
        ErrorHandler errorHandler();
    }

    public final List<Exception> errors = new ArrayList<>();
    public Parent parent;
}

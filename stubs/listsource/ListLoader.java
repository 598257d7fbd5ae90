// Stands for an SDK-internal list loader whose provider interface (getList()) the merged app/listeners/TaskListener.kt implements; compile-level stand-in.
package listsource;

import java.util.List;

public final class ListLoader {
    private ListLoader() {}

    public interface ListProvider {
        List<?> getList();
    }
}

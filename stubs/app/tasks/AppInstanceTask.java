// Stand-in for Google Analytics measurement's user-property query (named app.tasks.AppInstanceTask here): run on
// the worker, answers the stored user properties of appId. Compile-level: none are stored in this build.
package app.tasks;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class AppInstanceTask implements Callable {
    public final app.analytics.ServiceOwner owner;
    public final String appId;

    public AppInstanceTask(app.analytics.ServiceOwner owner, String appId) {
        this.owner = owner;
        this.appId = appId;
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}

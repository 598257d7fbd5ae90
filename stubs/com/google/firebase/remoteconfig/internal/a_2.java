// Stand-in for Remote Config's ConfigCacheClient (activated/fetched config cache held by rc.f_2.d/.e):
// b() = get() as a Task, c = the cached Task, b = the storage client (a() = clear()). No fetch runs, so it
// holds no config. Compile-level stand-in for SDK-internal lambdas.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 {
    public Task c;
    public final Storage b = new Storage();

    public synchronized Task<b_2> b() {
        if (c == null) {
            // Always holds null here, where Firebase's cache reads the stored config container.
            c = Tasks.forResult(null);
        }
        return (Task<b_2>) c;
    }

    /** ConfigStorageClient: a() = clear(). */
    public static final class Storage {
        public void a() {
        }
    }
}

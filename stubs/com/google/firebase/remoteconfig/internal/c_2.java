// Stand-in for Remote Config's ConfigFetchHandler (obfuscated internal.c_2): b(task, minAge, headers) and
// g = the metadata client; a_2 = FetchResponse. No backend: fetches fail. Compile-level stand-in.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;

public final class c_2 {
    public d_2 g;

    public Task b(Task task, long minimumFetchIntervalInSeconds, HashMap<String, String> customHeaders) {
        return Tasks.forException(new rc.i_2("Remote Config has no backend in this build."));
    }

    /** FetchResponse. */
    public static final class a_2 {
    }
}

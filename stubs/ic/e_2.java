// Stand-in for Firebase heartbeat's DefaultHeartBeatController(context, persistenceKey, consumers,
// userAgentProvider, executor) (obfuscated ic.e_2). No heartbeats are stored or sent in this build.
package ic;

import android.content.Context;
import java.util.Set;
import java.util.concurrent.Executor;

public final class e_2 {
    public e_2(Context context, String persistenceKey, Set<f_2> consumers, Object userAgentProvider, Executor executor) {
    }
}

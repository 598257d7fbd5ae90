// Stand-in for the GMS Tasks direct executor type (obfuscated q9.v_2): runs each command at once.
package q9;

import java.util.concurrent.Executor;

public class v_2 implements Executor {
    @Override
    public void execute(Runnable command) { command.run(); }
}

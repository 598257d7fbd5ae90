// Stands for ML Kit's logging executor (obfuscated app.async.s_2, INSTANCE.execute(Runnable)) that
// CapturedImagesActivity's OCR step hands its usage-log task to; here the task runs on the caller.
package app.async;

import java.util.concurrent.Executor;

public enum s_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}

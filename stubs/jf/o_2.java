// Stand-in for CameraView's engine class logger holder (obfuscated jf.o_2: e = the CameraLogger, b(level, ...)
// logs) read by app/async/ActionRunnable.
package jf;

import com.otaliastudios.cameraview.CameraLogger;

public class o_2 {
    public static final Log e = new Log();

    public static final class Log {
        private final CameraLogger logger = CameraLogger.create("CameraEngine");

        public void b(int level, Object... data) {
            // The level is ignored and everything logs at info.
            logger.i(data);
        }
    }
}

// Stand-in for CameraView's internals as its own merged lambdas in app/camera see them (the served
// com.otaliastudios.cameraview.CameraView keeps them private): b_2 = its engine-callback dispatcher with a
// = the logger and this$0 = the view, whose k_2 is the UI handler; compile-only.
package app.camera;

import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.CameraLogger;

public class CameraView {
    public final Handler k_2 = new Handler(Looper.getMainLooper());

    public static class b_2 {
        public final Log a = new Log();
        public CameraView this$0 = new CameraView();
    }

    public static final class Log {
        private final CameraLogger logger = CameraLogger.create("CameraView");

        public void b(int level, Object[] data) {
            // Level ignored, always info; CameraLogger filters by level.
            logger.i(data);
        }
    }
}

// Stand-in for CameraView's camera engine (com.otaliastudios.cameraview.engine.CameraEngine, whose members
// are private in the served jar) as its own merged lambdas in app/camera see it: LOG.b(level, data...) logs,
// callback is the view's engine callback, getPreview().isReady() = the preview has its surface; compile-only.
package app.camera;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.otaliastudios.cameraview.CameraLogger;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.engine.CameraEngine.Callback;
import com.otaliastudios.cameraview.preview.CameraPreview;

public abstract class CameraEngine {
    public static final Log LOG = new Log();

    public Callback callback;

    public abstract Preview getPreview();

    public abstract Facing getFacing();

    public abstract boolean isFacingAvailable(Facing facing);

    /**
     * These tasks complete at once doing nothing; CameraEngine's complete only after the work
     * runs.
     */
    public Task<Void> startEngine() { return Tasks.forResult(null); }

    public Task<Void> stopEngine() { return Tasks.forResult(null); }

    public Task<Void> startPreview() { return Tasks.forResult(null); }

    public static final class Log {
        private final CameraLogger logger = CameraLogger.create("CameraEngine");

        public void b(int level, Object... data) {
            // Level ignored, always info; CameraLogger filters by level.
            logger.i(data);
        }
    }

    public static final class Preview {
        public final CameraPreview preview;

        public Preview(CameraPreview preview) {
            this.preview = preview;
        }

        public boolean isReady() {
            return preview != null && preview.hasSurface();
        }
    }
}

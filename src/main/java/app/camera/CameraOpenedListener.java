/*
 * Continues a task chain once the camera has opened: it takes the options from the previous task,
 * reports them as dispatchOnCameraOpened through the engine's callback, and posts a follow-up that
 * carries those options.
 */
package app.camera;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class CameraOpenedListener implements SuccessContinuation {
    public final CameraEngine engine;

    public CameraOpenedListener(CameraEngine engine) {
        this.engine = engine;
    }

    @Override
    public final Task then(Object tag) {
        com.otaliastudios.cameraview.CameraOptions options = (com.otaliastudios.cameraview.CameraOptions) tag;
        // Throwing here fails the chained task, so an open is never reported without options.
        if (options == null) {
            throw new RuntimeException("Null options!");
        }
        CameraView.b_2 dispatcher = (CameraView.b_2) this.engine.callback;
        dispatcher.a.b(1, new Object[]{"dispatchOnCameraOpened", options});
        dispatcher.this$0.k_2.post(new com.otaliastudios.cameraview.c_2(dispatcher, options));
        // An already-completed empty task lets the chain go on at once.
        return Tasks.forResult(null);
    }
}

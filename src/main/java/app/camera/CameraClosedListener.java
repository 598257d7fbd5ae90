/*
 * Reacts to a successful camera close by sending a dispatchOnCameraClosed record through the
 * engine's callback and posting a follow-up built around that callback.
 */
package app.camera;

import com.google.android.gms.tasks.OnSuccessListener;

public final class CameraClosedListener implements OnSuccessListener {
    public final CameraEngine engine;

    public CameraClosedListener(CameraEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void v = (Void) obj;
        // The cast assumes the engine's callback is always this view's dispatcher type; any other
        // callback throws ClassCastException.
        CameraView.b_2 dispatcher = (CameraView.b_2) this.engine.callback;
        dispatcher.a.b(1, new Object[]{"dispatchOnCameraClosed"});
        dispatcher.this$0.k_2.post(new com.otaliastudios.cameraview.d_2(dispatcher));
    }
}

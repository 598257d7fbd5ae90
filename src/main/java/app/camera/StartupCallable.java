/*
 * Bundles three unrelated jobs behind one Callable, picked by the kind passed in with a matching
 * payload. Kind 0 starts the camera engine only when a camera exists for its current facing; kind
 * 1 wraps a reply proxy; any other kind deletes a marker file and reports whether that worked.
 */
package app.camera;

import android.util.Log;

import java.io.File;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class StartupCallable implements Callable {
    public final int kind;
    public final Object payload;

    /**
     * The payload's type must match the kind, because call casts it without checking; a mismatch
     * throws ClassCastException.
     */
    public StartupCallable(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                CameraEngine engine = (CameraEngine) this.payload;
                if (engine.isFacingAvailable(engine.getFacing())) {
                    return engine.startEngine();
                }
                // The facing is logged before the throw, so the failure shows which facing had no
                // camera.
                CameraEngine.LOG.b(3, "onStartEngine:", "No camera available for facing", engine.getFacing());
                throw new com.otaliastudios.cameraview.CameraException(6);
            case 1:
                s2.f_2 proxy = new s2.f_2();
                proxy.b = (JsReplyProxyBoundaryInterface) this.payload;
                return proxy;
            default:
                // Removes the Crashlytics initialization marker file.
                Boolean bool;
                try {
                    b4.i_2 marker = ((sb.r_2) this.payload).e;
                    xb.d_2 store = (xb.d_2) marker.d;
                    boolean delete = new File(store.b, (String) marker.c).delete();
                    if (!delete) {
                        Log.w("FirebaseCrashlytics", "Initialization marker file was not properly removed.", null);
                    }
                    bool = delete;
                } catch (Exception e) {
                    // Any exception during deletion is logged and reported as false rather than
                    // passed on to the caller.
                    Log.e("FirebaseCrashlytics", "Problem encountered deleting Crashlytics initialization marker.", e);
                    bool = Boolean.FALSE;
                }
                return bool;
        }
    }
}

// Stand-in for CameraView's "camera closed" notification runnable (obfuscated com.otaliastudios.cameraview.d_2)
// that app/camera/CameraClosedListener posts; compile-only.
package com.otaliastudios.cameraview;

public class d_2 implements Runnable {
    public final app.camera.CameraView.b_2 dispatcher;

    public d_2(app.camera.CameraView.b_2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Empty here; CameraView's runnable calls each listener's onCameraClosed.
     */
    @Override
    public void run() {
    }
}

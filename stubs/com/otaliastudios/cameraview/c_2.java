// Stand-in for CameraView's "camera opened" notification runnable (obfuscated com.otaliastudios.cameraview.c_2)
// that app/camera/CameraOpenedListener posts with the camera options; compile-only.
package com.otaliastudios.cameraview;

public class c_2 implements Runnable {
    public final app.camera.CameraView.b_2 dispatcher;
    public final CameraOptions options;

    public c_2(app.camera.CameraView.b_2 dispatcher, CameraOptions options) {
        this.dispatcher = dispatcher;
        this.options = options;
    }

    /**
     * Empty here; CameraView's runnable calls each listener's onCameraOpened.
     */
    @Override
    public void run() {
    }
}

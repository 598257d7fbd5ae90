// Stands for zxing-android-embedded's camera instance (obfuscated ef.c_2): c = its camera manager
// (a = android.hardware.Camera, e = previewing, l = the one-shot preview callback holding the
// requested ef.j_2), used by app/listeners/TaskRunner kind 1; compile-only.
package ef;

import android.hardware.Camera;

public class c_2 {
    public Manager c = new Manager();

    public static class Manager {
        public Camera a;
        public boolean e;
        public PreviewHolder l = new PreviewHolder();
    }

    public static class PreviewHolder implements Camera.PreviewCallback {
        public j_2 a;

        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
        }
    }
}

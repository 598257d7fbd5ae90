// Stands for CameraView's Size under its obfuscated name (bg.b_2), the preview size the merged lambda
// app/async/ActionRunnable compares.
package bg;

public class b_2 extends com.otaliastudios.cameraview.size.Size {
    public b_2(int width, int height) {
        super(width, height);
    }
}

// Stands for OpenCV's CvType under its obfuscated name (pp.a_2): a = CV_8UC4, used by
// app/listeners/ContrastSeekListener(2).
package pp;

import org.opencv.core.CvType;

public final class a_2 {
    public static final int a = CvType.CV_8UC4;

    private a_2() {
    }
}

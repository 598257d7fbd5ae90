// Stands for OpenCV's Scalar under its obfuscated name (pp.h_2), built by app/listeners/ContrastSeekListener2.
package pp;

import org.opencv.core.Scalar;

public class h_2 extends Scalar {
    public h_2(double v0, double v1, double v2) {
        super(v0, v1, v2);
    }
}

// Stands for OpenCV's Core under the R8 method names of the app's bundled copy, as
// app/listeners/ContrastSeekListener(2) call it; each hands on to the served org.opencv.core API:
// a(src, alpha, src2, beta, dst) = the linear map dst = alpha * src + beta its caller describes,
// c(src, scalar, dst) = multiply.
package app.vision;

import org.opencv.core.Mat;
import org.opencv.core.Scalar;

public final class Core {
    private Core() {
    }

    public static void a(Mat src, double alpha, Mat src2, double beta, Mat dst) {
        org.opencv.core.Core.addWeighted(src, alpha, src2, 0.0, beta, dst);
    }

    public static void c(Mat src, Scalar scalar, Mat dst) {
        org.opencv.core.Core.multiply(src, scalar, dst);
    }
}

// Stands for OpenCV's Imgproc under the R8 method names of the app's bundled copy, as app/list/FilterAdapter
// and app/listeners/ContrastSeekListener2 call it; each hands on to the served org.opencv.imgproc.Imgproc:
// i = cvtColor, b = blur, c = equalizeHist, r = threshold (maximum value 255).
package app.vision;

import org.opencv.core.Mat;
import org.opencv.core.Size;

public final class Imgproc {
    private Imgproc() {
    }

    public static void i(Mat src, Mat dst, int code) {
        org.opencv.imgproc.Imgproc.cvtColor(src, dst, code);
    }

    public static void b(Mat src, Mat dst, Size kernel) {
        org.opencv.imgproc.Imgproc.blur(src, dst, kernel);
    }

    public static void c(Mat src, Mat dst) {
        org.opencv.imgproc.Imgproc.equalizeHist(src, dst);
    }

    public static double r(Mat src, Mat dst, double threshold, int type) {
        // Max value is fixed at 255 here; OpenCV's threshold takes it as an argument.
        return org.opencv.imgproc.Imgproc.threshold(src, dst, threshold, 255.0, type);
    }
}

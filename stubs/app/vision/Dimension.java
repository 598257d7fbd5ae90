// Stands for OpenCV's Size under an invented name (a kernel size for app/list/FilterAdapter's blurs).
package app.vision;

import org.opencv.core.Size;

public class Dimension extends Size {
    public Dimension(double width, double height) {
        super(width, height);
    }
}

/*
 * Camera size selector that keeps only sizes whose width divided by height equals exactly 0.75, in
 * input order.
 */
package app.listeners;

import com.zenlavo.bradera.camscanner.CameraRetakeActivity;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.util.ArrayList;
import java.util.List;

public final class RatioFilter implements SizeSelector {
    // Keeps only items with a 3:4 aspect ratio
    @Override
    public final List select(List list) {
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < list.size(); index++) {
            // The float ratio must equal 0.75f exactly. For example, 1440x1920 gives 0.75 and
            // passes, while 1920x1440 gives about 1.333 and is dropped.
            if ((((float) ((Size) list.get(index)).getWidth()) / ((float) ((Size) list.get(index)).getHeight())) == 0.75f) {
                arrayList.add((Size) list.get(index));
            }
        }
        // The result may be empty when no offered size matches.
        return arrayList;
    }
}

/*
 * Filters camera sizes, keeping only those whose width divided by height is exactly 0.75, such as
 * 3000x4000. Input order is kept, and the result is an empty list when nothing matches.
 */
package app.listeners;

import com.zenlavo.bradera.camscanner.CameraViewActivity;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.util.ArrayList;
import java.util.List;

public final class FourThreeRatioFilter implements SizeSelector {
    @Override
    public final List select(List list) {
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < list.size(); i2++) {
            // Float division avoids integer truncation. The exact equality passes 3000x4000 (0.75)
            // but rejects 1440x1080 (about 1.333).
            if (((float) ((Size) list.get(i2)).getWidth()) / ((Size) list.get(i2)).getHeight() == 0.75f) {
                arrayList.add((Size) list.get(i2));
            }
        }
        return arrayList;
    }
}

package app.listeners;

import com.zenlavo.bradera.camscanner.CameraViewActivity;

import sizes.ItemSelector;
import sizes.ScanItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps only sizes with a 3:4 width-to-height ratio.
 */
public final class FourThreeRatioFilter implements ItemSelector {
    @Override
    public final List select(List list) {
        int i = CameraViewActivity.DEFAULT_MODE;
        ArrayList arrayList = new ArrayList();
        for (int i2 = 0; i2 < list.size(); i2++) {
            // Exact float comparison: 1080 x 1440 gives exactly 0.75 and passes, while sizes whose
            // quotient only approximates 0.75 are dropped.
            if (((float) ((ScanItem) list.get(i2)).width) / ((ScanItem) list.get(i2)).height == 0.75f) {
                arrayList.add((ScanItem) list.get(i2));
            }
        }
        return arrayList;
    }
}

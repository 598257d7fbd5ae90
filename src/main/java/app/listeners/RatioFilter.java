package app.listeners;

import com.zenlavo.bradera.camscanner.CameraRetakeActivity;

import camera.ScanFilter;
import camera.ScanItem;

import java.util.ArrayList;
import java.util.List;

public final class RatioFilter implements ScanFilter {
    // Keeps only items with a 3:4 aspect ratio
    @Override
    public final List filter(List list) {
        // Matching uses exact float equality: 960×1280 gives 0.75 and passes, 1280×960 gives 1.333
        // and is dropped.
        int i = CameraRetakeActivity.DEFAULT_VALUE;
        ArrayList arrayList = new ArrayList();
        for (int index = 0; index < list.size(); index++) {
            // A height of 0 gives Infinity or NaN, and neither equals 0.75, so such items are
            // dropped.
            if ((((float) ((ScanItem) list.get(index)).width) / ((float) ((ScanItem) list.get(index)).height)) == 0.75f) {
                arrayList.add((ScanItem) list.get(index));
            }
        }
        // The result is a new list and the input is left untouched. An empty input gives an empty
        // list.
        return arrayList;
    }
}

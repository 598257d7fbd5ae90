/*
 * Connects two events to MoreToolsFragment. As a lifecycle observer, it replaces the fragment's
 * items list with each list it receives. When an ad closes, it opens CameraViewActivity with
 * camera type 9 through the fragment's signLauncher, so the result comes back to that launcher.
 */
package app.listeners;

import android.content.Intent;

import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.MoreToolsFragment;

import app.ads.AdManager;

import java.util.ArrayList;
import java.util.List;

public final class CameraListHandler implements androidx.lifecycle.Observer, AdManager.OnAdClosedListener {
    public final MoreToolsFragment fragment;

    public CameraListHandler(MoreToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        ArrayList items = fragment.items;
        items.clear();
        items.addAll(list);
    }

    @Override
    public void onAdClosed() {
        int i = MoreToolsFragment.instanceCount;
        MoreToolsFragment f = this.fragment;
        Intent viewScan = new Intent(f.requireActivity(), CameraViewActivity.class);
        viewScan.putExtra("key_select_camera_type", 9);
        f.signLauncher.launch(viewScan);
    }
}

/*
 * Handles clicks for two fragment dialogs, picked by mode. Mode 0 dismisses the given dialog and
 * runs AllDocsFragment's storage-permission check again. The default passes the fragment, an
 * activity and the clicked view to MyBottomSheetFragment.s.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.artifex.mupdf.viewer.MyBottomSheetFragment;
import com.zenlavo.bradera.camscanner.AllDocsFragment;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int mode;
    public final Object data;
    public final Fragment fragment;

    public DialogClickListener3(Fragment fragment, Object obj, int i) {
        this.mode = i;
        this.fragment = fragment;
        this.data = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.data;
        switch (mode) {
            case 0:
                String str = AllDocsFragment.sortMethodKey;
                ((AllDocsFragment) fragment).getClass();
                ((androidx.appcompat.app.AlertDialog) obj).dismiss();
                ((AllDocsFragment) fragment).checkStoragePermission();
                return;
            default:
                // Here data is cast to the hosting FragmentActivity, not to a dialog as in mode 0.
                MyBottomSheetFragment.s((MyBottomSheetFragment) fragment, (androidx.fragment.app.FragmentActivity) obj, view);
                return;
        }
    }
}

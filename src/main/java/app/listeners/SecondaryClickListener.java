/*
 * Stores a kind and a target, and onClick casts the target to the type that kind needs. A
 * mismatched pair throws ClassCastException when clicked. Kinds not listed fall to the default
 * branch, which expects a MaterialSearchView.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.CameraRetakeActivity;
import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity;
import com.zenlavo.bradera.camscanner.DoneActivity;
import com.zenlavo.bradera.camscanner.utils.MaterialSearchView;

import app.ads.AdManager;

/**
 * Merged click listener; kind picks the screen: 0 AllDocsFragment select documents, 1
 * CameraRetakeActivity import, 2 DoneActivity home, 7 extract quality medium (int[] holder),
 * 8 MaterialSearchView open.
 */
public final class SecondaryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SecondaryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                AllDocsFragment fragment = (AllDocsFragment) target;
                fragment.startActivity(new Intent(fragment.requireActivity(), DocumentsMultiSelectActivity.class));
                return;
            }
            case 1:
                ((CameraRetakeActivity) target).openImportActivity();
                return;
            case 2: {
                DoneActivity activity = (DoneActivity) target;
                // CLEAR_TOP with SINGLE_TOP brings an existing DocumentsActivity forward and
                // closes the screens above it, instead of stacking a new copy. The intent is
                // handed to MultiActionCallback kind 0 with the interstitial rather than started
                // here.
                Intent home = new Intent(activity, DocumentsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                AdManager.Holder.INSTANCE.showInterstitial(activity, new app.ads.MultiActionCallback(activity, 0, home));
                return;
            }
            case 7:
                ((int[]) target)[0] = 65;
                return;
            default:
                ((MaterialSearchView) target).openSearch();
        }
    }
}

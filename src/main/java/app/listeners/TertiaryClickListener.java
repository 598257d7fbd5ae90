/*
 * onClick casts the target to the type its kind needs, so kind and target must be paired as
 * listed. Kind 2 works with any DialogInterface. Every kind other than 0 and 2 reaches the default
 * branch and expects a MaterialSearchView, so a wrong pair fails with ClassCastException on click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.SeeAllDocsActivity;
import com.zenlavo.bradera.camscanner.utils.MaterialSearchView;

/**
 * Merged click listener; kind picks the target: 0 AllDocsFragment "see all" (SeeAllDocsActivity),
 * 2 a dialog's cancel, 6 MaterialSearchView close.
 */
public final class TertiaryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TertiaryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                AllDocsFragment fragment = (AllDocsFragment) target;
                fragment.startActivity(new Intent(fragment.requireActivity(), SeeAllDocsActivity.class));
                return;
            }
            case 2:
                ((android.content.DialogInterface) target).dismiss();
                return;
            default:
                ((MaterialSearchView) target).closeSearch();
        }
    }
}

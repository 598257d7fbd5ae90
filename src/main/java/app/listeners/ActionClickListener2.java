/*
 * Dispatches one of three click actions, chosen by the action code given at construction. target
 * and payload are untyped and are cast according to that code, so the caller must pair them
 * correctly or the cast throws. Code 0 closes a dialog and then runs a camera callback. Code 1
 * passes the fragment, the activity and the view to MyBottomSheetFragment.x. Any other code
 * deletes a saved signature file and removes its entry from the viewer activity.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.artifex.mupdf.viewer.MyBottomSheetFragment;
import com.zenlavo.bradera.camscanner.CameraViewActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureAdapter;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity;

import java.io.File;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int actionType;
    public final Object target;
    public final Object payload;

    public ActionClickListener2(Object obj, int i, Object obj2) {
        this.actionType = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            // The dialog is dismissed before the callback runs, so whatever the callback does
            // happens with the dialog already gone.
            case 0:
                ((androidx.appcompat.app.AlertDialog) target).dismiss();
                ((CameraViewActivity.CallbackListener) payload).call();
                return;
            case 1:
                MyBottomSheetFragment.x((MyBottomSheetFragment) target, (androidx.fragment.app.FragmentActivity) payload, view);
                return;
            default:
                SignatureAdapter signatureAdapter = (SignatureAdapter) target;
                SignatureAdapter.SignatureViewHolder signatureViewHolder = (SignatureAdapter.SignatureViewHolder) payload;
                // The position is read at click time rather than bind time, so it reflects any
                // earlier removals from the list.
                int adapterPosition = signatureViewHolder.getAdapterPosition();
                SignatureViewerActivity signatureViewerActivity = (SignatureViewerActivity) signatureAdapter.listener;
                // Entries are removed only when the file deletion succeeds, which keeps
                // signaturePaths, signatureBitmaps and the adapter aligned index for index. For
                // example, deleting position 2 shifts later items down in both lists, and
                // notifyItemRemoved(2) updates the view to match.
                if (new File(signatureViewerActivity.signaturePaths.get(adapterPosition)).delete()) {
                    signatureViewerActivity.signatureBitmaps.remove(adapterPosition);
                    signatureViewerActivity.signaturePaths.remove(adapterPosition);
                    signatureViewerActivity.signatureAdapter.notifyItemRemoved(adapterPosition);
                    return;
                }
                // A failed delete leaves all three collections unchanged and only shows a short
                // toast.
                Toast.makeText(signatureViewerActivity, "Error", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}

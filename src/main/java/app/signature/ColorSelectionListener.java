/*
 * Maps the checked radio button to a colour resource for the pad.
 */
package app.signature;

import android.widget.RadioGroup;

import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature.DrawSignatureActivity;

/** The colour choice of the signature pad: the whole signature is redrawn in the checked button's colour. */
public final class ColorSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final DrawSignatureActivity activity;

    public ColorSelectionListener(DrawSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, including -1 when the group is cleared, picks black. changeColor is given
        // the colour resource id, not a resolved colour value.
        int color = checkedId == R.id.rbBlue ? R.color.blue_1876fa : checkedId == R.id.rbRed ? R.color.red_ff3b30 : R.color.color_black;
        activity.drawingView.changeColor(color);
    }
}

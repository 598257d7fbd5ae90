package app.signature;

import android.content.res.ColorStateList;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature.DrawSignature;
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.drawsignature.DrawSignatureActivity;

/** The colour choice of the signature pad: new strokes take the colour of the checked button. */
public final class ColorSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final DrawSignatureActivity activity;

    public ColorSelectionListener(DrawSignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = group.findViewById(checkedId);
        ColorStateList tint = button != null ? button.getButtonTintList() : null;
        if (tint == null) {
            return;
        }
        DrawSignature view = activity.drawingView;
        view.strokePaint.setColor(tint.getDefaultColor());
        view.circlePaint.setColor(tint.getDefaultColor());
        view.invalidate();
    }
}

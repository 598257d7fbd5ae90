/*
 * Text view that, after applying a text appearance, also sets its line height from that
 * appearance's attributes when the theme flag allows it; resolveDimension does the lookup.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.artifex.mupdf.viewer.R;

public final class AppearanceTextView extends AppCompatTextView {
    /**
     * Tries the given indices in order and returns the first non-negative pixel size, or -1 if
     * none yields one. For indices {1, 2}, index 2 is read only when index 1 gives -1.
     */
    public static int resolveDimension(Context context, TypedArray typedArray, int... iArr) {
        int dimensionPixelSize = -1;
        for (int index = 0; index < iArr.length && dimensionPixelSize < 0; index++) {
            int attrIndex = iArr[index];
            TypedValue typedValue = new TypedValue();
            // type 2 is TypedValue.TYPE_ATTRIBUTE: resolve the referenced theme attribute
            if (typedArray.getValue(attrIndex, typedValue) && typedValue.type == 2) {
                // A reference is resolved against the context's theme, and an unset target also
                // falls back to -1.
                TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                dimensionPixelSize = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, -1);
                typedArrayObtainStyledAttributes.recycle();
            } else {
                dimensionPixelSize = typedArray.getDimensionPixelSize(attrIndex, -1);
            }
        }
        return dimensionPixelSize;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (app.theme.ThemeUtils.resolveBoolean(context, true, R.attr.textAppearanceLineHeightEnabled)) {
            TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(resId, app.res.ThemeAttrs.textAppearance);
            // References are resolved with this view's own context, while the attributes are read
            // through the context passed in.
            int dimension = resolveDimension(getContext(), typedArrayObtainStyledAttributes, 1, 2);
            typedArrayObtainStyledAttributes.recycle();
            // A negative result means neither attribute gave a size, so the line height is left
            // unchanged.
            if (dimension >= 0) {
                setLineHeight(dimension);
            }
        }
    }

    public AppearanceTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}

/*
 * Converts a FontWeight value to a FontWeightStyle by switching on its ordinal. The result
 * therefore depends on the order in which FontWeight declares its constants.
 */
package fontweight;

import typography.FontWeight;

import base.ActivityBase;

import styles.FontWeightStyle;

public final class FontWeightMapper {

    public final static FontWeightStyle toFontWeight(FontWeight fontWeight) {
        FontWeightStyle style;
        // Mapped by the declaration order of FontWeight
        switch (fontWeight.ordinal()) {
            // Ordinals 0 to 3 give LIGHT, MEDIUM, REGULAR and BOLD in that order, and a null
            // argument fails at ordinal() with a NullPointerException.
            case 0:
                style = FontWeightStyle.LIGHT;
                break;
            case 1:
                style = FontWeightStyle.MEDIUM;
                break;
            case 2:
                style = FontWeightStyle.REGULAR;
                break;
            case 3:
                style = FontWeightStyle.BOLD;
                break;
            // Any higher ordinal throws ActivityBase instead of falling back to a default style.
            default:
                throw new ActivityBase();
        }
        return style;
    }
}

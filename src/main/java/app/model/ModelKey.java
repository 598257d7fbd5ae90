/*
 * Gives ModelKey final equals, hashCode and toString. Any two ModelKey instances compare equal,
 * since every pair compared is null, and hashCode is one fixed value for all instances, so the two
 * stay consistent.
 */
package app.model;

import app.fields.ModelField;

import com.google.android.gms.internal.ads.dl0;
import com.google.android.gms.internal.ads.hs0;

import java.util.Arrays;
import java.util.EnumMap;

public abstract class ModelKey {
    static {
        new EnumMap<>(ModelField.class);
        new EnumMap<>(ModelField.class);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModelKey)) {
            return false;
        }
        ModelKey other = (ModelKey) obj;
        return java.util.Objects.equals(null, null) && java.util.Objects.equals(null, null) && java.util.Objects.equals(null, null);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, null, null});
    }

    /**
     * Links three hs0 nodes onto dl0Var's chain through field e, labelled modelName, baseModel and
     * modelType, each with a null value, then returns dl0Var's rendering.
     */
    public final String toString() {
        dl0 dl0Var = new dl0();
        hs0 hs0Var = new hs0();
        ((hs0) dl0Var.e).d = hs0Var;
        hs0Var.c = null;
        hs0Var.b = "modelName";
        hs0 hs0Var2 = new hs0();
        hs0Var.d = hs0Var2;
        hs0Var2.c = null;
        hs0Var2.b = "baseModel";
        hs0 hs0Var3 = new hs0();
        hs0Var2.d = hs0Var3;
        dl0Var.e = hs0Var3;
        hs0Var3.c = null;
        hs0Var3.b = "modelType";
        return dl0Var.toString();
    }
}

/*
 * Supplies one of several preset lookups chosen by an integer kind, and also implements resolve.
 * Kinds 1 to 5 each read Constants.entries and then call their own lookup. Kind 0, kind 6 and any
 * other value fall to the default branch, so ZERO and SIX return the same lookup. Callers share
 * the ZERO to SIX instances rather than constructing new ones.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.ab_2;
import com.google.android.gms.internal.measurement.ib_2;
import com.google.android.gms.internal.measurement.jb_2;
import com.google.android.gms.internal.measurement.jd_2;
import com.google.android.gms.internal.measurement.kd_2;
import com.google.android.gms.internal.measurement.md_2;
import com.google.android.gms.internal.measurement.nd_2;
import com.google.android.gms.internal.measurement.ta_2;
import com.google.android.gms.internal.measurement.za_2;

import java.util.List;

public final class ValueSupplier implements ValueSupplierBase, Supplier {
    public final int kind;

    @Override
    public String resolve(String str, String str2) {
        return null;
    }

    public ValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 1: {
                // Reading the list makes sure Constants is initialized first.
                List list = Constants.entries;
                return ta_2.c.z().n();
            }
            case 2: {
                List list = Constants.entries;
                // The lookup result is cast to int and returned boxed as an Integer.
                return (int) ta_2.c.z().I();
            }
            case 3: {
                List list = Constants.entries;
                return ((jb_2) ib_2.c.b.z()).C();
            }
            case 4: {
                List list = Constants.entries;
                return ((ab_2) za_2.c.b.z()).A();
            }
            case 5: {
                List list = Constants.entries;
                return ((nd_2) md_2.c.b.z()).A();
            }
            // This branch covers kinds 0 and 6 and any unlisted value. It does not read
            // Constants.entries first.
            default:
                return ((kd_2) jd_2.c.b.z()).z();
        }
    }

    /**
     * These are shared instances, one for each kind from 0 to 6. ZERO and SIX give identical
     * results.
     */
    public static final ValueSupplier ZERO = new ValueSupplier(0);
    public static final ValueSupplier ONE = new ValueSupplier(1);
    public static final ValueSupplier TWO = new ValueSupplier(2);
    public static final ValueSupplier THREE = new ValueSupplier(3);
    public static final ValueSupplier FOUR = new ValueSupplier(4);
    public static final ValueSupplier FIVE = new ValueSupplier(5);
    public static final ValueSupplier SIX = new ValueSupplier(6);
}

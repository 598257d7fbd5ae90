/*
 * Reads and writes typed values in a Bundle, and supplies one of six preset lookups chosen by an
 * integer kind. getBundleValue returns a caller default for a missing key and rejects a stored
 * value of the wrong class. putBundleValue always writes under the key "value" and keeps the
 * numeric type only for Double and Long. Callers share the ZERO to FIVE instances instead of
 * building new ones.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.fb_2;
import com.google.android.gms.internal.measurement.gb_2;
import com.google.android.gms.internal.measurement.gd_2;
import com.google.android.gms.internal.measurement.hc_2;
import com.google.android.gms.internal.measurement.ic_2;
import com.google.android.gms.internal.measurement.ta_2;
import com.google.android.gms.internal.measurement.yb_2;
import com.google.android.gms.internal.measurement.zb_2;

import app.ads.AnalyticsEventHelper;
import java.util.List;
import bradera.dispatch.TaskDispatcher;

public final class BundleValueSupplier implements Supplier {
    /**
     * Selects the branch in getValue. Values 0 to 4 have their own case, and 5 or any other value
     * takes the default branch.
     */
    public final int kind;

    public BundleValueSupplier(int i) {
        this.kind = i;
    }

    public static Object getBundleValue(Bundle bundle, String str,
                                        Class cls, Object obj) {
        // Bundle.get gives null both for an absent key and for a stored null, so both cases return
        // the default obj.
        Object obj2 = bundle.get(str);
        if (obj2 == null) {
            return obj;
        }
        // isAssignableFrom also accepts subclasses. A stored Integer passes when cls is Number,
        // but a stored Long fails when cls is String and throws with both canonical class names in
        // the message.
        if (cls.isAssignableFrom(obj2.getClass())) {
            return obj2;
        }
        throw new IllegalStateException(TaskDispatcher.appendTwo(AnalyticsEventHelper
                        .joinParts("Invalid conditional user property field type. '", str, "' expected [", cls.getCanonicalName(),
                                "] but was [")
                , obj2.getClass().getCanonicalName(), "]"));
    }

    /**
     * A Float or Integer falls to the string branch, so 3.5f is stored as "3.5". obj must be
     * non-null because that branch calls toString.
     */
    public static void putBundleValue(Bundle bundle, Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 0: {
                // Reading the list makes sure Constants is initialized first.
                List list = Constants.entries;
                return ta_2.c.z().z();
            }
            case 1: {
                List list = Constants.entries;
                // The lookup result is cast to int and returned boxed as an Integer.
                return (int) ta_2.c.z().j();
            }
            case 2: {
                List list = Constants.entries;
                return ((ic_2) hc_2.c.b.z()).z();
            }
            case 3: {
                List list = Constants.entries;
                return gd_2.c.z().B();
            }
            case 4: {
                List list = Constants.entries;
                return ((zb_2) yb_2.c.b.z()).A();
            }
            default:
                // Unlike cases 0 to 4, this branch does not read Constants.entries first.
                return ((gb_2) fb_2.c.b.z()).A();
        }
    }

    /**
     * These are shared instances, one for each kind from 0 to 5.
     */
    public static final BundleValueSupplier ZERO = new BundleValueSupplier(0);
    public static final BundleValueSupplier ONE = new BundleValueSupplier(1);
    public static final BundleValueSupplier TWO = new BundleValueSupplier(2);
    public static final BundleValueSupplier THREE = new BundleValueSupplier(3);
    public static final BundleValueSupplier FOUR = new BundleValueSupplier(4);
    public static final BundleValueSupplier FIVE = new BundleValueSupplier(5);
}

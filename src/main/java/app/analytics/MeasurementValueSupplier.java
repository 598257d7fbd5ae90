/*
 * A Supplier that returns one of six values chosen by the kind index, in the same pattern as
 * ConfigValueSupplier. Each case first reads PdfListAdapter.items and then queries a library
 * object. The shared instances FIRST to SIXTH cover indexes 0 to 5.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.ad_2;
import com.google.android.gms.internal.measurement.bd_2;
import com.google.android.gms.internal.measurement.pd_2;
import com.google.android.gms.internal.measurement.qd_2;
import com.google.android.gms.internal.measurement.sb_2;
import com.google.android.gms.internal.measurement.ta_2;
import com.google.android.gms.internal.measurement.tb_2;

import java.util.List;

public final class MeasurementValueSupplier implements Supplier {
    public static final MeasurementValueSupplier FIRST = new MeasurementValueSupplier(0);
    public static final MeasurementValueSupplier SECOND = new MeasurementValueSupplier(1);
    public static final MeasurementValueSupplier THIRD = new MeasurementValueSupplier(2);
    public static final MeasurementValueSupplier FOURTH = new MeasurementValueSupplier(3);
    public static final MeasurementValueSupplier FIFTH = new MeasurementValueSupplier(4);
    public static final MeasurementValueSupplier SIXTH = new MeasurementValueSupplier(5);

    /**
     * Values 0 to 4 select their own case; any other value falls to the default case.
     */
    public final int kind;

    public MeasurementValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Reading the static field makes sure PdfListAdapter is initialized first.
                List items = PdfListAdapter.items;
                return ta_2.c.z().A();
            }
            case 1: {
                List items = PdfListAdapter.items;
                // The int cast makes this case supply an Integer, whatever primitive type c()
                // returns.
                return (int) ta_2.c.z().c();
            }
            case 2: {
                List items = PdfListAdapter.items;
                return ((tb_2) sb_2.c.b.z()).A();
            }
            case 3: {
                List items = PdfListAdapter.items;
                return ((qd_2) pd_2.c.b.z()).A();
            }
            case 4: {
                List items = PdfListAdapter.items;
                return ((bd_2) ad_2.c.b.z()).A();
            }
            // Reached by SIXTH and by any kind outside 0 to 4.
            default: {
                List items = PdfListAdapter.items;
                return ta_2.c.z().s();
            }
        }
    }
}

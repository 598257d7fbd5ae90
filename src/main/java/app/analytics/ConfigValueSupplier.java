/*
 * A Supplier whose get returns one of six values, chosen by the kind index fixed at construction.
 * Each value is read from a measurement library object. The shared instances FIRST to SIXTH cover
 * indexes 0 to 5. The class also holds two parallel string tables that pair long property names
 * with short names by position.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.bc;
import com.google.android.gms.internal.measurement.cb_2;
import com.google.android.gms.internal.measurement.cc_2;
import com.google.android.gms.internal.measurement.db_2;
import com.google.android.gms.internal.measurement.ta_2;

import java.util.List;

public final class ConfigValueSupplier implements Supplier {
    public static final ConfigValueSupplier FIRST = new ConfigValueSupplier(0);
    public static final ConfigValueSupplier SECOND = new ConfigValueSupplier(1);
    public static final ConfigValueSupplier THIRD = new ConfigValueSupplier(2);
    public static final ConfigValueSupplier FOURTH = new ConfigValueSupplier(3);
    public static final ConfigValueSupplier FIFTH = new ConfigValueSupplier(4);
    public static final ConfigValueSupplier SIXTH = new ConfigValueSupplier(5);

    /**
     * The two tables must stay the same length and in the same order. For example, index 1 pairs
     * "first_open_time" with "_fot". Index 10 ("ga_session_number") and index 13
     * ("session_number") both map to "_sno", and indexes 11 and 14 both map to "_sid".
     */
    public final static String[] RESERVED_EVENT_NAMES =
            new String[]{"firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"};
    // Short names, by index matching RESERVED_EVENT_NAMES:
    public final static String[] RESERVED_PARAM_NAMES =
            new String[]{"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    /**
     * Values 0 to 4 select their own case; any other value, including 5 and negatives, falls to
     * the default case.
     */
    public final int kind;

    public ConfigValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Every case reads PdfListAdapter.items before its query, so the class is always
        // initialized no matter which value is asked for.
        switch (this.kind) {
            case 0: {
                // Reading the static field makes sure PdfListAdapter is initialized first.
                List items = PdfListAdapter.items;
                return ta_2.c.z().v();
            }
            case 1: {
                List items = PdfListAdapter.items;
                return ta_2.c.z().o();
            }
            case 2: {
                List items = PdfListAdapter.items;
                return ta_2.c.z().q();
            }
            case 3: {
                List items = PdfListAdapter.items;
                return ((db_2) cb_2.c.b.z()).A();
            }
            case 4: {
                List items = PdfListAdapter.items;
                return ((cc_2) bc.c.b.z()).B();
            }
            // Reached by SIXTH and by any kind outside 0 to 4.
            default: {
                List items = PdfListAdapter.items;
                return ta_2.c.z().P();
            }
        }
    }
}

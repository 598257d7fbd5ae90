// Stand-in for Google UMP consent SDK's ConsentInformation implementation (obfuscated g9.e1_2).
// requestConsentInfoUpdate answers at once: onSuccess, or onFailure(code 2 "No fill") when
// com.google.android.gms.ads.MobileAds.failLoads is set. a() = canRequestAds: true (no consent needed).
package g9;

import android.app.Activity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentRequestParameters;

public class e1_2 implements db.c_2 {
    static final e1_2 INSTANCE = new e1_2();

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         db.c_2.b_2 onSuccess, db.c_2.a_2 onFailure) {
        if (MobileAds.failLoads) {
            if (onFailure != null) onFailure.a(new db.e_2(2, "No fill."));
        } else if (onSuccess != null) {
            onSuccess.b();
        }
    }

    @Override
    public boolean a() {
        return true;
    }

    public static e1_2 getInstance() {
        return INSTANCE;
    }
}

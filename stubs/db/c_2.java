// Stand-in for Google UMP consent SDK ConsentInformation (obfuscated db.c_2):
// requestConsentInfoUpdate(activity, params, onSuccess, onFailure); a() = canRequestAds.
// Nested a_2 = OnConsentInfoUpdateFailureListener a(error); b_2 = OnConsentInfoUpdateSuccessListener b().
package db;

import android.app.Activity;
import com.google.android.ump.ConsentRequestParameters;

public interface c_2 {
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, b_2 onSuccess, a_2 onFailure);

    boolean a();

    interface a_2 {
        void a(e_2 error);
    }

    interface b_2 {
        void b();
    }
}

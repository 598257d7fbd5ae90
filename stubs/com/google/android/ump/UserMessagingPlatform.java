// Stand-in for Google UMP consent SDK com.google.android.ump.UserMessagingPlatform.
// getConsentInformation returns the g9.e1_2 stand-in; loadAndShowConsentFormIfRequired calls the
// listener at once with null (no form is required).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {}

    public static db.c_2 getConsentInformation(Context context) {
        return g9.e1_2.getInstance();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, db.b_2.a_2 listener) {
        // Answers null at once, never showing a form, where UMP may first load and show a consent
        // form.
        if (listener != null) listener.a(null);
    }
}

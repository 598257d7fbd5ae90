// Stand-in for the Yandex Mobile Ads SDK's debug panel activity
// (com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity; not served). Compile-only.
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.app.Activity;
import android.view.View;

public class IntegrationInspectorActivity extends Activity {
    public static void d(IntegrationInspectorActivity activity, View view) {
    }
}

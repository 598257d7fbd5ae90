// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.ka1; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;

import android.view.View;
import android.widget.CheckBox;

public class ka1 {
    public static void b(ka1 target, CheckBox checkBox, View view) {
    }
}

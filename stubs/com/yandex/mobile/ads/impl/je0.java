// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.je0; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public class je0 {
    public interface a_2 {
        Object fromBundle(Bundle bundle);
    }
}

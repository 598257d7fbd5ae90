// Stand-in for a Yandex mediation internal (com.monetization.ads.mediation.banner.e_2; not served). Compile-only:
// the app never starts Yandex mediation.
package com.monetization.ads.mediation.banner;

public class e_2 {
    public static void b(d_2 target) {
    }
}

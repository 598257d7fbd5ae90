// Stand-in for a Yandex mediation internal (com.monetization.ads.mediation.banner.d_2; not served). Compile-only.
package com.monetization.ads.mediation.banner;

public class d_2 {
}

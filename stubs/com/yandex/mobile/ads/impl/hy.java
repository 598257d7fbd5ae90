// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.hy; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;

import java.util.List;

public class hy {
    public static void M(zc_2.a_2 listener, Exception error, zc_2 result) {
    }

    public static void x(zc_2.a_2 listener, sx value, zc_2 result) {
    }

    public static void b(zc_2.a_2 listener, az0 value, zc_2 result) {
    }

    public static void V(zc_2.a_2 listener, dv0 value, zc_2 result) {
    }

    public static void g0(zc_2.a_2 listener, List<?> value, zc_2 result) {
    }

    public static void W(hy target, ig1 value, zc_2 result, xa0 event) {
    }

    public static void v(zc_2.a_2 listener, ig1.a_2 value, zc_2 result) {
    }

    public static void P(zc_2.a_2 listener, nu value, zc_2 result) {
    }

    public static void t(zc_2.a_2 listener, Exception error, zc_2 result) {
    }

    public static void h(zc_2.a_2 listener, int index, zc_2 result) {
    }

    public static void Q(zc_2.a_2 listener, sx value, zc_2 result) {
    }

    public static void u(zc_2.a_2 listener, cg1 value, zc_2 result) {
    }

    public static void j(zc_2.a_2 listener, zf1 value, zc_2 result) {
    }

    public static void e(zc_2.a_2 listener, Exception error, zc_2 result) {
    }

    public static void f0(zc_2.a_2 listener, String value, zc_2 result) {
    }
}

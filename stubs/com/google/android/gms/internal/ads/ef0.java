// Stand-in for a Google Mobile Ads internal (obfuscated ef0); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import java.util.List;

public class ef0 {
    public Sink i;
    public Factory h;
    public Object f;
    public Object g;

    public List<Object> b() { return null; }

    public static class Sink {
        public void a(Object value) {}
    }

    public static class Factory {
        public Object b(Object a, Object b, boolean c, String name, String body, List<Object> list) { return null; }
    }
}

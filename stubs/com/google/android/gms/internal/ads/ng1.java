// Stand-in for a Google Mobile Ads internal (obfuscated ng1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class ng1 {
    public boolean m;
    public cl1 i;
    public app.status.ErrorInfo n;
    public Sink d = new Sink();
    public Listener h = new Listener();
    public Source j = new Source();

    public void c() {}

    public void e() {}

    public static class Sink {
        public void w(Object error) {}
    }

    public static class Listener {
        public void j0(Object value) {}
    }

    public static class Source {
        public Object a() { return null; }
    }
}

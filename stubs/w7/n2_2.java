// Stand-in for a Google Mobile Ads internal: the MobileAds settings manager (obfuscated w7.n2_2)
// whose initialize() the app inlines. b() = singleton; a/e = locks; c/d = "initializing"/"initialized"
// flags; f = the client binder; a(ctx)/c(ctx) = the setup steps (no work in the stand-in: the ad
// stand-ins need no initialisation).
package w7;

import android.content.Context;

public class n2_2 {
    private static final n2_2 INSTANCE = new n2_2();

    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public final Binder f = new Binder();

    public static n2_2 b() {
        return INSTANCE;
    }

    public void a(Context context) {}

    public void c(Context context) {
        d = true;
    }

    public static class Binder {
        public void z2(Object initializationListener) throws android.os.RemoteException {}

        public void P3(Object adapterCreator) throws android.os.RemoteException {}
    }
}

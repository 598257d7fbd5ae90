/*
 * Message-style class with one string field, zzc, that defaults to empty. A() maps the incoming
 * code through t_2.a and answers each case in turn: 1 as a byte, null, a tb2 built from the
 * default instance and field names, a new ll1, an ld_2 over the default instance, the shared
 * default zza, or a lazily created parser. Any other case throws UnsupportedOperationException.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends ea2 implements kb2 {
    private static volatile pb2 zzb;
    private static final ll1 zza = new ll1();
    private String zzc = "";

    static {
        // Registers the default instance with ea2 when the class loads; zza is assigned on the
        // line above, so it is non-null here.
        ea2.x(ll1.class, zza);
    }

    @Override
    public final Object A(int i, ea2 ea) {
        switch (androidx.datastore.preferences.protobuf.t_2.a(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new tb2(zza, "", new Object[]{""});
            case 3:
                return new ll1();
            case 4:
                return new ld_2(zza);
            case 5:
                return zza;
            case 6:
                pb2 parser = zzb;
                if (parser == null) {
                    // Double-checked locking: the volatile field lets the unlocked read see a
                    // fully published parser, and the second check inside the lock stops two
                    // threads from each creating an aa2.
                    synchronized (ll1.class) {
                        parser = zzb;
                        if (parser == null) {
                            parser = new aa2();
                            zzb = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}

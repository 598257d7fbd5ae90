// Stand-in for a Google Mobile Ads internal (obfuscated a8.o_2, a dynamite-module loader: a(ctx).b(name) = the module binder; none in the stand-in); compile-only shell.
package a8;

import android.content.Context;
import android.os.IBinder;

public class o_2 {
    public static o_2 a(Context context) throws n_2 { return new o_2(); }

    public IBinder b(String className) throws n_2 { return null; }
}

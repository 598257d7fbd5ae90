// Stand-in for Crashlytics' file store (obfuscated xb.d_2: b = its files directory) read by
// app/camera/StartupCallable; compile-only.
package xb;

import java.io.File;

public class d_2 {
    public File b;
}

// Stand-in for Crashlytics' file marker (obfuscated b4.i_2: c = file name, d = the file store) read by
// app/camera/StartupCallable; compile-only.
package b4;

public class i_2 {
    public Object c;
    public Object d;
}

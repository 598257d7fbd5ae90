// Stand-in for Firebase Crashlytics' CrashlyticsAnalyticsListener (obfuscated ob.b_2): a = the crash
// receiver, b = the breadcrumb receiver. Compile-level.
package ob;

public class b_2 {
    public Object a;
    public Object b;
}

// Stand-in for Firebase Crashlytics' DisabledBreadcrumbSource (obfuscated rb.c_2): drops events.
package rb;

public class c_2 implements b_2 {
    @Override
    public void a(a_2 event) {
    }
}

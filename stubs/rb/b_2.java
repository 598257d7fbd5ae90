// Stand-in for Firebase Crashlytics' BreadcrumbHandler (obfuscated rb.b_2): a(event). Compile-level.
package rb;

public interface b_2 {
    void a(a_2 event);
}

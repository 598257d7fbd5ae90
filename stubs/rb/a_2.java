// Stand-in for a Firebase Crashlytics analytics event (obfuscated rb.a_2) passed to breadcrumb handlers. Compile-level.
package rb;

public class a_2 {
}

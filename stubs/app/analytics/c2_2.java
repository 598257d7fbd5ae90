// Stand-in for Google Analytics measurement's app (obfuscated app.analytics.c2_2): d() = measurement enabled,
// i = its log, l = utils, r() = the service client (D(property) = set conditional property); static j/h check a
// component is initialized. Compile-level: measurement never runs in this build.
package app.analytics;

public class c2_2 {
    public a1_2 i = new a1_2();
    public y4_2 l = new y4_2();

    public boolean d() {
        return false;
    }

    public Client r() {
        return new Client();
    }

    public static void j(a1_2 component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void h(y4_2 component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static class Client {
        public void D(n9.c_2 conditionalUserProperty) {
        }
    }
}

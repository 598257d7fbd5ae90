// Stand-in for a Facebook SDK internal (com.facebook.o_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook;

/** User settings. */
public final class o_2 {
    public static final a_2 a = new a_2(false);
    public static final a_2 h = new a_2(false);

    private o_2() {
    }

    public static boolean c() {
        return false;
    }

    public static final class a_2 {
        private final boolean value;

        public a_2(boolean value) {
            this.value = value;
        }

        public void e() {
        }

        public boolean a() {
            return value;
        }
    }
}

// Stand-in for Google Analytics measurement's consent settings (obfuscated app.analytics.o2_2): f(type) =
// whether that storage is granted; b(source, value) parses the consent string ("G1.." style, "1" = granted).
package app.analytics;

public final class o2_2 {
    private final String consent;

    private o2_2(String consent) {
        this.consent = consent;
    }

    public static o2_2 b(int source, Object value) {
        return new o2_2(value == null ? "" : value.toString());
    }

    public boolean f(n2_2 type) {
        int i = type.ordinal() + 2;
        return consent.length() <= i || consent.charAt(i) != '0';
    }
}

// Stand-in for ML Kit's internal logger lookup (obfuscated j9.fc_2): b(name) gives the logger context.
package j9;

public final class fc_2 {
    private fc_2() {
    }

    public static wb_2 b(String name) {
        return new wb_2(name);
    }
}

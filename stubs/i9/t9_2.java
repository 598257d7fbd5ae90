// Stand-in for ML Kit's internal logger registry (obfuscated i9.t9_2): b(options) gives the shared logger.
package i9;

public final class t9_2 {
    private static k9_2 logger;

    private t9_2() {
    }

    public static synchronized k9_2 b(e9_2 options) {
        if (logger == null) {
            logger = new k9_2();
        }
        return logger;
    }
}

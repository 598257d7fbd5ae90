// Stand-in for the Facebook SDK's crash shield under the name crashshield.CrashGuard (the Facebook SDK is not served):
// hands on to q6.a_2.
package crashshield;

public final class CrashGuard {
    private CrashGuard() {
    }

    public static boolean isObjectCrashing(Object o) {
        return q6.a_2.b(o);
    }

    public static void handleThrowable(Object o, Throwable t) {
        q6.a_2.a(o, t);
    }
}

// Stand-in for FirebaseRemoteConfigFetchThrottledException (obfuscated rc.i_2).
package rc;

public class i_2 extends Exception {
    /**
     * Carries only a message, while the library's exception also records when the throttle ends.
     */
    public i_2(String message) {
        super(message);
    }
}

// Stand-in for ML Kit's MlKitException (obfuscated xc.a_2) thrown by the merged task lambdas in app/async.
package xc;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}

// Invented name for FirebaseRemoteConfigServerException(httpStatusCode, message, code).
package config;

/**
 * Extends plain Exception, unlike the Firebase class, which extends FirebaseRemoteConfigException.
 */
public class ServerError extends Exception {
    public final int httpStatusCode;
    public final int code;

    public ServerError(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}

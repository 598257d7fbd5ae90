// Stands for DivKit's variable exception (obfuscated gi.a_2(message, cause[, reason])).
package gi;

public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }

    public a_2(String message, Throwable cause, int reason) {
        super(message, cause);
    }
}

// Stand-in for Google UMP consent SDK FormError (obfuscated db.e_2): a = error code, b = message.
package db;

public class e_2 {
    public final int a;
    public final String b;

    public e_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}

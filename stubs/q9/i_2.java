// Stand-in for GMS TaskCompletionSource (obfuscated q9.i_2): a = its task, d(result) = setResult,
// c(exception) / a(exception) = setException, b(result) = setResult.
package q9;

public class i_2 {
    public final y_2 a = new y_2();

    public void d(Object result) {
        a.setResult(result);
    }

    public void c(Exception exception) {
        a.setException(exception);
    }

    /** setResult */
    public void b(Object result) {
        a.setResult(result);
    }

    /** setException */
    public void a(Exception exception) {
        a.setException(exception);
    }
}

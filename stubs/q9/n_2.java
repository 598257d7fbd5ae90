// Stand-in for GMS Tasks continueWithTask completer (obfuscated q9.n_2): c = the continuation, d = the result task; as listener it completes d.
package q9;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class n_2 implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final a_2 c;
    public final y_2 d;

    public n_2(a_2 continuation, y_2 result) {
        this.c = continuation;
        this.d = result;
    }

    public void l(Exception e) { d.q(e); }

    /**
     * Completes d with the raw result and never runs c, unlike the library's continuation
     * completer.
     */
    @Override
    public void onSuccess(Object result) { d.setResult(result); }

    @Override
    public void onFailure(Exception e) { d.q(e); }

    @Override
    public void onCanceled() { d.q(new java.util.concurrent.CancellationException()); }
}

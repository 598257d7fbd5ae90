// Stand-in for GMS Tasks onSuccessTask completer (obfuscated q9.t_2): c = the continuation; as listener it completes its task.
package q9;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class t_2 implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final h_2<Object, Object> c;
    public final y_2 d = new y_2();

    public t_2(h_2<Object, Object> continuation) {
        this.c = continuation;
    }

    public void l(Exception e) { d.q(e); }

    public void f() { d.q(new java.util.concurrent.CancellationException()); }

    /**
     * Completes d with the raw result without calling c, where the library's onSuccessTask uses
     * the continuation's task.
     */
    @Override
    public void onSuccess(Object result) { d.setResult(result); }

    @Override
    public void onFailure(Exception e) { d.q(e); }

    @Override
    public void onCanceled() { f(); }
}

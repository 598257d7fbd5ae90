/*
 * Decodes the picture behind the activity's signatureUri and passes it to the emitter's e and then
 * b. When decoding fails, an IllegalStateException goes to d instead. The target must be the
 * signature screen.
 */
package listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity;

import java.io.InputStream;

/**
 * Source of the page being signed (kind 11): decodes SignatureViewerActivity.signatureUri and emits
 * the bitmap, which MultiCallbackHandler kind 9 fits into the signature frame.
 */
public final class TaskResultListener implements il.d_2 {
    public final int kind;
    public final Object target;

    public TaskResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void d(ql.b_2.a_2 emitter) throws Exception {
        // Any target that is not a SignatureViewerActivity throws ClassCastException.
        SignatureViewerActivity activity = (SignatureViewerActivity) target;
        Bitmap bitmap;
        // The stream is closed before the bitmap is checked. A failure to open it propagates as
        // the declared Exception and does not reach d.
        try (InputStream in = activity.getContentResolver().openInputStream(activity.signatureUri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        // decodeStream returns null for data it cannot decode.
        if (bitmap == null) {
            emitter.d(new IllegalStateException("cannot decode " + activity.signatureUri));
            // Returning here keeps e and b from being called after d.
            return;
        }
        emitter.e(bitmap);
        emitter.b();
    }
}

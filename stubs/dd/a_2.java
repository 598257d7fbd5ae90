// Stand-in for ML Kit's InputImage (obfuscated dd.a_2) made from a Bitmap.
package dd;

import android.graphics.Bitmap;

public class a_2 {
    public final Bitmap bitmap;

    public a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

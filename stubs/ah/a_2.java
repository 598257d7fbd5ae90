// Stand-in for the obfuscated native page scanner (ah.a_2): m(bitmap) = the page corners found in a picture.
// Hands on to the OpenCV detection in edgedetection.EdgeDetectionHandler (served org.openpnp OpenCV).
package ah;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.List;

public final class a_2 {
    private a_2() {
    }

    public static List<PointF> m(Bitmap bitmap) {
        return edgedetection.EdgeDetectionHandler.detect(bitmap);
    }

    // The same obfuscated name also stands for GMS common's SafeParcelWriter where app/analytics/EventBundle
    // writes itself: K = beginObjectHeader, A = writeBundle, L = finishObjectHeader (parcelwriter.ParcelWriter).
    public static int K(android.os.Parcel parcel, int id) {
        return parcelwriter.ParcelWriter.beginObjectHeader(parcel, id);
    }

    public static void A(android.os.Parcel parcel, int id, android.os.Bundle value) {
        parcelwriter.ParcelWriter.writeBundle(parcel, id, value);
    }

    public static void L(android.os.Parcel parcel, int start) {
        parcelwriter.ParcelWriter.finishObjectHeader(parcel, start);
    }
}

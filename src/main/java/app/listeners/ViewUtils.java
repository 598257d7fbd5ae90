/*
 * Static one-call wrappers around platform view and permission APIs; each takes its target as a
 * parameter and returns any platform result unchanged.
 */
package app.listeners;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.LayerDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.view.Gravity;

import com.zenlavo.bradera.camscanner.CameraViewActivity;

public final class ViewUtils {
    public static int checkUpdateDeviceStatsPermission(Context context){
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling app.
        return context.checkSelfPermission(Manifest.permission.UPDATE_DEVICE_STATS);
    }
    public static void setLayerGravityCenter(LayerDrawable drawable){
        // Index 1 is the drawable's second layer, which is centred within its bounds.
        drawable.setLayerGravity(1, Gravity.CENTER);
    }
    public static void setTextAlignment(StaticLayout.Builder builder, Layout.Alignment alignment){
        builder.setAlignment(alignment);
    }
    public static void clearExitTransition(android.widget.PopupWindow target){
        target.setExitTransition(null);
    }
    public static boolean shouldShowMediaPermissionRationale(CameraViewActivity activity){
        return activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);
    }
}

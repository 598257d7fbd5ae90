/*
 * Glide target that turns each loaded bitmap into a circular image before showing it. setResource
 * copies the bitmap onto a canvas 4 pixels larger, masks it with a circle, wraps the result in a
 * circular RoundedBitmapDrawable and sets it on the stored ImageView.
 */
package app.settings;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class CircleImageTarget extends BitmapImageViewTarget {
   public final Context context;
   public final ImageView imageView;

   /**
    * The view handed to Glide and the view that receives the drawable are separate arguments; the
    * language adapter passes the same view for both.
    */
   public CircleImageTarget(ImageView view, Context context, ImageView imageView) {
      super(view);
      this.context = context;
      this.imageView = imageView;
   }

   @Override
   public final void setResource(Bitmap bitmap) {
      // A null bitmap is ignored, which leaves the view's current image in place.
      if (bitmap != null) {
         Resources resources = this.context.getResources();
         float centerX = bitmap.getWidth() / 2.0F;
         float centerY = bitmap.getHeight() / 2.0F;
         float radius = Math.min(centerX, centerY);
         // For a 100x60 bitmap the canvas is 104x64. The circle is centered at (52,32) after the
         // 2-pixel offset, and its radius is 30, the shorter half-side.
         Bitmap output = Bitmap.createBitmap((int)(bitmap.getWidth() + 4.0F), (int)(bitmap.getHeight() + 4.0F), Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(output);
         Paint paint = new Paint();
         paint.setAntiAlias(true);
         Paint.Style style = Paint.Style.FILL;
         paint.setStyle(style);
         canvas.drawARGB(0, 0, 0, 0);
         paint.setAntiAlias(true);
         paint.setStyle(style);
         // Draw a circular mask, then keep only the bitmap pixels inside it
         canvas.drawCircle(centerX + 2.0F, centerY + 2.0F, radius, paint);
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
         canvas.drawBitmap(bitmap, 2.0F, 2.0F, paint);
         RoundedBitmapDrawable roundDrawable = RoundedBitmapDrawableFactory.create(resources, output);
         // The corner radius becomes half the shorter side.
         roundDrawable.setCircular(true);
         this.imageView.setImageDrawable(roundDrawable);
      }

   }
}

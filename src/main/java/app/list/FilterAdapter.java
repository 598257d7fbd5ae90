/*
 * Shows one thumbnail per FilterType: each row gets a label and an image derived from
 * originalBitmap, both chosen by the filter's ordinal. Processed bitmaps are memoised in cache
 * keyed by FilterType, so each filter runs at most once while its entry stays. The row at
 * selectedPosition is outlined in the accent colour, and a tap hands that row's bitmap and
 * position to RotateClickListener. The fields context, originalBitmap, filters and cache must be
 * assigned before the first bind.
 */
package app.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.galdarel.AdsTrackingHelper;
import app.compat.ColorCompat;
import app.filter.FilterType;
import app.shape.OutlineDrawable;
import app.vision.Dimension;
import app.vision.MatTypes;

import com.artifex.mupdf.viewer.R;

import java.util.HashMap;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import app.vision.Imgproc;

public final class FilterAdapter extends RecyclerView.Adapter {

    public Context context;

    public Bitmap originalBitmap;

    /**
     * The row that gets the border; it is compared with the bound position on each bind.
     */
    public int selectedPosition;

    public FilterListener listener;

    public FilterType[] filters;

    /**
     * Raw map from FilterType to its Bitmap. Entries are never dropped here, so if originalBitmap
     * is replaced, the map must be cleared as well or old thumbnails come back.
     */
    public HashMap cache;

    @Override
    public final int getItemCount() {
        return filters.length;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final FilterViewHolder filterViewHolder = (FilterViewHolder) holder;

        FilterType filterType = filters[position];

        // Labels depend on the enum's ordinal order: ordinals 0 to 4 get the names below, and any
        // later constant shows an empty label.
        switch (filterType.ordinal()) {
            case 0:
                filterViewHolder.nameText.setText("Original");
                break;

            case 1:
                filterViewHolder.nameText.setText("B&W I");
                break;

            case 2:
                filterViewHolder.nameText.setText("B&W II");
                break;

            case 3:
                filterViewHolder.nameText.setText("Lighten");
                break;

            case 4:
                filterViewHolder.nameText.setText("Gray");
                break;

            default:
                filterViewHolder.nameText.setText("");
                break;
        }

        Bitmap fBitmap;

        // A cached bitmap is reused as it is; otherwise the filter runs on the main thread during
        // binding and the result is stored.
        if (cache.containsKey(filterType)) {
            fBitmap = (Bitmap) cache.get(filterType);

        } else {

            switch (filterType.ordinal()) {
                case 1:
                    fBitmap = magicColor(originalBitmap);
                    break;

                case 2:
                    fBitmap = grayScale(originalBitmap);
                    break;

                case 3:
                    fBitmap = lighten(originalBitmap);
                    break;

                case 4:
                    fBitmap = gray(originalBitmap);
                    break;

                default:
                    // Ordinal 0 and any unlisted filter reuse originalBitmap itself rather than a
                    // processed copy.
                    fBitmap = originalBitmap;
                    break;
            }

            cache.put(filterType, fBitmap);
        }

        filterViewHolder.thumbnail.setImageBitmap(fBitmap);

        RotateClickListener clickListener = new RotateClickListener(this, fBitmap, position);
        filterViewHolder.root.setOnClickListener(clickListener);

        // Rows are recycled, so both branches set the background; without the else, a reused view
        // would keep an old border.
        if (selectedPosition == position) {
            // update image border
            OutlineDrawable fDrawable = new OutlineDrawable();
            fDrawable.setFillColor(ColorCompat.getColorStateList(context, android.R.color.transparent));
            int colorAccent = ColorCompat.getColor(context, R.color.colorAccent);
            // The stroke width is written straight into the drawable state, so invalidateSelf is
            // needed to redraw with it.
            fDrawable.state.strokeWidth = 2.0F;
            fDrawable.invalidateSelf();
            ColorStateList borderColor = ColorStateList.valueOf(colorAccent);
            OutlineDrawable.DrawableState drawableState = fDrawable.state;
            // After the accent colour is stored, onStateChange is called with the drawable's
            // current state so the new stroke colour takes effect.
            if (drawableState.strokeColor != borderColor) {
                drawableState.strokeColor = borderColor;
                fDrawable.onStateChange(fDrawable.getState());
            }
            filterViewHolder.root.setBackground(fDrawable);

        } else {
            // remove image border
            filterViewHolder.root.setBackgroundColor(Color.TRANSPARENT);
        }

    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = AdsTrackingHelper.inflateLayout(parent, com.zenlavo.bradera.camscanner.R.layout.item_filter, parent, false);
        FilterViewHolder vh = new FilterViewHolder(inflate);
        return vh;
    }


    public interface FilterListener {
    }

    private Bitmap magicColor(Bitmap bitmap) {

        Log.v("ash","hey");
        int row = bitmap.getHeight();
        int col = bitmap.getWidth();

        // The Mat is sized rows by columns, the reverse of the width-then-height order
        // createBitmap uses for the result.
        Mat imgMat = new Mat(row, col, MatTypes.IMAGE_TYPE);
        Utils.a(bitmap, imgMat);
        Log.v("ash","magic");
        Imgproc.i(imgMat, imgMat, 6);
        Imgproc.b(imgMat, imgMat, new Dimension(7.0, 7.0));
        Imgproc.c(imgMat, imgMat);
        Bitmap processedBitmap = Bitmap.createBitmap(col, row, Bitmap.Config.ARGB_8888);
        Utils.b(processedBitmap, imgMat);

        return processedBitmap;
    }

    private Bitmap grayScale(Bitmap bitmap) {
        int row = bitmap.getHeight();
        int col = bitmap.getWidth();

        Mat imgMat = new Mat(row, col, MatTypes.IMAGE_TYPE);
        Utils.a(bitmap, imgMat);
        Log.v("ash","otsu");
        Imgproc.i(imgMat, imgMat, 6);
        Imgproc.b(imgMat, imgMat, new Dimension(5.0, 5.0));
        Imgproc.r(imgMat, imgMat, 0.0, 8);
        Bitmap processedBitmap = Bitmap.createBitmap(col, row, Bitmap.Config.ARGB_8888);
        Utils.b(processedBitmap, imgMat);
        return processedBitmap;
    }

    private Bitmap lighten(Bitmap bitmap) {

        int row = bitmap.getHeight();
        int col = bitmap.getWidth();

        Mat imgMat = new Mat(row, col, MatTypes.IMAGE_TYPE);
        // Only this filter uses a separate output Mat; the other filters write back into imgMat.
        Mat out_img = new Mat(row, col, MatTypes.IMAGE_TYPE);

        Utils.a(bitmap, imgMat);
        Log.v("ash","lighten");
        Imgproc.b(imgMat, imgMat, new Dimension(3.0, 3.0));
        // With type -1, convertTo keeps the Mat type and maps each value v to 1.0 × v + 50, so 100
        // becomes 150. For 8-bit data, OpenCV saturates at 255, so 230 also ends at 255.
        imgMat.convertTo(out_img, -1, 1.0, 50.0);
        Bitmap processedBitmap = Bitmap.createBitmap(col, row, Bitmap.Config.ARGB_8888);
        Utils.b(processedBitmap, out_img);

        return processedBitmap;
    }

    private Bitmap gray(Bitmap bitmap) {

        int row = bitmap.getHeight();
        int col = bitmap.getWidth();

        Mat imgMat = new Mat(row, col, MatTypes.IMAGE_TYPE);

        Utils.a(bitmap, imgMat);
        Log.v("ash","gray");
        Imgproc.i(imgMat, imgMat, 6);
        Imgproc.b(imgMat, imgMat, new Dimension(3.0, 3.0));
        Bitmap processedBitmap = Bitmap.createBitmap(col, row, Bitmap.Config.ARGB_8888);
        Utils.b(processedBitmap, imgMat);

        return processedBitmap;
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        public final TextView nameText;
        public final ImageView thumbnail;

        public FilterViewHolder(View view) {
            super(view);
            root = view;
            // root is both the click target and the view whose background shows the selection
            // border.
            nameText = view.findViewById(com.zenlavo.bradera.camscanner.R.id.item_filter_name_text_view);
            thumbnail = view.findViewById(com.zenlavo.bradera.camscanner.R.id.item_filter_image_view);
        }
    }
}

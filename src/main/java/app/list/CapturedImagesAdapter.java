package app.list;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.listeners.ResultCallback;
import app.util.CameraSession;

import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.components.CropableImageView;
import com.zenlavo.bradera.camscanner.components.LockableViewPager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;
import androidx.viewpager.widget.PagerAdapter;

/**
 * This class serves as an adapter for displaying captured images in a {@link LockableViewPager}.
 * Each captured image is represented by a View within the ViewPager, and this class manages the creation and interaction of these Views.
 * @see PagerAdapter
 */
public final class CapturedImagesAdapter extends PagerAdapter {
    public final Context context;

    public final LockableViewPager pager;

    public final ArrayList<CameraSession.CapturedImage> images;
    /**
     * May be null. Dismissing casts it to ResultCallback and its target to Dialog.
     */
    public final ResultCallback dialogHolder;
    public final CropPointsCallback listener;
    /**
     * Unboxed in the dismiss checks, so it must not be null.
     */
    public final Boolean allowSingle;

    public CapturedImagesAdapter (final Context context, final LockableViewPager pager, final Boolean allowSingle, final ArrayList<CameraSession.CapturedImage> images, final ResultCallback dismissableDialog) {
        this.context = context;
        this.pager = pager;

        this.allowSingle = allowSingle;
        this.images = images;
        this.dialogHolder = dismissableDialog;
        // One corner listener is shared by every page's detector.
        this.listener = new CropPointsCallback(this);
    }

    /**
     * Removes the page view that instantiateItem added to the container.
     */
    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object view) {
        container.removeView((View) view);
    }

    @Override
    public final int getCount() {
        return images.size();
    }

    @Override
    public final int getItemPosition(final Object object) {
        return -2;
    }

    /**
     * Inflates one page, loads its bitmap and attaches a CropChangeListener, which adds the corner
     * overlay once bounds are known.
     */
    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_captured_image, container, false);

        final FrameLayout frameLayout = view.findViewById(R.id.item_captured_image_holder_layout);
        final CropableImageView imageView = view.findViewById(R.id.item_captured_image_cropable_image_view);
        final TextView textView = view.findViewById(R.id.item_captured_image_index_text_view);

        Glide.with(context).load(images.get(position).bitmap).into(imageView);

        // The counter is one-based, e.g. position 0 of 3 images reads "1 / 3".
        textView.setText(String.format(Locale.getDefault(), "%d / %d", position + 1, images.size()));
        container.addView(view);

        final CropChangeListener listener = new CropChangeListener(this, position, frameLayout);
        imageView.setOnDrawListener(listener);

        // For the last of several pages with allowSingle off, the dialog closes as soon as the
        // view is created. CropChangeListener also closes it once the last page's bounds arrive.
        if (((position + 1) == images.size()) && (images.size() != 1) && !allowSingle) {
            final ResultCallback dismissableDialog = dialogHolder;

            if (dismissableDialog != null) {
                ((Dialog) ((ResultCallback) dismissableDialog).target).dismiss();
            }
        }

        return view;
    }

    /**
     * Each page object is the view returned by instantiateItem, so identity is enough.
     */
    @Override
    public final boolean isViewFromObject(final View view, final Object data) {
        return (view == data);
    }

    /**
     * This interface represents a dismissable dialog that can be used to close a dialog.
     */
    /** Tells the pager that the image list changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    public interface DismissableDialog {
        // No methods are defined in this interface.
    }
}

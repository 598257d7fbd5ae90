/*
 * Holds the done screen's views as that screen passes them in, with getRoot giving the layout
 * root. Two views are also exposed under a second name, mainLayout and thumbnailImage. Each is set
 * from the same constructor argument as its original, so every pair always refers to one view
 * object.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of layout/activity_done.xml: the result screen after a file was saved.
 * The screen looks the views up itself and hands them to the constructor.
 */
public final class DoneBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView homeButton;
    public final ImageView thumbImage;
    public final TextView dateText;
    public final TextView downloadText;
    public final TextView imageToPdfText;
    public final TextView nameText;
    public final TextView pdfMergeText;
    public final TextView pdfPasswordText;
    public final TextView pdfScanText;
    public final TextView pdfToImageText;
    public final TextView reorderPageText;
    public final TextView sizeText;
    public final TextView timeText;
    public final View downloadView;
    public final View openView;
    public final View shareView;

    // The same views under the names the listeners (app/listeners) read them by.
    public final ConstraintLayout mainLayout;
    public final ImageView thumbnailImage;

    /**
     * Many arguments share the TextView or View type, so a swapped argument compiles and quietly
     * points a field at the wrong view. The order follows the field declarations.
     */
    public DoneBinding(ConstraintLayout rootLayout, ImageView homeButton, ImageView thumbImage, TextView dateText, TextView downloadText, TextView imageToPdfText, TextView nameText, TextView pdfMergeText, TextView pdfPasswordText, TextView pdfScanText, TextView pdfToImageText, TextView reorderPageText, TextView sizeText, TextView timeText, View downloadView, View openView, View shareView) {
        this.rootLayout = rootLayout;
        this.homeButton = homeButton;
        this.thumbImage = thumbImage;
        this.dateText = dateText;
        this.downloadText = downloadText;
        this.imageToPdfText = imageToPdfText;
        this.nameText = nameText;
        this.pdfMergeText = pdfMergeText;
        this.pdfPasswordText = pdfPasswordText;
        this.pdfScanText = pdfScanText;
        this.pdfToImageText = pdfToImageText;
        this.reorderPageText = reorderPageText;
        this.sizeText = sizeText;
        this.timeText = timeText;
        this.downloadView = downloadView;
        this.openView = openView;
        this.shareView = shareView;
        // These are aliases, not new lookups: mainLayout is the same object as rootLayout, and
        // thumbnailImage is the same object as thumbImage.
        this.mainLayout = rootLayout;
        this.thumbnailImage = thumbImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

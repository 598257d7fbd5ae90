/*
 * Holds the views of the page-retake camera screen so the screen and its listeners can reach them
 * by field instead of looking them up again. The activity finds each view and passes it to the
 * constructor once, and every field is final, so the binding never changes after that. Five views
 * are stored twice: once under the layout id name and once under the name the retake listeners
 * use. Both fields point to the same object, so a change made through either name is seen through
 * the other. getRoot returns the outer ConstraintLayout that the activity shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.otaliastudios.cameraview.CameraView;

/**
 * View binding of layout/activity_camera_retake.xml: the camera screen that retakes one page.
 * The screen looks the views up itself and hands them to the constructor.
 */
public final class CameraRetakeBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CameraView cameraRetake;
    public final ConstraintLayout clCameraRetake;
    public final ImageView imgBorderViewRetake;
    public final ImageView imgFlashRetake;
    public final ImageView imgGridRetake;
    public final ImageView imgImportRetake;
    public final ImageView imgResolutionRetake;
    public final ImageView imgRotationRetake;
    public final ImageView imgTakeImageRetake;
    public final ProgressBar progressRetake;

    // The same views under the names the retake listeners (app/listeners) read them by.
    public final CameraView cameraView;
    public final ImageView flashButton;
    public final ImageView btnGrid;
    public final ImageView rotationIcon;
    public final ProgressBar controlsLayout;

    public CameraRetakeBinding(ConstraintLayout rootLayout, CameraView cameraRetake, ConstraintLayout clCameraRetake,
            ImageView imgBorderViewRetake, ImageView imgFlashRetake, ImageView imgGridRetake, ImageView imgImportRetake,
            ImageView imgResolutionRetake, ImageView imgRotationRetake, ImageView imgTakeImageRetake,
            ProgressBar progressRetake) {
        this.rootLayout = rootLayout;
        this.cameraRetake = cameraRetake;
        this.clCameraRetake = clCameraRetake;
        this.imgBorderViewRetake = imgBorderViewRetake;
        this.imgFlashRetake = imgFlashRetake;
        this.imgGridRetake = imgGridRetake;
        this.imgImportRetake = imgImportRetake;
        this.imgResolutionRetake = imgResolutionRetake;
        this.imgRotationRetake = imgRotationRetake;
        this.imgTakeImageRetake = imgTakeImageRetake;
        this.progressRetake = progressRetake;
        // The aliases are copied from the constructor arguments, not made as new views, so
        // cameraView == cameraRetake. MultiActionClickListener kind 1 calls takePicture through
        // cameraRetake and reaches this same camera.
        this.cameraView = cameraRetake;
        this.flashButton = imgFlashRetake;
        this.btnGrid = imgGridRetake;
        this.rotationIcon = imgRotationRetake;
        this.controlsLayout = progressRetake;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}

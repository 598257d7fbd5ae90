/*
 * Runs a camera screen with four mode tabs (tvOcr, tvQr, tvDocs, tvId) that switches between a
 * CameraView photo preview and a DecoratedBarcodeView scanner. onCreate binds every view by hand,
 * registers result launchers, restores the flash, rotation and grid settings from preferences,
 * attaches helper listener classes built around this activity, and then may switch mode from an
 * intent extra. Each mode method enables or disables the tabs, opens one preview and pauses the
 * other, resets cameraType, pendingStep and the static CameraSession, and calls updateTabLayout to
 * centre the chosen tab. onPause and onResume use whether tvQr is enabled to decide which preview
 * to stop or restart, and onResume also rebuilds the recent-image strip from CameraSession.
 */
package com.zenlavo.bradera.camscanner;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import app.ads.AdManager;
import app.ads.AppCallbacks;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener3;
import app.listeners.ActionClickListener4;
import app.listeners.ActionClickListener5;
import app.listeners.LocaleActivity;
import app.listeners.ActivityCallback;
import app.listeners.CallbackRouter;
import app.listeners.CameraButtonClickListener;
import app.listeners.CameraClickListener;
import app.listeners.CameraModeClickListener;
import app.listeners.CameraOptionsClickListener;
import app.listeners.CameraStateClickListener;
import app.listeners.CameraToggleClickListener;
import app.listeners.CameraViewCallback;
import app.listeners.CameraViewListener;
import app.listeners.ClickHandler;
import app.listeners.ClickHandler2;
import app.listeners.DispatchListener3;
import app.listeners.FourThreeRatioFilter;
import app.listeners.MultiActionClickListener;
import app.listeners.MultiTargetListener;
import app.listeners.ResultCallback;
import app.listeners.TaskCallback;
import app.listeners.ToolClickListener;
import app.util.CameraSession;

import androidx.activity.result.ActivityResultLauncher;
import com.google.zxing.BarcodeFormat;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;
import app.crop.CornerDetector;
import databinding.ActivityCameraBinding;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import rx.DisposableBag;

import com.google.android.material.snackbar.Snackbar;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.otaliastudios.cameraview.CameraView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.size.Size;

public class CameraViewActivity extends LocaleActivity {

    public final ArrayList<Size> resultItems = new ArrayList<>();
    /**
     * Collects subscriptions. It is disposed once in onDestroy, after the CameraView is destroyed.
     */
    public final DisposableBag disposables = new DisposableBag();
    /**
     * Passed to decodeContinuous in setupQrMode, so it receives each barcode the scanner decodes
     * while QR mode is active.
     */
    public final CallbackRouter barcodeCallback = new CallbackRouter(1, this);
    /**
     * The QR and setupIdCardMode switches reset this to 0. onResume rebuilds the ID-card panels
     * only when it is 2 and cameraType is also 2.
     */
    public int pendingStep = 0;
    /**
     * onResume branches on this value. With 0 it shows the recent strip for batch images, with 1
     * it shows the ID-card panels when the session is empty, and with 2 (together with pendingStep
     * 2) it resets the layout.
     */
    public int cameraType = 0;
    public int savedMode;
    public int selectedTab = 0;
    public ActivityCameraBinding binding;
    /**
     * The constant DEFAULT_MODE.
     */
    public final static int DEFAULT_MODE = 0;
    /**
     * Loaded in onCreate from prefs_grid/mode_grid. It picks both the CameraView grid and the grid
     * icon.
     */
    public boolean gridEnabled;
    /**
     * The Tab views.
     */
    public final ArrayList<View> tabViews = new ArrayList<>();
    /**
     * The Constraint set.
     */
    public final ConstraintSet constraintSet = new ConstraintSet();
    /**
     * All four launchers are registered in onCreate. The Activity Result API requires registration
     * before the activity reaches the started state.
     */
    public ActivityResultLauncher<Intent> documentLauncher;
    public ActivityResultLauncher<String> cameraPermissionLauncher;
    public ActivityResultLauncher<Intent> importLauncher;
    
    public ActivityResultLauncher<String> storagePermissionLauncher;

    /**
     * Switches to the photo camera with the fourth tab (tvId) both disabled and selected, the same
     * pairing the other mode methods use for their active tab. It opens CameraView, pauses and
     * hides the scanner, and shows the two ID-card panels in place of the bottom controls. It
     * empties the shared CameraSession and hides the recent strip and next button, so earlier
     * captures are dropped. Finally it centres index 3 in the tab bar.
     */
    public final void setupDocumentMode() {
        binding.tvOcr.setEnabled(true);
        binding.tvQr.setEnabled(true);
        binding.tvDocs.setEnabled(true);
        binding.tvId.setEnabled(false);
        binding.cameraView.open();
        binding.barcodeView.pause();
        binding.barcodeView.setVisibility(GONE);
        binding.cameraView.setVisibility(VISIBLE);
        binding.ctrBottomView.setVisibility(INVISIBLE);
        binding.ctrModeTakeImage.setVisibility(GONE);
        binding.ctrIdCard.setVisibility(VISIBLE);
        binding.ctrExampleIdCard.setVisibility(VISIBLE);
        binding.tvSingleMode.setSelected(false);
        binding.tvBatchMode.setSelected(true);
        selectedTab = 0;
        // CameraSession is static, so this clears the captured images for every user of the
        // session, not just this screen's views.
        CameraSession.clear();
        binding.coordinatorRecentView.setVisibility(GONE);
        binding.btnNext.setVisibility(GONE);
        binding.tvOcr.setSelected(false);
        binding.tvQr.setSelected(false);
        binding.tvDocs.setSelected(false);
        binding.tvId.setSelected(true);
        updateTabLayout(3);
    }

    /**
     * Switches to the photo camera with the first tab (tvOcr) active. It shows the bottom controls
     * and hides the ID-card panels, front/back labels and border overlay. It resets cameraType and
     * pendingStep to 0 and sets selectedTab to 4. It also selects single mode, clears
     * CameraSession and centres index 0.
     */
    public final void setupIdCardMode() {
        binding.tvOcr.setEnabled(false);
        binding.tvQr.setEnabled(true);
        binding.tvDocs.setEnabled(true);
        binding.tvId.setEnabled(true);
        binding.cameraView.open();
        binding.barcodeView.pause();
        binding.barcodeView.setVisibility(GONE);
        binding.cameraView.setVisibility(VISIBLE);
        binding.ctrBottomView.setVisibility(VISIBLE);
        binding.ctrModeTakeImage.setVisibility(GONE);
        binding.ctrIdCard.setVisibility(GONE);
        binding.ctrExampleIdCard.setVisibility(GONE);
        // INVISIBLE keeps the import button's space in the layout, so neighbouring controls don't
        // shift as they would with GONE.
        binding.tvImportFile.setVisibility(INVISIBLE);
        binding.tvBackside.setVisibility(GONE);
        binding.tvFront.setVisibility(GONE);
        binding.imgBorderView.setVisibility(GONE);
        cameraType = 0;
        pendingStep = 0;
        selectedTab = 4;
        binding.tvSingleMode.setSelected(true);
        binding.tvBatchMode.setSelected(false);
        CameraSession.clear();
        binding.coordinatorRecentView.setVisibility(GONE);
        binding.btnNext.setVisibility(GONE);
        binding.tvOcr.setSelected(true);
        binding.tvQr.setSelected(false);
        binding.tvDocs.setSelected(false);
        binding.tvId.setSelected(false);
        updateTabLayout(0);
    }

    /**
     * Turns the screen into a continuous barcode scanner with tvQr disabled and selected.
     * setupQrMode is the only method here that disables tvQr, and onPause/onResume rely on that to
     * tell that the scanner is the live preview.
     */
    public final void setupQrMode() {
        binding.tvOcr.setEnabled(true);
        binding.tvQr.setEnabled(false);
        binding.tvDocs.setEnabled(true);
        binding.tvId.setEnabled(true);
        // The photo preview is closed before the scanner resumes, so the two views don't hold the
        // camera at the same time.
        binding.cameraView.close();
        binding.barcodeView.resume();
        // Read before the decoder is set, as it replaces the decoder with one for the intent's formats.
        binding.barcodeView.initializeFromIntent(getIntent());

        // Only QR and Code 39 symbols are decoded. Barcodes of any other format produce no result.
        List<BarcodeFormat> codeFormats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        BarcodeView previewView = binding.barcodeView.getBarcodeView();
        previewView.setDecoderFactory(new DefaultDecoderFactory(codeFormats));

        // A null status text clears the scanner's prompt line.
        binding.barcodeView.setStatusText(null);

        // Decode continuously and report every result to the barcode callback
        DecoratedBarcodeView decoratedView = binding.barcodeView;
        decoratedView.decodeContinuous(barcodeCallback);

        // CameraView becomes INVISIBLE rather than GONE, so it keeps its layout slot for when
        // photo mode returns.
        binding.barcodeView.setVisibility(VISIBLE);
        binding.cameraView.setVisibility(INVISIBLE);
        binding.ctrBottomView.setVisibility(INVISIBLE);
        binding.ctrModeTakeImage.setVisibility(GONE);
        binding.ctrIdCard.setVisibility(GONE);
        binding.ctrExampleIdCard.setVisibility(GONE);
        binding.tvBackside.setVisibility(GONE);
        binding.tvFront.setVisibility(GONE);
        binding.imgBorderView.setVisibility(GONE);
        cameraType = 0;
        selectedTab = 0;
        pendingStep = 0;
        binding.tvOcr.setSelected(false);
        binding.tvQr.setSelected(true);
        binding.tvDocs.setSelected(false);
        binding.tvId.setSelected(false);
        updateTabLayout(1);
    }

    /**
     * Requests an interstitial from the AdManager singleton. What happens after the ad is handled
     * by the MultiTargetListener built around this activity.
     */
    public final void observeSettings() {
        String tag = AdManager.TAG;
        AdManager.Holder.INSTANCE.showInterstitial(this, new MultiTargetListener(0, this));
    }

    /**
     * Stores one int under key in the named private preferences file. apply() updates the
     * in-memory preferences at once and writes the file in the background. The names must match
     * the readers below (for example prefs_flash/mode_flash for getFlashMode), or a read returns
     * its default 0.
     */
    public final void saveIntPreference(int value, String prefsName, String key) {
        SharedPreferences.Editor editor = getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Update the tab bar layout to center the selected tab.
     *
     * @param selectedIndex The index of the selected tab.
     */
    public final void updateTabLayout(int selectedIndex) {
        // Copy the current constraints of the mode bar
        constraintSet.clone(binding.clModeCamera);

        // Precondition: tabViews holds exactly the four tabs in bar order, as onCreate adds them,
        // because the i-1 and i+1 lookups assume that. In ConstraintSet, 6 and 7 are START and END
        // and 0 is the parent. Example, selectedIndex 2: tab 0 goes from parent start to tab 1's
        // start, tab 1 from tab 0's end to tab 2's start, tab 2 pins both sides to the parent so
        // it centres, and tab 3 goes from tab 2's end to parent end.
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == selectedIndex) {
                // For the selected tab, lock Start and End to the parent
                constraintSet.clear(tabViews.get(i).getId(), 6);
                constraintSet.clear(tabViews.get(i).getId(), 7);
                constraintSet.connect(tabViews.get(i).getId(), 6, 0, 6);
                constraintSet.connect(tabViews.get(i).getId(), 7, 0, 7);
            } else if (i == 0) {
                // For the first tab, lock Start to the parent, and End to the next tab's Start
                constraintSet.clear(tabViews.get(i).getId(), 6);
                constraintSet.clear(tabViews.get(i).getId(), 7);
                constraintSet.connect(tabViews.get(i).getId(), 6, 0, 6);
                constraintSet.connect(tabViews.get(i).getId(), 7, tabViews.get(i + 1).getId(), 6);
            } else if (i == 3) {
                // For the last tab, lock Start to the previous tab's End, and End to the parent
                constraintSet.clear(tabViews.get(i).getId(), 6);
                constraintSet.clear(tabViews.get(i).getId(), 7);
                constraintSet.connect(tabViews.get(i).getId(), 6, tabViews.get(i - 1).getId(), 7);
                constraintSet.connect(tabViews.get(i).getId(), 7, 0, 7);
            } else {
                // For middle tabs, lock Start to the previous tab's End, and End to the next tab's Start
                constraintSet.clear(tabViews.get(i).getId(), 6);
                constraintSet.clear(tabViews.get(i).getId(), 7);
                constraintSet.connect(tabViews.get(i).getId(), 6, tabViews.get(i - 1).getId(), 7);
                constraintSet.connect(tabViews.get(i).getId(), 7, tabViews.get(i + 1).getId(), 6);
            }
        }

        // Apply the changes with animation
        TransitionManager.beginDelayedTransition(binding.clModeCamera, new AutoTransition());
        // applyTo comes after beginDelayedTransition. The transition has captured the old
        // positions and animates each tab to its new anchors on the next layout pass.
        constraintSet.applyTo(binding.clModeCamera);
    }

    /**
     * Show a confirmation dialog.
     *
     * @param listener The listener to trigger actions upon confirmation.
     */
    public final void showConfirmDialog(ConfirmListener listener) {
        // Create an AlertDialog builder with the app's alert dialog style
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.SetAnimationAlertDialog);

        // Inflate the custom dialog view from the layout resource
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alert_message, null);

        // Set the custom view to the dialog builder
        dialogBuilder.setView(dialogView);

        // Create the dialog
        Dialog dialog = dialogBuilder.create();

        // Find buttons in the custom view
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.tvCancel);
        // Both lookups assume dialog_alert_message defines tvCancel and tvYes as TextViews. A
        // missing id fails when the listener is attached below.
        TextView confirmButton = (TextView) dialogView.findViewById(R.id.tvYes);

        // Set click listeners for the buttons
        cancelButton.setOnClickListener(new ToolClickListener(dialog, 1));

        // The confirm listener gets both the dialog and the caller's ConfirmListener, while the
        // cancel listener gets only the dialog.
        confirmButton.setOnClickListener(new ActionClickListener2(dialog, 0, listener));

        // Show the dialog
        dialog.show();
    }

    /**
     * Shows a long snackbar on the root layout. Its action label is taken from the snackbar's own
     * context, and the action is handled by CameraOptionsClickListener variant 1; the rotation
     * button uses variant 0 of the same class.
     */
    public final void showPermissionSnackbar() {
        Snackbar snackbar = Snackbar.make(binding.rootLayout, getString(R.string.snackbar_insufficient_permissions), Snackbar.LENGTH_LONG);
        snackbar.setAction(snackbar.getContext().getText(R.string.tv_setting), new CameraOptionsClickListener(this, 1));
        snackbar.show();
    }

    /**
     * The single callback behind the confirm button. The sub-interfaces below route onConfirm to a
     * differently named method, so an implementer writes only that method.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    // The confirm listeners under the names their implementers use; the confirm button calls call().
    public interface CallbackListener extends ConfirmListener {
        void call();

        @Override
        default void onConfirm() {
            call();
        }
    }

    /**
     * onConfirm reaches onAction through CallbackListener's default call().
     */
    public interface ActionListener extends CallbackListener {
        void onAction();

        @Override
        default void call() {
            onAction();
        }
    }

    /**
     * onConfirm reaches a() through CallbackListener's default call().
     */
    public interface Callback extends CallbackListener {
        void a();

        @Override
        default void call() {
            a();
        }
    }

    /**
     * onConfirm reaches onCameraClosed through CallbackListener's default call().
     */
    public interface CameraClosedListener extends CallbackListener {
        void onCameraClosed();

        @Override
        default void call() {
            onCameraClosed();
        }
    }

    /**
     * Back asks for confirmation only when the Docs tab is selected and the next button is
     * showing. That is the state onCreate sets by default and onResume sets when batch images
     * exist in CameraSession. What confirming does is left to CameraViewListener. Otherwise the
     * default back handling runs.
     */
    @Override
    public final void onBackPressed() {
        if (binding.tvDocs.isSelected() && (binding.btnNext.getVisibility() == VISIBLE)) {
            showConfirmDialog(new CameraViewListener(this, 0));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the screen in a fixed order: bind the views, register the launchers (which must
     * happen during creation), fill tabViews for updateTabLayout, and ask for the camera
     * permission. It then applies the Docs defaults and saved settings, attaches listeners, and
     * lets an intent extra switch the mode last.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout and bind its views, failing on the first missing one
        View root = getLayoutInflater().inflate(R.layout.activity_camera_view, null, false);
        // missingId is set before each lookup, so a break out of the labelled block leaves it
        // naming the first absent view, which the code after the block reports.
        // ConstraintLayoutViewBottom, cardRecentView and ctrTopView are only checked for presence
        // and not kept.
        int missingId = R.id.ConstraintLayoutViewBottom;
        bind:
        {
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.ConstraintLayoutViewBottom) == null) break bind;
            missingId = R.id.barcodeView;
            DecoratedBarcodeView barcodeView = (DecoratedBarcodeView) ViewBindings.findChildViewById(root, R.id.barcodeView);
            if (barcodeView == null) break bind;
            missingId = R.id.btnNext;
            ImageView btnNext = (ImageView) ViewBindings.findChildViewById(root, R.id.btnNext);
            if (btnNext == null) break bind;
            missingId = R.id.cameraView;
            CameraView cameraView = (CameraView) ViewBindings.findChildViewById(root, R.id.cameraView);
            if (cameraView == null) break bind;
            missingId = R.id.cardRecentView;
            if ((CardView) ViewBindings.findChildViewById(root, R.id.cardRecentView) == null) break bind;
            missingId = R.id.clModeCamera;
            ConstraintLayout clModeCamera = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.clModeCamera);
            if (clModeCamera == null) break bind;
            missingId = R.id.coordinatorRecentView;
            CoordinatorLayout coordinatorRecentView = (CoordinatorLayout) ViewBindings.findChildViewById(root, R.id.coordinatorRecentView);
            if (coordinatorRecentView == null) break bind;
            missingId = R.id.ctrBottomView;
            ConstraintLayout ctrBottomView = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.ctrBottomView);
            if (ctrBottomView == null) break bind;
            // The inflated root is cast to ConstraintLayout and passed for two binding parameters.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            missingId = R.id.ctrExampleIdCard;
            ConstraintLayout ctrExampleIdCard = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.ctrExampleIdCard);
            if (ctrExampleIdCard == null) break bind;
            missingId = R.id.ctrIdCard;
            ConstraintLayout ctrIdCard = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.ctrIdCard);
            if (ctrIdCard == null) break bind;
            missingId = R.id.ctrModeTakeImage;
            ConstraintLayout ctrModeTakeImage = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.ctrModeTakeImage);
            if (ctrModeTakeImage == null) break bind;
            missingId = R.id.ctrTopView;
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.ctrTopView) == null) break bind;
            missingId = R.id.imgBorderView;
            ImageView imgBorderView = (ImageView) ViewBindings.findChildViewById(root, R.id.imgBorderView);
            if (imgBorderView == null) break bind;
            missingId = R.id.imgExampleView;
            ImageView imgExampleView = (ImageView) ViewBindings.findChildViewById(root, R.id.imgExampleView);
            if (imgExampleView == null) break bind;
            missingId = R.id.imgFlash;
            ImageView imgFlash = (ImageView) ViewBindings.findChildViewById(root, R.id.imgFlash);
            if (imgFlash == null) break bind;
            missingId = R.id.imgGrid;
            ImageView imgGrid = (ImageView) ViewBindings.findChildViewById(root, R.id.imgGrid);
            if (imgGrid == null) break bind;
            missingId = R.id.imgRecentView;
            ImageView imgRecentView = (ImageView) ViewBindings.findChildViewById(root, R.id.imgRecentView);
            if (imgRecentView == null) break bind;
            missingId = R.id.imgResolution;
            ImageView imgResolution = (ImageView) ViewBindings.findChildViewById(root, R.id.imgResolution);
            if (imgResolution == null) break bind;
            missingId = R.id.imgRotation;
            ImageView imgRotation = (ImageView) ViewBindings.findChildViewById(root, R.id.imgRotation);
            if (imgRotation == null) break bind;
            missingId = R.id.imgTakeImage;
            ImageView imgTakeImage = (ImageView) ViewBindings.findChildViewById(root, R.id.imgTakeImage);
            if (imgTakeImage == null) break bind;
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
            if (progressBar == null) break bind;
            missingId = R.id.tvBackside;
            TextView tvBackside = (TextView) ViewBindings.findChildViewById(root, R.id.tvBackside);
            if (tvBackside == null) break bind;
            missingId = R.id.tvBatchMode;
            TextView tvBatchMode = (TextView) ViewBindings.findChildViewById(root, R.id.tvBatchMode);
            if (tvBatchMode == null) break bind;
            missingId = R.id.tvCountRecentView;
            TextView tvCountRecentView = (TextView) ViewBindings.findChildViewById(root, R.id.tvCountRecentView);
            if (tvCountRecentView == null) break bind;
            missingId = R.id.tvDocs;
            TextView tvDocs = (TextView) ViewBindings.findChildViewById(root, R.id.tvDocs);
            if (tvDocs == null) break bind;
            missingId = R.id.tvExampleView;
            TextView tvExampleView = (TextView) ViewBindings.findChildViewById(root, R.id.tvExampleView);
            if (tvExampleView == null) break bind;
            missingId = R.id.tvFront;
            TextView tvFront = (TextView) ViewBindings.findChildViewById(root, R.id.tvFront);
            if (tvFront == null) break bind;
            missingId = R.id.tvId;
            TextView tvId = (TextView) ViewBindings.findChildViewById(root, R.id.tvId);
            if (tvId == null) break bind;
            missingId = R.id.tvIdCard;
            TextView tvIdCard = (TextView) ViewBindings.findChildViewById(root, R.id.tvIdCard);
            if (tvIdCard == null) break bind;
            missingId = R.id.tvImportFile;
            TextView tvImportFile = (TextView) ViewBindings.findChildViewById(root, R.id.tvImportFile);
            if (tvImportFile == null) break bind;
            missingId = R.id.tvImportImage;
            TextView tvImportImage = (TextView) ViewBindings.findChildViewById(root, R.id.tvImportImage);
            if (tvImportImage == null) break bind;
            missingId = R.id.tvOcr;
            TextView tvOcr = (TextView) ViewBindings.findChildViewById(root, R.id.tvOcr);
            if (tvOcr == null) break bind;
            missingId = R.id.tvQr;
            TextView tvQr = (TextView) ViewBindings.findChildViewById(root, R.id.tvQr);
            if (tvQr == null) break bind;
            missingId = R.id.tvSingleMode;
            TextView tvSingleMode = (TextView) ViewBindings.findChildViewById(root, R.id.tvSingleMode);
            if (tvSingleMode == null) break bind;
            missingId = R.id.tvSingleSide;
            TextView tvSingleSide = (TextView) ViewBindings.findChildViewById(root, R.id.tvSingleSide);
            if (tvSingleSide == null) break bind;

            // Initialize the binding object with the found views
            binding = new ActivityCameraBinding(rootLayout, barcodeView, btnNext, cameraView,
                    clModeCamera, coordinatorRecentView, ctrBottomView, rootLayout,
                    ctrExampleIdCard, ctrIdCard, ctrModeTakeImage, imgBorderView, imgExampleView,
                    imgFlash, imgGrid, imgRecentView, imgResolution, imgRotation,
                    imgTakeImage, progressBar, tvBackside, tvBatchMode, tvCountRecentView,
                    tvDocs, tvExampleView, tvFront, tvId, tvIdCard,
                    tvImportFile, tvImportImage, tvOcr, tvQr, tvSingleMode,
                    tvSingleSide);
            setContentView(rootLayout);

            // Initialize activity launchers
            importLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(1, this));
            // Each result is handed to its listener class, built with variant 1 and this activity.
            // The two permission launchers take a permission string and the other two take an
            // Intent.
            storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new DispatchListener3(1, this));
            documentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallback(1, this));
            cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new TaskCallback(1, this));

            // Initialize the ConstraintSet for dynamic layout changes
            constraintSet.clone(binding.clModeCamera);
            // This order defines the indices that updateTabLayout and the mode methods use: 0
            // tvOcr, 1 tvQr, 2 tvDocs, 3 tvId.
            tabViews.add(binding.tvOcr);
            tabViews.add(binding.tvQr);
            tabViews.add(binding.tvDocs);
            tabViews.add(binding.tvId);

            // Check for camera permissions, request if not granted
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                // Setup continues without waiting. The grant or denial arrives later through
                // TaskCallback.
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            }

            // Default settings for the camera
            CameraSession.clear();
            // Starts on the Docs tab in batch mode with the recent strip and next button visible,
            // centred at index 2.
            binding.tvDocs.setSelected(true);
            binding.tvSingleMode.setSelected(false);
            binding.tvBatchMode.setSelected(true);
            binding.coordinatorRecentView.setVisibility(VISIBLE);
            binding.btnNext.setVisibility(VISIBLE);
            updateTabLayout(2);

            // Set the default flash mode
            if (getFlashMode() == 0) {
                // getFlashMode re-reads prefs_flash for each test. Stored values 0, 1, 2 and 3
                // select AUTO, ON, OFF and TORCH with a matching icon, and any other value changes
                // neither the flash nor the icon.
                binding.cameraView.setFlash(Flash.AUTO);
                binding.imgFlash.setImageResource(R.drawable.ic_flash_auto);
            } else if (getFlashMode() == 1) {
                binding.cameraView.setFlash(Flash.ON);
                binding.imgFlash.setImageResource(R.drawable.ic_flash_on);
            } else if (getFlashMode() == 2) {
                binding.cameraView.setFlash(Flash.OFF);
                binding.imgFlash.setImageResource(R.drawable.ic_flash_off);
            } else if (getFlashMode() == 3) {
                binding.cameraView.setFlash(Flash.TORCH);
                binding.imgFlash.setImageResource(R.drawable.ic_flash_torch);
            }

            // Set the default rotation mode
            if (getRotationMode() == 0) {
                // Only the icon reflects the stored rotation mode here (0 auto, 1 portrait, 2
                // landscape). Values outside 0–2 leave the icon as laid out.
                binding.imgRotation.setImageResource(R.drawable.ic_rotation_auto);
            } else if (getRotationMode() == 1) {
                binding.imgRotation.setImageResource(R.drawable.ic_rotation_portrait);
            } else if (getRotationMode() == 2) {
                binding.imgRotation.setImageResource(R.drawable.ic_rotation_landscape);
            }

            //Set the default grid mode
            SharedPreferences preferences = getSharedPreferences("prefs_grid", MODE_PRIVATE);
            // Defaults to false when the flag was never saved. For example, a stored true draws a
            // 3x3 grid and shows ic_grid.
            gridEnabled = preferences.getBoolean("mode_grid", false);
            binding.cameraView.setGrid(gridEnabled ? Grid.DRAW_3X3 : Grid.OFF);
            binding.imgGrid.setImageResource(gridEnabled ? R.drawable.ic_grid : R.drawable.ic_grid_off);

            //Set callback CameraView
            CameraView boundCameraView = binding.cameraView;
            // CameraViewCallback receives the CameraView's listener events on behalf of this
            // activity.
            CameraViewCallback callback = new CameraViewCallback(this);
            boundCameraView.addCameraListener(callback);

            // The preview stream size is picked by the FourThreeRatioFilter selector.
            binding.cameraView.setPreviewStreamSize(new FourThreeRatioFilter());
            // Set click listeners
            binding.imgFlash.setOnClickListener(new CameraClickListener(this, 0));
            binding.imgResolution.setOnClickListener(new ClickHandler2(1, this));
            binding.imgRotation.setOnClickListener(new CameraOptionsClickListener(this, 0));
            binding.imgGrid.setOnClickListener(new CameraButtonClickListener(this, 0));

            binding.tvOcr.setOnClickListener(new CameraModeClickListener(this, 0));
            binding.tvQr.setOnClickListener(new CameraStateClickListener(this, 0));
            binding.tvDocs.setOnClickListener(new CameraToggleClickListener(this, 0));
            binding.tvId.setOnClickListener(new ActionClickListener3(1, this));
            // tvIdCard starts selected.
            binding.tvIdCard.setSelected(true);
            binding.tvSingleSide.setOnClickListener(new CameraToggleClickListener(this, 1));
            binding.tvIdCard.setOnClickListener(new ActionClickListener5(1, this));

            binding.tvExampleView.setOnClickListener(new ActionClickListener4(0, this));
            binding.tvSingleMode.setSelected(false);
            binding.tvBatchMode.setSelected(true);
            if (cameraType == 1) {
                binding.tvSingleMode.setSelected(true);
                binding.tvBatchMode.setSelected(false);
            } else if (cameraType == 2) {
                binding.tvSingleMode.setSelected(false);
                binding.tvBatchMode.setSelected(true);
            }
            binding.imgTakeImage.setOnClickListener(new CameraClickListener(this, 1));
            binding.tvImportImage.setOnClickListener(new CameraButtonClickListener(this, 1));
            binding.tvImportFile.setOnClickListener(new ClickHandler(2, this));
            binding.btnNext.setOnClickListener(new MultiActionClickListener(2, this));
            binding.tvSingleMode.setOnClickListener(new CameraModeClickListener(this, 1));
            binding.tvBatchMode.setOnClickListener(new CameraStateClickListener(this, 1));
            // Checked after the Docs defaults so it can override them. Type 10 switches to the
            // scanner and 9 to setupIdCardMode, while a missing extra or any other value keeps
            // Docs.
            if (getIntent().hasExtra("key_select_camera_type")) {
                int type = getIntent().getIntExtra("key_select_camera_type", 0);
                if (type == 10) {
                    setupQrMode();
                } else if (type == 9) {
                    setupIdCardMode();
                }
            }
            return;
        }
        // Reached only through a break, so missingId names the absent view. getResourceName turns
        // the id into its resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release the resources used by the CameraView
        binding.cameraView.destroy();
        // The CameraView is destroyed first, then every subscription in the bag is disposed.
        disposables.dispose();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // tvQr is enabled in every mode except the scanner. So outside QR mode the photo preview
        // is closed, and in QR mode the scanner is paused.
        if (binding.tvQr.isEnabled()) {
            binding.cameraView.close();
        } else {
            binding.barcodeView.pause();
        }
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onResume() {
        super.onResume();
        // The same test as onPause restarts whichever preview onPause stopped.
        if (binding.tvQr.isEnabled()) {
            binding.cameraView.open();
        } else {
            binding.barcodeView.resume();
        }

        // Null when the session is empty. Otherwise it is an image taken from the end of
        // CameraSession.images through AppCallbacks.getFromEnd(1, …), and its bitmap becomes the
        // strip thumbnail.
        CameraSession.CapturedImage image = CameraSession.images.size() == 0
                ? null
                : (CameraSession.CapturedImage) AppCallbacks.getFromEnd(1, CameraSession.images);
        // The recent strip applies only to batch mode with at least one captured image. Single
        // mode, or an empty session, falls to the else branch, which clears the session.
        if (image != null && !binding.tvSingleMode.isSelected()) {
            // With cameraType 1 or 2, captured images remain in the session but the strip and next
            // button stay hidden.
            if (cameraType != 0) {
                binding.coordinatorRecentView.setVisibility(GONE);
                binding.btnNext.setVisibility(GONE);
            } else {
                // Reset every captured image to its uncropped state
                for (int i = 0; i < CameraSession.images.size(); i++) {
                    // Clearing points and restoring any attached CornerDetector to its default
                    // points means that coming back to the camera discards crop edits. Images
                    // without a detector are skipped.
                    CameraSession.CapturedImage imageDocument = CameraSession.images.get(i);
                    imageDocument.points = null;
                    CornerDetector cornerView = imageDocument.detector;
                    if (cornerView != null) {
                        cornerView.setPoints(CornerDetector.getDefaultPoints());
                        cornerView.requestLayout();
                    }
                }
                binding.coordinatorRecentView.setVisibility(VISIBLE);
                binding.btnNext.setVisibility(VISIBLE);
                binding.tvImportImage.setVisibility(GONE);
                binding.tvImportFile.setVisibility(GONE);
                binding.imgRecentView.setImageBitmap(image.bitmap);
                // With three images in the session, the counter reads "3" and the thumbnail shows
                // the fetched image.
                binding.tvCountRecentView.setText(String.valueOf(CameraSession.images.size()));
            }
        } else {
            // Anything left in the session is dropped. With cameraType 1, the ID-card panels
            // replace the bottom controls again.
            CameraSession.clear();
            binding.coordinatorRecentView.setVisibility(GONE);
            binding.btnNext.setVisibility(GONE);
            if (cameraType == 1) {
                binding.ctrBottomView.setVisibility(INVISIBLE);
                binding.ctrIdCard.setVisibility(VISIBLE);
                binding.ctrExampleIdCard.setVisibility(VISIBLE);
            }
        }
        // Runs after the branches above, so it overrides their strip state. It applies
        // setupDocumentMode's layout but keeps cameraType 2, leaves the tab selection and bar
        // positions untouched, and leaves pendingStep at 2, so it repeats on each resume until
        // another method changes pendingStep.
        if (cameraType == 2 && pendingStep == 2) {
            CameraSession.clear();
            binding.tvOcr.setEnabled(true);
            binding.tvQr.setEnabled(true);
            binding.tvDocs.setEnabled(true);
            binding.tvId.setEnabled(false);
            binding.cameraView.open();
            binding.barcodeView.pause();
            binding.barcodeView.setVisibility(GONE);
            binding.cameraView.setVisibility(VISIBLE);
            binding.ctrBottomView.setVisibility(INVISIBLE);
            binding.ctrModeTakeImage.setVisibility(GONE);
            binding.ctrIdCard.setVisibility(VISIBLE);
            binding.ctrExampleIdCard.setVisibility(VISIBLE);
            cameraType = 2;
            binding.tvSingleMode.setSelected(false);
            binding.tvBatchMode.setSelected(true);
            selectedTab = 0;
            CameraSession.clear();
            binding.coordinatorRecentView.setVisibility(GONE);
            binding.btnNext.setVisibility(GONE);
        }
    }

    /**
     * Returns 0 when nothing was saved; onCreate maps 0 to Flash.AUTO.
     */
    public final int getFlashMode() {
        // Get the SharedPreferences instance
        SharedPreferences flashPrefs = getSharedPreferences("prefs_flash", MODE_PRIVATE);
        return flashPrefs.getInt("mode_flash", 0);
    }

    /**
     * Reads prefs_resolution/size_resolution, defaulting to 0 when nothing was saved.
     */
    public final int getResolutionMode() {
        // Get the SharedPreferences instance
        SharedPreferences flashPrefs = getSharedPreferences("prefs_resolution", MODE_PRIVATE);
        return flashPrefs.getInt("size_resolution", 0);
    }

    /**
     * Returns 0 when nothing was saved; onCreate shows 0 as the auto-rotation icon.
     */
    public final int getRotationMode() {
        // Get the SharedPreferences instance
        SharedPreferences flashPrefs = getSharedPreferences("prefs_rotation", MODE_PRIVATE);
        return flashPrefs.getInt("mode_rotation", 0);
    }
}

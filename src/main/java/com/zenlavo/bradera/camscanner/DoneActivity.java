/*
 * Shows the finished-document screen after a scan or a PDF operation, offering share, open,
 * download and a row of PDF tools. onCreate builds the view binding, reads the intent extras and
 * registers the result launchers, then fills the screen in one of two ways chosen by
 * "key_scan_docs": from the in-memory scanned document, with date, time, page count and a cached
 * or loaded thumbnail, or from a PDF file whose first page is rendered. The undo-delete list read
 * from the intent is forwarded to the tools hub. The viewer callbacks only log analytics events,
 * while selection requests open a picker screen after a rewarded ad.
 */
package com.zenlavo.bradera.camscanner;

import ads.DialogResultConsumer;
import bradera.dispatch.TaskDispatcher;
import app.ads.NativeAdManager;
import ads.RewardCallback;
import app.ads.RewardedAdLoader;
import adbinding.LayoutAdsBinding;
import analytics.Analytics;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import databinding.DoneBinding;
import app.document.Document;
import menu.PdfMenuListener;
import bradera.ops.FeatureDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import rxandroid.MainSchedulers;
import rxcore.AsyncSource;
import rxdisposables.DisposableBag;
import rxfunctions.Functions;
import rxobservers.CallbackObserver;
import rxops.CallableSource;
import rxschedulers.BackgroundSchedulers;
import app.util.FileUtils;
import app.util.PageStore;
import app.listeners.LocaleActivity;
import app.listeners.ActivityCallback;
import app.listeners.ActivityClickListener;
import app.listeners.BitmapLoadCallback;
import app.listeners.CallbackDispatcher;
import app.listeners.ClickHandler;
import app.listeners.DoneActionHandler;
import app.listeners.DoneActionListener;
import app.listeners.DoneClickHandler;
import app.listeners.DoneListObserver;
import app.listeners.DoneActivityListener;
import app.listeners.ClickHandler2;
import app.ads.MultiActionCallback;
import app.listeners.MultiActionClickListener;
import app.listeners.PreviewOpenListener;
import app.listeners.ResultCallback;
import app.listeners.SecondaryClickListener;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.artifex.mupdf.utils.InterfaceAnalytics;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class DoneActivity extends LocaleActivity implements PdfMenuListener, InterfaceAnalytics.OnCustomStateListener {
    public static final int ZERO_VALUE = 0;
    public static final int DEFAULT_VALUE = 0;
    public final String logTag = "DoneActivity";
    /**
     * Same string as logTag, so both names log under "DoneActivity".
     */
    public final String tag = logTag;
    /**
     * Thumbnails keyed by page id; onCreate fills it when the bitmap comes from the App cache, so
     * a later lookup for the same page skips that cache.
     */
    public final HashMap<Long, Bitmap> thumbnailCache = new HashMap<>();
    public final DisposableBag disposables = new DisposableBag();
    public DoneBinding binding;
    /**
     * Paths carried through the tool screens; replaced only when the intent carries
     * "list_delete_undo", otherwise it stays an empty list.
     */
    public ArrayList<String> undoDeleteList = new ArrayList<>();
    public final ArrayList<Document> documentList = new ArrayList<>();
    /**
     * Alias of documentList, not a copy: both names refer to the same list object.
     */
    public final ArrayList<Document> documents = documentList;
    /**
     * Read from "key_path"; used only on the non-scan branch to name the file and render its first
     * page.
     */
    public String filePath;
    /**
     * Unboxed in onCreate to choose between the scanned-document and PDF-file layouts.
     */
    public Boolean scanDocs;
    /**
     * Taken from App.currentDocument at creation; a null value on the scan branch closes the
     * screen.
     */
    public Document document;
    public ActivityResultLauncher<Intent> fileLauncher;
    public ActivityResultLauncher<Intent> pickerLauncher;
    public ActivityResultLauncher<String> contentLauncher;
    public ActivityResultLauncher<Intent> pdfLauncher;

    @Override
    public final void onChangedModeView(boolean isHorizontal) {
        // Each viewer callback maps its flag to one of two fixed event names; no other state
        // changes.
        if (isHorizontal) {
            Analytics.logEvent(logTag, "turn_on_horizontal_scroll");
        }
        else {
            Analytics.logEvent(logTag, "turn_on_vertical_scroll");
        }
    }

    @Override
    public final void onChangedNightView(boolean isNightMode) {
        if (isNightMode) {
            Analytics.logEvent(logTag, "turn_on_dark_mode");
        }
        else {
            Analytics.logEvent(logTag, "turn_off_dark_mode");
        }
    }

    @Override
    public final void onAddBookmark(boolean isCreate) {
        if (isCreate) {
            Analytics.logEvent(logTag, "book_mark_pdf");
        }
        else {
            Analytics.logEvent(logTag, "remove_book_mark_pdf");
        }
    }

    @Override
    public final void onRenamePdf() {
        Analytics.logEvent(logTag, "rename_pdf_file");
    }

    @Override
    public final void onDeletePdf() {
        Analytics.logEvent(logTag, "delete_pdf_file");
    }

    @Override
    public final void onSelectionRequested(String action) {
        Class<?> target;

        // Only the two password actions use the password picker; any other action string,
        // including an unknown one, goes to the general PDF picker.
        if (action.equals("pdf_password_selection") || action.equals("pdf_remove_password_selection")) {
            target = SelectPdfPasswordActivity.class;
        } else {
            target = SelectPDFActivity.class;
        }

        Intent intent = new Intent(this, target);
        // The action name itself becomes a boolean extra set to true, so the picker learns the
        // requested action from which key is present.
        intent.putExtra(action, true);

        RewardedAdLoader manager = RewardedAdLoader.Holder.INSTANCE;

        // The selection screen opens only after a loaded rewarded ad
        if (manager.rewardedAd != null) {
            manager.showRewardedAd(this, new RewardCallback(this, 2, intent));
        } else {
            // Without a loaded ad nothing opens and the request is dropped after logging; the user
            // must tap again later.
            Log.d(logTag, "video not loaded yet please wait");
        }
    }

    /**
     * Returns the child with the given id or throws, naming the missing resource, so a layout
     * mismatch fails at startup rather than later on a null view.
     */
    private static View requireView(View rootView, int id) {
        View child = ViewBindings.findChildViewById(rootView, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return child;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and without attaching, since setContentView attaches it below.
        View rootView = getLayoutInflater().inflate(R.layout.activity_done, null, false);
        // Views are looked up in layout order; the first missing one aborts with its resource name
        requireView(rootView, R.id.cvFile);
        ImageView ivHome = (ImageView) requireView(rootView, R.id.ivHome);
        ImageView ivThumbFile = (ImageView) requireView(rootView, R.id.ivThumbFile);
        LayoutAdsBinding.bind(requireView(rootView, R.id.layoutAds));
        requireView(rootView, R.id.llToolFirst);
        requireView(rootView, R.id.llToolSecond);
        TextView tvDate = (TextView) requireView(rootView, R.id.tvDate);
        TextView tvDownload = (TextView) requireView(rootView, R.id.tvDownload);
        TextView tvImageToPdf = (TextView) requireView(rootView, R.id.tvImageToPdf);
        // More tools opens the tools hub, which carries the undo list on to the tool it opens.
        requireView(rootView, R.id.tvMoreTool).setOnClickListener(v -> startActivity(
                new Intent(this, PdfToolActivity.class).putStringArrayListExtra("list_delete_undo", undoDeleteList)));
        TextView tvNameFile = (TextView) requireView(rootView, R.id.tvNameFile);
        requireView(rootView, R.id.tvOpen);
        TextView tvPdfMerge = (TextView) requireView(rootView, R.id.tvPdfMerge);
        TextView tvPdfPassword = (TextView) requireView(rootView, R.id.tvPdfPassword);
        TextView tvPdfScan = (TextView) requireView(rootView, R.id.tvPdfScan);
        TextView tvPdfToImage = (TextView) requireView(rootView, R.id.tvPdfToImage);
        TextView tvReorderPage = (TextView) requireView(rootView, R.id.tvReorderPage);
        requireView(rootView, R.id.tvShare);
        TextView tvSizeImage = (TextView) requireView(rootView, R.id.tvSizeImage);
        TextView tvTime = (TextView) requireView(rootView, R.id.tvTime);
        requireView(rootView, R.id.tvTitle);
        View viewDownLoad = requireView(rootView, R.id.viewDownLoad);
        View viewOpen = requireView(rootView, R.id.viewOpen);
        View viewShare = requireView(rootView, R.id.viewShare);

        // The layout's root must be a ConstraintLayout, or this cast throws.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        binding = new DoneBinding(layout, ivHome, ivThumbFile, tvDate, tvDownload, tvImageToPdf, tvNameFile,
                tvPdfMerge, tvPdfPassword, tvPdfScan, tvPdfToImage, tvReorderPage, tvSizeImage, tvTime,
                viewDownLoad, viewOpen, viewShare);
        setContentView(layout);

        if (getIntent().getStringArrayListExtra("list_delete_undo") != null) {
            undoDeleteList = getIntent().getStringArrayListExtra("list_delete_undo");
        }

        // Registered with this activity as owner, so the observer is tied to this screen's
        // lifecycle.
        PageStore.observe(this, new DoneListObserver(this));

        // Shown once on entry when the previous screen set "key_is_create_password"; the OK button
        // only dismisses it.
        if (getIntent().getBooleanExtra("key_is_create_password", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.SetAnimationAlertDialog);
            View dialogView = LayoutInflater.from(this)
                    .inflate(R.layout.dialog_create_password_success, null);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();

            TextView tvOk = dialogView.findViewById(R.id.tvOk);
            tvOk.setOnClickListener(v -> dialog.dismiss());

            dialog.show();
        }

        // Result launchers must be registered during onCreate, before the activity starts;
        // registering them later throws, which is why all six are set up here even though two
        // launchers are not kept.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiActionCallback(this));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(2, this));

        fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DoneActionHandler(this));

        contentLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultCallback(3, this));

        // Every entry through pickerLauncher is the permission screen; its result opens the tool chosen by navState.
        pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DoneActivityListener(this));

        pdfLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallback(3, this));

        Bundle bundle = getIntent().getExtras();
        // Extras are required here: a missing bundle fails on this call.
        filePath = bundle.getString("key_path");
        scanDocs = bundle.getBoolean("key_scan_docs");
        document = App.currentDocument;
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        if (scanDocs) {
            if (document != null) {
                binding.downloadView.setVisibility(View.VISIBLE);
                binding.downloadText.setVisibility(View.VISIBLE);
                binding.dateText.setVisibility(View.VISIBLE);
                binding.timeText.setVisibility(View.VISIBLE);
                binding.sizeText.setVisibility(View.VISIBLE);

                binding.nameText.setText(document.name);

                // modifiedAt must be at least 11 characters: the first ten hold the date, and the
                // time starts at index 11, after one separator.
                String dateStr = this.document.modifiedAt.substring(0, 10);
                if (dateStr.contains("-")) {
                    // replaceAll takes a regex, but a lone dash matches literally, so each dash
                    // becomes a slash.
                    dateStr = dateStr.replaceAll("-", "/");
                }
                binding.dateText.setText(dateStr);

                // Convert the 12-hour time to 24-hour and cut the trailing ":a" part
                String timeStr = this.document.modifiedAt.substring(11);
                DateFormat dfTime = new SimpleDateFormat("hh:mm:ss a", Locale.US);
                DateFormat dfNeeded = new SimpleDateFormat("HH:mm:a", Locale.US);
                try {
                    // Parsing with 12-hour "hh" and formatting with 24-hour "HH" keeps the ":a"
                    // marker, so "09:30:15 PM" becomes "21:30:PM". If parsing fails, timeStr keeps
                    // the raw text.
                    Date dateTime = dfTime.parse(this.document.modifiedAt.substring(11));
                    if (dateTime != null) timeStr = dfNeeded.format(dateTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                StringBuffer stringBuffer = new StringBuffer(timeStr);
                // Removes characters 5 to 7: "21:30:PM" becomes "21:30", and unparsed raw text
                // such as "09:30:15 PM" becomes "09:30 PM"; text shorter than five characters
                // would make this throw.
                stringBuffer.delete(5, 8);
                binding.timeText.setText(stringBuffer.toString());

                int pageCount = document.pageIds.size();
                // Pluralised by count: one page gives "1 image", three give "3 images", zero gives
                // "0 images".
                binding.sizeText.setText(String.format(Locale.getDefault(), "%d image%s", pageCount, pageCount == 1 ? "" : "s"));

                Document current = document;
                // With no pages the thumbnail is left empty.
                if (current.pageIds.size() != 0) {
                    Long pageId = current.pageIds.get(0);
                    if (thumbnailCache.containsKey(pageId)) {
                        com.bumptech.glide.Glide.with(this).load(thumbnailCache.get(pageId)).centerCrop().into(binding.thumbImage);
                    } else {
                        // Second lookup tier: the App-level cache returns a pair whose second
                        // element is the bitmap, and a missing pair or bitmap falls through to
                        // loading from disk.
                        Pair pair = App.getCachedBitmaps(current.id, pageId);
                        Bitmap thumb = pair != null ? (Bitmap) pair.second : null;
                        if (thumb != null) {
                            com.bumptech.glide.Glide.with(this).load(thumb).centerCrop().into(binding.thumbImage);
                            thumbnailCache.put(pageId, thumb);
                        } else {
                            // Last tier reads "<documentId>_<pageId>_modified_image.jpeg", scaled
                            // to the thumbnail view's layout size; the callback receives the
                            // document and page id to finish the job.
                            FileUtils.loadBitmap(String.valueOf(current.id) + "_" + pageId + "_modified_image.jpeg",
                                    new BitmapLoadCallback(this, current, pageId),
                                    binding.thumbImage.getLayoutParams().width,
                                    binding.thumbImage.getLayoutParams().height
                            );
                        }
                    }
                }
            } else {
                // A scan result with no current document has nothing to show, so the screen
                // closes.
                finish();
            }
        } else {
            binding.nameText.setText(new File(filePath).getName());

            PdfRenderer renderer;
            try {
                // Read-only descriptor for the file; any IOException or SecurityException is
                // printed and leaves the thumbnail blank.
                ParcelFileDescriptor mFileDescriptor = ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(mFileDescriptor);
                PdfRenderer.Page page = renderer.openPage(0);
                // Bitmap sized to the page's own dimensions, which PdfRenderer gives in points, so
                // large pages give large bitmaps.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // The page is closed before the renderer, since PdfRenderer allows one open page
                // and requires it closed first.
                page.close();
                renderer.close();
                com.bumptech.glide.Glide.with(this).load(bitmap).centerCrop().into(binding.thumbImage);
            } catch (SecurityException | IOException e) {
                e.printStackTrace();
            }
        }

        binding.homeButton.setOnClickListener(new SecondaryClickListener(2, this));
        binding.shareView.setOnClickListener(new DoneActionListener(this, 0));
        binding.openView.setOnClickListener(new PreviewOpenListener(this, 0));
        binding.downloadView.setOnClickListener(new ActivityClickListener(this, 2));
        binding.pdfScanText.setOnClickListener(new PreviewOpenListener(this, 1));
        binding.imageToPdfText.setOnClickListener(new ClickHandler2(3, this));
        binding.pdfToImageText.setOnClickListener(new DoneClickHandler(this, 1));
        binding.pdfPasswordText.setOnClickListener(new DoneActionListener(this, 1));
        binding.pdfMergeText.setOnClickListener(new ClickHandler(4, this));
        binding.reorderPageText.setOnClickListener(new MultiActionClickListener(5, this));

        // Requests a native ad for the "screen_done" placement each time the screen is created.
        NativeAdManager.Holder.INSTANCE.loadNativeAd(this, null, "screen_done");
    }

    /**
     * Shows a blocking save dialog while a background task runs, then hands the result to a
     * consumer that also receives the dialog.
     */
    public final void showImportDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_import_file);
        // Not cancelable, so the user cannot dismiss it while the task runs.
        dialog.setCancelable(false);
        dialog.show();
        TextView tvTitleImportFile = (TextView) dialog.findViewById(R.id.tvTitleImportFile);
        tvTitleImportFile.setText(getString(R.string.tv_title_save));

        // Run the save task in the background and report back on the main thread
        FeatureDispatcher saveTask = new FeatureDispatcher(17);
        // The task runs on the IO scheduler and its result is delivered on the main thread, so the
        // result handler can touch views.
        AsyncSource source = new CallableSource<>(saveTask)
                .subscribeOn(BackgroundSchedulers.IO)
                .observeOn(MainSchedulers.mainThread());
        // Receives the dialog, so closing it on success is up to this consumer; only the error
        // path closes it here.
        DialogResultConsumer onResult = new DialogResultConsumer(this, 3, dialog);
        TaskDispatcher onError = new TaskDispatcher(18);
        Functions.EmptyAction onComplete = Functions.EMPTY_ACTION;
        // An export error is logged and closes the dialog.
        CallbackObserver observer = new CallbackObserver<>(onResult, error -> {
            onError.accept(error);
            dialog.dismiss();
        }, onComplete);
        source.subscribe(observer);
        // Kept in the bag so the subscription can be disposed together with this activity's other
        // work.
        disposables.add(observer);
    }
}

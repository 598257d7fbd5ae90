/*
 * Shows a bottom sheet of actions for one PDF entry. It takes the item, its list position and the
 * current reading mode from the fragment arguments, then fills in the name, size, modification
 * date and a first-page thumbnail. Reading mode, night mode and go-to-page choices go to the host
 * through OnModeView, which onAttach takes from the context. Bookmark, rename and delete change
 * the Items rows through DbUtils and put a result Intent on the activity with a code and a
 * "key_back_fragment" value: 600/"403", 400/"402" or 500/"401". Rename and delete also call the
 * static CallbackListener, and the background subscriptions are kept in mDisposables until
 * onDestroy.
 */
package com.artifex.mupdf.viewer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.artifex.mupdf.interfaces.OnModeView;
import com.artifex.mupdf.models.Items;
import com.artifex.mupdf.utils.DbUtils;
import com.artifex.mupdf.utils.InterfaceAnalytics;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import il.d_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class MyBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Argument keys for the Bundle. The mode flag's key "data_mode_view" is written inline in both
     * newInstance and onCreate, so the two spellings must stay the same.
     */
    private static final String KEY_ITEM_OBJECT = "item_object";
    private static final String KEY_ITEM_POSITION = "item_position";
    private static final String TAG = "MyBottomSheetFragment";
    private TextView mTvName, mTvDay, mTvSize;
    private Items mItem;
    private ImageView mImgAvatar;
    private LinearLayout mBtnContinues, mBtnPageByPage, mBtnAddBookMark, mBtnRemoveBookMark, mBtnDelete, mBtnRename, mBtnGoToPage;
    private SwitchCompat mBtnNightMode;
    private OnModeView mModeView;
    /**
     * True selects the continuous button and false the page-by-page one in checkSelectedButton. It
     * is set only when arguments exist.
     */
    private Boolean mGetMode;
    /**
     * Position of the item in the caller's list. Every result Intent echoes it as
     * "position_file_pdf".
     */
    private int mPosition;
    /**
     * Static, so it is shared by all instances, and each newInstance call replaces it for every
     * sheet.
     */
    private static CallbackListener mCallbackListener;
    /**
     * Holds the rename and thumbnail subscribers; onDestroy calls its a().
     */
    private final jl.a_2 mDisposables = new jl.a_2();

    /**
     * onDataPass receives the new name and then the new path after a rename. finishActivity is
     * called after a confirmed delete.
     */
    public interface CallbackListener {
        void onDataPass(String data1, String data2);

        void finishActivity();

    }

    /**
     * The item, position and mode flag go into the arguments Bundle, which the fragment keeps when
     * it is re-created. The listener is stored in the static field instead of the Bundle.
     */
    public static MyBottomSheetFragment newInstance(Items item, CallbackListener callbackListener, int position, Boolean stateModeView) {
        MyBottomSheetFragment myFragment = new MyBottomSheetFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM_OBJECT, item);
        args.putInt(KEY_ITEM_POSITION, position);
        args.putBoolean("data_mode_view", stateModeView);
        myFragment.setArguments(args);
        setmCallbackListener(callbackListener);
        return myFragment;
    }

    public static void setmCallbackListener(CallbackListener callback) {
        mCallbackListener = callback;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement OnModeView or this cast throws ClassCastException. modeReader,
        // nightModeReader and setGoToPage all forward to this reference.
        mModeView = (OnModeView) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);

        // Without arguments, mItem stays null, mPosition stays 0 and mGetMode stays null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mItem = bundle.getParcelable(KEY_ITEM_OBJECT);
            mGetMode = bundle.getBoolean("data_mode_view");
            mPosition = bundle.getInt(KEY_ITEM_POSITION);

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_layout, null);
        // Opens the sheet fully expanded rather than at its collapsed height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(sheetView);
        // Order matters: iniView must find the views before setDataItem and onClick use them, and
        // checkSelectedButton runs last, after the listeners are attached.
        iniView(sheetView);
        // setDataItem casts getContext() to DocumentActivity, so this sheet is meant to be hosted
        // by that activity.
        setDataItem(getContext());
        onClick(getActivity());
        checkSelectedButton();
        return dialog;
    }

    private void iniView(View view) {
        mTvName = view.findViewById(R.id.tvName);
        mTvDay = view.findViewById(R.id.tvDay);
        mTvSize = view.findViewById(R.id.tvSize);
        mBtnContinues = view.findViewById(R.id.btnContinuesPage);
        mBtnPageByPage = view.findViewById(R.id.btnPageByPage);
        mBtnNightMode = view.findViewById(R.id.btnNightMode);
        mImgAvatar = view.findViewById(R.id.imgAvatar);
        mBtnAddBookMark = view.findViewById(R.id.btnAddBookmark);
        mBtnRemoveBookMark = view.findViewById(R.id.btnRemoveBookmark);
        mBtnDelete = view.findViewById(R.id.btnDelete);
        mBtnGoToPage = view.findViewById(R.id.btnGoToPage);
        mBtnRename = view.findViewById(R.id.btnRename);
    }

    /**
     * Only one of the two mode buttons is marked selected. The night switch shows the stored
     * "night_mode_reader" value, which is false when it was never saved.
     */
    private void checkSelectedButton() {
        if (mGetMode) {
            mBtnContinues.setSelected(true);
        } else {
            mBtnPageByPage.setSelected(true);
        }
        SharedPreferences editor = requireContext().getSharedPreferences("check_night_mode_reader", Context.MODE_PRIVATE);
        boolean isNightMode = editor.getBoolean("night_mode_reader", false);
        mBtnNightMode.setChecked(isNightMode);
    }

    private void onClick(FragmentActivity activity) {
        // The lambdas capture the activity passed in from onCreateDialog, and each later dialog is
        // built on it.
        mBtnContinues.setOnClickListener(this::handleReadInModeClick);
        mBtnPageByPage.setOnClickListener(this::handleReadPageByPageClick);
        mBtnNightMode.setOnClickListener(this::handleNightModeClick);
        mBtnGoToPage.setOnClickListener(dialog -> handleGoToPageClick(activity, dialog));
        mBtnAddBookMark.setOnClickListener(dialog -> handleAddBookmarkClick(activity, dialog));
        mBtnRemoveBookMark.setOnClickListener(dialog -> handleRemoveBookmarkClick(activity, dialog));
        mBtnRename.setOnClickListener(dialog -> showRenameDialog(activity, dialog));
        mBtnDelete.setOnClickListener(dialog -> showDeleteDialog(activity, dialog));

    }

    /**
     * Sends true, meaning continuous reading, to the host and then closes the sheet. The
     * page-by-page handler below sends false.
     */
    private void handleReadInModeClick(View dialog) {
        modeReader(true);
        dismiss();

    }

    private void handleReadPageByPageClick(View dialog) {
        modeReader(false);
        dismiss();

    }

    /**
     * The preference is saved before the host is told, so the next sheet's checkSelectedButton
     * shows the new state. The sheet stays open.
     */
    private void handleNightModeClick(View dialog) {
        SharedPreferences editor = requireContext().getSharedPreferences("check_night_mode_reader", Context.MODE_PRIVATE);
        SharedPreferences.Editor edited = editor.edit();
        edited.putBoolean("night_mode_reader", mBtnNightMode.isChecked());
        edited.apply();
        nightModeReader(mBtnNightMode.isChecked());
    }

    private void handleGoToPageClick(FragmentActivity activity, View view) {
        // The sheet is dismissed first, and the page dialog is inflated with the activity's own
        // inflater.
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
        final View mView = activity.getLayoutInflater().inflate(R.layout.dialog_go_to_page, null);
        builder.setView(mView);
        final AlertDialog dialog = builder.create();
        EditText edtGoToPage = mView.findViewById(R.id.edtGoToPage);
        mView.findViewById(R.id.frameOk).setOnClickListener(v -> handleGoToPageConfirm(v, edtGoToPage, dialog, activity));
        mView.findViewById(R.id.frameCancel).setOnClickListener(v -> handleDismissGoToPage(dialog, v));
        dialog.show();
    }

    private void handleGoToPageConfirm(View view, EditText edtGoToPage, AlertDialog dialog, FragmentActivity activity) {
        // Only non-empty, all-digit text is accepted. For "12", the host's onGoToPage gets 12
        // unchanged. For "" or "-3" nothing happens and the dialog stays open. For "99999999999"
        // the digit check passes, but parseInt overflows and throws, so the dialog closes and the
        // error toast shows.
        if (!TextUtils.isEmpty(edtGoToPage.getText()) && TextUtils.isDigitsOnly(edtGoToPage.getText())) {
            dialog.dismiss();
            try {
                setGoToPage(Integer.parseInt(edtGoToPage.getText().toString()));
            } catch (NumberFormatException e) {
                Toast.makeText(activity, R.string.error_go_to_page, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Adds a new row copying the item's fields with type 1, the value setDataItem reads as
     * bookmarked. It then swaps the two buttons and records result 600.
     */
    private void handleAddBookmarkClick(FragmentActivity activity, View view) {
        InterfaceAnalytics.getInstance().addBookmark(true);
        DbUtils.init(getActivity()).getPdfDao().insert(new Items(mItem.getName(), mItem.getDay(), mItem.getSize(), mItem.getUri(), 1));
        mBtnAddBookMark.setVisibility(View.GONE);
        mBtnRemoveBookMark.setVisibility(View.VISIBLE);
        callBackNotify(activity);
    }

    private void handleRemoveBookmarkClick(FragmentActivity activity, View view) {
        InterfaceAnalytics.getInstance().addBookmark(false);
        // Scans every row and deletes each one whose URI matches, whatever its type. Each match
        // swaps the buttons and rewrites result 600. With no match, nothing visible changes.
        List<Items> pdfListDatabase = DbUtils.init(getActivity()).getPdfDao().getAll();
        for (Items item : pdfListDatabase) {
            if (item.getUri().equals(mItem.getUri())) {
                DbUtils.init(getActivity()).getPdfDao().deleteId(item.getId());
                mBtnRemoveBookMark.setVisibility(View.GONE);
                mBtnAddBookMark.setVisibility(View.VISIBLE);
                callBackNotify(activity);
            }
        }
    }

    private void showRenameDialog(FragmentActivity activity, View view) {
        // The sheet is dismissed before the rename dialog opens, so the sheet's buttons are gone
        // while the dialog is up.
        InterfaceAnalytics.getInstance().renamePdf();
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
        final View mView = activity.getLayoutInflater().inflate(R.layout.dialog_rename_pdf, null);
        builder.setView(mView);
        final AlertDialog dialog = builder.create();
        EditText edtRename = mView.findViewById(R.id.edtRename);
        mView.findViewById(R.id.frameOk).setOnClickListener(v -> renameFile(edtRename, activity, dialog, v));
        mView.findViewById(R.id.frameCancel).setOnClickListener(v -> cancelRename(dialog, v));
        dialog.show();

    }

    private void showDeleteDialog(FragmentActivity activity, View view) {
        InterfaceAnalytics.getInstance().deletePdf();
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
        final View mView = activity.getLayoutInflater().inflate(R.layout.dialog_delete, null);
        builder.setView(mView);
        final AlertDialog dialog = builder.create();
        // The file and its rows are removed only when the file exists. For a missing file, the
        // rows stay, but the result and finishActivity still follow.
        mView.findViewById(R.id.frameOk).setOnClickListener(v -> {
            File dir = new File(mItem.getUri());
            if (dir.exists()) {
                dir.delete();
                List<Items> pdfListDatabase = DbUtils.init((DocumentActivity) getContext()).getPdfDao().getAll();
                for (Items item : pdfListDatabase) {
                    if (item.getUri().equals(dir.getPath())) {
                        DbUtils.init(activity).getPdfDao().deleteId(item.getId());
                    }
                }
            }
            dialog.cancel();
            Intent intent = new Intent();
            intent.putExtra("key_back_fragment", "401");
            intent.putExtra("position_file_pdf", mPosition);
            // The result is set before finishActivity, so it is already in place when the listener
            // finishes the activity.
            activity.setResult(500, intent);
            if (mCallbackListener != null) {
                mCallbackListener.finishActivity();
            }
        });
        mView.findViewById(R.id.frameCancel).setOnClickListener(v2 -> cancelAlert(dialog, v2));
        dialog.show();

    }

    private void renameFile(EditText edtRename, FragmentActivity activity, AlertDialog dialog, View view) {
        // An empty name puts the old name back in the field, and the dialog stays open.
        if (!edtRename.getText().toString().isEmpty()) {
            File dir = new File(mItem.getUri());
            // ".pdf" is always appended, so typing "report" gives "report.pdf" in the old file's
            // directory. java.io.File joins the parent and "/report.pdf" into one path with a
            // single separator.
            String newName = edtRename.getText().toString() + ".pdf";
            File newFile = new File(dir.getParent(), "/" + newName);
            // If renameTo fails, the old name is restored and nothing in the database, the UI or
            // the result changes.
            if (!dir.renameTo(newFile)) {
                edtRename.setText(mItem.getName());
                return;
            }
            // Point the stored entries of the old path at the renamed file, off the main thread
            d_2 subscribe = emitter -> {

                // Every row stored under the old path gets the new path and name. e(true) is sent
                // once the loop has finished.
                List<Items> pdfListObj = DbUtils.init((DocumentActivity) getContext()).getPdfDao().getAll();
                for (Items item : pdfListObj) {
                    if (item.getUri().equals(dir.getPath())) {
                        DbUtils.init(activity).getPdfDao().updateUri(item.getId(), newFile.getPath(), newName);
                    }
                }
                emitter.e(true);

            };
            // Errors from this chain go to logRenameError.
            ql.d_2 single = new ql.b_2<>(subscribe).d(vl.a_2.a).a(hl.b_2.a());
            il.b_2 source = new ql.c_2<>(single, MyBottomSheetFragment::logRenameError);
            pl.b_2 disposable = new pl.b_2<>(nl.a_2.c, nl.a_2.d, nl.a_2.b);
            source.b(disposable);
            // The label, mItem, the listener and the result are updated right away, without
            // waiting for the database update.
            mTvName.setText(newName);
            mItem.setUri(newFile.getPath());
            mItem.setName(newName);
            if (mCallbackListener != null) {
                mCallbackListener.onDataPass(newName, newFile.getPath());
            }
            dialog.cancel();
            Intent intent = new Intent();
            intent.putExtra("key_back_fragment", "402");
            intent.putExtra("key_rename_fragment", newFile.getPath());
            intent.putExtra("position_file_pdf", mPosition);
            intent.putExtra("new_path_file", newName);
            // Result 400 carries the new path under "key_rename_fragment" and the bare new name
            // under "new_path_file".
            activity.setResult(400, intent);
            // Kept so that onDestroy's a() on mDisposables reaches this subscriber too.
            mDisposables.b(disposable);
        } else {
            edtRename.setText(mItem.getName());
        }

    }

    private void setDataItem(Context context) {
        // With no item, the text, thumbnail and bookmark buttons keep their layout defaults.
        if (this.mItem == null) {
            return;
        }
        mTvName.setText(this.mItem.getName());
        mTvSize.setText(this.mItem.getSize());
        // getDay only decides whether a date is shown. The text itself comes from the file's
        // lastModified time, formatted as dd-MM-yyyy in the US locale. java.io.File reports 0 for
        // a missing file, which formats as the epoch day.
        if (this.mItem.getDay() != null) {
            Date lastModDate = new Date(new File(this.mItem.getUri()).lastModified());
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            String date = formatter.format(lastModDate);
            mTvDay.setText(date);
        } else {
            mTvDay.setText("");
        }
        // Render the first page in the background and show it as the thumbnail
        il.b_2 single = new ql.b_2<>(emitter -> renderFirstPage(MyBottomSheetFragment.this, emitter))
                .d(vl.a_2.a)
                .a(hl.b_2.a());
        // The rendered Bitmap goes to onThumbnailLoaded and then to Glide, and errors are only
        // logged.
        pl.b_2 disposable = new pl.b_2<>(
                firstPage -> onThumbnailLoaded(this, context, (Bitmap) firstPage),
                error -> logThumbnailError((Throwable) error),
                nl.a_2.b
        );
        single.b(disposable);
        mDisposables.b(disposable);
        // Each row with the same URI sets the buttons by its type: 1 shows Remove, anything else
        // shows Add. If several rows match, the last one read decides.
        for (Items items : DbUtils.init((DocumentActivity) getContext()).getPdfDao().getAll()) {
            if (items.getUri().equals(this.mItem.getUri())) {
                if (items.getType() == 1) {
                    mBtnAddBookMark.setVisibility(View.GONE);
                    mBtnRemoveBookMark.setVisibility(View.VISIBLE);
                } else {
                    mBtnRemoveBookMark.setVisibility(View.GONE);
                    mBtnAddBookMark.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Opens the file read-only, renders page 0 and hands the bitmap to the emitter's e(). If no
     * page could be opened, nothing is emitted.
     */
    private void loadThumbnailBitmap(il.c_2 emitter) {
        ParcelFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = ParcelFileDescriptor.open(new File(mItem.getUri()), ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        PdfRenderer pdfRenderer = null;
        try {
            pdfRenderer = new PdfRenderer(fileDescriptor);
        } catch (IOException e) {
            e.printStackTrace();
        }

        PdfRenderer.Page page = null;
        if (pdfRenderer != null) {
            page = pdfRenderer.openPage(0);
        }
        if (page != null) {
            // The bitmap matches the page size in points, so a 612×792 page gives a 612×792
            // ARGB_8888 bitmap.
            Bitmap mBitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBitmap);
            // White is filled first because render draws over the existing pixels, and transparent
            // areas of the page would otherwise stay transparent.
            canvas.drawColor(0xFFFFFFFF);
            canvas.drawBitmap(mBitmap, 0, 0, null);
            page.render(mBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // The page is closed before the bitmap is emitted. PdfRenderer allows only one open
            // page at a time.
            page.close();
            emitter.e(mBitmap);
        }
        // PdfRenderer owns the descriptor it was given and closes it on close(). So the descriptor
        // is closed directly only when no renderer was created.
        if (pdfRenderer != null) {
            pdfRenderer.close();
        } else if (fileDescriptor != null) {
            try {
                fileDescriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * DiskCacheStrategy.NONE keeps this in-memory bitmap out of Glide's disk cache while it is
     * loaded into mImgAvatar.
     */
    private void loadThumbnailInto(Context context, Bitmap thumbnail) {
        Glide.with(context)
                .asBitmap()
                .load(thumbnail)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(mImgAvatar);
    }

    private static void cancelAlert(AlertDialog dialog, View view) {
        dialog.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called on destroy so the rename and thumbnail work stored in mDisposables gets its a()
        // call.
        mDisposables.a();
    }

    private void modeReader(Boolean modeView) {
        mModeView.onModeView(modeView);
    }

    private void nightModeReader(Boolean nightMode) {
        mModeView.onNightView(nightMode);
    }

    private void setGoToPage(int i) {
        mModeView.onGoToPage(i);
    }

    /** The rename dialog's OK click as ClickActionListener (mode 0) hands it on. */
    static void onRenameConfirmClick(View view, EditText edtRename, AlertDialog dialog, FragmentActivity activity,
                                     MyBottomSheetFragment fragment) {
        fragment.renameFile(edtRename, activity, dialog, view);
    }

    private static void cancelRename(AlertDialog dialog, View view) {
        dialog.cancel();

    }

    private static void handleDismissGoToPage(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Result 600 with "403", the item's current URI and its position. A later call replaces an
     * earlier one, because setResult keeps only the last result.
     */
    private void callBackNotify(FragmentActivity activity) {
        Intent intent = new Intent();
        intent.putExtra("key_back_fragment", "403");
        intent.putExtra("key_rename_fragment", mItem.getUri());
        intent.putExtra("position_file_pdf", mPosition);
        activity.setResult(600, intent);
    }

    /**
     * Static bridge that the thumbnail lambda in setDataItem calls to reach the private
     * loadThumbnailBitmap.
     */
    public static void renderFirstPage(MyBottomSheetFragment fragment, il.c_2 emitter) {
        fragment.loadThumbnailBitmap(emitter);
    }

    // Entry points of the sheet's click handlers under the names the merged listeners call (which
    // letter stands for which button is not recorded; the sheet itself wires its own lambdas).
    public static void onGoToPageClick(MyBottomSheetFragment fragment, FragmentActivity activity, View view) {
        fragment.handleGoToPageClick(activity, view);
    }

    /**
     * Forwards to showRenameDialog. The one-letter methods below each pass their arguments
     * unchanged to the private handler they name.
     */
    public static void x(MyBottomSheetFragment fragment, FragmentActivity activity, View view) {
        fragment.showRenameDialog(activity, view);
    }

    public static void s(MyBottomSheetFragment fragment, FragmentActivity activity, View view) {
        fragment.showDeleteDialog(activity, view);
    }

    public static void j(MyBottomSheetFragment fragment, FragmentActivity activity, View view) {
        fragment.handleAddBookmarkClick(activity, view);
    }

    public static void A(MyBottomSheetFragment fragment, View view) {
        fragment.handleReadInModeClick(view);
    }

    public static void t(MyBottomSheetFragment fragment, View view) {
        fragment.handleReadPageByPageClick(view);
    }

    public static void w(AlertDialog dialog, View view) {
        cancelAlert(dialog, view);
    }

    public static void B(MyBottomSheetFragment fragment, FragmentActivity activity, View view) {
        fragment.handleRemoveBookmarkClick(activity, view);
    }

    public static void y(MyBottomSheetFragment fragment, View view) {
        fragment.handleNightModeClick(view);
    }

    public static void q(AlertDialog dialog, View view) {
        cancelRename(dialog, view);
    }

    public static void d(AlertDialog dialog, View view) {
        handleDismissGoToPage(dialog, view);
    }

    /**
     * Forwards to onThumbnailLoaded, the same path the thumbnail subscriber uses.
     */
    public static void u(MyBottomSheetFragment fragment, Context context, Bitmap bitmap) {
        onThumbnailLoaded(fragment, context, bitmap);
    }

    /**
     * Used as the error handler of the rename chain, and it forwards to the private logger.
     */
    public static void logRenameError(Throwable throwable) {
        logRenameErrorMessage(throwable);
    }

    private static void logRenameErrorMessage(Throwable throwable) {
        Log.e(TAG, throwable.getMessage());

    }

    private static void logThumbnailError(Throwable throwable) {
        Log.e(TAG, throwable.getMessage());
    }

    /**
     * Receives the rendered first page on success and passes it to loadThumbnailInto with the
     * context captured in setDataItem.
     */
    private static void onThumbnailLoaded(MyBottomSheetFragment fragment, Context context, Bitmap renderedBitmap) {
        fragment.loadThumbnailInto(context, renderedBitmap);
    }
}

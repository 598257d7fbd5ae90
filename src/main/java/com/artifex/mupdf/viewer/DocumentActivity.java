/*
 * Opens the PDF named by the intent data through a read-only file descriptor and shows one
 * ImageView per page in a RecyclerView whose orientation follows the scroll mode. Pages are
 * rendered lazily at screen width on a single background thread. Finished bitmaps are posted back
 * to the main thread and cached in rendered only while a holder shows them. Night mode is an
 * inverting color filter plus a dark background, and the setting is kept in shared preferences.
 * The bottom sheet reports scroll mode, night mode, page jumps, renames and close through the
 * OnModeView and CallbackListener methods.
 */
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdf.interfaces.OnModeView;
import com.artifex.mupdf.models.Items;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener4;
import app.listeners.ActionClickListener5;
import app.listeners.ActivityClickListener;

/**
 * The PDF viewer: shows the pages of the file in the intent's data one under another (or side by side),
 * with back, night mode, share and "more" (the file's bottom sheet) buttons. Pages are drawn through
 * PdfiumCore on a background thread.
 */
public class DocumentActivity extends AppCompatActivity implements OnModeView, MyBottomSheetFragment.CallbackListener {
    /**
     * Each ColorMatrix row computes one output channel. The first three rows set R, G and B to 255
     * minus themselves, and the last row keeps alpha, so white (255,255,255) draws as black
     * (0,0,0) and black text turns white.
     */
    private static final float[] INVERT = {
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0};

    /**
     * A single thread runs every pdfium call in sequence, so the document is never rendered from
     * two threads at once and closeDocument runs after every render queued before it.
     */
    private final ExecutorService renderer = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Bitmaps keyed by adapter position and written only on the main thread. A missing entry means
     * the page still has to be rendered.
     */
    private final SparseArray<Bitmap> rendered = new SparseArray<>();
    private PdfiumCore pdfiumCore;
    private PdfDocument document;
    /**
     * Stays 0 when opening fails, which leaves the adapter empty and makes onGoToPage do nothing.
     */
    private int pageCount;
    private Uri uri;
    private String name;
    private boolean nightMode;
    private boolean horizontal;
    private TextView titleView;
    private RecyclerView pagesView;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uri = getIntent().getData();
        // Without data there is nothing to open, so the screen closes before any view is built.
        if (uri == null) {
            finish();
            return;
        }
        // The last path segment is the first title; onDataPass replaces it after a rename.
        name = uri.getLastPathSegment();
        // Same preference file and key that onNightView writes, so the choice carries over to
        // later viewer sessions.
        SharedPreferences prefs = getSharedPreferences("check_night_mode_reader", Context.MODE_PRIVATE);
        nightMode = prefs.getBoolean("night_mode_reader", false);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageButton back = button(android.R.drawable.ic_menu_revert);
        titleView = new TextView(this);
        titleView.setText(name);
        titleView.setSingleLine(true);
        ImageButton night = button(android.R.drawable.ic_menu_view);
        ImageButton share = button(android.R.drawable.ic_menu_share);
        ImageButton more = button(android.R.drawable.ic_menu_more);
        bar.addView(back);
        // Width 0 with weight 1 gives the title all the space left between the back button and the
        // three buttons on the right.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(night);
        bar.addView(share);
        bar.addView(more);
        pagesView = new RecyclerView(this);
        layoutManager = new LinearLayoutManager(this);
        pagesView.setLayoutManager(layoutManager);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the page list fill everything under the bar.
        root.addView(pagesView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        back.setOnClickListener(new ActionClickListener4(6, this));
        more.setOnClickListener(new ActionClickListener(3, this));
        share.setOnClickListener(new ActionClickListener5(6, this));
        night.setOnClickListener(new ActivityClickListener(this, 9));

        // open finishes the screen itself on failure, so the adapter and night colors are set up
        // only for a file that opened.
        if (open()) {
            pagesView.setAdapter(new PagesAdapter());
            applyNightMode();
        }
    }

    private ImageButton button(int icon) {
        ImageButton button = new ImageButton(this);
        button.setImageResource(icon);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private boolean open() {
        try {
            // Opened through the content resolver, so both file and content URIs can be read.
            ParcelFileDescriptor fd = getContentResolver().openFileDescriptor(uri, "r");
            pdfiumCore = new PdfiumCore(this);
            document = pdfiumCore.newDocument(fd);
            pageCount = pdfiumCore.getPageCount(document);
            return true;
        } catch (PdfPasswordException e) {
            Toast.makeText(this, "Password protected PDF", Toast.LENGTH_SHORT).show();
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "Cannot open this PDF", Toast.LENGTH_SHORT).show();
        }
        // Reached only from the catch blocks; returning false tells onCreate to skip the adapter.
        finish();
        return false;
    }

    /** Back. */
    public static void x(DocumentActivity activity, View view) {
        activity.finish();
    }

    /** "More": the file's bottom sheet (rename, delete, bookmark, scroll direction, night mode, go to page). */
    public static void y(DocumentActivity activity, View view) {
        // day, size and the file's position come from intent extras; a missing extra gives null,
        // or 0 for the position.
        Intent intent = activity.getIntent();
        // If the URI has a path, that path becomes the item's uri; otherwise the whole URI string
        // is used. The item keeps id 0, and its type is 0.
        File file = activity.uri.getPath() != null ? new File(activity.uri.getPath()) : null;
        Items item = new Items(activity.name, intent.getStringExtra("key_get_day"), intent.getStringExtra("key_get_size"),
                file != null ? file.getPath() : activity.uri.toString(), 0);
        // The viewer's current scroll direction is passed in, so the sheet starts from the
        // viewer's actual state.
        MyBottomSheetFragment.newInstance(item, activity, intent.getIntExtra("position_file_pdf", 0), activity.horizontal)
                .show(activity.getSupportFragmentManager(), MyBottomSheetFragment.class.getSimpleName());
    }

    /** Share the file. */
    public static void z(DocumentActivity activity, View view) {
        Uri shared = activity.uri;
        // Recent Android versions do not let a file: URI be handed to another app, so such a URI
        // is swapped for a FileProvider content URI; content URIs are shared unchanged.
        if ("file".equals(shared.getScheme()) && shared.getPath() != null) {
            shared = FileProvider.getUriForFile(activity, "com.zenlavo.bradera.camscanner.fileprovider", new File(shared.getPath()));
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, shared);
        // Grants the receiving app read access to the shared URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser title is the current name, which follows renames through onDataPass.
        activity.startActivity(Intent.createChooser(intent, activity.name));
    }

    /** Night mode on/off. */
    public static void A(DocumentActivity activity, View view) {
        // Goes through onNightView, so a toggle from this button is saved and applied the same way
        // as a change from the bottom sheet.
        activity.onNightView(!activity.nightMode);
    }

    @Override
    public void onModeView(Boolean isHorizontal) {
        // Boolean.TRUE.equals reads null as false, so a null from the sheet means vertical
        // scrolling.
        horizontal = Boolean.TRUE.equals(isHorizontal);
        layoutManager.setOrientation(horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
    }

    @Override
    public void onNightView(Boolean isNightMode) {
        nightMode = Boolean.TRUE.equals(isNightMode);
        // apply writes the preference asynchronously; the in-memory flag already holds the new
        // value.
        getSharedPreferences("check_night_mode_reader", Context.MODE_PRIVATE).edit()
                .putBoolean("night_mode_reader", nightMode).apply();
        applyNightMode();
    }

    private void applyNightMode() {
        // The list background goes dark too, so the gaps between inverted pages match them.
        pagesView.setBackgroundColor(nightMode ? Color.BLACK : Color.LTGRAY);
        if (pagesView.getAdapter() != null) {
            // Rebinds every visible row so that onBindViewHolder sets or clears the inverting
            // filter on each page.
            pagesView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onGoToPage(int page) {
        if (pageCount > 0) {
            // page is 1-based and clamped to the valid range. With 10 pages, page 3 scrolls to
            // position 2, page 0 to position 0, and page 15 to position 9. An offset of 0 puts the
            // top of the page at the top of the list.
            layoutManager.scrollToPositionWithOffset(Math.max(0, Math.min(pageCount - 1, page - 1)), 0);
        }
    }

    @Override
    public void onDataPass(String newName, String newPath) {
        name = newName;
        // The new path becomes a file URI, so later shares go through the FileProvider branch of
        // z.
        uri = Uri.fromFile(new File(newPath));
        titleView.setText(newName);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The close is queued on the render thread rather than run here, so it cannot run while a
        // render is still using the document.
        if (document != null) {
            PdfDocument doc = document;
            renderer.execute(() -> pdfiumCore.closeDocument(doc));
        }
        // shutdown still runs tasks already queued. render checks isShutdown first, so renders
        // queued before this point return early, while closeDocument still runs.
        renderer.shutdown();
    }

    private final class PagesAdapter extends RecyclerView.Adapter<PageHolder> {
        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setPadding(0, 4, 0, 4);
            // Rows span the list's cross axis: full width with natural height when vertical, full
            // height with natural width when horizontal. The mode is read only when a holder is
            // created.
            image.setLayoutParams(new RecyclerView.LayoutParams(
                    horizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            return new PageHolder(image);
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            // Set or cleared on every bind because holders are reused; without the null branch, a
            // recycled row could stay inverted after night mode is turned off.
            image.setColorFilter(nightMode ? new ColorMatrixColorFilter(new ColorMatrix(INVERT)) : null);
            Bitmap bitmap = rendered.get(position);
            image.setImageBitmap(bitmap);
            // A missing bitmap shows an empty image for now and queues a render; render itself
            // skips positions that are already cached.
            if (bitmap == null) {
                // The render width is the screen width in pixels, at least 1, captured at bind
                // time.
                int width = Math.max(1, getResources().getDisplayMetrics().widthPixels);
                renderer.execute(() -> render(position, width));
            }
        }

        @Override
        public void onViewRecycled(PageHolder holder) {
            ((ImageView) holder.itemView).setImageBitmap(null);
            // Dropping the bitmap of a row that leaves the screen limits memory to the pages on
            // screen; a page is rendered again when it comes back.
            rendered.remove(holder.getLayoutPosition());
        }

        @Override
        public int getItemCount() {
            return pageCount;
        }
    }

    private void render(int position, int width) {
        // Skips the work after onDestroy, or when a bitmap for this position has already arrived.
        if (renderer.isShutdown() || rendered.get(position) != null) {
            return;
        }
        pdfiumCore.openPage(document, position);
        int pageWidth = Math.max(1, pdfiumCore.getPageWidthPoint(document, position));
        int pageHeight = Math.max(1, pdfiumCore.getPageHeightPoint(document, position));
        // Height keeps the page's aspect ratio using integer division. For example, a 612 by 792
        // point page at width 1080 gives 1080×792/612 = 1397 pixels. The max calls keep every size
        // at least 1.
        int height = Math.max(1, width * pageHeight / pageWidth);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Pages are drawn onto white, so parts the page leaves transparent show as white.
        bitmap.eraseColor(Color.WHITE);
        pdfiumCore.renderPageBitmap(document, bitmap, position, 0, 0, width, height);
        // Results go back to the main thread, which owns rendered and the views.
        mainHandler.post(() -> {
            if (pagesView.findViewHolderForAdapterPosition(position) != null) {
                // The bitmap is kept only if a holder still shows this position; a page scrolled
                // away in the meantime is dropped. notifyItemChanged then rebinds, so a page still
                // on screen picks up its bitmap.
                rendered.put(position, bitmap);
            }
            if (pagesView.getAdapter() != null) {
                pagesView.getAdapter().notifyItemChanged(position);
            }
        });
    }

    private static final class PageHolder extends RecyclerView.ViewHolder {
        PageHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows where a just-saved file was written and lets the user share it, choosing behaviour from
 * the extension of the "key_path" extra. A path ending in .pdf gets a "saved to" line and a
 * preview click handler. A path ending in .jpeg gets a fixed saved-image message, and the preview
 * is hidden. The share menu item turns the same path into a FileProvider content URI with a
 * matching MIME type. The activity also registers itself with InterfaceAnalytics, whose viewer
 * callbacks each log one analytics event, and it loads a banner ad on creation.
 */
package com.zenlavo.bradera.camscanner;

import app.ads.AdManager;
import app.ads.BannerAdLoader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import app.listeners.LocaleActivity;
import app.listeners.ViewClickHandler;
import app.listeners.MultiCallbackHandler;
import app.listeners.CallbackRouter;

import com.artifex.mupdf.utils.InterfaceAnalytics;

import androidx.core.app.ShareCompat;
import analytics.Analytics;

import java.io.File;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class SaveAndShareActivity extends LocaleActivity implements InterfaceAnalytics.OnCustomStateListener {
    public static final int defaultValue = 0;

    public Toolbar toolbar;
    public TextView previewView;
    public TextView pathView;
    public String filePath;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_and_share_layout);
        toolbar = findViewById(R.id.toolbar);
        previewView = findViewById(R.id.tvPreview);
        pathView = findViewById(R.id.path);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.file_saved));

        // Requires a non-empty path. Otherwise filePath stays null, and the share item later does
        // nothing but log.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("key_path"))) {

            filePath = getIntent().getStringExtra("key_path");

            // The extension tests are case-sensitive. For example, "scan.PDF" matches neither
            // branch, and both views stay as the layout defined them.
            if (filePath.endsWith(".pdf")) {
                showSavedPath(filePath);
            } else if (filePath.endsWith(".jpeg")) {
                pathView.setText(getString(R.string.save_img));
                previewView.setVisibility(View.GONE);
            }
        }
        // Registering here routes the rename, delete, bookmark and view-mode callbacks below into
        // analytics logging.
        InterfaceAnalytics.getInstance().setListener(this);

        BannerAdLoader.BannerHolder.INSTANCE.loadBanner(SaveAndShareActivity.this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.saved_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Initialized as a field so registration happens during construction, before the activity
     * starts, as registerForActivityResult requires. Its results go to a MultiCallbackHandler.
     */
    public final ActivityResultLauncher<Intent> intentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MultiCallbackHandler(5, this));

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_share) {

            // The event is logged on every share tap, before the path is checked.
            Analytics.logEvent("PagesActivity2", "share_pdf_file");

            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (filePath.endsWith(".pdf")) {

                    // getUriForFile throws IllegalArgumentException if the file lies outside the
                    // provider's configured paths. The authority string must match the one
                    // declared for the provider.
                    Uri fileUri = FileProvider.getUriForFile(this, "com.zenlavo.bradera.camscanner.fileprovider", file);

                    Intent sendIntent = new ShareCompat.IntentBuilder(this).setStream(fileUri).getIntent();
                    sendIntent.setDataAndType(fileUri, "application/pdf");
                    // Without the read grant, the receiving app could not open the content URI.
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // resolveActivity avoids an ActivityNotFoundException when no installed app
                    // accepts the intent. In that case the tap does nothing.
                    if (sendIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(sendIntent);
                    }
                } else if (filePath.endsWith(".jpeg")) {
                    Uri fileUri = FileProvider.getUriForFile(this, "com.zenlavo.bradera.camscanner.fileprovider", file);

                    Intent sendIntent = new ShareCompat.IntentBuilder(this).setStream(fileUri).getIntent();
                    sendIntent.setDataAndType(fileUri, "image/jpeg");
                    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (sendIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(sendIntent);
                    }
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onSupportNavigateUp() {

        // Returns true to mark up-navigation as handled. Closing is not done here; it is left to
        // the CallbackRouter passed to the interstitial call.
        AdManager.InstanceHolder.INSTANCE.showInterstitial(this, new CallbackRouter(4, this));

        return true;
    }

    public final void showSavedPath(String mFilePath) {

        // The local name hides the field. For "doc.pdf" the text is the localized saved_to string,
        // a space, then "doc.pdf".
        String filePath = getString(R.string.saved_to) + " " + mFilePath;

        pathView.setText(filePath);
        // The click handler receives the path passed in, not the field.
        previewView.setOnClickListener(new ViewClickHandler(this, 1, mFilePath));
    }

    @Override
    public final void onRenamePdf() {
        Analytics.logEvent("SaveAndShareActivity", "rename_pdf_file");
    }

    @Override
    public final void onDeletePdf() {
        Analytics.logEvent("SaveAndShareActivity", "delete_pdf_file");
    }

    @Override
    public final void onAddBookmark(boolean isbookmark) {
        // Each of these listener callbacks logs exactly one of two events, chosen by its boolean
        // flag.
        if (isbookmark) {
            Analytics.logEvent("SaveAndShareActivity", "book_mark_pdf");
        } else {
            Analytics.logEvent("SaveAndShareActivity", "remove_book_mark_pdf");
        }
    }

    @Override
    public final void onChangedModeView(boolean ishorizontal) {
        if (ishorizontal) {
            Analytics.logEvent("SaveAndShareActivity", "turn_on_horizontal_scroll");
        } else {
            Analytics.logEvent("SaveAndShareActivity", "turn_on_vertical_scroll");
        }
    }

    @Override
    public final void onChangedNightView(boolean isNightView) {
        if (isNightView) {
            Analytics.logEvent("SaveAndShareActivity", "turn_on_dark_mode");
        } else {
            Analytics.logEvent("SaveAndShareActivity", "turn_off_dark_mode");
        }
    }
}

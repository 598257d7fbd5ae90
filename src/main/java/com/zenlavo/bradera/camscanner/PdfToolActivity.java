/*
 * Shows a screen of PDF tool cards and wires each one to a click listener built from this activity
 * and a small integer. A chosen tool reaches openTool, which picks a selection screen based on the
 * tool key and sets that key as a boolean extra. It forwards the undo-delete path list only when
 * the list is non-empty, and it passes the intent on only when a rewarded ad is already loaded.
 * For a successful result with request code 1212, onActivityResult builds an OrganizePagesActivity
 * intent from the first returned path and hands it, wrapped in a DeferredIntentAction, to the
 * interstitial call.
 */
package com.zenlavo.bradera.camscanner;

import app.ads.AdClosedAction;
import app.ads.AdManager;
import app.ads.RewardedAdLoader;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import callbacks.ToolSelectionListener;

import app.listeners.ActionClickListener;
import app.listeners.LocaleActivity;
import app.listeners.ActivityClickListener;
import app.listeners.TaskListener;
import listeners.DeferredIntentAction;
import app.listeners.ActionClickListener4;
import app.listeners.ToolClickListener;
import app.listeners.ActionClickListener5;
import app.listeners.DispatchClickListener;

import java.util.ArrayList;

public class PdfToolActivity extends LocaleActivity implements ToolSelectionListener {

    public CardView cvExportToImages;
    public CardView cvPdfMerge;
    public CardView cvReorderPages;
    public CardView cvCreatePass;
    public CardView cvRemovePass;
    public CardView cvPdfSign;
    /**
     * Starts as an empty list, so openTool's size check works when the launching intent carried no
     * list. onCreate replaces it with that intent's list when one is present.
     */
    public ArrayList<String> list_undo_delete = new ArrayList<>();
    public static int defaultValue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_tool);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setTitle(getString(R.string.pdf_tools));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        cvExportToImages = findViewById(R.id.cvExportToImages);
        cvPdfMerge = findViewById(R.id.cvPdfMerge);
        cvReorderPages = findViewById(R.id.cvReorderPager);
        cvCreatePass = findViewById(R.id.cvCreatePassword);
        cvRemovePass = findViewById(R.id.cvRemovePassword);
        cvPdfSign = findViewById(R.id.cvPdfSignature);

        // The extra is read twice. When it is absent, the empty default is kept.
        if (getIntent().getStringArrayListExtra("list_delete_undo") != null) {
            list_undo_delete = getIntent().getStringArrayListExtra("list_delete_undo");
        }

        cvExportToImages.setOnClickListener(new ToolClickListener(this, 3));
        cvPdfMerge.setOnClickListener(new ActionClickListener(2, this));
        cvReorderPages.setOnClickListener(new ActivityClickListener(this, 7));
        cvCreatePass.setOnClickListener(new ActionClickListener5(4, this));
        cvRemovePass.setOnClickListener(new ActionClickListener4(2, this));
        cvPdfSign.setOnClickListener(new DispatchClickListener(2, this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returns true to report up-navigation as handled. The screen is not finished here; it is
        // only handed, with a TaskListener, to the interstitial call.
        AdManager.InstanceHolder.INSTANCE.showInterstitial(this, new TaskListener(5, this));
        return true;
    }

    @Override
    public final void openTool(String str) {
        Intent intent;
        // Only these two keys go to the password picker. Any other key opens SelectPDFActivity.
        if (str.equals("pdf_password_selection") || str.equals("pdf_remove_password_selection")) {
            intent = new Intent(this, SelectPdfPasswordActivity.class);
        } else {
            intent = new Intent(this, SelectPDFActivity.class);
        }
        // The tool key itself becomes the extra name with the value true, so the target screen
        // learns the tool from which boolean flag is set.
        intent.putExtra(str, true);
        if (list_undo_delete.size() != 0) {
            intent.putStringArrayListExtra("list_delete_undo", this.list_undo_delete);
        }
        RewardedAdLoader rewardedAdLoader = RewardedAdLoader.InstanceHolder.INSTANCE;
        // When no rewarded ad is loaded, nothing is launched. The tap only writes a debug log and
        // has to be repeated later.
        if (rewardedAdLoader.rewardedAd != null) {
            rewardedAdLoader.showRewardedAd(this, new AdClosedAction(this, 3, intent));
        } else {
            Log.d("main", "video not loaded yet please wait");
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK. Cancelled results and a null data intent are ignored.
        if (i == 1212 && i2 == -1 && intent != null) {
            // Only the first path is kept, so the returned list must hold at least one entry.
            String str = intent.getStringArrayListExtra("com.example.pdfreader.PDF_PATHS").get(0);
            Intent intent2 = new Intent(this, OrganizePagesActivity.class);
            intent2.putExtra("com.example.pdfreader.PDF_PATHS", str);
            AdManager.InstanceHolder.INSTANCE.showInterstitial(PdfToolActivity.this, new DeferredIntentAction(this, 6, intent2));

        }
    }
}

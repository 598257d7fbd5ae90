/*
 * Lets the user pick images and returns their paths to the caller under the result_data_selected
 * extra. The is_multiple_selected intent extra picks the mode: in single mode the first click
 * finishes at once with a one-path list, while in multiple mode clicks toggle paths in
 * selectedPaths and the toolbar title and select action follow the count. In multiple mode the
 * select action puts the list into the intent and shows an interstitial. onCreate loads a banner
 * and subscribes a background load, keeping the observer in disposables for onDestroy. Back and up
 * pop a fragment back stack entry and reset the selection when one exists.
 */
package com.zenlavo.bradera.camscanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;
import app.ads.AppEventCallbacks;
import app.ads.BannerAdLoader;
import app.ads.MultiRoleCallback;
import callbacks.ItemClickListener;
import callbacks.MultiSelectListener;
import app.listeners.ActionHandler;
import app.listeners.ActivityCallback;
import app.listeners.CallbackDispatcher;
import app.listeners.LocaleActivity;

import java.util.ArrayList;

public class ImportImageActivity
        extends LocaleActivity
        implements ItemClickListener, MultiSelectListener {
    public static final int UNSET_CODE = 0;
    /**
     * Boxed and null until onCreate reads is_multiple_selected (default false); onItemClick
     * unboxes it, so it relies on onCreate having run.
     */
    public Boolean multipleSelection;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public TextView emptyText;
    /**
     * Paths chosen in multiple mode; the toggle in onItemClick keeps them free of duplicates, and
     * popping a back stack entry clears them.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    public final jl.a_2 disposables = new jl.a_2();

    @Override
    public final void onItemClick(String str) {
        if (multipleSelection) {
            final ArrayList<String> list = selectedPaths;
            // Clicking a selected path deselects it. Example: clicking a, b, then a leaves [b], so
            // size is 1.
            if (list.contains(str)) {
                list.remove(str);
            } else {
                list.add(str);
            }
            final MenuItem findItem = toolbar.getMenu().findItem(R.id.action_select);
            int size = list.size();
            // A nonzero count is shown through tv_list_file_selected and the select action
            // appears; at zero the default title returns and the action is hidden.
            if (size != 0) {
                toolbar.setTitle(getString(
                        R.string.tv_list_file_selected,
                        size));
                findItem.setVisible(true);
            } else {
                toolbar.setTitle(getString(R.string.tv_title_import_image));
                findItem.setVisible(false);
            }
        } else {
            final ArrayList<String> list = new ArrayList<>();
            list.add(str);
            // Reuses the launching intent as the result, so its existing extras go back alongside
            // the one-element list, with result code 2000.
            final Intent intent = getIntent();
            intent.putStringArrayListExtra("result_data_selected", list);
            setResult(2000, intent);
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        final androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        int n = supportFragmentManager.getBackStackEntryCount();
        // With an empty back stack back leaves the activity; otherwise it pops one entry and
        // clears the selection, the same steps as the up branch in onOptionsItemSelected.
        if (n == 0) {
            super.onBackPressed();
        } else {
            // Pop the top back stack entry and reset the selection state
            supportFragmentManager.popBackStack();
            selectedPaths.clear();
            toolbar.setTitle(getString(R.string.tv_title_import_image));
            toolbar.getMenu().findItem(R.id.action_select).setVisible(false);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_image);
        multipleSelection = getIntent().getBooleanExtra("is_multiple_selected", false);
        toolbar = findViewById(R.id.toolbarImportImage);
        progressBar = findViewById(R.id.progressImportImage);
        emptyText = findViewById(R.id.tvNoData);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Reading the field makes sure BannerAdLoader is initialised
        int bannerState = BannerAdLoader.STATE;
        BannerAdLoader.Holder.INSTANCE.loadBanner(this);
        // Load the images asynchronously and keep the subscription for disposal
        il.b_2 source = new ql.b_2<>(new CallbackDispatcher(4, this))
                .d(vl.a_2.a)
                .a(hl.b_2.a());
        pl.b_2 observer = new pl.b_2<>(
                new ActionHandler(4, this),
                new AppEventCallbacks(19),
                nl.a_2.b);
        source.b(observer);
        disposables.b(observer);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_import_image, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release pending subscriptions
        disposables.a();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final ArrayList<String> list = selectedPaths;
        // Runs for whichever item was chosen, before the id checks: that item is enabled only
        // while selectedPaths is nonempty.
        item.setEnabled(list.size() != 0);
        if (item.getItemId() == R.id.action_select) {
            final Intent intent = getIntent();
            // The list goes into the launching intent before the interstitial, and
            // MultiRoleCallback receives that intent.
            intent.putStringArrayListExtra("result_data_selected", list);

            String adManagerTag = AdManager.TAG;
            AdManager.Holder.INSTANCE
                    .showInterstitial(this,
                            new MultiRoleCallback(this, 4, intent));
        } else if (item.getItemId() == android.R.id.home) {
            final androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
            int amount = supportFragmentManager.getBackStackEntryCount();
            // Up with an empty back stack shows an interstitial with ActivityCallback; otherwise
            // it pops and resets like back.
            if (amount == 0) {
                String adManagerTag = AdManager.TAG;
                AdManager.Holder.INSTANCE.showInterstitial(this,
                        new ActivityCallback(5, this));
            } else {
                supportFragmentManager.popBackStack();
                list.clear();
                toolbar.setTitle(getString(R.string.tv_title_import_image));
                toolbar.getMenu().findItem(R.id.action_select).setVisible(false);
            }
            // Both up branches consume the event so super does not run its own up handling.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Hosts the main documents screen: a bottom navigation bar swaps fragments into the frMain
 * container, alongside a floating button, a tooltip overlay and an exit dialog carrying a native
 * ad. As listener for fragments and dialogs, it stores the undo list given by PdfFilesFragment and
 * routes tool choices to a PDF selector behind a rewarded ad. After the permission dialog it
 * either shows the PDF fragment or restores the previous tab. Activity results with code 333 are
 * forwarded to the visible fragment, while code 1212 opens page organising after an interstitial.
 * Several navigation fields are static, so every instance shares them.
 */
package com.zenlavo.bradera.camscanner;

import app.ads.ActivityCallbacks;
import app.ads.AdManager;
import app.ads.NativeAdManager;
import app.ads.RewardedAdLoader;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.listeners.ActionCallback;
import app.listeners.ActionClickListener4;
import app.listeners.ActionClickListener5;
import app.listeners.ActionHandler;
import app.listeners.CallbackDispatcher;
import app.listeners.ClickHandler2;
import app.listeners.DispatchClickListener;
import app.listeners.LocaleActivity;
import app.tools.ToolSelectListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.util.PermissionChecker;
import app.util.PreferenceUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

public class DocumentsActivity extends LocaleActivity implements PdfFilesFragment.FileListListener, ToolSelectListener, PermissionDialog.PermissionListener {

    public static boolean canSwitchTab = true;
    public static int lastSelectedItem = -1;
    /**
     * Static, so it is shared by every instance; onPermissionResult sets it to homeFragment.
     */
    public static Fragment currentFragment;
    /**
     * A static int that starts at 0, which is the only value for which onPermissionResult acts.
     */
    public static int navState;
    public FloatingActionButton fab;
    public BottomNavigationView bottomNavigation;
    public AllDocsFragment importHelper;
    public PdfFilesFragment homeFragment;
    public MoreToolsFragment toolsFragment;
    /**
     * Restored on the bottom bar when file permission is still missing, so the bar returns to the
     * last accepted tab.
     */
    public int selectedNavItem = R.id.nav_all_doc;

    /**
     * Replaced wholesale by updateFiles and forwarded to the selector screens only when it has
     * entries.
     */
    public ArrayList<String> deleteUndoList = new ArrayList<>();

    public DocumentsActivity() {
        // Registered during construction, before the activity starts, as AndroidX requires;
        // results go to CallbackDispatcher.
        this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(1,this)
        );
    }

    public Group toolTipGroup;
    public TextView gotItView;
    public View blurView;

    @Override
    public final void openPdfSelector(String selectionKey) {
        // For example, "pdf_remove_password_selection" opens SelectPdfPasswordActivity with that
        // key set to true; any other key opens SelectPDFActivity.
        Intent intent = selectionKey.equals("pdf_password_selection") || selectionKey.equals("pdf_remove_password_selection")
                ? new Intent(DocumentsActivity.this, SelectPdfPasswordActivity.class)
                : new Intent(DocumentsActivity.this, SelectPDFActivity.class);
        intent.putExtra(selectionKey, true);
        if (deleteUndoList.size() != 0) {
            intent.putStringArrayListExtra("list_delete_undo", deleteUndoList);
        }

        RewardedAdLoader rewardedAdManager = RewardedAdLoader.Holder.INSTANCE;
        // Nothing is opened here directly: the intent travels inside ActionCallback while the ad
        // is shown, and when no ad is loaded only a debug line is logged.
        if (rewardedAdManager.rewardedAd != null) {
            rewardedAdManager.showRewardedAd(this, new ActionCallback(this, 0, intent));
        } else {
            Log.d("main", "video not loaded yet please wait");
        }
    }

    @Override
    public final void updateFiles(ArrayList<String> list) {
        deleteUndoList = list;
    }

    @Override
    public final void onPermissionResult() {
        if (navState == 0) {
            if(PermissionChecker.hasFilePermission(this)){
                // With permission, the status bar is recoloured, homeFragment becomes current, and
                // the PDF tab is recorded before the container is replaced.
                this.getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.bg_all_doc));
                currentFragment = homeFragment;
                selectedNavItem = R.id.nav_pdf;
                if (homeFragment != null) {
                    try {
                        FragmentManager currentSelectedFragment = getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction fragmentTransaction = currentSelectedFragment.beginTransaction();
                        fragmentTransaction.replace(R.id.frMain, currentFragment);
                        fragmentTransaction.commit();
                    } catch (IllegalStateException unused) {
                        Log.d("com.zenlavo.bradera.camscanner.DocumentsActivity", "onNavigationItemSelected: fragment create has exception");
                    }
                }
            } else {
                bottomNavigation.setSelectedItemId(selectedNavItem);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int i2, Intent intent) {
        super.onActivityResult(requestCode, i2, intent);
        // -1 equals Activity.RESULT_OK; only successful results carrying data reach the fragment
        // in frMain.
        if (requestCode == 333 && i2 == -1 && intent != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frMain);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, i2, intent);
            }
        }
        if (requestCode == 1212 && i2 == -1 && intent != null) {
            ArrayList<String> arr = intent.getStringArrayListExtra("com.example.pdfreader.PDF_PATHS");
            // Only the first returned path is used, so the result must hold at least one.
            String path = arr.get(0);
            Intent intent2 = new Intent(this, OrganizePagesActivity.class);
            intent2.putExtra("com.example.pdfreader.PDF_PATH", path);
            // The OrganizePagesActivity intent goes to ActivityCallbacks while the interstitial is
            // shown.
            AdManager.Holder.INSTANCE.showInterstitial(this, new ActivityCallbacks(this, 3, intent2));
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is never called, so Back only opens this exit dialog. The nativeAds
        // block, its native_ad_container and tvExit must all exist, and each missing view throws
        // with its resource name.
        View view = getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
        int i2 = R.id.nativeAds;
        View l2 = ViewBindings.findChildViewById(view, R.id.nativeAds);
        if (l2 != null) {
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(l2, R.id.native_ad_container);
            if (frameLayout == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(l2.getResources().getResourceName(R.id.native_ad_container)));
            }
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvExit);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                NativeAdManager nativeAd = NativeAdManager.Holder.INSTANCE;
                // The ad is requested under the "dialog_exit_app" placement and placed into the
                // dialog's root layout.
                nativeAd.loadNativeAd(this, linearLayout, "dialog_exit_app");
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_exit);
                builder.setView(linearLayout);
                builder.setCancelable(true);
                AlertDialog alertDialog = builder.create();
                // 80 is the value of Gravity.BOTTOM, so the dialog sits at the bottom of the
                // screen.
                alertDialog.getWindow().setGravity(80);
                textView.setOnClickListener(new ActionClickListener5(2,this));
                alertDialog.show();
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvExit)));
            }
        } else {
            i2 = R.id.nativeAds;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_documents);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        fab = (FloatingActionButton) findViewById(R.id.fabAllDocs);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);

        toolTipGroup = (Group) findViewById(R.id.groupToolTip);
        gotItView = (TextView) findViewById(R.id.tvGotIt);
        blurView = findViewById(R.id.viewBlur);

        // The tooltip stays visible until "key_is_show_tool_tip" is stored as true.
        if (PreferenceUtils.getBoolean("key_is_show_tool_tip", false)) {
            toolTipGroup.setVisibility(View.GONE);
        } else {
            toolTipGroup.setVisibility(View.VISIBLE);
        }

        fab.setOnClickListener(new ActionClickListener4(1,this));
        gotItView.setOnClickListener(new DispatchClickListener(1,this));
        blurView.setOnClickListener(new ClickHandler2(2,this));

        // New fragments are built on every onCreate, and lastSelectedItem is reset to -2 for the
        // shared static state.
        importHelper = new AllDocsFragment();
        homeFragment = new PdfFilesFragment();
        toolsFragment = new MoreToolsFragment();
        lastSelectedItem = -2;

        bottomNavigation.setOnItemSelectedListener(new ActionHandler(2,this));
        // If the menu contains this ID, selecting it runs the ActionHandler listener set just
        // above, so the listener must be attached first.
        bottomNavigation.setSelectedItemId(R.id.home);

        SpannableString spannableString = new SpannableString(getString(R.string.pdf_scanner));
        ForegroundColorSpan foreColor = new ForegroundColorSpan(Color.BLACK);
        // Each title gets a black span over its full length; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either end outside the span.
        spannableString.setSpan(foreColor, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString1 = new SpannableString(getString(R.string.pdf_tools));
        ForegroundColorSpan foreColor1 = new ForegroundColorSpan(Color.BLACK);
        spannableString1.setSpan(foreColor1, 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString2 = new SpannableString(getString(R.string.extras));
        ForegroundColorSpan foreColor2 = new ForegroundColorSpan(Color.BLACK);
        spannableString2.setSpan(foreColor2, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }


}

/*
 * Builds the more-tools screen and loads a native ad into it. onCreateView looks up its views by
 * hand and stores them in binding. onViewCreated reads binding, so it relies on onCreateView
 * having returned normally. That method registers four activity-result launchers, attaches a
 * listener to each of four text rows and registers a CameraListHandler with PageStore, each
 * callback object being built with this fragment.
 */
package com.zenlavo.bradera.camscanner;

import app.ads.NativeAdManager;
import app.document.Document;
import app.listeners.ActionCallback;
import app.listeners.ActionClickListener6;
import app.listeners.ActivityCallback;
import app.listeners.CameraListHandler;
import app.listeners.ClickHandler;
import app.listeners.ClickHandler4;
import app.listeners.MultiActionClickListener;
import app.listeners.TaskCallback;
import app.listeners.TaskListener;
import app.util.PageStore;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.ads.gk0;
import com.google.android.gms.internal.ads.zh0;

import java.util.ArrayList;

public class MoreToolsFragment extends Fragment {

    public static final String TAG = AllDocsFragment.class.getSimpleName();
    public gk0 binding;
    public static int instanceCount = 0;
    public final ArrayList<Document> items = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_tool, container, false);
        // Before each lookup the id is kept in i, and every else branch copies it back. A null at
        // any step therefore falls through to the throw below, which names the first missing view;
        // for example, a layout without tvPdfSignature fails with that id.
        int i = R.id.adNative;
        View adNativeView = ViewBindings.findChildViewById(view, R.id.adNative);
        if (adNativeView != null) {
            int i2 = R.id.native_ad_container;
            // The container is searched inside adNativeView and not in the root, so it has to be a
            // child of that view.
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(adNativeView, R.id.native_ad_container);
            if (frameLayout != null) {
                zh0 adNativeBinding = new zh0((FrameLayout) adNativeView, 2, frameLayout);
                int i3 = R.id.tvOcrPdf;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvOcrPdf);
                if (textView != null) {
                    int i4 = R.id.tvPdfSignature;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPdfSignature);
                    if (textView2 != null) {
                        int i5 = R.id.tvQrCodeScan;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvQrCodeScan);
                        if (textView3 != null) {
                            int i6 = R.id.tvRemovePassword;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvRemovePassword);
                            if (textView4 != null) {
                                this.binding = new gk0((LinearLayout) view, adNativeBinding, textView, textView2, textView3, textView4);
                                // The ad is placed in the container found inside the adNative
                                // view, and the string passed names this screen.
                                NativeAdManager.Holder.INSTANCE.loadNativeAd(requireActivity(),
                                        (FrameLayout) ((zh0) this.binding.c).c, "screen_more_tool");
                                return (LinearLayout) this.binding.b;
                            }
                            i = i6;
                        } else {
                            i = i5;
                        }
                    } else {
                        i = i4;
                    }
                } else {
                    i = i3;
                }
            } else {
                i = i2;
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the kept id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ActivityResultLauncher<Intent> galleryLauncher;
    public ActivityResultLauncher<String> permissionLauncher;
    public ActivityResultLauncher<Intent> ocrLauncher;
    public ActivityResultLauncher<Intent> signLauncher;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The launchers are registered again on every view creation. The gallery and signature
        // launchers each get their own TaskListener built with the same number, while the other
        // two use different callback classes.
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new TaskListener(2, this));

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityCallback(6, this));

        ocrLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new TaskCallback(4, this));

        signLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new TaskListener(2, this));

        ((TextView) binding.e).setOnClickListener(new ClickHandler4(3, this));
        ((TextView) binding.d).setOnClickListener(new ActionClickListener6(2, this));
        ((TextView) binding.f).setOnClickListener(new ClickHandler(5, this));
        ((TextView) binding.g).setOnClickListener(new MultiActionClickListener(6, this));

        // Registered with this fragment as the owner, and registered again on each view creation.
        PageStore.observe(this, new CameraListHandler(this));
    }
}

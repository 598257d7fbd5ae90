/*
 * Shows the storage permission screen and passes the user's taps on to the host. Both result
 * registrations happen in the constructor, before the fragment is created: one for an activity
 * launched for a result, one for a runtime permission request. onCreateView inflates the binding
 * and loads the preview image, onViewCreated casts the host to PermissionListener and wires three
 * click listeners, and onDestroyView drops the binding.
 */
package com.zenlavo.bradera.camscanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.listeners.ActionClickListener5;
import app.listeners.DispatchCallback;
import app.listeners.DispatchClickListener;
import app.listeners.ActionClickListener4;
import app.listeners.TaskListener;

import com.google.android.gms.internal.ads.e71;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * A {@link Fragment} subclass that shows the storage permission screen.
 */
public class PermissionFragment extends Fragment {

    public e71 binding;

    public final ActivityResultLauncher<Intent> settingsLauncher;
    public PermissionListener callback;

    public PermissionFragment() {
        // Kept in a field so a click handler can launch an activity and receive its result through
        // TaskListener.
        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaskListener(6, this));
        registerForActivityResult(new ActivityResultContracts.RequestPermission(), new DispatchCallback(5, this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = e71.a(layoutInflater, viewGroup);
        // The preview drawable is loaded with Glide only when the fragment has a context.
        if (getContext() != null) {
            com.bumptech.glide.Glide.with(getContext()).load(R.drawable.ic_preview_permission).into((ImageView) this.binding.e);
        }
        return (ConstraintLayout) this.binding.b;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding keeps no reference to the destroyed view tree until the next
        // onCreateView.
        this.binding = null;
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The host context must implement PermissionListener or this cast throws
        // ClassCastException.
        this.callback = (PermissionListener) getContext();
        ((TextView) this.binding.g).setOnClickListener(new ActionClickListener5(5, this));
        ((TextView) this.binding.f).setOnClickListener(new ActionClickListener4(3, this));
        ((ImageView) this.binding.d).setOnClickListener(new DispatchClickListener(3, this));
    }

    // Interface for handling user interaction while setting permissions
    public interface PermissionListener {
        void onPermissionAction();
    }
}

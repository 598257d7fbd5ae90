/*
 * Builds a rename dialog whose only view is a name field, with a ListPopupWindow anchored under
 * it. Both views are kept in public fields so the shared DispatchClickListener, given kind 7 and
 * this fragment, can reach them when the field is tapped. Both are created anew on every
 * onCreateDialog call.
 */
package widget;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.DialogFragment;

/**
 * Name field of a rename dialog with a popup list of suggestions anchored to it; the field's
 * click (DispatchClickListener kind 7) shows the keyboard and the popup from its first item.
 */
public class RenamerDialogFragment extends DialogFragment {
    public EditText mFileNameView;
    public ListPopupWindow popup;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mFileNameView = new EditText(requireContext());
        popup = new ListPopupWindow(requireContext());
        // The popup needs its anchor set before it is shown, or it has nowhere to position itself.
        popup.setAnchorView(mFileNameView);
        // The fragment itself is handed over so the listener reads mFileNameView and popup from
        // these fields.
        mFileNameView.setOnClickListener(new app.listeners.DispatchClickListener(7, this));
        return new AlertDialog.Builder(requireContext()).setView(mFileNameView).create();
    }
}

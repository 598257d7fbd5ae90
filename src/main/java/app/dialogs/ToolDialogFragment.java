/*
 * Shows one tool as an alert whose icon, title and selection key come from the arguments Bundle
 * that newInstance sets. Building it through newInstance is required, because onCreateDialog calls
 * requireArguments, which throws if no arguments were set. On OK the key goes to the host
 * activity's openTool; cancel only closes the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenlavo.bradera.camscanner.R;

import callbacks.ToolSelectionListener;

/**
 * Card of a PDF tool (icon and title); OK hands the tool's selection key to the host screen
 * (ToolSelectionListener.openTool), which opens the matching file picker.
 */
public class ToolDialogFragment extends DialogFragment {
    private static final String ARG_ICON = "arg_icon";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_KEY = "arg_selection_key";

    public static ToolDialogFragment newInstance(int iconRes, String title, String selectionKey) {
        ToolDialogFragment fragment = new ToolDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ICON, iconRes);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_KEY, selectionKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        String key = args.getString(ARG_KEY);
        return new AlertDialog.Builder(requireContext())
                .setIcon(args.getInt(ARG_ICON))
                .setTitle(args.getString(ARG_TITLE))
                .setPositiveButton(R.string.tv_list_file_selected, (dialog, which) -> {
                    // Only a host activity that implements ToolSelectionListener gets the key.
                    // With any other host, or once the fragment is detached and getActivity
                    // returns null, the tap only closes the dialog.
                    if (getActivity() instanceof ToolSelectionListener) {
                        ((ToolSelectionListener) getActivity()).openTool(key);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}

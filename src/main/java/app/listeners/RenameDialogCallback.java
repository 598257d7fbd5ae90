/*
 * Given a file's index in paths, builds a dialog that cannot be cancelled and that asks for that
 * file's password, titled with the file's name. The OK frame goes to FileActionClickListener with
 * the path, the input field and the whole list. Cancel goes to ClickHandler4 with code 2.
 */
package app.listeners;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlavo.bradera.camscanner.ImportFileActivity;
import com.zenlavo.bradera.camscanner.R;

import java.io.File;
import java.util.ArrayList;

public final class RenameDialogCallback implements ll.b_2 {
    public final ImportFileActivity activity;
    public final ArrayList paths;
    public final Boolean useUri;

    public RenameDialogCallback(final ImportFileActivity importFileActivity,
                                final ArrayList paths,
                                final Boolean useUri) {

        this.activity = importFileActivity;
        this.paths = paths;
        this.useUri = useUri;

    }

    @Override
    public final void accept(final Object o) {

        final String default_fileName;

        final ImportFileActivity activity;

        final Integer position;

        String default_path;

        int unset_CODE;
        int index;

        // The argument must be an Integer index within paths, or the cast or the get throws.
        position = (Integer) o;

        unset_CODE = ImportFileActivity.UNSET_CODE;

        activity = this.activity;


        index = position.intValue();

        final ArrayList arrayList;
        arrayList = this.paths;

        default_path = (String) arrayList.get(index);

        final Uri parse;
        parse = Uri.parse(default_path);

        final i1.b_2 getFileNameOfUri;
        getFileNameOfUri = new i1.b_2();

        getFileNameOfUri.a = activity;

        getFileNameOfUri.b = parse;

        // For a Uri, the name comes from a() on an i1.b_2 given the activity and the parsed Uri.
        // For a plain path, it is File.getName, the part after the last separator.
        default_fileName = this.useUri.booleanValue() ?
                getFileNameOfUri.a() : new File(default_path).getName();

        final AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(activity);

        final View inflate;
        inflate = View.inflate(activity, R.layout.dialog_rename_pdf, null);

        builder.setView(inflate);
        // Back presses and outside taps leave the dialog open, so only the two frames below act on
        // it.
        builder.setCancelable(false);

        final AlertDialog create;
        create = builder.create();

        final ArrayList<AlertDialog> arrayList2;
        arrayList2 = activity.dialogList;
        arrayList2.add(create);
        // The dialog is added to the activity's dialogList, but the list's first entry is the one
        // shown. The new dialog is therefore shown here only if the list was empty.
        arrayList2.get(0).show();

        final TextView textView;
        textView = (TextView) inflate.findViewById(
                com.artifex.mupdf.viewer.R.id.tvTitle
        );

        final EditText editText;
        editText = (EditText) inflate.findViewById(
                R.id.edtRename
        );

        final FrameLayout frameLayout_2;
        frameLayout_2 = (FrameLayout) inflate.findViewById(
                R.id.frameCancel
        );

        final FrameLayout frameLayout;
        frameLayout = (FrameLayout) inflate.findViewById(
                R.id.frameOk
        );

        textView.setText(activity.getString(
                R.string.enter_password_file,
                default_fileName
        ));

        textView.setGravity(17);

        // The same useUri flag and paths list go on to the OK handler, along with the selected
        // path and the password field.
        frameLayout.setOnClickListener(
                new FileActionClickListener(activity, this.useUri, default_path,
                        editText, this.paths, 0)
        );

        frameLayout_2.setOnClickListener(
                new ClickHandler4(2, activity)
        );
    }
}

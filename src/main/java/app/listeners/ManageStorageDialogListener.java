/*
 * Dialog button handler that closes the dialog and sends the user to the system page for all-files
 * access. On older Android it opens the app's details page instead, where storage access can be
 * granted.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.zenlavo.bradera.camscanner.PdfFilesFragment;

public final class  ManageStorageDialogListener
         implements DialogInterface.OnClickListener {

    public final PdfFilesFragment fragment;

    public ManageStorageDialogListener(final PdfFilesFragment pdfFilesFragment) {

        this.fragment = pdfFilesFragment;

    }

    @Override

    public final void onClick(final DialogInterface dialogInterface,
                              final int n) {

        final String tag;
        final PdfFilesFragment pdfFilesFragment;
        tag = PdfFilesFragment.TAG;
        pdfFilesFragment = this.fragment;
        dialogInterface.dismiss();

        // The all-files access settings exist from API 30 on, and their results come back through
        // the fragment's storagePermissionLauncher.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                final Intent intent;
                final Uri parse;
                parse = Uri.parse("package:com.zenlavo.bradera.camscanner");

                intent = new Intent(

                        "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                        parse
                        );

                // The first Intent targets this package's own toggle. If no activity can handle
                // it, launch throws ActivityNotFoundException and the general all-files list opens
                // instead.
                intent.addCategory("android.intent.category.DEFAULT");

                pdfFilesFragment.storagePermissionLauncher.launch(intent);

            } catch (ActivityNotFoundException ex) {

                final Intent intent_2 =
                         new Intent(
                         "android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"
                                   );

                pdfFilesFragment.storagePermissionLauncher.launch(intent_2);

            }
        } else {
            Intent intent_3 = new Intent();
            intent_3.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            final Uri fromParts;
            // Below API 30 the package name is read from the host activity, which requireActivity
            // needs to be attached. The page is started without a result callback.
            fromParts = Uri.fromParts(
                              "package",
                              pdfFilesFragment.requireActivity().getPackageName(),
                              null);

            intent_3.setData(fromParts);

            pdfFilesFragment.startActivity(intent_3);

        }
    }
}

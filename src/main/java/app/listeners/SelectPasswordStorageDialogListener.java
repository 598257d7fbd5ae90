/*
 * Dialog button handler that closes the dialog and, on API 30 and above, opens the all-files
 * access settings, with results returned to the activity's resultLauncher. On older versions it
 * only closes the dialog.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;
import androidx.activity.result.ActivityResultLauncher;

public final class SelectPasswordStorageDialogListener
        implements DialogInterface.OnClickListener {

   public final SelectPdfPasswordActivity activity;

   public SelectPasswordStorageDialogListener(final SelectPdfPasswordActivity selectPdfPasswordActivity) {

       this.activity = selectPdfPasswordActivity;

   }

   @Override

   public final void onClick(final DialogInterface dialogInterface, final int n) {

      final ActivityResultLauncher<Intent> activityResultLauncher;

      activityResultLauncher = this.activity.resultLauncher;

      dialogInterface.dismiss();

      if (Build.VERSION.SDK_INT >= 30) {
          try {
              final Intent intent;
              final Uri parse;

              parse = Uri.parse("package:com.zenlavo.bradera.camscanner");

              intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                                   parse);

              // Tries this package's own toggle first. If no activity handles that Intent, launch
              // throws ActivityNotFoundException and the general all-files list opens instead,
              // with its result sent to the same launcher.
              intent.addCategory("android.intent.category.DEFAULT");

              activityResultLauncher.launch(intent);
          } catch (ActivityNotFoundException ex) {

              final Intent intent_2;
              intent_2 =
                      new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");

              activityResultLauncher.launch(intent_2);
          }
      }
   }
}

/*
 * Runnable posted to the UI thread after a wrong PDF password: it closes the progress dialog and
 * marks the password field with an error. Both modes do the same thing; mode only selects which
 * activity's static value is read.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;

import com.zenlavo.bradera.camscanner.ImportFileActivity;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;

public final class PasswordErrorRunnable implements Runnable {

   public final int mode;

   public final ProgressDialog dialog;
   public final EditText passwordField;

   public PasswordErrorRunnable(final ProgressDialog progressDialog,
                                final EditText passwordField,
                                final int mode) {

      this.mode = mode;
      this.dialog = progressDialog;
      this.passwordField = passwordField;

   }

   @Override

   public final void run() {

      final EditText passwordField;

      final Dialog dialog;

      passwordField = this.passwordField;
      dialog = this.dialog;

      switch (mode) {

         case 0:
         {
             final int unset_CODE;
             unset_CODE = ImportFileActivity.UNSET_CODE;

             dialog.dismiss();
             // setError shows this fixed English message with an error icon on the field. It
             // touches a View, so it needs the main thread that runOnUiThread provides.
             passwordField.setError("Incorrect password");
             return;
         }

         default:
         {
               final int zero;
               zero = SelectPDFActivity.ZERO;
               dialog.dismiss();
               passwordField.setError("Incorrect password");
               return;
         }

      }
   }
}

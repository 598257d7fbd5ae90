/*
 * Dismisses the dialog on any button press, whichever button it is.
 */
package app.list;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}

/*
 * Callback that counts its invocations in the activity's shared callbackCount and returns 0 each
 * time. Because the count lives on the activity, calls from any other callback that bumps it, such
 * as LanguageCountCallbackAlt, add to the same total, and onFinish runs only when the total
 * becomes exactly 2.
 */
package app.settings;

import com.zenlavo.bradera.camscanner.language.SettingLanguageActivity;

import functions.Callback;

public final class LanguageCountCallback implements Callback {
   public final SettingLanguageActivity activity;

   public LanguageCountCallback(SettingLanguageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      SettingLanguageActivity current = this.activity;
      int count = current.callbackCount;
      current.callbackCount = count + 1;
      // Finish once the second callback has arrived
      if (count + 1 == 2) {
         current.timer.onFinish();
      }

      return 0;
   }
}

/*
 * Behaves like LanguageCountCallback: each call increments the activity's callbackCount and
 * returns 0. The timer's onFinish runs only on the step from 1 to 2, so a third or later call does
 * not finish again.
 */
package app.settings;

import com.zenlavo.bradera.camscanner.language.SettingLanguageActivity;

import functions.Callback;

public final class LanguageCountCallbackAlt implements Callback {
   public final SettingLanguageActivity activity;

   public LanguageCountCallbackAlt(SettingLanguageActivity activity) {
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

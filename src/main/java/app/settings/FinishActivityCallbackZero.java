/*
 * Callback whose invoke calls onFinish on the activity's timer every time and returns the boxed
 * integer 0 instead of null.
 */
package app.settings;

import com.zenlavo.bradera.camscanner.language.SettingLanguageActivity;

import functions.Callback;

public final class FinishActivityCallbackZero implements Callback {
   public final SettingLanguageActivity activity;

   public FinishActivityCallbackZero(SettingLanguageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.timer.onFinish();
      return 0;
   }
}

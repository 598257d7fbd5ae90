/*
 * Callback whose invoke calls onFinish on the stored activity's timer every time and then returns
 * null.
 */
package app.settings;

import com.zenlavo.bradera.camscanner.language.SettingLanguageActivity;

import functions.Callback;

public final class FinishActivityCallback implements Callback {
   public final SettingLanguageActivity activity;

   public FinishActivityCallback(SettingLanguageActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.timer.onFinish();
      return null;
   }
}

/*
 * Runnable that writes current/total into a TextView, so page 3 of 12 shows as 3/12. It changes a
 * View, so it has to run on the main thread.
 */
package app.listeners;

import android.widget.TextView;

import com.zenlavo.bradera.camscanner.PdfPreviewActivity;

import java.util.Locale;

public final class PageCounterUpdater implements Runnable {
   public final TextView counterView;
   public final int current;
   public final int total;

   public PageCounterUpdater(final TextView counterView , final int current , final int total) {
      this.counterView = counterView;
      this.current = current;
      this.total = total;
   }

   @Override

   public final void run() {

      final TextView counterView;

      final int defaultValue;

      final Locale locale;

      final StringBuilder sb;

      defaultValue = PdfPreviewActivity.defaultValue;

      locale = Locale.ROOT;

      counterView = this.counterView;

      sb = new StringBuilder();

      // The numbers are plain integers joined by a slash, with no padding or locale formatting.
      sb.append(this.current).append("/").append(this.total);

      counterView.setText(sb.toString());

   }
}

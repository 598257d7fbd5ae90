/*
 * Sets only the lower bound of the bar. SeekBar.setMin exists only from Android O, which is why
 * setUp carries that API requirement.
 */
package app.widgets;

import android.os.Build;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

/** Seek bar set-up of the signature pad. */
public final class SeekBarHelper {

    private SeekBarHelper() {}

    /** A line weight never goes below 1. */
    @RequiresApi(Build.VERSION_CODES.O)
    public static void setUp(SeekBar seekBar) {
        seekBar.setMin(1);
    }
}

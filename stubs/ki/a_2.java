// Stand-in for an obfuscated outside-library font family holder (ki.a_2: light/regular/medium/bold typefaces).
package ki;

import android.graphics.Typeface;

public class a_2 {
    public Typeface getLight() { return Typeface.DEFAULT; }

    public Typeface getRegular() { return Typeface.DEFAULT; }

    public Typeface getMedium() { return Typeface.DEFAULT; }

    public Typeface getBold() { return Typeface.DEFAULT_BOLD; }
}

// Stand-in for Google Analytics measurement's flag registry under the name the measurement classes use
// (app.analytics.PdfListAdapter): items = the registered flags, previousSessionFlag = one flag. Compile-level.
package app.analytics;

import java.util.ArrayList;
import java.util.List;

public final class PdfListAdapter {
    public static final List items = new ArrayList();
    public static final Object previousSessionFlag = new Object();

    private PdfListAdapter() {
    }
}

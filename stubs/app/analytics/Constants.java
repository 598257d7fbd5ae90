// Stand-in for Google Analytics measurement's flag registry (named app.analytics.Constants here): entries = the
// registered flags, touched before each flag is read. Compile-level.
package app.analytics;

import java.util.ArrayList;
import java.util.List;

public final class Constants {
    public static final List entries = new ArrayList();

    private Constants() {
    }
}

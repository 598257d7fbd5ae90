// Invented name for Firebase platforminfo's LibraryVersionComponent; FeatureChecker = its VersionExtractor:
// extract(context) = the version (e.g. the device type) read from the context.
package qc;

import android.content.Context;

public final class Features {
    public interface FeatureChecker {
        String extract(Context context);
    }
}

// Stand-in for Firebase platforminfo's LibraryVersionComponent (obfuscated qc.e_2); a_2 = VersionExtractor:
// e(context) = the version read from the context.
package qc;

import android.content.Context;

/**
 * Offers only the extractor interface, without the library's create and fromContext factories.
 */
public final class e_2 {
    public interface a_2 {
        String e(Context context);
    }
}

// Stand-in for an obfuscated PdfBox-Android internal (wg.a_2: a content stream whose a() opens the decoded
// contents) that only pdf/annotation/AppearanceStream implements; compile-only.
package wg;

import java.io.InputStream;

public interface a_2 {
    InputStream a();
}

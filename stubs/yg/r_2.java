// Stand-in for PdfBox-Android's COSStream (obfuscated yg.r_2): a dictionary with a data stream; S0() opens the
// decoded data.
package yg;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class r_2 extends d_2 {
    public byte[] data = new byte[0];

    /**
     * Returns the stored bytes as they are, unlike PdfBox's COSStream, which applies the stream's
     * filters.
     */
    public InputStream S0() {
        return new ByteArrayInputStream(data);
    }
}

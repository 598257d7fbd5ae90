// Stand-in for PdfBox-Android's COSObjectable (obfuscated fh.c_2): h() = getCOSObject().
package fh;

public interface c_2 {
    yg.b_2 h();
}

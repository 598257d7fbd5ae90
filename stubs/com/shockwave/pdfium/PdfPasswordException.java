// Stand-in for Pdfium's PdfPasswordException: the document needs a (different) password to open.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message, Throwable cause) {
        super(message, cause);
    }
}

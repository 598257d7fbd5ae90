// Stands for PDFBox's PDDocument (obfuscated eh.a_2): h(file) = load(file), i(file, password, memory) =
// load(file, password, memory), j(policy) = protect, m(file) = save, close().
package eh;

import org.apache.pdfbox.io.MemoryUsageSetting;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class a_2 {
    public final PDDocument document;

    private a_2(PDDocument document) {
        this.document = document;
    }

    public static a_2 h(File file) throws IOException {
        return new a_2(PDDocument.load(file));
    }

    public static a_2 i(File file, String password, MemoryUsageSetting memory) throws IOException {
        return new a_2(PDDocument.load(file, password, memory));
    }

    public void j(hh.m_2 policy) throws IOException {
        document.protect(policy.toPdfBox());
    }

    public void m(File file) throws IOException {
        document.save(file);
    }

    public void close() throws IOException {
        document.close();
    }
}

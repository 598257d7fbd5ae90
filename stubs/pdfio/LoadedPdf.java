// Stands for PDFBox's PDDocument loaded with a password (load, setAllSecurityToBeRemoved, save, close).
package pdfio;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class LoadedPdf {
    public final PDDocument document;

    private LoadedPdf(PDDocument document) {
        this.document = document;
    }

    public static LoadedPdf load(File file, String password, pdfmemory.MemoryConfig memory) throws IOException {
        return new LoadedPdf(PDDocument.load(file, password, memory.setting));
    }

    public boolean getRemoveSecurity() {
        return document.isAllSecurityToBeRemoved();
    }

    public void setRemoveSecurity(boolean remove) {
        document.setAllSecurityToBeRemoved(remove);
    }

    public void save(OutputStream out) throws IOException {
        document.save(out);
    }

    public void close() throws IOException {
        document.close();
    }
}

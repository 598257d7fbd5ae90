// Stands for PDFBox's MemoryUsageSetting factory (obfuscated ah.b_2): a() = setupMainMemoryOnly().
package ah;

import org.apache.pdfbox.io.MemoryUsageSetting;

public final class b_2 {
    private b_2() {
    }

    public static MemoryUsageSetting a() {
        return MemoryUsageSetting.setupMainMemoryOnly();
    }
}

// Stands for PDFBox's MemoryUsageSetting.
package pdfmemory;

import org.apache.pdfbox.io.MemoryUsageSetting;

public final class MemoryConfig {
    public final MemoryUsageSetting setting;

    private MemoryConfig(MemoryUsageSetting setting) {
        this.setting = setting;
    }

    public static MemoryConfig mainMemoryOnly() {
        return new MemoryConfig(MemoryUsageSetting.setupMainMemoryOnly());
    }
}

/*
 * Comparator whose ordering is picked by mode: mode 0 orders FileInfo objects by size, any other
 * mode orders byte arrays; elements must match the mode's type or the cast throws.
 */
package app.listeners;

import app.document.FileInfo;

import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int mode;

    public MultiComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (mode) {
            case 0:
                // FileInfo comparison by size descending
                FileInfo fileInfo2 = (FileInfo) a;
                FileInfo fileInfo3 = (FileInfo) b;

                // Arguments are swapped so larger sizes come first: sizes 10 and 20 give
                // Long.compare(20, 10) = 1, placing the 10-byte file after.
                return Long.compare(fileInfo3.size, fileInfo2.size);

            default:
                // byte[] comparison: shorter arrays first, equal lengths element by element
                byte[] bytes1 = (byte[]) a;
                byte[] bytes2 = (byte[]) b;

                // Length decides first, e.g. lengths 2 and 3 give -1; equal lengths compare the
                // first differing byte as signed, so -1 sorts before 1 with a difference of -2,
                // and identical arrays give 0.
                if (bytes1.length == bytes2.length) {
                    for (int i = 0; i < bytes1.length; i++) {
                        byte byte1 = bytes1[i];
                        byte byte2 = bytes2[i];
                        if (byte1 != byte2) {
                            return byte1 - byte2;
                        }
                    }
                    return 0;
                }
                return bytes1.length - bytes2.length;
        }
    }
}

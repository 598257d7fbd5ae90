// Stand-in for PdfBox-Android's COSArray (obfuscated yg.a_2) as pdf/annotation reads it: size(), i0(index) =
// the element at index.
package yg;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends b_2 {
    public final List<b_2> items = new ArrayList<>();

    public int size() {
        return items.size();
    }

    public b_2 i0(int index) {
        return items.get(index);
    }
}

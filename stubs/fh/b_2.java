// Stand-in for PdfBox-Android's COSDictionaryMap (obfuscated fh.b_2): c = the wrapped map, next to the
// dictionary it was read from.
package fh;

import java.util.Map;

public class b_2<K, V> {
    public final Map<K, V> c;
    public final yg.d_2 dictionary;

    public b_2(Map<K, V> map, yg.d_2 dictionary) {
        this.c = map;
        this.dictionary = dictionary;
    }
}

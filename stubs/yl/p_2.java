// Stands for Kotlin's collections helper as DivKit's code calls it (obfuscated yl.p_2.M = firstOrNull).
package yl;

import java.util.List;

public class p_2 {
    public static <T> T M(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}

// Stand-in for an obfuscated Firebase Sessions helper (vc.a_2): a() = the API 33 ApplicationInfoFlags for
// GET_META_DATA.
package vc;

import android.content.pm.PackageManager;

public final class a_2 {
    public static PackageManager.ApplicationInfoFlags a() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }
}

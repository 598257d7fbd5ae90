// Stand-in for GMS-common PackageManagerWrapper (obfuscated z8.b_2): b(flags, package) = getPackageInfo.
package z8;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class b_2 {
    private final Context context;

    public b_2(Context context) { this.context = context; }

    public PackageInfo b(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}

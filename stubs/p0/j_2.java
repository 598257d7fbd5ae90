// Stand-in (compile-only) for androidx.core.os.LocaleListPlatformWrapper (obfuscated p0.j_2), used by app/listeners/TaskRunnable.
package p0;

import android.os.LocaleList;

public final class j_2 {
    public final LocaleList list;

    public j_2(LocaleList list) {
        this.list = list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}

// Stand-in for a Google Mobile Ads internal: a Runnable running the settings setup on a background executor (obfuscated g8.v_2).
package g8;

import android.content.Context;

public class v_2 implements Runnable {
    private final w7.n2_2 settings;
    private final Context context;

    public v_2(w7.n2_2 settings, int kind, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (settings.e) {
            settings.c(context);
        }
    }
}

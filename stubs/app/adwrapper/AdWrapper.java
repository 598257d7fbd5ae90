// Stand-in for a Google Mobile Ads internal component built from a context and its config (outside code) by
// app/trace/ErrorCallback.get(); compile-only.
package app.adwrapper;

import android.content.Context;

public class AdWrapper {
    public final Context context;
    public final AdConfig config;

    public AdWrapper(Context context, AdConfig config) {
        this.context = context;
        this.config = config;
    }
}

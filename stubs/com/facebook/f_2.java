// Stand-in for a Facebook SDK internal (com.facebook.f_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook;

import android.os.Bundle;

/** A graph request. */
public class f_2 {
    public final Object accessToken;
    public final String graphPath;
    public final Bundle parameters;
    public final u5.r_2 httpMethod;
    public final b_2 callback;

    public f_2(Object accessToken, String graphPath, Bundle parameters, u5.r_2 httpMethod, b_2 callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.httpMethod = httpMethod;
        this.callback = callback;
    }

    /** Runs the request; there is no network here, so nothing is sent. */
    public Object d() {
        return null;
    }

    public interface b_2 {
    }
}

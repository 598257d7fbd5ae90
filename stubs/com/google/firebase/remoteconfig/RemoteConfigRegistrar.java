// Stand-in for Remote Config's registrar: a(qualified, container) = the factory lambda; it answers the one
// remote config instance.
package com.google.firebase.remoteconfig;

public final class RemoteConfigRegistrar {
    public static Object a(mb.u_2 qualified, mb.v_2 container) {
        return rc.f_2.b();
    }
}

// Stand-in for a Facebook SDK internal (com.facebook.login.q_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook.login;

public class q_2 {
    public interface c_2 {
    }
}

// Stand-in for a Facebook SDK internal (com.facebook.appevents.t_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook.appevents;

public class t_2 {
}

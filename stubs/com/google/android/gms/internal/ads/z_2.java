// Stand-in for a Google Mobile Ads internal (obfuscated z_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public class z_2 {
}

// Stand-in for a Google Mobile Ads internal (obfuscated n00); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

public interface n00 extends android.os.IInterface {
}

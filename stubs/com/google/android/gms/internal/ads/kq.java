// Stand-in for Google Mobile Ads NativeAdOptionsParcel (obfuscated kq), the options handed to the native AdLoader.
package com.google.android.gms.internal.ads;

public class kq {
    public kq(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, w7.h3_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int mediaOrientation) {}
}

// Stand-in names of Google Mobile Ads (obfuscated q7.*) that are the public classes themselves.
package q7

/** AdError */
typealias b_2 = com.google.android.gms.ads.AdError

/** LoadAdError */
typealias k = com.google.android.gms.ads.LoadAdError

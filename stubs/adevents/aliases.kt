// Stand-in names for Google Mobile Ads public types that the app reaches as adevents.*.
package adevents

/** com.google.android.gms.ads.AdValue */
typealias AdValue = com.google.android.gms.ads.AdValue

/** com.google.android.gms.ads.OnPaidEventListener */
typealias OnAdPaidListener = com.google.android.gms.ads.OnPaidEventListener

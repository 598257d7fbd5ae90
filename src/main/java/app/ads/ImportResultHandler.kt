/*
 * Handles the end of one import step and the arrival of a native ad for ImportFileActivity. Each
 * callback casts the untyped constructor fields to different types, so an instance only works in
 * the role it was built for.
 */
package app.ads

import android.app.Activity
import android.app.ProgressDialog
import android.view.View
import androidx.cardview.widget.CardView
import app.ads2.AdItem
import app.document.ParcelableLabel
import com.zenlavo.bradera.camscanner.ImportFileActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.j00
import functions.ErrorListener
import nativead.NativeAdSource

class ImportResultHandler(
    val activity: Activity,
    val progressDialog: Any,
    val countSource: Any,
    val isPdf: Any
) : NativeAdSource.NativeAdLoadedListener, ErrorListener {

    override fun accept(t: Any) {
        val label = t as ParcelableLabel
        val importActivity = activity as ImportFileActivity

        val selectedItems = importActivity.selectedItems
        selectedItems.add(label)

        (progressDialog as ProgressDialog).dismiss()

        // Each result adds one label. When selectedItems reaches the size of the source list, as
        // with the third label for three files, the import starts using isPdf.
        val targetCount = selectedItems.size
        val sourceCount = (countSource as ArrayList<*>).size
        val done = targetCount == sourceCount
        if (done) importActivity.importFileItems(selectedItems, isPdf as Boolean)

        val dialogs = importActivity.dialogs

        // Assumes at least one dialog is queued; an empty list throws IndexOutOfBoundsException.
        dialogs[0].dismiss()

        // Show the next pending dialog, if one is left.
        dialogs.removeAt(0)
        if (dialogs.size != 0) {
            dialogs[0].show()
        }
    }

    override fun onNativeAdLoaded(nativeAd: j00) {
        val adView = countSource as NativeAdView
        val item = isPdf

        // Mode 0 sends the AppEventCallbacks to the default branch of each of its when blocks.
        nativeAd.l(AppEventCallbacks(0))

        // A destroyed activity gets no view population, and only k() is called on the ad.
        if (activity.isDestroyed) {
            nativeAd.k()
        } else {
            NativeAdManager2.populateNativeAdView(nativeAd, adView)
            ((item as AdItem).binding.adCard as CardView).visibility = View.VISIBLE
        }
    }
}

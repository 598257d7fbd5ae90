/*
 * Runs one deferred step after an ad closes, or inside a sync guard, casting target and payload to
 * whatever types the mode implies. On close it starts the payload Intent from an activity,
 * launches it through DoneActivity's picker launcher, or shares a file from PagePreviewActivity.
 * execute stores a batch of events instead. A mismatch between mode, target and payload only shows
 * up as ClassCastException when the callback runs, not at construction.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zenlavo.bradera.camscanner.DoneActivity
import com.zenlavo.bradera.camscanner.PagesActivity2
import com.zenlavo.bradera.camscanner.PdfToolActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity
import app.util.FileInfoHelper
import app.util.ShareUtils
import synchronization.SyncGuard
import upload.EventUploader
import java.io.File

class AdClosedAction(
    val target: Any,
    val mode: Int,
    val payload: Any
) : InterstitialAdLoader.InterstitialListener, AdManager.OnAdClosedListener, 
    RewardedAdLoader.RewardedCloseListener, SyncGuard.CriticalSection {

    /**
     * Ignores mode: target must be an EventUploader and payload iterable, and the result is always
     * null.
     */
    override fun execute(): Any? {
        val groups = payload as Iterable<*>
        (target as EventUploader).eventStore.recordEvents(groups)
        return null
    }

    override fun onAdClosed() {
        when (mode) {
            0 -> {
                val activity = target as Activity
                val p = payload as Intent
                activity.startActivity(p)
                // Finishing after the start keeps Back from returning to this screen.
                activity.finish()
            }
            1 -> {
                (target as DoneActivity).pickerLauncher.launch(payload as Intent)
            }
            2 -> {
                target as PagesActivity2
                target.startActivity(payload as Intent)
            }
            3 -> {
                target as PdfToolActivity
                target.startActivity(payload as Intent)
            }
            else -> {
                target as PagePreviewActivity
                val f = payload as File
                ShareUtils.share(
                    target, Uri.fromFile(f), FileInfoHelper.getType(f), FileInfoHelper.getTitle(f), 0, target.activityLauncher
                )
            }
        }
    }
}

/*
 * Implements many small callback interfaces in one class, choosing behavior by kind and casting
 * target to the object acted on. accept fills the PDF password picker list, and b handles activity
 * and permission results. create opens SQLite helpers in the no-backup directory. f finishes
 * Firebase remote config activation and Crashlytics report tasks. onAdClosed navigates after an
 * interstitial, and run binds the signature list. Several overrides ignore kind and always cast
 * target, so the caller must supply the target type that the invoked interface expects.
 */
package app.listeners

import app.list.PasswordPdfSelectAdapter
import app.ads.AdClosedAction
import app.ads.AdManager
import app.ads.NativeAdManager2
import analytics.Analytics
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlavo.bradera.camscanner.AllDocsFragment
import com.zenlavo.bradera.camscanner.App
import com.zenlavo.bradera.camscanner.CameraViewActivity
import com.zenlavo.bradera.camscanner.CapturedImagesActivity
import com.zenlavo.bradera.camscanner.DoneActivity
import com.zenlavo.bradera.camscanner.ImportFileActivity
import com.zenlavo.bradera.camscanner.ImportImageActivity
import com.zenlavo.bradera.camscanner.PagesSortingActivity
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.SeeAllDocsActivity
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity
import com.zenlavo.bradera.camscanner.MoreToolsFragment
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureAdapter
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import app.document.FileInfo
import org.json.JSONArray
import org.json.JSONException
import utils.CustomTypefaceSpan
import utils.FileUtils
import utils.PermissionUtils
import utils.SharedPrefs
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import androidx.activity.result.ActivityResult
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * kind picks a branch only in b, f and onAdClosed. The other overrides cast target directly.
 */
class ResultCallback(@JvmField val kind: Int, @JvmField val target: Any) :
    AdManager.OnAdClosedListener,
    app.list.CapturedImagesAdapter.DismissableDialog,
    g.b_2,
    ll.b_2,
    mk.c_2.g_2,
    wl.a_2,
    ll.a_2,
    q9.a_2,
    SupportSQLiteOpenHelper.Factory {

    /**
     * Returns target itself cast to a list, so callers share the same list object.
     */
    override fun a(): List<*> {
        val list = target as List<*>

        return list
    }

    /**
     * Replaces the activity's items with the delivered list and may show a tooltip for the first
     * file. It then rebuilds the adapter, ad rows and layout manager, in that order.
     */
    override fun accept(o: Any?) {
        val result = o as List<*>
        val instance = target as SelectPdfPasswordActivity
        val items = instance.items
        items.clear()
        items.addAll(result)
        // The tooltip needs password selection mode, a non-empty list whose first item is a
        // FileInfo, and the pref key_is_show_tool_tip_pdf_password still false. The check runs
        // before ad rows are inserted into items.
        if (instance.passwordSelection && !items.isEmpty()
            && !SharedPrefs.getBoolean("key_is_show_tool_tip_pdf_password", false)
            && items[0] is FileInfo
        ) {
            instance.toolTipGroup.visibility = View.VISIBLE
            val fi = items[0] as FileInfo
            instance.titleText.text = fi.name
            instance.dateText.text = fi.name
            instance.sizeText.text = FileUtils.readableFileSize(File(fi.name))
            instance.dateText.text = SimpleDateFormat("MMM dd yyyy", Locale.US)
                .format(Date(fi.size))

            val textViewTipPass = instance.titleScanText
            val tip = instance.getString(R.string.mes_tip_password)
            val spanText = instance.getString(R.string.span_tip_password)
            val sbtipp = SpannableString(tip)

            // The highlight is found case-insensitively. For example, if spanText appears at index
            // 10 with length 8, the color and typeface spans cover 10 to 18, exclusive at both
            // ends. If it is absent, the tip is shown without spans.
            val idx = tip.lowercase(Locale.getDefault()).indexOf(spanText.lowercase(Locale.getDefault()))
            if (idx != -1) {
                val endIdx = spanText.length + idx
                // Falls back to Typeface.DEFAULT when the view has no typeface, so
                // CustomTypefaceSpan always receives one.
                val tyfa = if (textViewTipPass.typeface != null) {
                    textViewTipPass.typeface
                } else {
                    Typeface.DEFAULT
                }
                val typefaceSpan = CustomTypefaceSpan(tyfa)
                sbtipp.setSpan(
                    ForegroundColorSpan(Color.parseColor("#1876FA")),
                    idx,
                    endIdx,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sbtipp.setSpan(
                    typefaceSpan,
                    idx,
                    endIdx,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            textViewTipPass.text = sbtipp
            // Glide loads a preview from the file's uri and shows ic_pdf if loading fails.
            com.bumptech.glide.Glide.with(instance)
                .load(fi.uri)
                .error(R.drawable.ic_pdf)
                .into(instance.itemImage)
            instance.toolTipGroup.visibility = View.VISIBLE
        }

        // The adapter is built before the ad rows are inserted and is attached to the RecyclerView
        // only at the end.
        instance.adapter = PasswordPdfSelectAdapter(items, instance, instance)

        instance.progressBar.visibility = View.GONE
        // The empty-state text depends on the list before any ad rows are added.
        if (items.isEmpty()) {
            instance.noDataText.visibility = View.VISIBLE
        } else {
            instance.noDataText.visibility = View.GONE
        }
        val listDoc = ArrayList<Int>()

        val nativeAdManager = NativeAdManager2.Holder.INSTANCE
        nativeAdManager.insertAdsInMenuItems(instance, instance, items, "screen_password")
        val adPosition = NativeAdManager2.getFirstIndexForCode("screen_password")
        // requireNonNull makes a missing screen_password index fail here with a
        // NullPointerException, instead of later inside loadAdsInMenuItems.
        Objects.requireNonNull(adPosition)
        nativeAdManager.loadAdsInMenuItems(
            instance,
            adPosition!!,
            instance.recyclerView,
            items,
            listDoc,
            0,
            "screen_password"
        )
        // More than one column gives a grid with density-scaled padding. At density 2.0 that is
        // 10px left and bottom and 14px right, with a fixed -6px top. A single column gets a
        // vertical list with no padding.
        if (instance.columnCount > 1) {
            val d = instance.recyclerView
            val spanCount = instance.columnCount
            val scale: Float = instance.resources.displayMetrics.density
            val gridLayoutManager = GridLayoutManager(instance, spanCount)
            d.setBackgroundColor(
                instance.resources.getColor(R.color.background_splash))
            val space = (5.0f * scale).toInt()
            d.setPadding(
                space,
                -6,
                (scale * 7.0f).toInt(),
                space)
            d.setLayoutManager(gridLayoutManager)
        } else {
            val d = instance.recyclerView
            d.setBackgroundColor(
                instance.resources.getColor(R.color.background_splash))
            d.setPadding(0,0,0,0)
            d.setLayoutManager(LinearLayoutManager(instance, LinearLayoutManager.VERTICAL, false))
        }

        // The adapter is attached last, after the layout manager and padding are set.
        instance.recyclerView.adapter=instance.adapter
    }

    /**
     * Kind 1 handles CameraViewActivity results and kind 3 a permission result for DoneActivity.
     * Every other kind re-checks storage permission for NewPermissionActivity.
     */
    override fun b(o: Any?) {
        when (kind) {
            1 -> {
                val a = o as ActivityResult
                val instance = target as CameraViewActivity
                val resultCode = a.resultCode
                val data = a.data

                // Result code 3000 copies key_name_file_edit into this activity's own intent and
                // finishes with the same code.
                if (resultCode == 3000 && data != null) {
                    Analytics.logEvent("CameraViewActivity", "take_picture_from_camera")
                    val intent = instance.intent
                    val nameFileString = data.getStringExtra("key_name_file_edit")
                    if (nameFileString != null) {
                        intent.putExtra("key_name_file_edit", nameFileString)
                    }
                    instance.setResult(3000, intent)
                    instance.finish()
                }

                // Result code 2000 shows a processing dialog that cannot be cancelled, then runs
                // App.ProcessGalleryTask on the returned data. The dialog is passed to
                // ActivityCallbacks kind 1.
                if (resultCode == 2000 && data != null) {
                    Analytics.logEvent("CameraViewActivity", "import_picture_gallery")
                    val processing = Dialog(instance)
                    processing.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    processing.setContentView(R.layout.dialog_processing)
                    processing.setCancelable(false)
                    processing.show()

                    App.ProcessGalleryTask(
                            instance,
                            data,
                            instance.contentResolver,
                            app.ads.ActivityCallbacks(instance, 1, processing))
                            .execute()
                }
            }
            3 -> {
                val granted = o as Boolean
                val instance = target as DoneActivity
                if (!granted) {
                    // After a denial, a false rationale result usually means the user chose not to
                    // be asked again, so a snackbar offers the settings screen. The check here
                    // uses the CAMERA permission.
                    if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(instance, "android.permission.CAMERA")) {
                        val snackbar = Snackbar.make(
                            instance.binding.mainLayout, R.string.text_you_have_permanently_declined_storage_permission, Snackbar.LENGTH_LONG)
                        snackbar.setAction(instance.getString(R.string.settings), DoneClickHandler(instance, 0))
                        snackbar.show()
                    }
                } else {
                    // On grant an interstitial is shown with CallbackRouter kind 3 as the close
                    // listener.
                    AdManager.Holder.INSTANCE.showInterstitialAd(instance, CallbackRouter(3, instance))
                }
            }
            else -> {
                val instance: Activity = target as NewPermissionActivity
                // Finishes with RESULT_OK only when permission is now held. Otherwise the activity
                // stays open and does nothing.
                if (PermissionUtils.hasStoragePermission(instance)) {
                    instance.setResult(Activity.RESULT_OK, instance.intent)
                    instance.finish()
                }
            }
        }
    }

    /**
     * Builds a new configuration with target as the Context and noBackupDirectory(true), copying
     * only the name and callback from the incoming one. A null or empty name throws before any
     * helper is created.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context

        val callback = configuration.callback
        val name = configuration.name
        if (name == null || name.length == 0) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }
        return FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).noBackupDirectory(true).build()
        )
    }

    /**
     * Kind 13 handles a remote config activation task, and every other kind handles a Crashlytics
     * report send task. Each returns true on success and false on failure.
     */
    override fun f(task: Task<*>): Any {
        when(kind) {
            13 -> {
                val instance = target as rc.f_2
                if (task.isSuccessful) {
                    val activatedConfigs = instance.d

                    // The activated-config holder is locked only while c is replaced with
                    // q9.k.e(null). b.a() then runs outside the lock.
                    synchronized(activatedConfigs) {
                        activatedConfigs.c = q9.k.e(null)
                    }

                    activatedConfigs.b.a()

                    // The result's JSON array d is converted by rc.f_2.e and passed to b.
                    // JSONException and gb.a_2 are logged and swallowed, so the task still returns
                    // true.
                    if (task.result != null) {
                        val newExperiments: JSONArray =
                            (task.result as com.google.firebase.remoteconfig.internal.b_2).d

                        val abtExperiments = instance.b
                        if (abtExperiments != null) {
                            try {
                                abtExperiments.b(rc.f_2.e(newExperiments))
                            } catch (e: JSONException) {
                                Log.e(
                                    "FirebaseRemoteConfig",
                                    "Could not parse ABT experiments from the JSON response.", e
                                )
                            } catch (e: gb.a_2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                            }
                        }
                    } else {
                        Log.e(
                            "FirebaseRemoteConfig",
                            "Activated configs written to disk are null."
                        )
                    }
                    return true
                }
                return false
            }
            else -> {
                if (task.isSuccessful) {
                    // A successful send deletes the local report file. A failed delete is only
                    // logged, and the method still returns true.
                    val reportWithSettings = task.result as sb.t_2
                    val logger = pb.e_2.a
                    logger.b(
                        "Crashlytics report successfully enqueued to DataTransport: " + reportWithSettings.c(),
                    )
                    val reportFile = reportWithSettings.b()
                    if (reportFile.delete()) {
                        logger.b("Deleted report file: " + reportFile.path)
                    } else {
                        logger.d(
                            "Crashlytics could not delete report file: " + reportFile.path,
                            null
                        )
                    }
                    return true
                }

                // On failure the report file is kept, and the task's exception is logged as a
                // warning.
                Log.w(
                    "FirebaseCrashlytics",
                    "Crashlytics report could not be enqueued to DataTransport",
                    task.exception
                )
                return false
            }
        }
    }

    override fun get(): Any? {
        val textView = target as TextView

        // A TextView's layout is null until the view has been measured and laid out, so callers
        // must allow for null.
        return textView.layout
    }

    /**
     * Kind 0 opens NewPermissionActivity through cameraLauncher and kind 4 opens
     * CapturedImagesActivity. Kind 5 opens CameraViewActivity with key_select_camera_type 10
     * through signLauncher, and kind 6 only finishes. Every other kind, including the 7 sent by
     * CallbackDispatcher, opens ImportImageActivity in multi-select mode.
     */
    override fun onAdClosed() {
        when (kind) {
            0 -> {
                val instance = target as AllDocsFragment
                instance.cameraLauncher.launch(Intent(instance.parentActivity, NewPermissionActivity::class.java))
            }
            4 -> {
                val instance = target as ImportFileActivity
                val intent = Intent(instance, CapturedImagesActivity::class.java)
                instance.activityResultLauncher.launch(intent)
            }
            5 -> {
                val instance = target as MoreToolsFragment
                val intent = Intent(instance.requireActivity(), CameraViewActivity::class.java)
                intent.putExtra("key_select_camera_type", 10)
                instance.signLauncher.launch(intent)
            }
            6 -> {
                val instance = target as PagesSortingActivity
                instance.finish()
            }
            else -> {
                val instance = target as SeeAllDocsActivity

                val intent = Intent(instance, ImportImageActivity::class.java)
                intent.putExtra("is_multiple_selected", true)
                instance.importLauncher.launch(intent)
            }
        }
    }

    /**
     * Bitmaps and paths are reversed together so index i still pairs the same file; for example
     * [a,b,c] becomes [c,b,a] in both lists. The method then binds a horizontal list and hides the
     * progress bar, so it must run on the UI thread.
     */
    override fun run() {
        val instance = target as SignatureViewerActivity
        Collections.reverse(instance.signatureBitmaps)
        Collections.reverse(instance.signaturePaths)
        instance.signatureAdapter = SignatureAdapter(instance.signatureBitmaps, instance)
        instance.signatureList.layoutManager = LinearLayoutManager(instance, LinearLayoutManager.HORIZONTAL, false)
        instance.signatureList.adapter = instance.signatureAdapter
        instance.progressBar.visibility = View.GONE
    }
}

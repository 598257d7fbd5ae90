package app.listeners

import adapters.DocumentsAdapter
import adapters.FileAdapter
import app.ads.AdClosedAction
import app.ads.AdManager
import ads.NativeAdManager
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
import com.zenlavo.bradera.camscanner.ToolsFragment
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

/**
 * Only b, f and onAdClosed read `kind`. The other methods ignore it and depend on the type of
 * `target` alone.
 */
class ResultCallback(@JvmField val kind: Int, @JvmField val target: Any) :
    AdManager.OnAdClosedListener,
    g.b_2,
    DocumentsAdapter.Callback,
    ll.b_2,
    mk.c_2.g_2,
    wl.a_2,
    ll.a_2,
    q9.a_2,
    f2.c_2.c_3 {

    override fun a(): List<*> {
        val list = target as List<*>

        return list
    }

    override fun accept(o: Any?) {
        val result = o as List<*>
        val instance = target as SelectPdfPasswordActivity
        val items = instance.items
        // The list is refilled in place, so anyone holding the same `items` instance sees the new
        // contents.
        items.clear()
        items.addAll(result)
        // The tooltip appears only while its preference flag is false, and only when the first
        // item is a FileInfo. Other item types skip it.
        if (instance.isShowTooltip && !items.isEmpty()
            && !SharedPrefs.getBoolean("key_is_show_tool_tip_pdf_password", false)
            && items[0] is FileInfo
        ) {
            instance.layoutTooltip.visibility = View.VISIBLE
            val fi = items[0] as FileInfo
            instance.tvTooltipName.text = fi.name
            instance.tvTooltipDate.text = fi.name
            instance.tvTooltipSize.text = FileUtils.readableFileSize(File(fi.path))
            instance.tvTooltipDate.text = SimpleDateFormat("MMM dd yyyy", Locale.US)
                .format(Date(fi.dateModified))

            val textViewTipPass = instance.tvTooltipMessage
            val tip = instance.getString(R.string.mes_tip_password)
            val spanText = instance.getString(R.string.span_tip_password)
            val sbtipp = SpannableString(tip)

            // Case-insensitive search. For example, tip "Tap the lock" with span "lock" gives idx
            // 8 and endIdx 12. When the span text is absent, the tip is shown unstyled.
            val idx = tip.lowercase(Locale.getDefault()).indexOf(spanText.lowercase(Locale.getDefault()))
            if (idx != -1) {
                val endIdx = spanText.length + idx
                // Falls back to Typeface.DEFAULT so the span never receives a null typeface.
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
            com.bumptech.glide.b_2.c(instance)
                .d(instance)
                .m(fi.thumbnail)
                .f(R.drawable.ic_pdf)
                .y(instance.ivTooltipThumbnail)
            instance.layoutTooltip.visibility = View.VISIBLE
        }

        instance.adapter = FileAdapter(items, instance, instance)

        instance.progressBar.visibility = View.GONE
        if (items.isEmpty()) {
            instance.layoutEmpty.visibility = View.VISIBLE
        } else {
            instance.layoutEmpty.visibility = View.GONE
        }
        val listDoc = ArrayList<Int>()

        val nativeAdManager = NativeAdManager.Holder.INSTANCE
        nativeAdManager.prepareNativeAds(instance, instance, items, "screen_password")
        val adPosition = NativeAdManager.getAdPosition("screen_password")
        // Throws NullPointerException when no ad position is set for "screen_password", before any
        // ad is inserted.
        Objects.requireNonNull(adPosition)
        nativeAdManager.insertNativeAds(
            instance,
            adPosition,
            instance.recyclerView,
            items,
            listDoc,
            0,
            "screen_password"
        )
        if (instance.isGridMode) {
            val d = instance.recyclerView
            val spanCount = instance.spanCount
            val scale: Float = instance.resources.displayMetrics.density
            val gridLayoutManager = GridLayoutManager(spanCount, 0)
            d.setBackgroundColor(
                instance.resources.getColor(R.color.background_splash))
            // Sizes are in pixels scaled by density. At density 2.0 this gives left and bottom 10,
            // right 14, and a fixed top of -6.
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
            // Clears the grid padding so switching from grid to list keeps no inset.
            d.setPadding(0,0,0,0)
            d.setLayoutManager(LinearLayoutManager(1))
        }

        // The adapter is attached last, after the layout manager is in place.
        instance.recyclerView.adapter=instance.adapter
    }

    override fun b(o: Any?) {
        when (kind) {
            1 -> {
                val a = o as g.a_2
                val instance = target as CameraViewActivity
                val resultCode = a.b
                val data = a.c

                // Checks 3000 and 2000 separately. Any other code, or null data, does nothing.
                if (resultCode == 3000 && data != null) {
                    Analytics.logEvent("CameraViewActivity", "take_picture_from_camera")
                    val intent = instance.intent
                    val nameFileString = data.getStringExtra("key_name_file_edit")
                    if (nameFileString != null) {
                        intent.putExtra("key_name_file_edit", nameFileString)
                    }
                    // Reuses the incoming intent so the caller's extras return with the edited
                    // file name.
                    instance.setResult(3000, intent)
                    instance.finish()
                }

                if (resultCode == 2000 && data != null) {
                    Analytics.logEvent("CameraViewActivity", "import_picture_gallery")
                    val processing = Dialog(instance)
                    processing.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    processing.setContentView(R.layout.dialog_processing)
                    // Not cancelable, so the dialog cannot be dismissed while the gallery task
                    // runs. It is handed to the task's completion action.
                    processing.setCancelable(false)
                    processing.show()

                    App.ProcessGalleryTask(
                            instance,
                            data,
                            instance.contentResolver,
                            AdClosedAction(instance, 1, processing))
                            .execute()
                }
            }
            3 -> {
                val granted = o as Boolean
                val instance = target as DoneActivity
                if (!granted) {
                    if (!h0.a_2.f(instance, "android.permission.CAMERA")) {
                        val snackbar = Snackbar.h(
                            R.string.text_you_have_permanently_declined_storage_permission,
                            instance.binding.mainLayout
                        )
                        snackbar.j(instance.getString(R.string.settings), DoneClickHandler(instance, 0))
                        snackbar.k()
                    }
                } else {
                    AdManager.Holder.INSTANCE.showInterstitialAd(instance, CallbackRouter(3, instance))
                }
            }
            else -> {
                val instance: Activity = target as NewPermissionActivity
                if (PermissionUtils.hasStoragePermission(instance)) {
                    instance.setResult(Activity.RESULT_OK, instance.intent)
                    instance.finish()
                }
            }
        }
    }

    override fun c(configuration: f2.c_2.b_2): f2.c_2 {
        val context = target as Context

        val callback = configuration.c
        val name = configuration.b
        // A null or empty name is rejected before any helper is created.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup directory."
            )
        }
        return g2.d_2(context, name, callback, true, true)
    }

    override fun f(task: Task<*>): Any {
        when(kind) {
            13 -> {
                val instance = target as rc.f_2
                if (task.m()) {
                    val activatedConfigs = instance.d

                    // The write is made while holding the lock on activatedConfigs.
                    synchronized(activatedConfigs) {
                        activatedConfigs.c = q9.k.e(null)
                    }

                    activatedConfigs.b.a()

                    if (task.j() != null) {
                        val newExperiments: JSONArray =
                            (task.j() as com.google.firebase.remoteconfig.internal.b_2).d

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
                    // Reports success even when the experiment JSON fails to parse or update.
                    // Those failures are only logged.
                    return true
                }
                return false
            }
            else -> {
                if (task.m()) {
                    val reportWithSettings = task.j() as sb.t_2
                    val logger = pb.e_2.a
                    logger.b(
                        "Crashlytics report successfully enqueued to DataTransport: " + reportWithSettings.c(),
                    )
                    val reportFile = reportWithSettings.b()
                    // Failure to delete the report file is only logged. The method still returns
                    // true.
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

                Log.w(
                    "FirebaseCrashlytics",
                    "Crashlytics report could not be enqueued to DataTransport",
                    task.i()
                )
                // Returns false and logs the task's exception when enqueueing failed.
                return false
            }
        }
    }

    override fun get(): Any? {
        val textView = target as TextView

        return textView.layout
    }

    override fun onAdClosed() {
        when (kind) {
            0 -> {
                val instance = target as AllDocsFragment
                instance.permissionLauncher.a(Intent(instance.hostContext, NewPermissionActivity::class.java))
            }
            4 -> {
                val instance = target as ImportFileActivity
                val intent = Intent(instance, CapturedImagesActivity::class.java)
                instance.launchCapturedImagesActivity.a(intent)
            }
            5 -> {
                val instance = target as ToolsFragment
                val intent = Intent(instance.requireActivity(), CameraViewActivity::class.java)
                // Camera type 10 is passed through to CameraViewActivity.
                intent.putExtra("key_select_camera_type", 10)
                instance.cameraLauncher.a(intent)
            }
            6 -> {
                val instance = target as PagesSortingActivity
                instance.finish()
            }
            else -> {
                val instance = target as SeeAllDocsActivity

                val intent = Intent(instance, ImportImageActivity::class.java)
                intent.putExtra("is_multiple_selected", true)
                instance.importImageLauncher.a(intent)
            }
        }
    }

    override fun run() {
        val instance = target as SignatureViewerActivity
        // Both lists are reversed together so each path keeps the index of its bitmap.
        Collections.reverse(instance.signatureBitmaps)
        Collections.reverse(instance.signaturePaths)
        instance.signatureAdapter = SignatureAdapter(instance.signatureBitmaps, instance)
        instance.recyclerView.layoutManager = LinearLayoutManager(0)
        instance.recyclerView.adapter = instance.signatureAdapter
        instance.progressBar.visibility = View.GONE
    }
}

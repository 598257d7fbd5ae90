/*
 * Application class that sets up process-wide state at launch and, each time the process returns
 * to the foreground, decides whether to show a stored ad. onCreate resets the companion's document
 * and cache fields and opens the Room database into PageStore once. It binds the org.opencv.engine
 * service when a check returns false, loads preferences and seeds two example documents on first
 * run. It then registers for activity and process lifecycle events and configures analytics and
 * Adjust. The activity callbacks keep the latest started or resumed activity in currentActivity,
 * which onStart uses to host the loading dialog. The companion also holds a bitmap cache keyed by
 * document id, then page id.
 */
package com.zenlavo.bradera.camscanner

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room
import app.ads.AdManager
import app.ads.AppOpenCallback
import app.ads.DeferredTask
import analytics.Analytics
import common.Utils
import app.document.Document
import app.document.Page
import util.BitmapUtils
import app.util.CameraSession
import app.util.CameraSession.CapturedImage
import app.util.PageStore
import util.PreferenceHelper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.zenlavo.ads.AppOpenManager
import com.zenlavo.bradera.camscanner.localdatabase.LocalDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class App : Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set on start and resume, and cleared when any activity is destroyed, not only the one stored
     * here.
     */
    private var currentActivity: Activity? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
        // Adjust tracks sessions from paired onResume and onPause calls made for every activity.
        Adjust.onPause()
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        Adjust.onResume();
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(p0: Activity) {
        currentActivity = p0
    }

    override fun onActivityStopped(activity: Activity) {

    }

    /**
     * Triggered by ProcessLifecycleOwner when the whole app comes to the foreground, not once per
     * activity. It does nothing until some activity has started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

        if (currentActivity == null) {
            return
        }

        // No ad is attempted over the listed activities. For any other activity the checks run in
        // this order: permission flag, manager present, local enable flag, remote flag, then ad
        // freshness and timing.
        if ((currentActivity !is MainActivity && currentActivity !is DocumentsActivity &&
                    currentActivity !is CapturedImagesActivity && currentActivity !is CameraViewActivity &&
                    currentActivity !is ImportFileActivity && currentActivity !is ImportImageActivity &&
                    currentActivity !is SelectPDFActivity && currentActivity !is SelectPdfPasswordActivity)
        ) {
            // A false flag suppresses exactly one foreground event. The else branch turns it back
            // to true, so the next return to the foreground can show an ad.
            if (PreferenceHelper.getBoolean("is_show_open_ads_in_permission", true)) {
                val adManager = AdManager.Holder.instance
                val appOpenManager = adManager.appOpenManager
                if (appOpenManager != null) {
                    val activity = currentActivity!!
                    // Mode 0 is MODE_PRIVATE. A missing "is_enable_ads" entry counts as enabled.
                    if (activity.getSharedPreferences("Ads_Open", 0).getBoolean("is_enable_ads", true)) {
                        if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_open_ads")) {
                            val tag = AppOpenManager.LOG_TAG
                            // Goes ahead only when neither manager is showing an ad and a stored
                            // ad is under 14,400,000 ms (4 hours) old, the same window loadAd
                            // uses. Otherwise it asks for a fresh load.
                            if (!appOpenManager.isShowingAd && appOpenManager.appOpenAd != null &&
                                Date().time - appOpenManager.loadTime < 14400000L &&
                                !adManager.isShowingAd
                            ) {
                                val currentTimeMillis = System.currentTimeMillis()
                                // Example: if getShowOtherAdsDelay() returns 30,000 and the last
                                // full-screen ad was 10,000 ms ago, the open ad is skipped and
                                // only logged.
                                if (currentTimeMillis - adManager.lastFullScreenTime >= AdManager.getShowOtherAdsDelay()) {
                                    Log.d(tag, "Open ads will show")
                                    adManager.lastAdShownTime = currentTimeMillis
                                    val showCallback = AppOpenCallback(appOpenManager, activity)
                                    // A new translucent, title-less dialog is built on every show
                                    // and stored on the manager, replacing any earlier one. Its
                                    // background colour -1 is opaque white as an ARGB int.
                                    appOpenManager.alertDialog =
                                        Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar)
                                    val view = View.inflate(activity, R.layout.dialog_loading_before_showing_open, null)
                                    appOpenManager.alertDialog.setContentView(view)
                                    appOpenManager.alertDialog.setCanceledOnTouchOutside(false)
                                    if (appOpenManager.alertDialog.window != null) {
                                        val window = appOpenManager.alertDialog.window
                                        window?.setBackgroundDrawable(ColorDrawable(-1))
                                    }
                                    // Showing a dialog on a finishing or destroyed activity fails
                                    // on its window token, so the dialog is shown only while the
                                    // activity is alive. The deferred task is posted either way.
                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                        appOpenManager.alertDialog.show()
                                    }
                                    // The task runs on the main looper 500 ms after the dialog is
                                    // shown.
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        DeferredTask(appOpenManager, showCallback, activity, 0),
                                        500L
                                    )
                                } else {
                                    Log.d(tag, "Open ads reach limit time")
                                }
                            } else {
                                Log.d(tag, "Open Ad Can not show ad.")
                                appOpenManager.loadAd()
                            }
                        }
                    }
                }
            } else {
                PreferenceHelper.putBoolean("is_show_open_ads_in_permission", true)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, because the database builder below reads instance.applicationContext.
        instance = this

        /**
         * Init data
         */

        currentDocument = null
        pendingDocument = null
        bitmapCache = HashMap()
        cacheLimit = 3

        // The database is built only while PageStore has none, and its two DAOs are cached
        // alongside it for the rest of the app.
        if (PageStore.database == null) {
            val builder = Room.databaseBuilder(
                instance.applicationContext,
                LocalDatabase::class.java,
                instance.applicationContext.getString(R.string.local_database_name)
            )
            // Without this, Room throws on main-thread DAO calls, including the example-document
            // inserts further down in this method.
            builder.allowMainThreadQueries()
            PageStore.database = builder.build()
            PageStore.documentDao = PageStore.database!!.getDocumentDao()
            PageStore.pageDao = PageStore.database!!.getPageDao()
        }

        // Each process starts with no captured or pending camera images.
        CameraSession.capturedImages.clear()
        CameraSession.pendingImage = null

        if (!org.opencv.android.a_2.a()) {
            val context1 = this.applicationContext
            val serviceHelper = op.a_2()
            val connection = op.a_2.a(serviceHelper)
            serviceHelper.d = connection
            serviceHelper.b = "3.0.0"
            serviceHelper.c = context1
            // The service is bound by explicit package. Flag 1 is Context.BIND_AUTO_CREATE, which
            // starts the service if it is not running.
            val intent = Intent("org.opencv.engine.BIND")
            intent.setPackage("org.opencv.engine")
            if (!context1.bindService(intent, connection, 1)) {
                context1.unbindService(connection)
                op.a_2.a()
                throw NullPointerException()
            }
        }

        // Must be assigned before the first PreferenceHelper read just below, and before onStart
        // reads the permission flag.
        PreferenceHelper.prefs = this.applicationContext.getSharedPreferences("shared_prefs_key", MODE_PRIVATE)


        /**
         * Create default pdfs
         */

        if (!PreferenceHelper.getBoolean("docs_default", false)) {
            // On first run, two example documents are built. For each, a drawable is decoded,
            // recorded as a capture, and every entry in capturedImages is copied into the document
            // as a page.
            val first = PageStore.createDocument("Example 1:")
            BitmapFactory.decodeResource(resources, R.drawable.image_first).let {
                CameraSession.addCapture(it, it)
            }
            for (page in CameraSession.capturedImages) {
                PageStore.addPage(first, page.bitmap, page.index, page.corners)
            }
            CameraSession.reset()
            val second = PageStore.createDocument("Example 2:")
            BitmapFactory.decodeResource(resources, R.drawable.image_second).let {
                CameraSession.addCapture(it, it)
            }
            for (page in CameraSession.capturedImages) {
                PageStore.addPage(second, page.bitmap, page.index, page.corners)
            }
            // Written only after both documents exist, so seeding runs again on every start until
            // this line is reached.
            PreferenceHelper.putBoolean("docs_default", true)
        }

        // From here the instance gets per-activity callbacks and the process-wide ON_START that
        // calls onStart.
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Firebase analytics is created only if no instance was set earlier in the process.
        if (Analytics.firebaseAnalytics == null) Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The production environment, verbose logging and preinstall tracking are set on the
        // config before Adjust.onCreate receives it.
        val config = AdjustConfig(
            this,
            this@App.getString(R.string.adjust_token),
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )

        config.setLogLevel(LogLevel.VERBOSE)

        config.setPreinstallTrackingEnabled(true)

        Adjust.onCreate(config)
    }


    companion object {
        /**
         * Reading instance before onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
        @JvmField var currentDocument: Document? = null
        @JvmField var pendingDocument: Page? = null
        /**
         * Outer key is the document id, inner key the page id. The value is a pair of full and
         * preview bitmaps, either of which may be null. The maps are plain HashMaps with no
         * locking.
         */
        @JvmField var bitmapCache: HashMap<Long, HashMap<Long, Pair<Bitmap?, Bitmap?>>> = HashMap()
        @JvmField
        var cacheLimit = 0

        /**
         * Merges with an existing entry: a null argument keeps the bitmap already cached in that
         * slot, so null can never clear it. Example: caching (A, null) and then (null, B) for page
         * 7 leaves Pair(A, B); a later (C, null) gives Pair(C, B).
         */
        @JvmStatic fun putCachedBitmaps(
            documentId: Long, pageId: Long, fullBitmap: Bitmap?, previewBitmap: Bitmap?
        ) {
            var fullBmp: Bitmap? = fullBitmap
            var previewBmp: Bitmap? = previewBitmap
            if (bitmapCache.containsKey(documentId)) {
                if (bitmapCache[documentId]!!.containsKey(pageId)) {
                    val entry = bitmapCache[documentId]!![pageId]
                    if (fullBmp == null) fullBmp = entry!!.first
                    if (previewBmp == null) previewBmp = entry!!.second
                }
                bitmapCache[documentId]!![pageId] = Pair(fullBmp, previewBmp)
            } else {
                val entries = HashMap<Long, Pair<Bitmap?, Bitmap?>>()
                entries[pageId] = Pair(fullBmp, previewBmp)
                bitmapCache[documentId] = entries
            }
        }

        /**
         * Returns null when either id is missing. A returned pair can still hold null bitmaps, so
         * callers must check both sides.
         */
        @JvmStatic fun getCachedBitmaps(documentId: Long, pageId: Long): Pair<Bitmap?, Bitmap?>? {
            return if (bitmapCache.containsKey(documentId) && bitmapCache[documentId]!!.containsKey(
                    pageId
                )
            ) bitmapCache[documentId]!![pageId] else null
        }
    }

    /**
     * Decodes the file paths in the intent's "result_data_selected" extra on a background thread.
     * The decoded bitmaps are then handed to the callback on the main thread.
     */
    class ProcessGalleryTask(
        private val activity: Activity,
        private val intent: Intent, private val contentResolver: ContentResolver,
        private val galleryCallback: GalleryCallback?
    ) : AsyncTask<Void?, Void?, Void?>() {
        private val capturedImages = ArrayList<Bitmap?>()

        override fun doInBackground(vararg params: Void?): Void? {
            // The extra must be present: a missing list makes the !! below throw
            // NullPointerException in the background thread.
            val extraImages =
                intent.getStringArrayListExtra("result_data_selected")
            val temporaryUris: MutableList<Uri> = ArrayList()
            for (imageIndex in extraImages!!.indices) {
                val imagePath: String = extraImages[imageIndex]
                // Paths become file Uris in the same order, so the bitmaps keep the selection
                // order, minus any that fail.
                temporaryUris.add(imageIndex, Uri.fromFile(File(imagePath)))
            }
            for (tempUri in temporaryUris) {
                try {
                    val widthMetrics = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(widthMetrics)
                    // The screen width and height bound the size passed to decodeSampledBitmap.
                    val screenWidth = widthMetrics.widthPixels
                    val heightMetrics = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(heightMetrics)
                    val bitmap = BitmapUtils.decodeSampledBitmap(
                        tempUri, contentResolver, screenWidth, heightMetrics.heightPixels
                    )
                    // A null decode is dropped silently. An IOException is logged and the loop
                    // moves on, so one unreadable file does not stop the rest.
                    if (bitmap != null) {
                        capturedImages.add(
                            Utils.createCapturedImage(
                                instance.applicationContext,
                                bitmap,
                                tempUri,
                            )
                        )
                    }
                } catch (cause: IOException) {
                    Log.d(
                        App::class.java.name,
                        "ProcessGalleryData: $cause"
                    )
                }
            }
            return null
        }

        /**
         * Runs on the main thread after doInBackground. With a null callback the decoded list is
         * discarded.
         */
        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            galleryCallback?.onImagesProcessed(capturedImages)
        }

        interface GalleryCallback {
            fun onImagesProcessed(images: ArrayList<Bitmap?>)
        }
    }
}

/*
 * Lets the user review freshly captured pages in a swipeable pager, adjust or reset each page's
 * crop, rotate, retake or delete pages, then save them as a named document or send the first page
 * to text recognition. ImageStore.capturedImages holds the pages, croppedImages is the copy the
 * adapter shows, and cropEnabled holds one flag per page, all three indexed alike. Rotation and
 * crop-point work run through observer chains whose observers are added to disposables. Saving
 * checks every crop shape, then ProcessImagesTask reads crop points on the UI thread, crops in the
 * background and finishes on the UI thread.
 */
package com.zenlavo.bradera.camscanner

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.AsyncTask
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.async.s_2
import com.zenlavo.bradera.camscanner.components.LockableViewPager
import com.google.android.gms.internal.ads.zg2
import com.google.mlkit.vision.text.internal.TextRecognizerImpl
import app.ads.AdManager
import app.ads.BannerAdLoader
import bradera.ops.FeatureDispatcher
import app.ads.MultiRoleCallback
import crop.CropView
import bradera.dispatch.TaskDispatcher
import i9.c6_2
import i9.e9_2
import i9.g6_2
import i9.h6_2
import i9.i6_2
import i9.k9_2
import i9.m9_2
import i9.n6_2
import i9.t9_2
import imaging.ImageCropper
import j9.fc_2
import j9.wb_2
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import app.document.Document
import app.list.CapturedImagesAdapter
import q9.j_2
import q9.w_2
import store.ImageStore
import app.util.CameraSession.CapturedImage
import app.util.PageStore
import app.listeners.ActionHandler
import app.listeners.CapturedImageHandler
import app.listeners.ClickHandler
import app.listeners.CropBitmapSource
import app.listeners.DeleteImageListener
import app.listeners.DialogDismissListener2
import app.listeners.DismissDialogListener
import app.listeners.ImageResultHandler
import app.listeners.LocaleActivity
import app.listeners.TaskCallback
import app.listeners.MultiPurposeCallback
import app.listeners.MultiTargetListener
import app.listeners.PointsResultConsumer
import app.listeners.RenameImageListener
import app.listeners.ScrollRunnable
import app.listeners.ScrollRunnableAlt

class CapturedImagesActivity : LocaleActivity() {
        companion object {
            const val DEFAULT_INDEX = 0
        }
        /**
         * Set to this instance in onCreate and used as the context for the warning dialogs, so it
         * is null before onCreate runs.
         */
        @JvmField
        var activity: CapturedImagesActivity? = null
        lateinit var viewPager: LockableViewPager
        @JvmField
        var adapter: CapturedImagesAdapter? = null
        @JvmField
        var isTwoSided: Boolean? = null
        /**
         * Starts as a copy of ImageStore.capturedImages and is handed to the adapter. It is a
         * separate list, so a replacement in ImageStore shows only after the element is copied
         * over here by hand.
         */
        @JvmField
        var croppedImages = arrayListOf<CapturedImage>()
        /**
         * Stays -1 until something assigns it, and onActivityResult only writes to ImageStore when
         * it lies inside the captured list.
         */
        @JvmField
        var currentPosition = -1
        var checkOcr = false
        lateinit var statusText : TextView
        lateinit var statusImage : ImageView
        @JvmField
        var pageChangeListener: ViewPager.OnPageChangeListener? = null
        @JvmField
        var processingDialog: Dialog? = null
        /**
         * Each observer built in onClick and rotateImages is passed to disposables.b, and
         * onDestroy then calls disposables.a.
         */
        val disposables = jl.a_2()
        /**
         * One flag per captured page, at the same index as ImageStore.capturedImages. It picks the
         * status label in onPageSelected and the branch taken by the remove-crop button.
         */
        @JvmField
        val cropEnabled: ArrayList<Boolean> = ArrayList()
        /**
         * Names of these documents are checked by the done button so that a new name does not
         * match any of them.
         */
        @JvmField
        val pages = ArrayList<Document>()
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // The adjusted bitmap comes from ImageStore.pendingBitmap, not from the result intent,
            // so a null pendingBitmap leaves the stored page unchanged.
            if (requestCode == 9) {
                if (resultCode == Activity.RESULT_OK) {
                    val adjustedBitmap = ImageStore.pendingBitmap
                    if (adjustedBitmap != null) {
                        // The same bitmap becomes both bitmaps of the new CapturedImage, and its
                        // points are null.
                        if (currentPosition in 0..<ImageStore.capturedImages.size) {
                            ImageStore.setCapturedImage(
                                currentPosition, CapturedImage(
                                    adjustedBitmap, adjustedBitmap, null
                                )
                            )
                        }
                    }
                    // croppedImages is a separate copy, so the replaced page must be copied into
                    // it before the pager is rebuilt.
                    croppedImages[viewPager.currentItem] = ImageStore.capturedImages[viewPager.currentItem]
                    // Detaching and reattaching the adapter makes the ViewPager build every page
                    // again, so the new bitmap appears however the adapter reports item positions.
                    viewPager.adapter = null
                    adapter!!.notifyDataSetChanged()
                    viewPager.adapter = adapter
                    // Setting an adapter moves the pager back to the first page, so the page that
                    // was edited is selected again here.
                    viewPager.currentItem = currentPosition
                }
            }
        }

        override fun onBackPressed() {
            checkOcr = false
            // Hands the launching intent back with result code 1000 before the normal back
            // handling finishes the activity.
            setResult(1000, intent)
            super.onBackPressed()
        }

        fun onClick(v: View) {
            val id = v.id
                // Dispatches on the clicked view's id. An id that matches none of the buttons does
                // nothing.
                if (id == R.id.captured_images_retake_button) {
                    AdManager.instance.showInterstitial(this, MultiTargetListener(1,this))
                } else if (id == R.id.captured_images_delete_button) {
                    // The page index is read when the dialog opens and passed to
                    // DeleteImageListener, which gets it when the user confirms.
                    val position = viewPager.currentItem
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle(getString(R.string.warning))
                    builder.setMessage(getString(R.string.warning_messenger))
                    builder.setPositiveButton(getString(R.string.yes), DeleteImageListener(this, position))
                    builder.setNegativeButton(getString(R.string.no), DialogDismissListener2(0))
                    builder.create().show()
                } else if (id == R.id.captured_images_done_button) {
                    // Without the OCR extra the user first names the document. With it, saving
                    // starts at once and passes a null name.
                    if (!intent.getBooleanExtra("key_check_ocr", false)){
                        val alert = androidx.appcompat.app.AlertDialog.Builder(this, R.style.SetAnimationAlertDialog)
                        val inflater: LayoutInflater = LayoutInflater.from(this)
                        val dialogView: View = inflater.inflate(R.layout.dialog_edit_name, null)
                        alert.setView(dialogView)
                        val alertDialog = alert.create()
                        val edtEditName: EditText = dialogView.findViewById(R.id.edtEditName)
                        val tvCancel: TextView = dialogView.findViewById(R.id.tvCancel)
                        val tvYes: TextView = dialogView.findViewById(R.id.tvYes)

                        // Default name is "New Doc " plus the current time in the pattern shown,
                        // formatted for the default locale.
                        val nowTime = SimpleDateFormat(
                            "yyyy-MM-dd hh.mm.ss.SSS",
                            Locale.getDefault()
                        ).format(Calendar.getInstance().time)
                        val newDoc = "New Doc $nowTime"
                        var uniqueName = newDoc
                        val rand = Random()

                        var name: String
                        var nameUnique = false
                        // Restarts the scan of pages after each change, so the loop only ends once
                        // a full pass finds no equal name. For example, "New Doc X" that clashes
                        // becomes "New Doc X" followed by a random int (which may be negative),
                        // and the new name is checked again against every page.
                        while (!nameUnique) {
                            nameUnique = true
                            for (d in pages) {
                                name = d.name
                                if (name == uniqueName) {
                                    nameUnique = false
                                    uniqueName  = uniqueName + rand.nextInt()
                                    break
                                }
                            }
                        }
                        edtEditName.setText(uniqueName)
                        tvCancel.setOnClickListener(ClickHandler(3,alertDialog))
                        tvYes.setOnClickListener(RenameImageListener(this, edtEditName, alertDialog))
                        alertDialog.show()
                    } else {
                        saveDocument(null)
                    }
                } else if (id == R.id.captured_images_rotate_ac_button) {
                    // 270 turns the page anticlockwise and 90 turns it clockwise, both passed on
                    // to CropBitmapSource.
                    rotateImages(270)
                } else if (id == R.id.captured_images_rotate_c_button) {
                    rotateImages(90)
                } else if (id == R.id.captured_images_remove_crop_button) {
                    // cropEnabled false leads to a background request for new points; true resets
                    // the page to the default points.
                    val position = viewPager.currentItem
                    val capturedImage = ImageStore.capturedImages[position]
                    if (!cropEnabled[position]) {
                        if (!isFinishing) processingDialog!!.show()
                        val scanView = capturedImage.cropView
                        // MultiRoleCallback, built from the page's crop view and image, is the
                        // source of the chain. PointsResultConsumer receives the result for this
                        // page index.
                        val watcher: il.b_2 = ql.b_2<Any?>(
                            MultiRoleCallback(scanView, 1,capturedImage)
                        )
                            .d(vl.a_2.a)
                            .a(hl.b_2.a())
                        val observer = pl.b_2<Any?>(
                            PointsResultConsumer(this, capturedImage, position),
                            TaskDispatcher(15),
                            nl.a_2.b
                        )
                        // The observer is subscribed and then kept in disposables, which onDestroy
                        // reaches through disposables.a.
                        watcher.b(observer)
                        disposables.b(observer)
                    } else {
                        // Clears the stored points and puts the crop view back to the default
                        // points, then relayouts so the handles move at once.
                        val currentImage = ImageStore.capturedImages[viewPager.currentItem]
                        currentImage.points = null
                        val scanView = currentImage.cropView
                        if (scanView != null) {
                            scanView.setPoints(CropView.getDefaultPoints())
                            scanView.requestLayout()
                        }
                        cropEnabled[position] = false
                        croppedImages[position] = ImageStore.capturedImages[position]
                        // Same rebuild as in onActivityResult, after croppedImages is updated for
                        // this page.
                        viewPager.adapter = null
                        adapter!!.notifyDataSetChanged()
                        viewPager.adapter = adapter
                        viewPager.currentItem = position
                        // Setting currentItem only fires onPageSelected when the index changes,
                        // which it does not for the first page, so the label is refreshed here by
                        // hand.
                        pageChangeListener!!.onPageSelected(viewPager.currentItem)
                    }
                }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_captured_images)

            val toolbar = findViewById<Toolbar>(R.id.toolbar)
            statusText = findViewById(R.id.tvAll)
            statusImage= findViewById(R.id.imgAll)
            setSupportActionBar(toolbar)
            title = getString(R.string.image_capture)
            val ab = supportActionBar
            if (ab != null) {
                ab.setDisplayHomeAsUpEnabled(true)
            }
            activity = this
            viewPager = findViewById(R.id.captured_images_view_pager)
            // Both extras default to false, so a plain launch takes the naming dialog and treats
            // the pages as single-sided.
            checkOcr = intent.getBooleanExtra("key_check_ocr", false)
            isTwoSided = getIntent().getBooleanExtra("mode_card_two_side", false)
            processingDialog = Dialog(this)
            processingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            processingDialog!!.setContentView(R.layout.dialog_processing)
            processingDialog!!.setCancelable(false)
            // The dialog is shown before the adapter exists. The adapter gets it through
            // ResultCallback(2, processingDialog).
            if (!isFinishing) processingDialog!!.show()

            croppedImages = ArrayList(ImageStore.capturedImages)

            adapter = CapturedImagesAdapter(
                activity,
                viewPager, isTwoSided!!, croppedImages,
                app.listeners.ResultCallback(2, processingDialog!!)
            )
            viewPager.adapter = adapter
            adapter!!.notifyDataSetChanged()
            // Keeps every page alive off screen, so swiping never rebuilds a page and its crop
            // view.
            viewPager.offscreenPageLimit = ImageStore.capturedImages.size

            // Each page starts with false when there are several single-sided pages, and true when
            // there is only one page or the mode is two-sided. For example, three single-sided
            // pages give [false, false, false], and one page gives [true].
            for (i in 0..<ImageStore.capturedImages.size) {
                if (ImageStore.capturedImages.size != 1 && isTwoSided == false) {
                    cropEnabled.add(false)
                } else {
                    cropEnabled.add(true)
                }
            }

            pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    val activity = this@CapturedImagesActivity
                    // Returns early when there are no captured pages, so an empty list never
                    // causes an index error.
                    if (activity.cropEnabled.size == 0) return
                    // true shows the "all" text and icon; false shows the "auto" text and the crop
                    // icon.
                    if (activity.cropEnabled[position]) {
                        activity.statusText.text = activity.getString(R.string.all)
                        activity.statusImage.setImageResource(R.drawable.ic_all_created)
                    }
                    else {
                        activity.statusText.text = activity.getString(R.string.auto)
                        activity.statusImage.setImageResource(R.drawable.ic_crop)
                    }
                }

                override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

                override fun onPageScrollStateChanged(position: Int) {}
            }

            // Posts about 800 / 0.07, or roughly 11,400, ScrollRunnables with rising values, all
            // due after 1300 ms, then about 4,000 ScrollRunnableAlts with falling values due after
            // 1600 ms. Messages due at the same time run in the order they were posted, so each
            // batch runs in sequence. This only happens with two or more pages.
            if (ImageStore.capturedImages.size >= 2){
                var count = 0f
                while (count <= 800){
                    viewPager.postDelayed(ScrollRunnable(this, count), 1300)
                    count = (count + 0.07).toFloat()
                }
                count = 800f
                while (count >= 0){
                    viewPager.postDelayed(ScrollRunnableAlt(this,count), 1600)
                    count = (count - 0.2).toFloat()
                }
            }

            viewPager.addOnPageChangeListener(pageChangeListener!!)
            // Adding the listener does not fire it for the page already shown, so the first page's
            // label is set here.
            pageChangeListener!!.onPageSelected(viewPager.currentItem)
            PageStore.observe(this, TaskCallback(2,this))
            BannerAdLoader.instance.loadBanner(this)

        }

        override fun onDestroy() {
            super.onDestroy()
            // Calls disposables.a on the set that holds every observer subscribed by the crop and
            // rotate actions.
            disposables.a()
        }

        /**
         * Shows the same interstitial as logAndRetake and returns true to mark the up action as
         * handled.
         */
        override fun onSupportNavigateUp(): Boolean {
            AdManager.instance.showInterstitial(this, ActionHandler(1,this))
            return true
        }

        fun logAndRetake(message: String?) {
            Log.v("com.zenlavo.bradera.camscanner.CapturedImagesActivity", message)
            AdManager.instance.showInterstitial(this, ActionHandler(1,this))
        }

        /**
         * name may be null; the OCR path passes null. It goes to ImageResultHandler and ends up as
         * the payload read in onPostExecute.
         */
        fun saveDocument(name: String?) {
            // Stops at the first page whose crop view has an invalid shape, shows one warning and
            // returns without processing anything. Pages with no crop view are skipped.
            for (i in ImageStore.capturedImages.indices) {
                val scanView = ImageStore.capturedImages[i].cropView
                if (scanView != null && !CropView.isValidShape(scanView.getPoints())) {
                    val builder = AlertDialog.Builder(
                        activity
                    )
                    builder.setTitle(getString(R.string.warning))
                    builder.setMessage(getString(R.string.warning_mess_multiple))
                    builder.setPositiveButton(getString(R.string.okay), DismissDialogListener(0))
                    builder.create().show()
                    return
                }
            }
            if (!isFinishing) processingDialog!!.show()
            // execute runs onPreExecute on this thread, doInBackground on a background thread and
            // onPostExecute back on the UI thread.
            val ob = ProcessImagesTask(ImageResultHandler(this, name), checkOcr, this)
            ob.execute()
        }

        fun rotateImages(rotation: Int) {
            val position = viewPager.currentItem
            // CropBitmapSource gets the current page and the angle. CapturedImageHandler receives
            // the result for that same page, and the observer is kept in disposables like the crop
            // one.
            val watcher: il.b_2 = ql.b_2<Any?>(
                CropBitmapSource(position, rotation)
            )
                .d(vl.a_2.a)
                .a(hl.b_2.a())
            val observer = pl.b_2<Any?>(
                CapturedImageHandler(position, this),
                FeatureDispatcher(17),
                nl.a_2.b
            )
            watcher.b(observer)
            disposables.b(observer)
        }

        inner class ProcessImagesTask(b: ImageResultHandler, c: Boolean?, d: Context ) :
            AsyncTask<Any?, Any?, Any?>() {
            /**
             * One entry per captured page, in the same order. An entry is null when the page has
             * no crop view.
             */
            val pointsList: ArrayList<Map<Int, PointF>?> = ArrayList()
            val activity: CapturedImagesActivity get() = this@CapturedImagesActivity
            /**
             * Set only in the OCR branch of doInBackground and read in onPostExecute's OCR branch.
             * Both branches test the same isOcr, so the bitmap is set whenever it is read.
             */
            var bitmap: Bitmap? = null
            val callback: ResultCallback?
            @JvmField
            val context: Context

            val isOcr: Boolean?
            override fun onPreExecute() {
                super.onPreExecute()
                // Crop points are read from the views here, on the UI thread, before the
                // background work starts.
                for (capturedImage in ImageStore.capturedImages) {
                    val scanView = capturedImage.cropView
                    pointsList.add(scanView?.points)
                }
            }

            protected override fun doInBackground(vararg p0: Any?): Any? {
                val capturedImages: ArrayList<CapturedImage> = ImageStore.capturedImages
                // Without OCR, every page is cropped and written back to ImageStore. With OCR,
                // only the first page is cropped into bitmap and ImageStore is left as it is.
                if (!isOcr!!) {
                    for (i in capturedImages.indices) {
                        val capturedImage = capturedImages[i]
                        val source = capturedImage.bitmap
                        // A page without points is cropped with CropView's default points.
                        var points = pointsList[i]
                        if (points == null) {
                            points = CropView.getDefaultPoints()
                        }
                        val croppedBitmap = ImageCropper.crop(source, points)
                        // Undoes the page's rotation on the points. For example, rotation 90 gives
                        // (360 - 90) % 360 = 270, rotation 0 gives 360 % 360 = 0, and rotation 450
                        // reduces to 90 and so gives 270.
                        val correctedPoints = app.util.ImageRotation.rotatePoints((360 - capturedImage.rotation % 360) % 360, points)
                        ImageStore.setCapturedImage(
                            i, CapturedImage(
                            capturedImage.original, croppedBitmap,
                            correctedPoints
                        )
                        )
                    }
                } else {
                    // Only capturedImages[0] is used, so any further pages are not cropped in OCR
                    // mode.
                    val source = capturedImages[0].bitmap
                    var points = pointsList[0]
                    if (points == null) {
                        points = CropView.getDefaultPoints()
                    }
                    this.bitmap = ImageCropper.crop(
                        source, points
                    )
                }
                return null
            }

            override fun onPostExecute(result: Any?) {
                super.onPostExecute(result)
                // Builds a TextRecognizerImpl from the component's model, the executor given in
                // options (or, if there is none, the component's executor) and a logging context.
                if (isOcr!!) {
                    val options = hd.a_2.c
                    val component: gd.i_2 = bd.i_2.c().a(gd.i_2::class.java)
                    val recognizerModel = component.a.i(options) as gd.a_2
                    var executor: Executor? = options.b
                    val executors: bd.d_2 = component.b
                    if (executor == null) {
                        executor = executors.a.get() as Executor
                    }
                    val loggingContext: wb_2 = fc_2.b(options.a())
                    val recognizer = TextRecognizerImpl(recognizerModel, executor, loggingContext, options)
                    val source = bitmap!!
                    // startTime and constructionTime measure only the image conversion, using
                    // elapsed realtime so that wall-clock changes do not affect them.
                    val startTime = SystemClock.elapsedRealtime()
                    val imgMat = dd.a_2(source)
                    val height = source.height
                    val width = source.width
                    val frameSizeBytes = source.allocationByteCount
                    val logger: k9_2 = synchronized(t9_2::class.java) {
                        val flags = (1 or 2).toByte()
                        if (flags.toInt() != 3) {
                            val missing = StringBuilder()
                            if ((flags.toInt() and 1) == 0) {
                                missing.append(" enableFirelog")
                            }
                            if ((2 and flags.toInt()) == 0) {
                                missing.append(" firelogEventType")
                            }
                            throw IllegalStateException("Missing required properties:" + missing.toString())
                        }
                        t9_2.b(e9_2())
                    }
                    val constructionTime = SystemClock.elapsedRealtime() - startTime
                    val event = n6_2.INPUT_IMAGE_CONSTRUCTION
                    val now = SystemClock.elapsedRealtime()
                    // Logs input image statistics, at most once every 30 seconds
                    val lastLogged = logger.i
                    if (lastLogged[event] == null || now - (lastLogged[event] as Long) > TimeUnit.SECONDS.toMillis(30L)) {
                        lastLogged[event] = now
                        val details = g6_2()
                        details.c = c6_2.BITMAP
                        details.b = h6_2.BITMAP
                        // Masking with 0x7fffffff clears the sign bit so each stored value is not
                        // negative. For example, -1 becomes 2147483647.
                        details.d = frameSizeBytes and 0x7fffffff
                        details.f = height and 0x7fffffff
                        details.e = 0x7fffffff and width
                        details.a = 0x7fffffffffffffffL and constructionTime
                        details.g = 0
                        val imageInfo = i6_2(details)
                        val eventBuilder = af.a_2(7)
                        eventBuilder.e = imageInfo
                        val logEvent = m9_2(eventBuilder)
                        val versionTask: q9.y_2 = logger.e
                        val version = if (versionTask.m()) versionTask.j() as String else s8.k.c.a(logger.g)
                        s_2.INSTANCE.execute(zg2(logger, logEvent, version))
                    }
                    // The recognition result gets two handlers, MultiTargetListener(2, this)
                    // through f and TaskDispatcher(18) through e, each with j_2.a as the first
                    // argument.
                    val followingFeed: q9.y_2 = recognizer.f(imgMat)
                    val logAndReset = MultiTargetListener(
                        2,this
                    )
                    val explain: w_2 = j_2.a
                    followingFeed.f(explain, logAndReset)

                    val execute = TaskDispatcher(18)
                    followingFeed.e(explain, execute)
                }
                if (callback != null) {
                    val me = callback as ImageResultHandler
                    val thiz = me.owner as CapturedImagesActivity
                    // In OCR mode it returns here, so the processing dialog stays open and no
                    // interstitial is shown.
                    if (thiz.checkOcr) {
                        return
                    }
                    // Dismisses only while the activity is still alive, so a finishing or
                    // destroyed activity's window is not touched.
                    if (!thiz.isFinishing && !thiz.isDestroyed) {
                        thiz.processingDialog!!.dismiss()
                    }
                    // The name given to saveDocument comes back as the payload and is passed to
                    // MultiPurposeCallback.
                    val name = me.payload as String?
                    AdManager.instance.showInterstitial(thiz, MultiPurposeCallback(thiz, 1, name))
                }
            }

            /**
             * b is kept as callback and later cast back to ImageResultHandler in onPostExecute. c
             * becomes isOcr and is dereferenced with !!, so it must not be null.
             */
            init {
                callback = b
                this.isOcr = c
                context = d
            }
        }

        /**
         * Declares no members; it only types ProcessImagesTask.callback.
         */
        interface ResultCallback {}

}

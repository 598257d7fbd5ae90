/*
 * Serves several unrelated callback roles, chosen by the type code, with target and data cast to
 * whatever each role expects. As a listener for a closed ad, it starts or returns an Intent for
 * one of several activities. As an emitter task, it either sets corners on a detector for a
 * captured image or renders first-page thumbnails for a list of PDF files. Every cast is
 * unchecked, so each type must come with matching target and data classes or a ClassCastException
 * follows.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.crop.CornerDetector
import app.document.FileInfo
import app.utils.CornerUtils
import app.util.CameraSession
import app.util.ShareUtils
import com.zenlavo.bradera.camscanner.CapturedImagesActivity
import com.zenlavo.bradera.camscanner.DoneActivity
import com.zenlavo.bradera.camscanner.ImportFileActivity
import com.zenlavo.bradera.camscanner.ImportImageActivity
import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity
import com.zenlavo.bradera.camscanner.signature.pagepreview.signatureviewer.SignatureViewerActivity
import com.shockwave.pdfium.PdfiumCore
import com.yandex.mobile.ads.impl.az0
import com.yandex.mobile.ads.impl.dv0
import com.yandex.mobile.ads.impl.hy
import com.yandex.mobile.ads.impl.p32
import com.yandex.mobile.ads.impl.sq0
import com.yandex.mobile.ads.impl.vz
import com.yandex.mobile.ads.impl.zc_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class MultiRoleCallback(
    private val target: Any?,
    private val type: Int,
    private val data: Any
) : AdManager.OnAdClosedListener, il.d_2, AppLogTags.LogListener,
    mk.u_2.a_2, sq0.a_2, vz.g_2.a_2 {

    override fun a(index: Int, p: p32, ints: IntArray): List<*> {
        return vz.h(
            target as vz.c_2,
            data as IntArray,
            index,
            p,
            ints
        )
    }

    override fun d(emitter: ql.b_2.a_2) {
        // Type 1 is the corner task; every other type is treated as the PDF thumbnail task.
        when (type) {
            1 -> {
                val unsetCode = CapturedImagesActivity.DEFAULT_INDEX
                (target as CornerDetector?)?.let {
                    val detector = it
                    val capturedImage = data as CameraSession.CapturedImage
                    // Corners of the picture as shown (turned by the rotate buttons), the one the crop cuts.
                    detector.setPoints(
                        CornerUtils.validateCorners(
                            ah.a_2.m(
                                capturedImage.bitmap
                            )
                        )
                    )
                    // The detector is emitted only after its points are set.
                    emitter.e(detector)
                }
            }
            else -> {
                val unsetCode = ImportFileActivity.UNSET_CODE
                val activity = target as ImportFileActivity
                var i = 0
                val fileInfos = data as List<FileInfo>
                // Each index is emitted after its file is handled, even when the file is skipped
                // as password protected or its IOException is caught, so listeners get one event
                // per file in order.
                while (i < fileInfos.size) {
                    val path: String = fileInfos[i].path
                    if (!ShareUtils.isPasswordProtected(activity, path)) {
                        val core = PdfiumCore(activity)
                        try {
                            val file = File(path)
                            val fileName = file.name
                            val openedFile = eh.a_2.h(file)
                            val pdfDocument = core.newDocument(
                                activity.contentResolver.openFileDescriptor(Uri.fromFile(file), "r")
                            )
                            // Thumbnails go under cacheDir/Thumbnails/, named by
                            // SelectPdfPasswordActivity.getBaseName of the file name plus .jpg.
                            val thumbnailDir =
                                activity.cacheDir.toString() + "/Thumbnails/"
                            val thumbnailFolder = File(thumbnailDir)
                            if (thumbnailFolder.exists() || thumbnailFolder.mkdirs()) {
                                val thumbnailPath: String = thumbnailDir + SelectPdfPasswordActivity.getBaseName(fileName) + ".jpg"
                                val fileOutputStream = FileOutputStream(thumbnailPath)
                                core.openPage(pdfDocument, 0)
                                // Half the page size in points. A 612 by 792 point page gives a
                                // 306 by 396 bitmap, and integer division drops any odd half
                                // point.
                                val width = core.getPageWidthPoint(pdfDocument, 0) / 2
                                val height = core.getPageHeightPoint(pdfDocument, 0) / 2
                                try {
                                    val createBitmap =
                                        Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                                    core.renderPageBitmap(
                                        pdfDocument,
                                        createBitmap,
                                        0,
                                        0,
                                        0,
                                        width,
                                        height,
                                        true
                                    )
                                    createBitmap.compress(
                                        Bitmap.CompressFormat.JPEG,
                                        50,
                                        fileOutputStream
                                    )
                                } catch (e: OutOfMemoryError) {
                                    e.printStackTrace()
                                }
                                fileOutputStream.close()
                                core.closeDocument(pdfDocument)
                                openedFile.close()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    emitter.e(i)
                    i++
                }
            }
        }
    }

    /**
     * Type 6 passes data as az0 to hy.b; any other type passes it as dv0 to hy.V, with the
     * received value cast to zc_2 in both cases.
     */
    override fun invoke(o: Any?) {
        when (type) {
            6 -> {
                hy.b(
                    target as zc_2.a_2,
                    data as az0,
                    o as zc_2
                )
            }
            else -> {
                hy.V(
                    target as zc_2.a_2,
                    data as dv0,
                    o as zc_2
                )
            }
        }
    }

    /**
     * Type 0 starts the intent and finishes the current activity, 2 only starts it from
     * DoneActivity, 4 returns it to ImportImageActivity with result code 2000, and any other type
     * returns it from SignatureViewerActivity with code 888.
     */
    override fun onAdClosed() {
        when (type) {
            0 -> {
                (target as Activity).apply {
                    startActivity(data as Intent)
                    finish()
                }
            }
            2 -> {
                val zeroValue = DoneActivity.ZERO_VALUE
                (target as DoneActivity).startActivity(data as Intent)
            }
            4 -> {
                val unsetCode = ImportImageActivity.UNSET_CODE
                with(target as ImportImageActivity) {
                    setResult(2000, data as Intent)
                    finish()
                }
            }
            else -> {
                val defaultValue = SignatureViewerActivity.DEFAULT_VALUE
                with(target as SignatureViewerActivity) {
                    setResult(888, data as Intent)
                    finish()
                }
            }
        }
    }
}

/*
 * Adapts several callback interfaces to one class: each callback casts the captured target and
 * extra to the types it needs, and where one interface serves several uses, kind picks the branch.
 * Most branches forward to other classes. The rest share a document as JPEG images or a PDF, close
 * a dialog, start an intent after an ad closes, or read a stored value that may have expired.
 */
package app.listeners

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Trace
import androidx.core.content.FileProvider
import app.ads.AdManager
import app.document.Document
import app.util.DocumentExporter
import app.util.FileInfoHelper
import app.util.ShareUtils
import com.artifex.mupdf.viewer.MyBottomSheetFragment
import com.zenlavo.bradera.camscanner.App
import com.zenlavo.bradera.camscanner.FileOptionsDialog
import com.zenlavo.bradera.camscanner.OrganizePagesActivity
import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity
import com.zenlavo.bradera.camscanner.R
import com.zenlavo.bradera.camscanner.SeeAllDocsActivity
import com.zenlavo.bradera.camscanner.SelectPDFActivity
import com.yandex.mobile.ads.impl.hy
import com.yandex.mobile.ads.impl.ig1
import com.yandex.mobile.ads.impl.nu
import com.yandex.mobile.ads.impl.sq0
import com.yandex.mobile.ads.impl.xa0
import com.yandex.mobile.ads.impl.zc_2
import java.io.File
import java.io.IOException
import java.util.ArrayList
import org.json.JSONException

/**
 * The casts are checked only when a callback runs. A non-null cast such as `as Dialog` throws on a
 * null or mismatched value, while nullable casts pass null on to the callee.
 */
class ActionDispatcher(
    val target: Any?,
    val kind: Int,
    val extra: Any?,
) : AdManager.OnAdClosedListener, ll.b_2, FileOptionsDialog.OptionListener,
	com.facebook.internal.y_2.a_2, sq0.b_2<Any?>, sq0.a_2, mb.e_2 {
	override fun a(item: Any?, event: xa0?) {
		val pv_2 = extra as ig1?
		val kv_2 = item as zc_2?

		hy.W(target as hy?, pv_2, kv_2, event)
	}


	override fun accept(item: Any?) {
		when (kind) {

			// Kind 1 ignores the item: it closes the dialog held in extra and then shows the
			// saved-image toast.
			1 -> {
				val self = target as PagesMultiSelectActivity
				val dialog = extra as Dialog
				dialog.dismiss()
				DocumentExporter.showToast(self, self.getString(R.string.save_img))
			}

			else -> {
				// Every kind other than 1 lands here, so the item must be a Bitmap or null.
				val self = target as MyBottomSheetFragment?
				val context = extra as Context?

				MyBottomSheetFragment.u(self, context, item as Bitmap?)
			}
		}
	}

	// Reads a stored value; an expired one is removed from storage and yields null.
	override fun b(name: String): Any? {
		val variableController = target as ei.f_2
		val errorCollector = extra as fj.c_2

		val storedValuesController = variableController.e
		// The read and the removal use the same prefixed key; for the name "total" the key is
		// "stored_value_total".
		val key = "stored_value_$name"
		val storage = storedValuesController.a

		val result = (storage.value as sk.o_2).b(listOf(key))
		// Read errors go to the collector before the value is inspected, so they are reported even
		// when the method later returns null.
		for (error in result.b) {
			errorCollector.a(error)
		}

		val rawValue: wk.a_2? = yl.p_2.M(result.a)
		// Stays null when there is no record, no data, an unknown type or a parse failure, and
		// each of those cases ends in a null result.
		var storedValue: oj.c_2? = null
		if (rawValue != null) {
			val data = rawValue.data
			if (data != null) {
				if (data.has("expiration_time")) {
					// A record without expiration_time never expires here. Equality counts as
					// expired: with expiration_time 1000 and a clock reading 1000, the entry is
					// removed.
					val expirationTime = data.getLong("expiration_time")
					if (System.currentTimeMillis() >= expirationTime) {
						(storage.value as sk.o_2).a(ai.a_2(1, key))
						return null
					}
				}
				// getString throws JSONException when "type" is absent. That exception, and any
				// JSONException raised inside this block, becomes a declaration error instead of
				// escaping.
				try {
					val typeStrValue = data.getString("type")
					val type = androidx.lifecycle.p0_2.m(typeStrValue)
					if (type != 0) {
						storedValue = gi.c_2.a(data, type, name)
					} else {
						errorCollector.a(
							gi.a_2(
								"Stored value '$name' declaration failed because of unknown type '$typeStrValue'",
								null,
								2
							)
						)
					}
				} catch (e: JSONException) {
					errorCollector.a(gi.a_2("Stored value '$name' declaration failed: ${e.message}", e))
				}
			}
		}

		return storedValue?.b()
	}

	override fun h(container: mb.v_2?): Any? {
		val key = target as String?
		val component = extra as mb.a_2

		// The trace section is named by the key held in target. finally closes it even when the
		// call throws, so begin and end stay paired on this thread.
		try {
			Trace.beginSection(key)
			return component.f.h(container)
		} finally {
			Trace.endSection()
		}
	}

	/**
	 * Every kind casts target the same way; only the type of extra and the method called change.
	 * Kinds other than 7 and 8 treat extra as an Exception.
	 */
	override fun invoke(item: Any?) {
		when (kind) {

			7 -> {
				val pv_2 = target as zc_2.a_2?
				val this_2 = extra as ig1.a_2?

				hy.v(pv_2, this_2, item as zc_2?)
			}

			8 -> {
				val pv_2 = target as zc_2.a_2?
				val this_2 = extra as nu?
				hy.P(pv_2, this_2, item as zc_2?)
			}

			else -> {
				val pv_2 = target as zc_2.a_2?

				val this_2 = extra as Exception?
				hy.t(pv_2, this_2, item as zc_2?)
			}
		}
	}

	override fun onAdClosed() {
		when (kind) {



			0 -> {
				val self = target as OrganizePagesActivity
				val file = extra as File
				ShareUtils.shareFile(
					self,
					Uri.fromFile(file),
					FileInfoHelper.getDate(file),
					FileInfoHelper.getSize(file),
					0,
					self.tabName
				)
			}
			else -> {
				val self = target as SelectPDFActivity
				self.startActivity(extra as Intent?)
			}
		}
	}

	override fun onOptionSelected(type: Int) {
		val activity = target as SeeAllDocsActivity
		val document = extra as Document?
		when (type) {

			R.id.dialog_file_options_jpeg_button -> {
				val list_image = ArrayList<Uri>()
				if (document != null) {
					// One URI per page: document 5 with page ids 3 and 8 yields
					// 5_3_modified_image.jpeg and 5_8_modified_image.jpeg in the app's files
					// directory.
					for (page in document.pageIds) {

						val file = File(App.instance.applicationContext.filesDir, document.id.toString() + "_" + page + "_modified_image.jpeg")
						val tempPhotoUri = FileProvider.getUriForFile(
							App.instance.applicationContext, "com.zenlavo.bradera.camscanner.fileprovider", file
						)
						list_image.add(tempPhotoUri)
					}
				}

				// A null document leaves the list empty, yet the share intent still starts.
				val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
				shareIntent.setType("image/jpeg")
				shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list_image)
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
				activity.startActivity(shareIntent)
			}

			R.id.dialog_file_options_long_image_button -> {
				val imageUri = ArrayList<Uri>()

				try {
					if (document != null) {
						// All pages are merged into one JPEG. A null URI or an IOException leaves
						// the list empty, and the intent is still sent.
						val longImageUri = DocumentExporter.mergeDocumentToJpegUri(document)
						if (longImageUri != null) imageUri.add(longImageUri)
					}
				} catch (e: IOException) {
					e.printStackTrace()
				}

				val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
				shareIntent.setType("image/jpeg")
				shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUri)
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
				activity.startActivity(shareIntent)
			}

			R.id.dialog_file_options_pdf_button -> {
				var pdfUri: Uri? = null
				try {
					pdfUri = DocumentExporter.exportDocumentToPdf(document)
				} catch (e: le.k) {
					e.printStackTrace()
				} catch (e: IOException) {
					e.printStackTrace()
				}

				val shareIntent = Intent(Intent.ACTION_SEND)
				shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri)
				shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
				shareIntent.setType("application/pdf")
				activity.startActivity(shareIntent)
			}

			else -> {}
		}
	}
}

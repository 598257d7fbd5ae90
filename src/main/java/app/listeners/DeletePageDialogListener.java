/*
 * Deletes one page after the user confirms in PagesActivity2's dialog. It unlinks the page from
 * its document and removes its database row, cached bitmap and image files, then reloads the
 * document and either refreshes the pager or closes the screen when no pages remain.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.PagesActivity2;

import app.document.Document;
import app.document.Page;
import app.util.FileUtils;
import app.util.PageStore;

import java.util.Map;

public final class DeletePageDialogListener implements DialogInterface.OnClickListener {

	public final PagesActivity2 pagesActivity;
	public final int position;

	public DeletePageDialogListener(PagesActivity2 pagesActivity2, int position) {
		this.pagesActivity = pagesActivity2;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		Page page = (Page) pagesActivity.pages.get(this.position);
		// All storage work is skipped when the page DAO is null, but the page still leaves the
		// on-screen list below.
		if (PageStore.pageDao != null) {
			Document document = PageStore.getDocument(page.documentId);
			if (document != null) {
				document.pageIds.remove(page.id);
				PageStore.updateDocument(document);
			}
			PageStore.pageDao.deleteById(page.id);
			long documentId = page.documentId;
			long pageId = page.id;
			if (App.bitmapCache.containsKey(documentId)) {
				((Map) App.bitmapCache.get(documentId)).remove(Long.valueOf(pageId));
			}
			// Files are named documentId_pageId_kind; for document 5 and page 12 these are
			// 5_12_original_image.jpeg and 5_12_modified_image.jpeg.
			FileUtils.deleteFile(String.valueOf(page.documentId) + "_" + String.valueOf(page.id) + "_original_image.jpeg");
			FileUtils.deleteFile(String.valueOf(page.documentId) + "_" + String.valueOf(page.id) + "_modified_image.jpeg");
		}
		// The document is read again so its page id list reflects the removal, and the app-wide
		// current document is kept in step with it.
		pagesActivity.document = PageStore.getDocument(pagesActivity.document.id);
		App.currentDocument = pagesActivity.document;
		pagesActivity.pages.remove(this.position);
		if (pagesActivity.pages.size() == 0) {
			Log.v("PagesActivity2", "No images to display");
			pagesActivity.finish();
			return;
		}
		// Clearing and then setting the adapter again makes the pager rebuild its page views
		// instead of keeping the removed one.
		pagesActivity.viewPager.setAdapter(null);
		pagesActivity.viewPager.setAdapter(pagesActivity.adapter);
		// Selects the page before the deleted one: deleting position 3 shows position 2, and
		// deleting position 0 stays at 0.
		pagesActivity.viewPager.setCurrentItem(this.position == 0 ? 0 : this.position - 1);
	}
}

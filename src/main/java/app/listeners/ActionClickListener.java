/*
 * Routes one click to one of several screen actions, chosen by the actionId fixed at construction
 * and applied to a target stored untyped. Each case casts the target to the one type it needs, so
 * pairing an actionId with a target of another type throws ClassCastException on click. Screens
 * are not started directly here: the Intent is handed to a callback given to the ad manager's
 * showInterstitial. Any actionId outside 0 to 4, including negatives, falls to the default case.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import analytics.Analytics;
import app.document.Document;
import app.list.DocumentAdapter;

import com.artifex.mupdf.viewer.DocumentActivity;
import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity;
import com.zenlavo.bradera.camscanner.OrganizeMergePDFActivity;
import com.zenlavo.bradera.camscanner.PdfToolActivity;
import com.zenlavo.bradera.camscanner.R;
import com.zenlavo.bradera.camscanner.SelectPDFActivity;
import com.zenlavo.bradera.camscanner.signature.pagepreview.PagePreviewActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int actionId;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (actionId) {
            case 0:
                DocumentsMultiSelectActivity documentsMultiSelectActivity = (DocumentsMultiSelectActivity) obj;
                // With no adapter yet the click does nothing, and the title is not refreshed
                // either.
                if (documentsMultiSelectActivity.adapter != null) {
                    // allSelected holds the toggle state; the checkbox icon, the adapter's id set
                    // and the title are brought in line with it on each click.
                    if (documentsMultiSelectActivity.allSelected) {
                        documentsMultiSelectActivity.allSelected = false;
                        documentsMultiSelectActivity.selectAllView.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(documentsMultiSelectActivity, R.drawable.ic_checkbox_unchecked));
                        DocumentAdapter documentAdapter = documentsMultiSelectActivity.adapter;
                        documentAdapter.selectedIds.clear();
                        DocumentAdapter.SelectionListener listener = documentAdapter.listener;
                        if (listener != null) {
                            // The adapter's listener must be an ActivityCallback or this cast
                            // throws; both branches pass Boolean.FALSE.
                            ActivityCallback activityCallback = (ActivityCallback) listener;
                            activityCallback.refreshSelectionUi(Boolean.FALSE);
                        }
                        // notifyDataSetChanged rebinds every row so the visible checkboxes match
                        // the new id set.
                        documentAdapter.notifyDataSetChanged();
                    } else {
                        documentsMultiSelectActivity.allSelected = true;
                        documentsMultiSelectActivity.selectAllView.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(documentsMultiSelectActivity, R.drawable.ic_checkbox));
                        DocumentAdapter documentAdapter = documentsMultiSelectActivity.adapter;
                        HashSet selectedIds = documentAdapter.selectedIds;
                        // The set is cleared before refilling so ids of documents no longer in the
                        // list do not stay selected.
                        selectedIds.clear();
                        int i = 0;
                        while (true) {
                            // documents is read again on each pass; because selectedIds is a
                            // HashSet, two documents sharing an id count once, so the title can
                            // show fewer than the list size.
                            List<Document> documents = documentAdapter.documents;
                            if (i >= documents.size()) break;
                            selectedIds.add(documents.get(i).id);
                            i++;
                        }
                        DocumentAdapter.SelectionListener listener = documentAdapter.listener;
                        if (listener != null) {
                            ActivityCallback activityCallback = (ActivityCallback) listener;
                            activityCallback.refreshSelectionUi(Boolean.FALSE);
                        }
                        documentAdapter.notifyDataSetChanged();
                    }
                    // The count comes from the id set after the toggle: selecting all of 4
                    // distinct documents gives 4, clearing gives 0, formatted with format_selected
                    // in the default locale.
                    int selectionCount = documentsMultiSelectActivity.adapter.selectedIds.size();
                    String format = String.format(Locale.getDefault(), documentsMultiSelectActivity.getString(R.string.format_selected), Integer.valueOf(selectionCount));
                    documentsMultiSelectActivity.setTitle(format);
                }
                break;
            case 1:
                int organizeDefault = OrganizeMergePDFActivity.DEFAULT_VALUE;
                ((AlertDialog) obj).dismiss();
                break;
            case 2:
                int pdfToolDefault = PdfToolActivity.defaultValue;
                PdfToolActivity pdfToolActivity = (PdfToolActivity) obj;
                Analytics.logEvent("PdfToolActivity", "use_merge_pdf_file");
                Intent intent = new Intent(pdfToolActivity, SelectPDFActivity.class);
                intent.putExtra("multiple_selection", true);
                // The undo-delete list is attached only when non-empty, so for an empty list the
                // next screen sees no "list_delete_undo" extra at all.
                if (pdfToolActivity.list_undo_delete.size() != 0) {
                    intent.putStringArrayListExtra("list_delete_undo", pdfToolActivity.list_undo_delete);
                }
                String adTag = AdManager.TAG;
                AdManager adManager = AdManager.InstanceHolder.INSTANCE;
                // The SelectPDFActivity Intent with multiple selection is not started here; it
                // goes into the callback given to showInterstitial, with mode 0.
                app.ads.MultiActionCallback onAdClosedListener = new app.ads.MultiActionCallback(pdfToolActivity, 0, intent);
                adManager.showInterstitial(pdfToolActivity, onAdClosedListener);
                break;
            case 3:
                DocumentActivity.y((DocumentActivity) obj, view);
                break;
            case 4:
                int noResult = PagePreviewActivity.DEFAULT_CODE;
                ((PagePreviewActivity) obj).finish();
                break;
            default:
                ((za.k) obj).u();
                break;
        }
    }
}

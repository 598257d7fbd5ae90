/*
 * Acts as one callback object for several screens. The kind code given at construction picks which
 * branch of each callback runs and what target and data are cast to, so a mismatched combination
 * fails with ClassCastException. For sharing, pages are JPEG files in the app's files directory
 * named after document id and page id. They are wrapped in FileProvider content URIs and sent to
 * the system share sheet with a read grant. onAdClosed also switches the fragment shown by
 * DocumentsActivity through its static fields, and run fills a PDF preview list before closing a
 * dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.document.Document;
import app.list.PdfImageAdapter;
import app.util.DocumentExporter;
import app.util.PermissionChecker;

import com.zenlavo.bradera.camscanner.AllDocsFragment;
import com.zenlavo.bradera.camscanner.App;
import com.zenlavo.bradera.camscanner.DocumentsActivity;
import com.zenlavo.bradera.camscanner.DocumentsMultiSelectActivity;
import com.zenlavo.bradera.camscanner.FileOptionsDialog;
import com.zenlavo.bradera.camscanner.PagesActivity2;
import com.zenlavo.bradera.camscanner.PagesMultiSelectActivity;
import com.zenlavo.bradera.camscanner.PdfPreviewActivity;
import com.zenlavo.bradera.camscanner.PdfToolActivity;
import com.zenlavo.bradera.camscanner.PermissionFragment;
import com.zenlavo.bradera.camscanner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements four callback interfaces at once, and every callback reads the same three final
 * fields, so which callbacks make sense for an instance depends on the kind it was built with.
 */
public final class ActionHandler2 implements
        FileOptionsDialog.OptionListener,
        AdManager.OnAdClosedListener,
        ll.b_2,
        ll.a_2 {


    /**
     * Branch selector: onOptionSelected splits on 0 versus everything else, accept on 2 versus
     * everything else, onAdClosed on 1 versus everything else, and run ignores it.
     */
    public final int kind;
    public final Object target;
    /**
     * Branch-specific payload, such as a Document, a List<Long> of page ids, a Dialog, a MenuItem
     * or an Intent, cast without checks.
     */
    public final Object data;

    /**
     * Takes target before kind, unlike the field order, so callers must pass them in that order.
     */
    public ActionHandler2(Object target,int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onOptionSelected(int option) {
        // Kind 0 shares a whole document from AllDocsFragment; every other kind shares the
        // selected pages of PagesMultiSelectActivity.
        switch (kind) {
            case 0:
                String str = AllDocsFragment.sortMethodKey;
                AllDocsFragment allDocsFragment = (AllDocsFragment) target;

                Document document = (Document) data;


                // Sends one URI per page in document.pageIds order: document 7 with pages 3 and 9
                // yields 7_3_modified_image.jpeg and 7_9_modified_image.jpeg.
                if (option == R.id.dialog_file_options_jpeg_button) {
                    ArrayList<Uri> all_uris = new ArrayList<>();
                    for (Long page_id : document.pageIds) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(document.id);
                        sb.append("_");
                        sb.append(page_id);
                        sb.append("_modified_image.jpeg");
                        String join_image = sb.toString();
                        // getUriForFile throws IllegalArgumentException when the file lies outside
                        // the paths the provider is configured to serve.
                        Uri uri = FileProvider.getUriForFile(App.instance.getApplicationContext(), "com.zenlavo.bradera.camscanner.fileprovider", new File(App.instance.getApplicationContext().getFilesDir(), join_image));
                        all_uris.add(uri);
                    }

                    Intent share_mult_image = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    share_mult_image.setType("image/jpeg");
                    share_mult_image.putParcelableArrayListExtra(Intent.EXTRA_STREAM, all_uris);
                    share_mult_image.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    allDocsFragment.startActivity(share_mult_image);
                } else if (option == R.id.dialog_file_options_pdf_button) {
                    // An export failure is only printed, and uri_pdf is then still null when it is
                    // put into the intent below.
                    Uri uri_pdf = null;
                    try {
                        uri_pdf = DocumentExporter.exportDocumentToPdf(document);
                    } catch (le.k | IOException e) {
                        e.printStackTrace();
                    }

                    Intent share_pdf = new Intent(Intent.ACTION_SEND);
                    share_pdf.putExtra(Intent.EXTRA_STREAM, uri_pdf);
                    share_pdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share_pdf.setType("application/pdf");
                    allDocsFragment.startActivity(share_pdf);
                } else if (option == R.id.dialog_file_options_long_image_button) {

                    // The list holds the single merged JPEG URI. It stays empty when document is
                    // null, when the merge throws or when it returns null, and the share is
                    // started either way.
                    ArrayList<Uri> all_uris = new ArrayList<>();
                    if (document != null) {
                        Uri uri = null;
                        try {
                            uri = DocumentExporter.mergeDocumentToJpegUri(document);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (uri != null) {
                            all_uris.add(uri);
                        }
                    }
                    Intent share_mult_image = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    share_mult_image.setType("image/jpeg");
                    share_mult_image.putParcelableArrayListExtra(Intent.EXTRA_STREAM, all_uris);
                    share_mult_image.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    allDocsFragment.startActivity(share_mult_image);
                }

                break;
            default:
                // Here target must be a PagesMultiSelectActivity and data the List<Long> of
                // selected page ids; file names use the activity's document id.
                PagesMultiSelectActivity activity = (PagesMultiSelectActivity) target;
                List<Long> selected_pages = (List<Long>) data;

                if(option == R.id.dialog_file_options_jpeg_button){
                    Intent share_mult_image = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    share_mult_image.setType("image/jpeg");

                    ArrayList<Uri> all_uris = new ArrayList<>();
                    for(Long page_id : selected_pages){

                        StringBuilder sb = new StringBuilder();
                        sb.append(activity.document.id);
                        sb.append("_");
                        sb.append(page_id);
                        sb.append("_modified_image");
                        sb.append(".jpeg");
                        final String join_image = sb.toString();
                        Uri uri = FileProvider.getUriForFile(App.instance.getApplicationContext(), "com.zenlavo.bradera.camscanner.fileprovider", new File(App.instance.getApplicationContext().getFilesDir(),join_image));
                        all_uris.add(uri);
                    }

                    share_mult_image.putParcelableArrayListExtra(Intent.EXTRA_STREAM, all_uris);
                    share_mult_image.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.context.startActivity(share_mult_image);

                }else if(option == R.id.dialog_file_options_pdf_button){
                    File pdf_file;

                    le.j_2 pdfDocument = new le.j_2();
                    final String SD_CARD_PDF_FILE = activity.document.name;
                    FileOutputStream fos;
                    try {
                        StringBuilder sb = new StringBuilder();
                        sb.append(App.instance.getApplicationContext().getCacheDir().toString());
                        sb.append("/");
                        sb.append(SD_CARD_PDF_FILE);
                        sb.append(".pdf");
                        String fileWithPath = sb.toString();
                        fos = new FileOutputStream(fileWithPath);
                        re.x2_2.y(pdfDocument, fos);

                        pdfDocument.a();
                        // One pass per selected page, in list order, reading the same <files
                        // dir>/<docId>_<pageId>_modified_image.jpeg files that the JPEG option
                        // shares.
                        for(Long page_id : selected_pages){
                            sb  = new StringBuilder();
                            sb.append(App.instance.getApplicationContext().getFilesDir().toString());
                            sb.append("/");
                            sb.append(activity.document.id);
                            sb.append("_");
                            sb.append(page_id);
                            sb.append("_modified_image");
                            sb.append(".jpeg");
                            final String join_image = sb.toString();
                            le.q_2 v = le.q_2.u(join_image);
                            // The argument is 100 times the smaller of the two ratios, so the
                            // tighter bound decides: ratios of 0.5 and 0.8 give 50.
                            v.z(100 * Math.min((pdfDocument.e.c() - pdfDocument.h - pdfDocument.i) / v.c(), (pdfDocument.e.i() - pdfDocument.f - pdfDocument.g) / v.i()));
                            le.h0_2 g = le.e0_2.b;
                            // The fields z and A are each set to half the difference between a
                            // value from g and the matching field of v; for example, g.i() of 600
                            // and v.D of 400 give 100.
                            v.z = (g.i() - v.D) / 2.0f;
                            v.A = (g.c() - v.E) / 2.0f;
                            v.y = 1;

                            // b() is called before e(v) for every selected page, and
                            // pdfDocument.close() follows only after the loop.
                            pdfDocument.b();
                            pdfDocument.e(v);
                        }
                        pdfDocument.close();
                        pdf_file = new File(fileWithPath);

                        // The file is wrapped only after pdfDocument.close(). It lies in the cache
                        // directory, so the provider must be configured to serve that directory
                        // too.
                        Uri uri = FileProvider.getUriForFile(App.instance.getApplicationContext(), "com.zenlavo.bradera.camscanner.fileprovider", pdf_file);

                        if (uri != null) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setType("application/pdf");
                            activity.context.startActivity(intent);
                        }
                    } catch (le.k | IOException pe) {
                        pe.printStackTrace();
                    }
                }else if (option == R.id.dialog_file_options_long_image_button){

                    ArrayList<Uri> all_uris = new ArrayList<>();

                    try{

                        // mergePagesToJpegUri takes an ArrayList, so selected_pages must really be
                        // one; any other List type fails the cast.
                        Uri uri = DocumentExporter.mergePagesToJpegUri((ArrayList<Long>) selected_pages,activity.document.id);
                        if(uri != null){
                            all_uris.add(uri);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Intent share_mult_image = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    share_mult_image.setType("image/jpeg");
                    share_mult_image.putParcelableArrayListExtra(Intent.EXTRA_STREAM, all_uris);
                    share_mult_image.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(share_mult_image);
                }

                break;
        }
    }



    @Override
    public void accept(Object t) {
        // Both branches dismiss the Dialog passed as data and show the save_img toast. Kind 2
        // comes from DocumentsMultiSelectActivity and dismisses first; every other kind comes from
        // PagesActivity2 and shows the toast first.
        switch (kind) {
            case 2:
                DocumentsMultiSelectActivity documentsMultiSelectActivity = (DocumentsMultiSelectActivity) target;
                ((Dialog) data).dismiss();
                DocumentExporter.showToast(documentsMultiSelectActivity.context, documentsMultiSelectActivity.context.getString(R.string.save_img));
                break;
            default:
                PagesActivity2 pagesActivity2 = (PagesActivity2) target;
                DocumentExporter.showToast(pagesActivity2.context, pagesActivity2.context.getString(R.string.save_img));
                ((Dialog) data).dismiss();
                break;
        }
    }

    @Override
    public void onAdClosed() {
        // Kind 1 finishes a navigation change in DocumentsActivity after the ad closes, with data
        // as the chosen MenuItem; every other kind starts the Intent in data from PdfToolActivity.
        switch (kind) {
            case 1:
                int i = DocumentsActivity.navState;
                DocumentsActivity documentsActivity = (DocumentsActivity) target;
                MenuItem menuItem = (MenuItem) data;
                // The home id comes from the mupdf viewer's R class and the file id from the app's
                // R; any other item id falls to the tools branch.
                if (menuItem.getItemId() == com.artifex.mupdf.viewer.R.id.home) {
                    DocumentsActivity.lastSelectedItem = menuItem.getItemId();
                    documentsActivity.getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(documentsActivity, R.color.bg_all_doc));
                    DocumentsActivity.currentFragment = documentsActivity.importHelper;
                    documentsActivity.selectedNavItem = com.artifex.mupdf.viewer.R.id.home;
                } else if (menuItem.getItemId() == R.id.file) {
                    DocumentsActivity.lastSelectedItem = menuItem.getItemId();
                    DocumentsActivity.navState = 0;
                    // Without permissions, PermissionFragment is committed here, and since
                    // currentFragment is then non-null, the shared block below replaces frMain
                    // with that same fragment again.
                    if (!PermissionChecker.hasPermissions(documentsActivity)) {
                        DocumentsActivity.currentFragment = new PermissionFragment();
                        androidx.fragment.app.FragmentManager supportFragmentManager = documentsActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.replace(R.id.frMain, DocumentsActivity.currentFragment);
                        transaction.commit();
                        documentsActivity.selectedNavItem = R.id.file;
                    } else {
                        documentsActivity.getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(documentsActivity, R.color.bg_all_doc));
                        DocumentsActivity.currentFragment = documentsActivity.homeFragment;
                        documentsActivity.selectedNavItem = R.id.file;
                    }
                } else {
                    DocumentsActivity.lastSelectedItem = menuItem.getItemId();
                    // -1 is the color int 0xFFFFFFFF, opaque white, unlike the bg_all_doc color
                    // used by the other two branches.
                    documentsActivity.getWindow().setStatusBarColor(-1);
                    DocumentsActivity.currentFragment = documentsActivity.toolsFragment;
                }
                // Null when the chosen activity field (importHelper, homeFragment or
                // toolsFragment) is null, and then no transaction happens.
                if (DocumentsActivity.currentFragment != null) {
                    try {
                        androidx.fragment.app.FragmentManager supportFragmentManager2 = documentsActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction2 = supportFragmentManager2.beginTransaction();
                        transaction2.replace(R.id.frMain, DocumentsActivity.currentFragment);
                        transaction2.commit();
                        break;
                    } catch (IllegalStateException e) {
                        Log.d("com.zenlavo.bradera.camscanner.DocumentsActivity", "onNavigationItemSelected: fragment create has exception");
                        break;
                    }
                }
                break;
            default:
                ((PdfToolActivity) target).startActivity((Intent) data);
                break;
        }
    }

    /**
     * Not tied to kind: target must be a PdfPreviewActivity and data the Dialog that is closed
     * once the activity's bitmaps are shown in a vertical, non-reversed list.
     */
    public void run() {
        PdfPreviewActivity pdfPreviewActivity = (PdfPreviewActivity) this.target;
        PdfImageAdapter pdfImageAdapter = new PdfImageAdapter(pdfPreviewActivity.bitmaps);
        RecyclerView recyclerView = (RecyclerView) pdfPreviewActivity.findViewById(R.id.pdf_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(pdfPreviewActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(pdfImageAdapter);
        ((Dialog) this.data).dismiss();
    }
}

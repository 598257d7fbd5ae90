/*
 * Acts on the file-options choice for the page currently shown in PagesActivity2's view pager. For
 * the JPEG button it shares that page's stored image, taken from the app files directory under a
 * name built from the document id and page id, as a FileProvider content URI. For the PDF button
 * it builds a PDF in the cache directory from the same image file and shares that file. Any other
 * id does nothing. Both paths read activity.pages, activity.viewPager, activity.document and
 * activity.context, so these must be set before a choice arrives.
 */
package com.zenlavo.bradera.camscanner;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.document.Page;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import le.e0_2;
import le.h0_2;
import le.j_2;
import le.k;
import le.q_2;

import re.x2_2;

import bradera.dispatch.TaskDispatcher;

public final class FileOptionsListener implements FileOptionsDialog.OptionListener {

    public final PagesActivity2 activity;

    public FileOptionsListener(PagesActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onOptionSelected(int buttonId) {
        if (buttonId == R.id.dialog_file_options_jpeg_button) {
            final Page page = activity.pages.get(activity.viewPager.getCurrentItem());
            // ACTION_SEND_MULTIPLE is used even for a single image, so EXTRA_STREAM has to be a
            // Uri list and not a single Uri.
            final Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("image/jpeg");

            final ArrayList<Uri> uris = new ArrayList<>();

            final String appendString = "_modified_image.jpeg";
            // The four parts are document id, "_", page id and the suffix; for document 7 and page
            // 12 they are 7, _, 12 and _modified_image.jpeg. The PDF branch builds its image path
            // from the same parts, so the two must stay in step.
            String imageFileName = TaskDispatcher.concatFour(
                    String.valueOf(activity.document.id), "_",
                    String.valueOf(page.id), appendString);
            final File imagePath = new File(App.instance.getApplicationContext().getFilesDir(), imageFileName);

            // The authority has to match the FileProvider declared for the app, and the file has
            // to lie under one of its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            final Uri uri = FileProvider.getUriForFile(App.instance.getApplicationContext(),
                    "com.zenlavo.bradera.camscanner.fileprovider", imagePath);

            uris.add(uri);
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            // Without this read grant the receiving app cannot open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.context.startActivity(shareIntent);

        } else if (buttonId == R.id.dialog_file_options_pdf_button) {

            // The index serves twice: it picks the page, and it also goes into the PDF file name.
            final int currentIndex = activity.viewPager.getCurrentItem();
            final Page page = activity.pages.get(currentIndex);

            final j_2 pdfDocument = new j_2();

            // write the pdf to a temporary output stream
            final File outputDir = App.instance.getApplicationContext().getCacheDir();
            // The name is the document name, a space, the zero-based page index and .pdf, so page
            // index 2 of "Receipts" gives "Receipts 2.pdf". Exporting the same page again reuses
            // that path.
            final String pdfFileName = outputDir.toString() + "/" + activity.document.name + " " + currentIndex + ".pdf";

            try {
                x2_2.y(pdfDocument, new FileOutputStream(pdfFileName));
                pdfDocument.a();

                final String appendString = "_modified_image.jpeg";
                String imageFileName = String.valueOf(activity.document.id) + "_"
                        + String.valueOf(page.id) + appendString;
                final String imagePath = App.instance.getApplicationContext().getFilesDir().toString() + "/" + imageFileName;

                final q_2 pdfImage = q_2.u(imagePath);
                // scale the image so that it fits inside the page margins
                final float fitRatio = Math.min(
                        (pdfDocument.e.c() - pdfDocument.h - pdfDocument.i) / pdfImage.c(),
                        (pdfDocument.e.i() - pdfDocument.f - pdfDocument.g) / pdfImage.i());
                // The smaller quotient wins, so the tighter dimension sets the size. For example,
                // quotients 0.5 and 0.8 give 0.5, which is passed on as 50.
                pdfImage.z(fitRatio * 100);

                final h0_2 pdfPageSize = e0_2.b;
                // Each offset is half of what is left between pdfPageSize and the image's D or E
                // value. For example, 600 and 400 give an x of 100.
                float x = (pdfPageSize.i() - pdfImage.D) / 2;
                float y = (pdfPageSize.c() - pdfImage.E) / 2;
                pdfImage.z = x;
                pdfImage.A = y;
                pdfImage.y = 1;

                pdfDocument.b();
                pdfDocument.e(pdfImage);

                pdfDocument.close();

                // The File is rebuilt from the same pdfFileName string that the output stream was
                // opened on.
                final File pdf = new File(pdfFileName);
                final Uri uri = FileProvider.getUriForFile(App.instance.getApplicationContext(),
                        "com.zenlavo.bradera.camscanner.fileprovider", pdf);

                if (uri != null) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.setType("application/pdf");
                    activity.context.startActivity(shareIntent);
                }

            } catch (k | IOException e) {
                e.printStackTrace();
            }

        }
    }
}

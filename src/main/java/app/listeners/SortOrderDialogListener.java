/*
 * Handles a pick in the sort-order dialog: n, the which value of the click, becomes the fragment's
 * sortingIndex and is saved, and then the files are searched again.
 */
package app.listeners;

import android.content.DialogInterface;

import com.zenlavo.bradera.camscanner.PdfFilesFragment;

public final class SortOrderDialogListener
         implements DialogInterface.OnClickListener {

    public final PdfFilesFragment fragment;

    public SortOrderDialogListener(final PdfFilesFragment pdfFilesFragment) {

        this.fragment = pdfFilesFragment;

    }

    @Override

    public final void onClick(final DialogInterface dialogInterface,
                              final int n) {

        final PdfFilesFragment pdfFilesFragment;

        pdfFilesFragment = this.fragment;
        pdfFilesFragment.sortingIndex = n;

        // apply updates the in-memory preferences at once and writes SORTING_INDEX to disk
        // asynchronously, so the click does not wait on storage before searchFiles(null) runs.
        pdfFilesFragment.preferences.edit().putInt("SORTING_INDEX", n).apply();

        pdfFilesFragment.searchFiles(null);

    }
}

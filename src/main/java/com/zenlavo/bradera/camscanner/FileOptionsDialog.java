/*
 * Shows a bottom sheet with three buttons (PDF, JPEG and long image), each labelled with the given
 * file name followed by a format string. A tap on any button passes that button's view id to the
 * listener, if one was set, and then closes the sheet. The two flags given at construction decide
 * whether the PDF button and the long-image button, each with its divider, are shown or removed
 * from the layout. The code never changes the JPEG button's visibility.
 */
package com.zenlavo.bradera.camscanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class FileOptionsDialog extends BottomSheetDialogFragment {

    /**
     * Receives the view id of the tapped button, so a caller tells the choices apart by comparing
     * it with the layout's button ids.
     */
    public interface OptionListener {
        void onOptionSelected(int buttonId);
    }

    /**
     * One listener serves all three buttons, so the view id is the only thing that tells the
     * choice apart. The sheet is dismissed after every tap, including when no listener was set.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onOptionSelected(v.getId());
            }
            dismiss();
        }
    };
    public final OptionListener listener;
    public final String fileName;
    public final boolean showPdfOption;
    public final boolean showLongImageOption;

    /**
     * All four fields are final and set only here; onCreateView reads them each time the sheet's
     * view is built.
     */
    public FileOptionsDialog(String fileName, OptionListener listener, boolean showPdfOption,
                             boolean showLongImageOption) {
        this.fileName = fileName;
        this.listener = listener;
        this.showPdfOption = showPdfOption;
        this.showLongImageOption = showLongImageOption;
    }

    /**
     * The system recreates a shown sheet with this constructor (after a rotation or a restored
     * process); such a sheet has no listener, so its buttons only close it.
     */
    public FileOptionsDialog() {
        this("", null, true, true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_file_options, container, false);
        View divider1 = root.findViewById(R.id.dialog_file_options_divider_1);
        View divider2 = root.findViewById(R.id.dialog_file_options_divider_2);
        Button pdfButton = root.findViewById(R.id.dialog_file_options_pdf_button);
        Button jpegButton = root.findViewById(R.id.dialog_file_options_jpeg_button);
        Button longImageButton = root.findViewById(R.id.dialog_file_options_long_image_button);

        // Set button texts including filename
        pdfButton.setText(fileName + " " + getString(R.string.pdf_small));
        jpegButton.setText(fileName + " " + getString(R.string.jpeg));
        longImageButton.setText(fileName + " " + getString(R.string.long_image));

        // The listener is attached even to buttons that are hidden below; a GONE button gets no
        // taps, so nothing more is needed.
        pdfButton.setOnClickListener(clickListener);
        jpegButton.setOnClickListener(clickListener);
        longImageButton.setOnClickListener(clickListener);

        // Toggle visibility based on mode
        if (showPdfOption) {
            divider1.setVisibility(View.VISIBLE);
            pdfButton.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button and its divider take no space in
            // the sheet.
            divider1.setVisibility(View.GONE);
            pdfButton.setVisibility(View.GONE);
        }

        if (showLongImageOption) {
            divider2.setVisibility(View.VISIBLE);
            longImageButton.setVisibility(View.VISIBLE);
        } else {
            divider2.setVisibility(View.GONE);
            longImageButton.setVisibility(View.GONE);
        }

        return root;
    }
}

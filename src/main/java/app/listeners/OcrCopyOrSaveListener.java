/*
 * Handles two actions, picked by mode. Mode 0 copies an OCR result's text to the clipboard,
 * confirms with a toast and closes the result dialog. The default bookmarks a file row: it stores
 * the row's shown name, date and size plus the file path through DbUtils, then swaps the row's add
 * and remove bookmark buttons. The three constructor objects mean different things per mode; in
 * the default mode the dialog field holds a File.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.list.FileListAdapter;

import com.artifex.mupdf.models.Items;
import com.artifex.mupdf.utils.DbUtils;
import com.zenlavo.bradera.camscanner.CapturedImagesActivity;
import com.zenlavo.bradera.camscanner.R;

import java.io.File;

import ocr.OcrResult;

public final class OcrCopyOrSaveListener implements View.OnClickListener {
    public final int mode;
    public final Object host;
    public final Object source;
    public final Object dialog;

    public OcrCopyOrSaveListener(Object obj, Object obj2, Object obj3, int mode) {
        this.mode = mode;
        this.host = obj;
        this.source = obj2;
        this.dialog = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Context context = ((CapturedImagesActivity.ProcessImagesTask) this.host).context;
                ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("ocrResult", ((OcrResult) this.source).text));
                Toast.makeText(context, context.getString(R.string.tv_copy_clipboard), Toast.LENGTH_SHORT).show();
                ((AlertDialog) this.dialog).dismiss();
                return;
            default:
                FileListAdapter.FileViewHolder fileViewHolder = (FileListAdapter.FileViewHolder) this.source;
                // Name, date and size are read back from the row's text views, so the saved entry
                // carries the text exactly as displayed.
                DbUtils.init(((FileListAdapter) this.host).activity).getPdfDao().insert(new Items(fileViewHolder.nameView.getText().toString(), fileViewHolder.dateView.getText().toString(), fileViewHolder.sizeView.getText().toString(), ((File) this.dialog).getPath(), 1));
                // Shows remove-bookmark in place of add-bookmark so the row matches the new
                // database entry.
                fileViewHolder.addBookmarkButton.setVisibility(View.GONE);
                fileViewHolder.removeBookmarkButton.setVisibility(View.VISIBLE);
                return;
        }
    }
}

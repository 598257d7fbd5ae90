/*
 * Does the saving work for SelectPdfPasswordActivity. d loads the source file with the given
 * password, applies a policy object and writes the result to the public Documents directory under
 * fileName. It then asks the media scanner to index the new file and passes a (true, path) or
 * (false, message) Pair to the emitter.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Pair;

import com.zenlavo.bradera.camscanner.SelectPdfPasswordActivity;

import java.io.File;
import java.io.IOException;

public final class SavePdfTask implements il.d_2 {

    public final SelectPdfPasswordActivity activity;
    public final File file;
    public final String password;
    public final String fileName;

    public SavePdfTask(SelectPdfPasswordActivity activity, File file, String password, String fileName){
        this.activity = activity;
        this.file = file;
        this.password = password;
        this.fileName = fileName;
    }


    @Override
    public final void d(ql.b_2.a_2 emitter) {
        Pair<Boolean, String> result;

        try {
            final String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();

            eh.a_2 pdf = eh.a_2.i(this.file, this.password, ah.b_2.a());
            hh.a_2 permissions = new hh.a_2();
            hh.m_2 policy = new hh.m_2(null, null, permissions);
            policy.a = 128;
            // Sets b to the same permissions object already passed to the constructor.
            policy.b = permissions;

            pdf.j(policy);

            String fileWithPath = filePath + "/" + this.fileName;
            pdf.m(new File(fileWithPath));
            pdf.close();

            MediaScannerConnection.scanFile(this.activity, new String[]{fileWithPath}, new String[]{"application/pdf"}, null);
            result = new Pair<>(true, fileWithPath);

            // The source file is deleted only when the activity is awaiting it, after the new file
            // has been written; a failed delete is ignored.
            if (this.activity.awaitingFile && this.file.delete()) {
                pdf.close();
            }
        } catch (IOException e) {
            // Only IOException becomes a failure Pair; any other exception leaves d without
            // calling the emitter.
            result = new Pair<>(false, e.getMessage());
            e.printStackTrace();
        }

        emitter.e(result);
    }
}

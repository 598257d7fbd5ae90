/*
 * Loads page pictures from the files dir on one shared background thread and posts each result
 * back to the main looper. The three loadBitmap overloads differ only in callback type; each
 * funnels into load, which calls exactly one of the two callbacks. Because the executor has a
 * single thread, loads run one after another in the order they were requested.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zenlavo.bradera.camscanner.App;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Page pictures kept in the app's files dir: loading them off the main thread, deleting them. */
public final class FileUtils {

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public interface ThumbnailCallback {
        void onThumbnailLoaded(Bitmap bitmap);
    }

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    private FileUtils() {}

    public static void loadBitmap(String fileName, BitmapCallback callback, int width, int height) {
        load(fileName, width, height, callback, null);
    }

    public static void loadBitmap(String fileName, ThumbnailCallback callback, int width, int height) {
        load(fileName, width, height, null, callback);
    }

    /** The same load for an editor screen's BitmapLoader.Callback. */
    public static void loadBitmap(String fileName, BitmapLoader.Callback callback, int width, int height) {
        // The method reference evaluates callback right here, so a null BitmapLoader.Callback
        // throws NullPointerException on the calling thread before anything is queued.
        load(fileName, width, height, callback::onBitmapReady, null);
    }

    /**
     * Decodes the file (scaled down towards width x height when both are positive) on a
     * background thread and hands the bitmap, or null when it cannot be read, to the callback on
     * the main thread.
     */
    private static void load(String fileName, int width, int height, BitmapCallback bitmapCallback, ThumbnailCallback thumbnailCallback) {
        // App.instance and the main Handler are taken on the caller's thread. The background
        // lambda uses only these captured values.
        final App app = App.instance;
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            File file = new File(app.getFilesDir(), fileName);
            Bitmap bitmap = null;
            if (file.exists()) {
                // A zero or negative width or height reads the full-size picture with
                // BitmapFactory, which yields null for an undecodable file.
                bitmap = width > 0 && height > 0
                        ? DocumentExporter.decodeSampledBitmap(Uri.fromFile(file), app.getContentResolver(), width, height)
                        : BitmapFactory.decodeFile(file.getPath());
            }
            final Bitmap result = bitmap;
            main.post(() -> {
                // A non-null bitmapCallback wins; otherwise thumbnailCallback must be non-null.
                if (bitmapCallback != null) {
                    bitmapCallback.onBitmapLoaded(result);
                } else {
                    thumbnailCallback.onThumbnailLoaded(result);
                }
            });
        });
    }

    /** Deletes the file of that name in the files dir; true when it is gone. */
    public static boolean deleteFile(String fileName) {
        // File.delete returns false when the file is missing or cannot be removed.
        return new File(App.instance.getFilesDir(), fileName).delete();
    }
}

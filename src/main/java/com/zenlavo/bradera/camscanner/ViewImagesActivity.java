/*
 * Lists the images whose file path contains a folder path passed in the intent extras. onCreate
 * sets up the toolbar and a vertical list, then starts LoadImagesTask. That task queries
 * MediaStore in the background, turns each matching row into a file URI and builds a
 * PreviewImageAdapter; afterwards, on the main thread, it hides the progress bar and installs the
 * adapter. With no extras no task runs, and the progress bar is never hidden. A banner ad is
 * loaded whether or not extras are present.
 */
package com.zenlavo.bradera.camscanner;

import app.ads.AdManager;
import app.ads.BannerAdLoader;
import app.list.PreviewImageAdapter;
import app.listeners.ActionCallback;
import app.listeners.LocaleActivity;

import bradera.dispatch.TaskDispatcher;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public class ViewImagesActivity extends LocaleActivity {

    public static final int DEFAULT_INDEX = 0;

    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_images);
        Toolbar toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycleViewPdfImage);
        progressBar = findViewById(R.id.progressViewImage);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The extra key is used as it stands; if the key is missing, getString returns null.
            final String imagesPath = bundle.getString("com.example.pdfreader.GENERATED_IMAGES_PATH");
            // The layout manager is set only when extras exist, and before the task starts, so it
            // is in place when the adapter arrives.
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            new LoadImagesTask(ViewImagesActivity.this, imagesPath).execute();
        }

        BannerAdLoader.Holder.INSTANCE.loadBanner(ViewImagesActivity.this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home item shows the interstitial; super.onOptionsItemSelected still runs for
        // every item, home included.
        if (id == android.R.id.home) {
            AdManager.Holder.INSTANCE.showInterstitial(this, new ActionCallback(5, this));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * As an inner class it reaches the activity's recyclerView and progressBar directly. adapter
     * is written in doInBackground and read in onPostExecute, which AsyncTask runs on the main
     * thread after the background step finishes.
     */
    public final class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        public final Context context;
        public final String imagesPath;
        public PreviewImageAdapter adapter;

        public LoadImagesTask(Context context, String imagesPath) {
            this.context = context;
            this.imagesPath = imagesPath;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Void doInBackground(Void... paramVarArgs) {
            ArrayList<Uri> arrayList = new ArrayList<>();
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            // The path argument is built from "%", imagesPath and "%" for a contains-style match.
            // The MIME argument %image/% matches any type containing "image/", such as image/png.
            String selection = MediaStore.Images.Media.DATA + " LIKE ? AND " + MediaStore.Files.FileColumns.MIME_TYPE + " LIKE ? ";
            String[] selectionArgs = {
                    TaskDispatcher.appendTwo(new StringBuilder("%"), imagesPath, "%"), "%" + "image/" + "%"
            };
            String sortOrder = null; // unordered
            Cursor cursor = ViewImagesActivity.this.getContentResolver().query(uri, null, selection, selectionArgs, sortOrder);
            // A null cursor or an empty result leaves the list empty. The adapter is still built,
            // so the screen shows no rows instead of failing.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    File file = new File(data);
                    arrayList.add(Uri.fromFile(file));
                } while (cursor.moveToNext());
                cursor.close();
            }
            adapter = new PreviewImageAdapter(context, arrayList);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // This runs on the main thread, which is why the views are touched only here and not
            // in doInBackground.
            progressBar.setVisibility(View.GONE);
            recyclerView.setAdapter(adapter);
        }
    }
}

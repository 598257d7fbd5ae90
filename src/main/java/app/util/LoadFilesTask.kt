/*
 * Runs the PDF search on AsyncTask's background thread and narrows and sorts the result there.
 * Then, on the main thread, it merges ad entries into the adapter's items and tells the listener
 * which view to show and which paths are listed.
 */
package app.util

import android.app.Activity
import android.os.AsyncTask
import androidx.recyclerview.widget.RecyclerView
import app.ads.FileRepository
import app.ads.NativeAdManager2
import app.list.FileListAdapter
import app.listeners.FileActionListener
import java.io.File
import java.util.Locale

/**
 * Loads the PDF list off the main thread: every PDF on the device whose name contains filter
 * (all when it is null), sorted by sortIndex (0 name, 1 last modified newest first, 2 size
 * largest first), then hands it to the adapter with the list's native-ad entries.
 */
class LoadFilesTask(
    private val activity: Activity,
    private val repository: FileRepository,
    private val recyclerView: RecyclerView?,
    private val adapter: FileListAdapter,
    private val listener: FileActionListener,
    private val scanner: FileScanner,
    private val sortIndex: Int,
    private val filter: String?
) : AsyncTask<Void?, Void?, ArrayList<File>>() {

    @Deprecated("AsyncTask")
    override fun doInBackground(vararg params: Void?): ArrayList<File> {
        var files = scanner.findPdfFiles()
        if (filter != null) {
            // Matching is case-insensitive. An empty filter matches every name, just as null does.
            val query = filter.lowercase(Locale.getDefault())
            files = ArrayList(files.filter { it.name.lowercase(Locale.getDefault()).contains(query) })
        }
        // Any sortIndex other than 1 or 2 sorts by lower-cased name. The selectors query the file
        // system on every comparison; keys are not cached.
        when (sortIndex) {
            1 -> files.sortByDescending { it.lastModified() }
            2 -> files.sortByDescending { it.length() }
            else -> files.sortBy { it.name.lowercase(Locale.getDefault()) }
        }
        return files
    }

    @Deprecated("AsyncTask")
    override fun onPostExecute(files: ArrayList<File>) {
        // The adapter gets a copy, so ads are mixed in without changing files.
        val items: MutableList<Any> = ArrayList(files)
        NativeAdManager2.SingletonHolder.INSTANCE.insertAdsInMenuItems(activity, repository, items, "screen_view_file")
        adapter.items = items
        adapter.notifyDataSetChanged()
        // The choice looks at files, not items, so a list holding only ad entries still shows the
        // empty view.
        if (files.isEmpty()) {
            listener.showEmptyView()
        } else {
            listener.showRecyclerView()
        }
        listener.onFilesUpdated(ArrayList(files.map { it.absolutePath }))
    }
}

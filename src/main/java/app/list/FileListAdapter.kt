/*
 * Adapts a RecyclerView list mixing PDF File entries with ListItemModel ad entries, and handles
 * renaming and delete confirmation for those files. getItemViewType picks the row kind by the
 * item's class when ads are enabled, and onCreateViewHolder and onBindViewHolder build either a
 * file row or an ad container to match. File rows take their bookmark buttons from PDF DAO rows
 * whose uri equals the file path, and restore their checkbox from selectedPositions, which the
 * checkbox listeners also work with. A rename moves the file on disk, rewrites matching DAO rows,
 * asks the media scanner to index the new path, then calls reloadFiles. reloadFiles hands the
 * saved sort index to a LoadFilesTask, passing this adapter in as its listener.
 */
package app.list

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaScannerConnection
import android.net.Uri
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.listeners.OcrCopyOrSaveListener
import app.ads.FileRepository
import app.ads2.AdItemBinding
import app.ads2.ListItemModel
import androidx.activity.result.ActivityResultLauncher
import app.listeners.FileActionListener
import app.listeners.SelectionCallback
import app.text.StringConcat
import app.util.FileInfoHelper
import app.util.FileScanner
import app.util.LoadFilesTask
import app.util.ShareUtils
import app.views.ViewInflater
import com.artifex.mupdf.utils.DbUtils
import com.zenlavo.bradera.camscanner.R
import com.google.android.material.snackbar.Snackbar
import java.io.File

/**
 * The four FileActionListener callbacks below are empty, so when this adapter is passed as a
 * listener, as reloadFiles does, those events do nothing here.
 */
class FileListAdapter(
    @JvmField
    val activity: Activity,
    @JvmField
    val actionListener: FileActionListener,
    val selectionCallback: SelectionCallback,
    @JvmField
    val renameLauncher: ActivityResultLauncher<Intent>,
    val fileRepository: FileRepository,
    val recyclerView: RecyclerView?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FileActionListener {
    // Holds both File entries and ListItemModel ad entries
    @JvmField
    var items: List<Any?>? = null
    /** Number of File entries among items (PdfFilesFragment recounts it on each selection change). */
    @JvmField
    var fileCount: Int = 0
    /** Holder of the adapter's context as PdfFilesFragment reads it (contextHolder.context). */
    @JvmField
    val contextHolder: FileListAdapter = this
    /**
     * The same activity, held under the Context type.
     */
    @JvmField
    val context: android.content.Context = activity
    /**
     * Adapter positions of checked rows, which can include ad rows. onBindViewHolder tests
     * membership by position, so a value must be an index into items and not a count of files.
     */
    @JvmField
    val selectedPositions: ArrayList<Int> = ArrayList()
    @JvmField
    val fileInfoHelper: FileInfoHelper = FileInfoHelper(activity)
    val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(activity)
    var lastSelectedIndex = 0
    /**
     * Read once in init from the "Ads_Open" preferences, defaulting to true. A later change to the
     * preference only takes effect in an adapter created after it.
     */
    val isAdsEnabled: Boolean
    override fun getItemCount(): Int {
        // A null items list is shown as an empty list.
        return if (items == null) 0 else items!!.size
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so it does not stay with a file when the list is reordered.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // With ads disabled, every row is typed as a file without looking at it. items must then
        // hold only File entries, because onBindViewHolder casts every file-type row to File.
        if (!isAdsEnabled) {
            return VIEW_TYPE_FILE
        }
        val item: Any? = items!![position]
        // Any non-File item, null included, is given the ad type.
        return if (item is File) VIEW_TYPE_FILE else VIEW_TYPE_AD
    }

    override fun onSelectionStarted() {
    }

    override fun onSelectionCleared() {
    }

    override fun onFilesShared(pdfFts: ArrayList<String?>?) {
    }

    override fun onRefreshRequested() {
    }

    /**
     * Two or more entries pick the plural title and snackbar text. One entry, or an empty list,
     * picks the singular ones. Nothing is deleted unless Yes is tapped, which runs
     * DeleteItemsConfirmListener with the list and the snackbar text; Cancel only dismisses.
     */
    fun showDeleteConfirmation(selectedList: ArrayList<Int>) {
        val titleResId: Int
        val successResId: Int
        if (selectedList.size > 1) {
            titleResId = R.string.delete_alert_selected
            successResId = R.string.snackbar_files_deleted
        } else {
            titleResId = R.string.delete_alert_singular
            successResId = R.string.snackbar_file_deleted
        }
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(true)
        builder.setNegativeButton(com.artifex.mupdf.viewer.R.string.cancel, DismissClickListener())
        builder.setTitle(titleResId)
        builder.setPositiveButton(com.artifex.mupdf.viewer.R.string.yes, DeleteItemsConfirmListener(this, selectedList, successResId))
        builder.create().show()
    }

    /**
     * The item at position must be a File whose path contains '/'. For path "/docs/a.pdf" and
     * newName "b", the target is "/docs/b.pdf". ".pdf" is always appended, so newName should not
     * include it.
     */
    fun renameFile(position: Int, newName: String?) {
        val file = items!![position] as File
        val originalPath = file.path
        val parentDir = originalPath.substring(0, originalPath.lastIndexOf('/'))
        val targetPath = StringConcat.concat(StringBuilder().append(parentDir).append("/"), newName, ".pdf")
        val targetFile = File(targetPath)
        if (file.renameTo(targetFile)) {
            // The match is an exact string comparison against the old path. Every matching row
            // gets the new path and name, and rows stored in another path form are left unchanged.
            for (pdf in DbUtils.init(activity).getPdfDao().getAll()) {
                if (pdf.uri == file.path) {
                    DbUtils.init(activity).getPdfDao().updateUri(pdf.id, targetFile.path, newName)
                }
            }
            activity.let { activity ->
                Snackbar
                    .make(activity.findViewById<View>(android.R.id.content), R.string.snackbar_file_renamed, Snackbar.LENGTH_LONG)
                    .show()
            }
            // Registers the renamed file with the media index under its new absolute path.
            MediaScannerConnection.scanFile(
                activity,
                arrayOf<String>(targetFile.getAbsolutePath()),
                null,
                null
            )
            // Reloading happens only after a successful rename. A failed one leaves items
            // untouched and shows the "not renamed" snackbar.
            reloadFiles()
        } else {
            activity.let { activity ->
                Snackbar
                    .make(activity.findViewById<View>(android.R.id.content), R.string.snackbar_file_not_renamed, Snackbar.LENGTH_LONG)
                    .show()
            }
        }
    }

    fun reloadFiles() {
        // Sort choice saved under "SORTING_INDEX", 0 when none is stored.
        val sortIndex: Int = sharedPreferences.getInt("SORTING_INDEX", 0)
        val fileScanner: FileScanner = FileScanner(activity)
        val loadFilesTask: LoadFilesTask = LoadFilesTask(
            activity,
            fileRepository,
            recyclerView,
            this,
            this,
            fileScanner,
            sortIndex,
            null
        )
        // Started with an empty argument array, so all of the task's inputs come from its
        // constructor.
        loadFilesTask.execute(*arrayOfNulls<Void>(0))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemType = getItemViewType(position)
        if (itemType == VIEW_TYPE_FILE) {
            val fileViewHolder = holder as FileViewHolder
            // The holder's own adapter position is used, not the position parameter. The click
            // listener captures this value at bind time.
            val adapterPosition = fileViewHolder.absoluteAdapterPosition
            val currentFile = items!![adapterPosition] as File
            // Thumbnails are looked up as cacheDir/Thumbnails/<ShareUtils.thumbnailName(file
            // name)>.jpg.
            val thumbnailFile = activity.getCacheDir().toString() + "/Thumbnails/" + ShareUtils.thumbnailName(
                currentFile.name
            ) + ".jpg"
            val thumbnailUri = Uri.fromFile(File(thumbnailFile))
            (com.bumptech.glide.Glide
                .with(activity)
                .load(thumbnailUri)
                .fitCenter() as com.bumptech.glide.RequestBuilder<*>)
                .into(fileViewHolder.thumbView)
            fileViewHolder.nameView.setText(currentFile.name)
            fileViewHolder.sizeView.setText(FileInfoHelper.formatSize(currentFile))
            fileViewHolder.dateView.setText(FileInfoHelper.formatDate(currentFile))
            // Holders are recycled, so the checkbox state must be set from selectedPositions on
            // every bind.
            val isSelected = selectedPositions.contains(adapterPosition)
            fileViewHolder.checkBox.setChecked(isSelected)
            fileViewHolder.itemLayout.setOnClickListener(
                FileActionClickListener(
                    this, adapterPosition, currentFile
                )
            )
            // Show the add or the remove bookmark button depending on the stored type
            val removeBookmarkButton = fileViewHolder.removeBookmarkButton
            val addBookmarkButton = fileViewHolder.addBookmarkButton
            for (pdf in DbUtils.init(activity).getPdfDao().getAll()) {
                if (!(pdf.uri == currentFile.path)) continue
                if (pdf.type == 1) {
                    addBookmarkButton.visibility = View.GONE
                    removeBookmarkButton.visibility = View.VISIBLE
                } else {
                    removeBookmarkButton.visibility = View.GONE
                    addBookmarkButton.visibility = View.VISIBLE
                }
            }
            // Defaults to the add button. Each DAO row matching the path then overrides it: type 1
            // shows the remove button and any other type shows the add button. If several rows
            // match, the last one decides.
            addBookmarkButton.visibility = View.VISIBLE
            removeBookmarkButton.visibility = View.GONE
            for (pdf in DbUtils.init(activity).getPdfDao().getAll()) {
                if (!(pdf.uri == currentFile.path)) continue

                if (pdf.type == 1) {
                    addBookmarkButton.visibility = View.GONE
                    removeBookmarkButton.visibility = View.VISIBLE
                } else {
                    removeBookmarkButton.visibility = View.GONE
                    addBookmarkButton.visibility = View.VISIBLE
                }
            }
            // The add button passes type 1, the same value the loop above reads as bookmarked.
            addBookmarkButton.setOnClickListener(
                OcrCopyOrSaveListener(
                    this, fileViewHolder, currentFile, 1
                )
            )
            removeBookmarkButton.setOnClickListener(
                DeleteFileClickListener(
                    this, currentFile, fileViewHolder
                )
            )
        } else {
            val adViewHolder = holder as PlaceholderViewHolder
            val listItem = items!![position] as ListItemModel
            val container = adViewHolder.itemView as ViewGroup
            // A recycled ad holder may still hold the previous ad view, so the container is
            // emptied first.
            if (container.getChildCount() > 0) {
                container.removeAllViews()
            }
            val adView = listItem.adView
            // A View can have only one parent, and addView throws if adView is still attached
            // elsewhere. It is detached first.
            val parent = adView.parent
            if (parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            container.addView(adView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_FILE) {
            // File rows are inflated from item_file without attaching them to the parent, which
            // RecyclerView requires.
            val itemView = ViewInflater.inflate(parent, R.layout.item_file, parent, false)
            FileViewHolder(itemView, selectionCallback)
        } else {
            val inflater: LayoutInflater = LayoutInflater.from(parent.getContext())
            val adView = AdItemBinding.inflate(inflater, parent).rootLayout as FrameLayout
            PlaceholderViewHolder(adView)
        }
    }

    /**
     * Looks up the row's views once per holder and installs the checkbox listener, so later binds
     * only update contents.
     */
    inner class FileViewHolder(itemView: View, selectionCallback: SelectionCallback) :
        RecyclerView.ViewHolder(itemView) {
        // The adapter this holder belongs to, for the Java listeners (CheckChangeListener).
        @JvmField
        val owner: FileListAdapter = this@FileListAdapter
        val itemLayout: ConstraintLayout
        @JvmField
        val nameView: TextView
        @JvmField
        val dateView: TextView
        @JvmField
        val sizeView: TextView
        public val checkBox: CheckBox
        val thumbView: ImageView
        @JvmField
        public val addBookmarkButton: ImageView
        @JvmField
        public val removeBookmarkButton: ImageView

        init {
            itemLayout = itemView.findViewById(R.id.constraintLayoutItem)
            nameView = itemView.findViewById(R.id.fileName)
            dateView = itemView.findViewById(R.id.fileDate)
            sizeView = itemView.findViewById(R.id.fileSize)
            checkBox = itemView.findViewById(com.artifex.mupdf.viewer.R.id.checkbox)
            addBookmarkButton = itemView.findViewById(R.id.btnAddBookmarkItem)
            removeBookmarkButton = itemView.findViewById(R.id.btnRemoveBookmarkItem)
            thumbView = itemView.findViewById(R.id.thumbPdf)
            // The listener stays attached, so the setChecked call in onBindViewHolder also
            // triggers it whenever the bound state differs from the recycled one.
            checkBox.setOnCheckedChangeListener(CheckChangeListener(this, selectionCallback))
        }
    }

    /**
     * Holds no views of its own; onBindViewHolder fills its FrameLayout with the item's ad view.
     */
    class PlaceholderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * View type codes returned by getItemViewType and matched in onCreateViewHolder and
         * onBindViewHolder.
         */
        private val VIEW_TYPE_FILE: Int = 0
        private val VIEW_TYPE_AD: Int = 1
    }

    init {
        // Mode 0 is Context.MODE_PRIVATE. A missing "is_enable_ads" key counts as enabled.
        this.isAdsEnabled =
            this.activity.getSharedPreferences("Ads_Open", 0).getBoolean("is_enable_ads", true)
    }
}

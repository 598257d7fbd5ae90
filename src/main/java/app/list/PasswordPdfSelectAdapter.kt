/*
 * Shows PDF entries, mixed with ad views when ads are enabled, in a RecyclerView and tracks a set
 * of selected positions that a contextual action mode works on. Positions holding a FileInfo bind
 * to PdfViewHolder and any other item to AdViewHolder, and each PDF row's look depends on the grid
 * preference and on whether its position is in selectedItems. selectedItems is shared state:
 * binding reads it, and ActionModeCallback.onDestroyActionMode empties it and rebinds the affected
 * rows. Finishing a selection is reported to the hosting context through SelectionDoneListener.
 */
package app.list

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.galdarel.AdsTrackingHelper
import app.ads2.ListItemModel
import app.document.FileInfo
import app.listeners.ClickDispatchListener
import app.util.FileInfoHelper
import app.util.PrefKeys

import com.zenlavo.bradera.camscanner.R
import com.bumptech.glide.Glide

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.appcompat.view.ActionMode

/**
 * The context must be an Activity, because building actionCallback casts it; any other context
 * makes construction throw ClassCastException.
 */
class PasswordPdfSelectAdapter(
    @JvmField
    var items: List<Any>,
    @JvmField
    val context: Context,
    @JvmField
    val actionListener: PdfSelectAdapter.ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in init when the context implements PdfClickListener, otherwise left null.
     */
    @JvmField
    var pickListener: PdfClickListener? = null
    /**
     * Only set when the context implements both PdfClickListener and SelectionDoneListener,
     * because the second check is nested inside the first.
     */
    var doneListener: SelectionDoneListener? = null
    @JvmField
    var actionMode: ActionMode? = null
    /**
     * Keys are adapter positions into items, so they only stay meaningful while items keeps the
     * same order.
     */
    @JvmField
    val selectedItems = SparseBooleanArray()

    @JvmField
    val enabledFlag: Boolean = false

    private val prefs = context.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)

    /**
     * Read once at construction, and true when nothing is stored, so a later change to the
     * preference only affects adapters created afterwards.
     */
    val adsEnabled = prefs.getBoolean("is_enable_ads", true)

    override fun getItemCount() = items.size

    /**
     * Type 0 is a PDF row and 1 an ad row. With ads disabled every position reports 0, and
     * onBindViewHolder then casts every item to FileInfo, so items must hold only FileInfo
     * objects.
     */
    override fun getItemViewType(position: Int): Int {
        return if (adsEnabled) if (items[position] is FileInfo){
                0
            }else 1 else 0

    }
    /**
     * Runs in declaration order: after prefs and adsEnabled are set, but before actionCallback and
     * gridLayout exist.
     */
    init {
        if (context is PdfClickListener) {
            pickListener = context
            if (context is SelectionDoneListener) {
                doneListener = context
            }
        }
    }

    @JvmField
    val actionCallback: ActionModeCallback = ActionModeCallback()
    /**
     * Read once; it picks the row layout in onCreateViewHolder and the unselected background in
     * onBindViewHolder, so switching layout takes a new adapter.
     */
    val gridLayout: Boolean =  PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PrefKeys.GRID_LAYOUT,false)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType==0)
        {
            // PdfViewHolder looks up the same view ids in both layouts, so each layout has to
            // provide the non-null ones.
            val view = if (gridLayout) AdsTrackingHelper.inflateLayout(parent,R.layout.list_item_pdf_select_grid, parent, false) else AdsTrackingHelper.inflateLayout(parent,R.layout.item_list_pdf_password_select, parent, false)

            return PdfViewHolder(view)
        }
        else{
            val adItemBinding = ListItemModel.inflate(LayoutInflater.from(parent.context),parent)
            return AdViewHolder(adItemBinding.view)
        }


    }


    interface PdfClickListener {
        fun onItemClick(fileInfo: FileInfo)
    }

    inner class PdfViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sizeView: TextView
        val dateView: TextView
        val titleView: TextView

        val itemLayout: ConstraintLayout
        val selectedLayout: RelativeLayout
        val thumbnailView: ImageView?
        val selectedPhotoView: ImageView?
        val deleteButton: TextView
        val shareButton: TextView

        init {
            val tempLayout = if (gridLayout) view.findViewById<ConstraintLayout>(R.id.laySelectedItemHyLight) else null
            titleView = view.findViewById(R.id.tvPdfTitle)
            dateView = view.findViewById(R.id.tvPdfModifiedTime)
            sizeView = view.findViewById(R.id.tvPdfSize)
            selectedLayout = view.findViewById(R.id.rlayPdfSelected)
            itemLayout = view.findViewById(R.id.layPdfItemMain)
            thumbnailView = view.findViewById(R.id.imgListItem)
            selectedPhotoView = view.findViewById(R.id.imgPdfSelectedPhoto)
            deleteButton = view.findViewById(R.id.tvDeleteDocs)
            shareButton = view.findViewById(R.id.tvShareDocs)
        }
         }

    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    interface SelectionDoneListener{
        fun onSelectionDone()


    }

    /**
     * Collects every key of selectedItems in ascending key order, whatever the stored value; keys
     * put as 5 then 2 come back as [2, 5]. A new list is built on each call.
     */
    fun getSelectedPositions(): ArrayList<Int> {
        val selection = selectedItems
        val arr = arrayListOf<Int>()
        for (index in 0..<selection.size()) {
            val keyAt = selection.keyAt(index)
            arr.add(keyAt)
        }
        return arr
    }






    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position)==0){
            val holder = holder as PdfViewHolder

            // Get element from your dataset at this position and replace the
            // contents of the view with that element
            val fileInfo = items[position] as FileInfo
            // The title comes from mimeType, and the size text is read from the file at the path
            // held in name.
            holder.titleView.text = fileInfo.mimeType
            val fileSize = FileInfoHelper.getFileSize(File(fileInfo.name))
            holder.sizeView.text = fileSize
            val dateView = holder.dateView
            val formatter = SimpleDateFormat("MMM dd yyyy", Locale.US)
            // Date(long) reads fileInfo.size as milliseconds since the epoch; the pattern gives an
            // English month abbreviation, a two-digit day and a four-digit year in the device time
            // zone.
            val d = Date(fileInfo.size)
            dateView.text = formatter.format(
                d
            )


            val requestManager = Glide.with(context)

            val pdfUri = fileInfo.uri

            val imgSelectedPicPhoto2 = holder.selectedPhotoView
            val mutableList = holder.thumbnailView
             // Loads the item's uri and falls back to the ic_pdf drawable if loading fails. The
             // image goes into thumbnailView when the layout has one, otherwise into
             // selectedPhotoView, which then must exist or the !! throws.
             val fabSelectPhotos = requestManager.load(pdfUri).error(R.drawable.ic_pdf)
            if (mutableList != null) {
                fabSelectPhotos.into(mutableList)
            } else fabSelectPhotos.into(imgSelectedPicPhoto2!!)

             // Every branch sets a background, because a recycled holder keeps the one from its
             // previous row: the accent colour when selected, white in grid mode, otherwise the
             // theme's selectableItemBackground resolved to a resource id.
             if (getSelectedPositions().contains(position)) {
                 holder.itemLayout.setBackgroundColor(
                     androidx.core.content.ContextCompat.getColor(context, com.artifex.mupdf.viewer.R.color.colorAccent)
                 )
             } else if (gridLayout) {
                 holder.itemLayout.setBackgroundColor(
                     androidx.core.content.ContextCompat.getColor(context, com.artifex.mupdf.viewer.R.color.background_white)
                 )
             } else {
                 val outValue2 = TypedValue()
                 context.theme.resolveAttribute(
                     android.R.attr.selectableItemBackground,
                     outValue2,
                     true
                 )
                 holder.itemLayout.setBackgroundResource(outValue2.resourceId)
             }
             // In grid mode the same uri is also loaded into selectedPhotoView, so the grid layout
             // must contain that view.
             if (gridLayout) requestManager.load(pdfUri).error(R.drawable.ic_pdf).into(holder.selectedPhotoView!!)

             // Listeners are rebuilt on every bind so they capture this row's fileInfo and
             // position, not those of the item the holder showed before recycling.
             holder.deleteButton.setOnClickListener (
                 ClickDispatchListener(this, 2, fileInfo)
             )

             holder.shareButton.setOnClickListener (
                 ActionClickListener(this, fileInfo, 2)
             )
            holder.selectedLayout.setOnClickListener(
                SelectionModeClickListener(this,position)
            )

         }
        else{
            val holder = holder as AdViewHolder
            val advert = items[position] as ListItemModel

            val adContainer = holder.itemView as ViewGroup
            // A view can have only one parent: the container is emptied and the ad view detached
            // from any earlier holder first, otherwise addView throws IllegalStateException.
            if (adContainer.childCount>0){
                adContainer.removeAllViews()
            }
            if (advert.view.parent!=null){
                val parent = advert.view.parent as ViewGroup?
                parent?.removeView(advert.view)
            }
            adContainer.addView(advert.view)
        }

     }


    inner class ActionModeCallback : ActionMode.Callback {

        val decorView: View

        init {
            // Requires the adapter's context to be an Activity.
            val window = (context as Activity).getWindow()
            decorView = window.getDecorView()
            decorView.getSystemUiVisibility()
        }


        override  fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Returning true lets the mode start with the selected_pdfs menu.
            mode.menuInflater.inflate(R.menu.selected_pdfs, menu)
            return true
        }

        override  fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // False tells the framework the menu was left unchanged.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode , menuItem: MenuItem): Boolean {

            // Only action_select is handled; completion is reported to doneListener, and the call
            // is skipped when it is null. Every click returns true, so it counts as consumed.
            if (menuItem.getItemId() == R.id.action_select) {

                val positions = getSelectedPositions()
                val paths = ArrayList<String>()
                for (index in positions.indices) {
                    val i = positions[index]
                    val fileInfo = items[i]
                    if (fileInfo is FileInfo) {
                        paths.add(fileInfo.name)
                    }
                }
                doneListener?.onSelectionDone()
            }

            return true
        }

        override  fun onDestroyActionMode(mode: ActionMode) {
            // Positions are copied before clearing so exactly the rows that were highlighted get
            // rebound with their normal background.
            val positions = getSelectedPositions()

            selectedItems.clear()

             positions.forEach { notifyItemChanged(it) }


            // A null actionMode marks that no mode is running.
            actionMode = null
        }
    }
}

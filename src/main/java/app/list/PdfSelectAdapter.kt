/*
 * Lists PDF entries, mixed with ad views when ads are enabled, in a RecyclerView whose rows can be
 * picked through a contextual action mode. toggleSelection changes selectedItems, rebinds the row
 * and keeps the action mode's title in step with the count, while onBindViewHolder reads
 * selectedItems to draw a border on selected rows. Choosing action_select in ActionModeCallback
 * turns the selected FileInfo entries into a list of names for PdfsChosenListener, then clears the
 * selection and ends the mode. The mode must be started and stored in actionMode before
 * toggleSelection runs.
 */
package app.list

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.preference.PreferenceManager
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.galdarel.AdsTrackingHelper
import app.ads2.AdItem
import app.ads2.AdItemBinding
import app.document.FileInfo
import app.listeners.DialogActionListener
import app.util.FileInfoHelper
import app.util.PrefKeys

import com.zenlavo.bradera.camscanner.R
import com.bumptech.glide.Glide
import com.yandex.mobile.ads.impl.in2

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.appcompat.view.ActionMode

/**
 * Construction calls back into the host through SelectionListener and builds an
 * ActionModeCallback, which needs the context to be an Activity.
 */
class PdfSelectAdapter(
    @JvmField
    var items: List<Any>,
    @JvmField
    val context: Context,
    @JvmField
    val gridMode: Boolean?,
    @JvmField
    val actionListener: ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Per-item callbacks for one FileInfo; PasswordPdfSelectAdapter also takes an implementation
     * of this interface.
     */
    interface ItemActionListener {
        fun onDeleteRequested(item: FileInfo)
        fun onShareRequested(item: FileInfo)
    }


    /**
     * Set in init when the context implements SelectionListener, otherwise null.
     */
    @JvmField
    var selectionListener: SelectionListener? = null
    /**
     * Only set when the context implements SelectionListener as well, because the check is nested.
     */
    var chooseListener: PdfsChosenListener? = null
    @JvmField
    var actionMode: ActionMode? = null
    /**
     * toggleSelection deletes keys rather than storing false, so every key present is a selected
     * adapter position.
     */
    val selectedItems = SparseBooleanArray()

    private val prefs = context.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)

    /**
     * Read once at construction, and true when nothing is stored.
     */
    val adsEnabled = prefs.getBoolean("is_enable_ads", true)

    init {
        if (context is SelectionListener) {
            selectionListener = context
            if (context is PdfsChosenListener) {
                chooseListener = context
            }
        }
        // Reports at construction whether the list is empty: no items calls onSelectionCleared,
        // any items call onSelectionChanged. In declaration order this runs before actionCallback
        // and gridLayout are initialised.
        if (items.size == 0) selectionListener?.onSelectionCleared() else selectionListener?.onSelectionChanged()
    }

    @JvmField
    val actionCallback: ActionModeCallback = ActionModeCallback()
    /**
     * Read once; it chooses the row layout and whether the grid-only views are looked up and
     * filled.
     */
    val gridLayout: Boolean =  PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PrefKeys.GRID_LAYOUT,false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType==0)
        {
            val view = if (gridLayout) {
                AdsTrackingHelper.inflateLayout(parent,R.layout.list_item_pdf_select_grid, parent, false)
            } else {
                AdsTrackingHelper.inflateLayout(parent,R.layout.list_item_pdf_select, parent, false)
            }
            return PdfViewHolder(view)
        }
        else{
            // The binding's root is cast to FrameLayout, so any other root type would throw
            // ClassCastException.
            val adItemBinding = AdItemBinding.inflate(LayoutInflater.from(parent.context),parent)
            return AdViewHolder(adItemBinding.root as FrameLayout)
        }

    }

    class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    inner class PdfViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemLayout: ConstraintLayout?
        val selectedLayout: RelativeLayout
        val titleView: TextView
        val dateView: TextView
        val sizeView: TextView
        val thumbnailView: ImageView?
        val selectedPhotoView: ImageView?
        val deleteButton: TextView
        val shareButton: TextView

        init {
            // Only grid layouts are searched for the highlight container, so itemLayout is null in
            // list mode.
            itemLayout = if (gridLayout) view.findViewById<ConstraintLayout>(R.id.laySelectedItemHyLight) else null
            titleView = view.findViewById(R.id.tvPdfTitle)
            dateView = view.findViewById(R.id.tvPdfModifiedTime)
            sizeView = view.findViewById(R.id.tvPdfSize)
            selectedLayout = view.findViewById(R.id.rlayPdfSelected)
            view.findViewById<ConstraintLayout>(R.id.layPdfItemMain)
            thumbnailView = view.findViewById(R.id.imgListItem)
            selectedPhotoView = view.findViewById(R.id.imgPdfSelectedPhoto)
            deleteButton = view.findViewById(R.id.tvDeleteDocs)
            shareButton = view.findViewById(R.id.tvShareDocs)
        }
    }

    /**
     * Type 0 is a PDF row and 1 an ad row. With ads disabled every position reports 0, so items
     * must then hold only FileInfo objects or the cast in onBindViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
      return if (adsEnabled) if (items[position] is FileInfo){
            0
        }else 1 else 0

    }

    fun clearSelection() {
        // Positions are copied before clearing so exactly the previously selected rows are rebound
        // without their border; an empty selection notifies nothing.
        val positions = getSelectedPositions()
        selectedItems.clear()
        positions.forEach { notifyItemChanged(it) }
    }

    /**
     * Flips one position and rebinds its row, then drives the action mode: an empty selection
     * finishes it, which runs onDestroyActionMode, and otherwise the title shows the count.
     * Example: selecting 3 then 7 gives a title formatted with 2, and toggling both off finishes
     * the mode. actionMode must be non-null here or the !! throws NullPointerException.
     */
    fun toggleSelection(position: Int) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position)
        } else {
            selectedItems.put(position, true)
        }
        notifyItemChanged(position)
        val size = selectedItems.size()
        if (size == 0) {
            actionMode!!.finish()
        } else {
            actionMode!!.setTitle(context.getString(R.string.format_selected, size))
            // invalidate() has the callback's onPrepareActionMode run again.
            actionMode!!.invalidate()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the selected positions in ascending order, as a new list on each call.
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

    interface SelectionListener {
        fun onSelectionChanged()
        fun onSelectionCleared()
        fun onPdfClicked(fileInfo: FileInfo)
    }

    interface PdfsChosenListener {

        fun onPdfsChosen(arrayList: ArrayList<String>)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position)==0){
            val holder = holder as PdfViewHolder

            // Get element from your dataset at this position and replace the
            // contents of the view with that element
            val fileInfo = items[position] as FileInfo
            // The title comes from mimeType and the size text from the file at the path held in
            // name.
            holder.titleView.text = fileInfo.mimeType
            val fileSize = FileInfoHelper.getFileSize(File(fileInfo.name))
            holder.sizeView.text = fileSize
            val dateView = holder.dateView
            val formatter = SimpleDateFormat("MMM dd yyyy", Locale.US)
            // Date(long) reads fileInfo.size as milliseconds since the epoch, shown as month
            // abbreviation, two-digit day and four-digit year.
            val d = Date(fileInfo.size)
            dateView.text = formatter.format(
                d
            )
            val requestManager = Glide.with(context)

            val imgSelectedPicPhoto2 = holder.selectedPhotoView
            val mutableList = holder.thumbnailView
            // The static ic_pdf drawable is shown, not the file's content; list rows use
            // thumbnailView when present, otherwise selectedPhotoView, which the !! requires.
            if (mutableList != null) {
                requestManager.load(R.drawable.ic_pdf).into(mutableList)
            } else requestManager.load(R.drawable.ic_pdf).into(imgSelectedPicPhoto2!!)

            // In both modes a selected row gets the border_select_tool background and any other
            // row plain white; white is set on purpose because a recycled holder may still carry
            // the border.
            if (gridLayout) {
                if (getSelectedPositions().contains(position)) {
                    holder.selectedLayout.setBackgroundResource(R.drawable.border_select_tool)
                } else {
                    val outValue2 = TypedValue()
                    context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        outValue2,
                        true
                    )
                    holder.selectedLayout.setBackgroundColor(Color.WHITE)
                }
            } else if (getSelectedPositions().contains(position)) {
                holder.selectedLayout.setBackgroundResource(R.drawable.border_select_tool)
            } else {
                val outValue2 = TypedValue()
                context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    outValue2,
                    true
                )
                holder.selectedLayout.setBackgroundColor(Color.WHITE)
            }
            // Grid rows also show the icon center-cropped in selectedPhotoView, which must exist
            // in the grid layout.
            if (gridLayout) requestManager.load(R.drawable.ic_pdf).centerCrop().into(holder.selectedPhotoView!!)

            // Listeners are rebuilt on every bind so they refer to this row's fileInfo rather than
            // the item the recycled holder showed before.
            holder.deleteButton.setOnClickListener(
                in2(this, 2, fileInfo)
            )

            holder.shareButton.setOnClickListener(
                DialogActionListener(this, 1, fileInfo)
            )
            // The listener keeps the bind-time position, which matches items only until the list
            // shifts without a rebind.
            holder.selectedLayout.setOnClickListener(
                SelectionItemClickListener(this, position)
            )

           }
        else{
            val holder = holder as AdViewHolder
            val advert = items[position] as AdItem

            val adContainer = holder.itemView as ViewGroup
            // The container is emptied and the ad view detached from any earlier parent, because
            // addView throws IllegalStateException for a view that already has one.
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

        constructor() {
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

            // Positions come in ascending order and ad entries are skipped, so for a selection {1,
            // 4} where position 1 is an ad, only item 4's name is passed on.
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

                chooseListener?.onPdfsChosen(paths)
                clearSelection()
                // finish() ends the mode and runs onDestroyActionMode below; actionMode must still
                // be set here or the !! throws.
                actionMode!!.finish()
                actionMode = null
            }

            return true
        }

        override  fun onDestroyActionMode(mode: ActionMode) {
            // Runs however the mode ends, whether after action_select, after toggleSelection
            // empties the selection or when the user dismisses it, so the selection and the
            // highlights are reset.
            clearSelection()
            actionMode = null
        }
    }

}

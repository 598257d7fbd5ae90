/*
 * Shows the scanner's document list with a search box, a row of tool shortcuts and a floating
 * button, and hands each control to a listener object that receives this fragment. onAttach stores
 * the host activity, onCreateView builds the binding by hand from the inflated layout, and
 * onViewCreated then registers the result launchers, creates the adapter over the items list,
 * restores the saved sort method and attaches the click handlers, so binding and adapter exist
 * only after those calls. The lists, launchers and sort method are public so the listener classes
 * can read and change them. onViewCreated, onResume, sortDocuments and removeDocument each run the
 * same empty-state check, which swaps the no-data text for the book icon. The sort choice is kept
 * in the activity's private preferences under the companion's key and is written back on pause.
 */
package com.zenlavo.bradera.camscanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.FileRepository
import app.ads.startActivityAfterAd
import app.compare.VariantComparator
import app.databinding.FragmentAllDocsBinding
import app.document.Document
import app.list.DocumentListAdapter
import app.listeners.ActionClickListener6
import app.listeners.ActionHandler2
import app.listeners.ActivityClickListener
import app.listeners.CallbackDispatcher
import app.listeners.CallbackRouter
import app.listeners.ClickHandler
import app.listeners.ClickHandler4
import app.listeners.DialogClickListener3
import app.listeners.DispatchCallback
import app.listeners.DispatchListener2
import app.listeners.ExportClickListener
import app.listeners.MultiActionClickListener
import app.listeners.MultiCallbackHandler
import app.listeners.PermissionResultListener
import app.listeners.ResultCallback
import app.listeners.ScanResultHandler
import app.listeners.SearchQueryListener
import app.listeners.SecondaryClickListener
import app.listeners.TertiaryClickListener
import app.listeners.ToolClickListener
import app.listeners.ViewClickHandler
import app.text.Strings
import app.util.DateDescComparator
import app.util.DateFieldComparator
import app.util.DocumentExporter
import app.util.EnterKeyHideListener
import app.util.ModeComparator
import app.util.NameComparator
import app.util.NameDescComparator
import app.util.PageStore
import app.util.PermissionChecker
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.viewbinding.ViewBindings

/**
 * Acts as the list adapter's action listener for each row and as a FileRepository, so it both
 * reacts to row actions and holds the document state that other classes fill.
 */
class AllDocsFragment : Fragment(), DocumentListAdapter.DocumentActionListener, FileRepository {

    /**
     * Assigned only in onCreateView, so any access before the view exists throws for an
     * uninitialised lateinit property.
     */
    lateinit var binding: FragmentAllDocsBinding
    /**
     * Set in onAttach by casting the context, so the host must be an Activity or attaching fails
     * with a ClassCastException.
     */
    lateinit var parentActivity: Activity

    /**
     * Every loaded document. sortDocuments reorders this list, and the empty-state check counts it
     * together with items.
     */
    @JvmField
    val documents: ArrayList<Document> = ArrayList()
    /**
     * The rows the adapter was built with. It holds Any because the adapter may mix documents with
     * other row kinds.
     */
    @JvmField
    val items: ArrayList<Any> = ArrayList()
    /**
     * Replaced in onViewCreated by the host intent's list_delete_undo extra when that extra is
     * present. Otherwise it stays empty.
     */
    @JvmField
    var undoPaths: ArrayList<String> = ArrayList()
    // The same lists under the names the Java listeners read: every document, and the shown rows.
    @JvmField
    val allDocuments: ArrayList<Document> = documents
    /**
     * Refers to the same list object as items, so a change through either name is seen through
     * both.
     */
    @JvmField
    val shownDocuments: ArrayList<Any> = items

    /**
     * Null until onViewCreated. onResume and sortDocuments skip their work while it is null, but
     * removeDocument and removeItem use !! and would throw.
     */
    var adapter: DocumentListAdapter? = null
    lateinit var preferences: SharedPreferences
    /**
     * Selects the comparator in sortDocuments. It is loaded from preferences with a default of 3,
     * which falls to the else branch and sorts by date descending.
     */
    var sortMethod: Int = 0

    lateinit var pdfPickerLauncher: ActivityResultLauncher<Intent>
    lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>
    lateinit var imagesLauncher: ActivityResultLauncher<Intent>
    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var cameraLauncher: ActivityResultLauncher<Intent>

    /**
     * Registers a permission request at construction time and keeps no reference to the launcher
     * it returns, so only the registered callback can react to it.
     */
    init {
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultListener(this) as androidx.activity.result.ActivityResultCallback<Boolean>
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned view itself.
        val view = inflater.inflate(R.layout.fragment_all_docs, container, false)
        val rootLayout = view as ConstraintLayout
        // id of the view looked up last, reported when it is missing
        var missingId = R.id.fabAllDocs
        // Each lookup records its id before searching. The first view that comes back null jumps
        // out of this block with missingId naming it. For example, a layout without ivSetting
        // leaves missingId at R.id.ivSetting, and that name goes into the exception below.
        run bind@{
            val fabAllDocs = ViewBindings.findChildViewById(view, R.id.fabAllDocs) as FloatingActionButton? ?: return@bind
            missingId = R.id.ivBookCheck
            val ivBookCheck = ViewBindings.findChildViewById(view, R.id.ivBookCheck) as ImageView? ?: return@bind
            missingId = R.id.ivSetting
            val ivSetting = ViewBindings.findChildViewById(view, R.id.ivSetting) as ImageView? ?: return@bind
            missingId = R.id.llToolFirst
            // llToolFirst, llToolSecond, progressBar, toolbar and tvRecent are only checked for
            // presence and are not passed to the binding.
            ViewBindings.findChildViewById(view, R.id.llToolFirst) as LinearLayout? ?: return@bind
            missingId = R.id.llToolSecond
            ViewBindings.findChildViewById(view, R.id.llToolSecond) as LinearLayout? ?: return@bind
            missingId = R.id.progressBar
            ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar? ?: return@bind
            missingId = R.id.rcvAllDocs
            val rcvAllDocs = ViewBindings.findChildViewById(view, R.id.rcvAllDocs) as RecyclerView? ?: return@bind
            missingId = R.id.searchView
            val searchView = ViewBindings.findChildViewById(view, R.id.searchView) as SearchView? ?: return@bind
            missingId = R.id.toolbar
            ViewBindings.findChildViewById(view, R.id.toolbar) as ConstraintLayout? ?: return@bind
            missingId = R.id.tvImageToPdf
            val tvImageToPdf = ViewBindings.findChildViewById(view, R.id.tvImageToPdf) as TextView? ?: return@bind
            missingId = R.id.tvNoData
            val tvNoData = ViewBindings.findChildViewById(view, R.id.tvNoData) as TextView? ?: return@bind
            missingId = R.id.tvPdfMerge
            val tvPdfMerge = ViewBindings.findChildViewById(view, R.id.tvPdfMerge) as TextView? ?: return@bind
            missingId = R.id.tvPdfPassword
            val tvPdfPassword = ViewBindings.findChildViewById(view, R.id.tvPdfPassword) as TextView? ?: return@bind
            missingId = R.id.tvPdfScan
            val tvPdfScan = ViewBindings.findChildViewById(view, R.id.tvPdfScan) as TextView? ?: return@bind
            missingId = R.id.tvPdfToImage
            val tvPdfToImage = ViewBindings.findChildViewById(view, R.id.tvPdfToImage) as TextView? ?: return@bind
            missingId = R.id.tvRecent
            ViewBindings.findChildViewById(view, R.id.tvRecent) as TextView? ?: return@bind
            missingId = R.id.tvReorderPage
            val tvReorderPage = ViewBindings.findChildViewById(view, R.id.tvReorderPage) as TextView? ?: return@bind
            missingId = R.id.tvSeeAll
            val tvSeeAll = ViewBindings.findChildViewById(view, R.id.tvSeeAll) as TextView? ?: return@bind
            // The root layout fills both the root slot and the rootLayout slot, which is the view
            // later given to DocumentExporter.
            binding = FragmentAllDocsBinding(
                rootLayout, rootLayout, fabAllDocs, ivBookCheck,
                ivSetting, rcvAllDocs, searchView, tvImageToPdf, tvNoData,
                tvPdfMerge, tvPdfPassword, tvPdfScan, tvPdfToImage, tvReorderPage,
                tvSeeAll
            )
            // Returns straight out of onCreateView, so the throw below runs only when some lookup
            // failed.
            return rootLayout
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerPdfScanLauncher()
        registerImagePickersLauncher()
        registerPermissionLauncher()
        registerStoragePermissionLauncher()
        registerCameraLauncher()

        setHasOptionsMenu(true)
        parentActivity.setTitle(getString(R.string.all_doc))
        DocumentExporter.attachKeyboardDismiss(binding.rootLayout)

        // The ads switch is read from the Ads_Open preferences file. It counts as enabled when the
        // key was never written.
        val adsEnabled = requireContext().getSharedPreferences("Ads_Open", 0).getBoolean("is_enable_ads", true)
        // The adapter gets the items list itself rather than a copy, so later changes to items
        // show up after a notify call.
        adapter = DocumentListAdapter(parentActivity, items, this, adsEnabled)
        binding.rcvAllDocs.setHasFixedSize(true)
        binding.rcvAllDocs.setLayoutManager(LinearLayoutManager(parentActivity))
        binding.rcvAllDocs.setAdapter(adapter)
        // Both lists must be empty before the no-data text is shown. With 0 items and 2 documents,
        // the book icon is shown instead.
        if (items.size + documents.size == 0) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.ivBookCheck.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.GONE
            binding.ivBookCheck.visibility = View.VISIBLE
        }

        if (requireActivity().intent.getStringArrayListExtra("list_delete_undo") != null) {
            undoPaths = requireActivity().intent.getStringArrayListExtra("list_delete_undo")!!
        }
        // Mode 0 is MODE_PRIVATE, so the sort key lives in a preferences file private to the host
        // activity.
        preferences = parentActivity.getPreferences(0)
        sortMethod = preferences.getInt(sortMethodKey, 3)
        // The restored sort method is also copied into App.cacheLimit.
        App.cacheLimit = sortMethod

        // Registered after the adapter exists, so a callback that runs later finds adapter set.
        PageStore.register(this, DispatchCallback(0, this))
        initClick()
    }

    override fun onResume() {
        super.onResume()
        adapter?.let { adapter ->
            adapter.bitmapCache!!.clear()
            adapter.notifyDataSetChanged()
            if (items.size + documents.size == 0) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.ivBookCheck.visibility = View.GONE
            } else {
                binding.tvNoData.visibility = View.GONE
                binding.ivBookCheck.visibility = View.VISIBLE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // apply() writes the sort method in the background, so onPause does not wait for disk.
        preferences.edit().apply {
            putInt(sortMethodKey, sortMethod)
            apply()
        }
    }

    //CLICK
    private fun initClick() {
        // Most listeners get the fragment and 0. ExportClickListener is used twice, with 1 for the
        // PDF-to-image tool and 0 for the settings icon.
        binding.tvPdfScan.setOnClickListener(ActivityClickListener(this, 0))
        binding.tvImageToPdf.setOnClickListener(ToolClickListener(this, 0))
        binding.tvPdfToImage.setOnClickListener(ExportClickListener(this, 1))
        binding.tvPdfPassword.setOnClickListener(ClickHandler4(0, this))
        binding.tvPdfMerge.setOnClickListener(ActionClickListener6(0, this))
        binding.tvReorderPage.setOnClickListener(ClickHandler(0, this))
        binding.fabAllDocs.setOnClickListener(MultiActionClickListener(0, this))
        binding.ivBookCheck.setOnClickListener(SecondaryClickListener(0, this))
        binding.tvSeeAll.setOnClickListener(TertiaryClickListener(0, this))
        // search_src_text is the appcompat SearchView's inner text field. The Enter-key listener
        // is attached to that field rather than to the SearchView.
        val editText = binding.searchView.findViewById<EditText>(R.id.search_src_text)
        editText.setOnEditorActionListener(EnterKeyHideListener(editText))
        binding.searchView.setQueryHint(getString(R.string.search))
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        binding.ivSetting.setOnClickListener(ExportClickListener(this, 0))
    }

    fun sortDocuments() {
        try {
            // Maps 0 to the date field, 1 to VariantComparator(1), 2 to ModeComparator(0), 4 to
            // name and 5 to name descending. Both 3 and any unknown value sort by date descending.
            when (sortMethod) {
                0 -> documents.sortWith(DateFieldComparator())
                1 -> documents.sortWith(VariantComparator(1))
                2 -> documents.sortWith(ModeComparator(0))
                4 -> documents.sortWith(NameComparator())
                5 -> documents.sortWith(NameDescComparator())
                else -> documents.sortWith(DateDescComparator())
            }
        } catch (e: IllegalArgumentException) {
            Log.d("a", e.message!!)
        }

        // The redraw and empty-state refresh run only once the adapter exists, so calling this
        // before onViewCreated just reorders documents.
        adapter?.let { adapter ->
            adapter.notifyDataSetChanged()
            if (items.size + documents.size == 0) {
                binding.tvNoData.visibility = View.VISIBLE
                binding.ivBookCheck.visibility = View.GONE
            } else {
                binding.tvNoData.visibility = View.GONE
                binding.ivBookCheck.visibility = View.VISIBLE
            }
        }
    }

    override fun showFileOptions(document: Document) {
        // The dialog receives an ActionHandler2 bound to this fragment and the chosen document,
        // and is shown on the activity's fragment manager rather than this fragment's child
        // manager.
        FileOptionsDialog(
            getString(R.string.share_prefix), ActionHandler2(
                this,
                0,
                document
            ), true, true
        ).show(requireActivity().supportFragmentManager, "FileOptionsDialog")
    }

    override fun removeDocument(document: Document) {
        // Only items loses the document, and the empty-state check then counts what remains in
        // both lists.
        items.remove(document)
        adapter!!.notifyDataSetChanged()
        if (items.size + documents.size == 0) {
            binding.tvNoData.visibility = View.VISIBLE
            binding.ivBookCheck.visibility = View.GONE
        } else {
            binding.tvNoData.visibility = View.GONE
            binding.ivBookCheck.visibility = View.VISIBLE
        }
    }

    override fun removeItem(position: Int) {
        adapter!!.let { adapter ->
            if (position < adapter.items.size) {
                adapter.items.removeAt(position)
                adapter.notifyItemRemoved(position)
            }
        }
    }

    //LAUNCHER
    private fun registerPdfScanLauncher() {
        // Results from this launcher and from imagesLauncher go to two separate ScanResultHandler
        // instances, both bound to this fragment.
        pdfPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ScanResultHandler(this) as ActivityResultCallback<ActivityResult>
        )
    }

    private fun registerImagePickersLauncher() {
        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackRouter(0, this) as ActivityResultCallback<ActivityResult>
        )

        // The gallery's pages screen returns 3000 with the name: the scan is saved as a camera scan is.
        imagesLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ScanResultHandler(this) as ActivityResultCallback<ActivityResult>
        )
    }

    private fun registerPermissionLauncher() {
        // Asking for the camera permission in requestCameraPermission leads here, and the granted
        // or denied result goes to MultiCallbackHandler.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            MultiCallbackHandler(0, this) as ActivityResultCallback<Boolean>
        )
    }

    private fun registerStoragePermissionLauncher() {
        // Registers a second PermissionResultListener like the one in init, again without keeping
        // the launcher.
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PermissionResultListener(this) as ActivityResultCallback<Boolean>
        )
    }

    private fun registerCameraLauncher() {
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DispatchListener2(0, this) as ActivityResultCallback<ActivityResult>
        )
    }

    fun checkStoragePermission() {
        // When storage access is already granted, an interstitial is shown with a
        // PermissionResultListener. Otherwise DocumentsActivity.navState is set to 7 and the
        // interstitial's result goes to ResultCallback.
        if (PermissionChecker.hasStoragePermission(parentActivity)) {
            showAdAndProceed()
        } else {
            DocumentsActivity.navState = 7
            AdManager.showInterstitial(
                requireActivity(),
                ResultCallback(0, this)
            )
        }
    }

    fun requestCameraPermission() {
        // With the camera permission granted, the next step waits behind an interstitial. Without
        // it, the system permission request runs instead and no ad is shown here.
        if (PermissionChecker.hasCameraPermission(parentActivity)) {
            AdManager.showInterstitial(
                requireActivity(),
                CallbackDispatcher(0, this)
            )
        } else {
            permissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }

    fun showPickImageDialog() {
        val mBuilder = AlertDialog.Builder(
            requireContext(),
            R.style.SetAnimationAlertDialog
        )
        val mDialogView = LayoutInflater.from(
            requireContext()
        ).inflate(
            R.layout.dialog_pick_image, null
        )
        mBuilder.setView(mDialogView)
        // The dialog is created before the listeners are built because each listener is given the
        // dialog itself.
        val mAlertDialog = mBuilder.create()
        val tvCamera = mDialogView.findViewById<TextView>(
            R.id.tvCamera
        )
        val tvGallery = mDialogView.findViewById<TextView>(
            R.id.tvGallery
        )
        tvCamera.setOnClickListener(
            ViewClickHandler(this, 0, mAlertDialog)
        )
        tvGallery.setOnClickListener(
            DialogClickListener3(this, mAlertDialog, 0)
        )
        mAlertDialog.show()
    }

    fun showAdAndProceed() {
        AdManager.showInterstitial(
            requireActivity(),
            PermissionResultListener(this)
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        // Handles only request 1212 finishing with RESULT_OK (-1) and data attached. Any other
        // result just passes through super.
        if (requestCode == 1212 && resultCode == -1 && data != null) {
            // The PDF_PATHS extra must hold at least one path. Only the first path is used, as a
            // single string.
            val stringExtra = (data.getStringArrayListExtra(
                "com.example.pdfreader.PDF_PATHS"
            ) as ArrayList<*>).get(0) as String
            val intent =
                Intent(parentActivity, OrganizePagesActivity::class.java)
            // The path goes out under the same extra key, now as a plain string rather than a
            // list.
            intent.putExtra("com.example.pdfreader.PDF_PATHS", stringExtra)
            // startActivityAfterAd opens the page organiser for that one PDF.
            requireActivity().startActivityAfterAd(intent)
        }
    }

    companion object Keys {
        /**
         * Built from the class's simple name and SortMethod. onViewCreated reads the sort method
         * under this key and onPause writes it.
         */
        @JvmField
        val sortMethodKey: String = Strings.concat(
            AllDocsFragment::class.java.simpleName,
            "SortMethod"
        )
    }
}

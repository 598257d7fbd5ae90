/*
 * Lists documents in a RecyclerView with live name search, a persisted sort order, image import
 * and a switch to multi-select. Two lists are kept: allDocs is the full set that search scans and
 * applySort reorders, and displayList backs the adapter and holds the current search matches.
 * onCreate binds views by hand, registers two result launchers, reads the stored sort order and
 * calls PageStore.fetch with a DispatchListener3 bound to this activity. The menu wires the search
 * field, a sort dialog whose radio buttons mirror applySort's cases, and import, which first opens
 * a permission screen when the permission check fails. Removing a document updates both lists and
 * toggles the no-data text.
 */
package com.zenlavo.bradera.camscanner;

import app.ads.AdManager;
import app.ads.FileRepository;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.LocaleActivity;
import app.listeners.ActionHandler;
import app.listeners.ActionDispatcher;
import app.listeners.DispatchListener3;
import app.listeners.CallbackDispatcher;
import app.listeners.ResultCallback;
import app.listeners.SortOptionListener;
import app.listeners.DispatchListener2;

import com.zenlavo.bradera.camscanner.components.AdaptableSearchView;
import com.zenlavo.bradera.camscanner.newpermission.NewPermissionActivity;
import com.google.android.gms.internal.ads.fc_2;

import app.list.DocumentListAdapter;
import app.document.Document;

import java.util.ArrayList;
import java.util.Collections;

import sorting.DocumentComparator;

import app.util.PageStore;
import app.util.PermissionChecker;
import app.util.DateFieldComparator;
import app.util.NameComparator;
import app.util.NameDescComparator;
import app.util.ModeComparator;
import app.util.DateDescComparator;
import app.util.EnterKeyHideListener;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

public class SeeAllDocsActivity extends LocaleActivity implements
        DocumentListAdapter.DocumentActionListener,
        FileRepository {

    public final String TAG = "SeeAllDocsActivity";
    public final String tag = TAG;
    public static final int defaultValue = 0;
    public fc_2 binding;
    /**
     * Backs the adapter. Search rewrites it in place, so the adapter keeps pointing at the same
     * list object.
     */
    public final ArrayList<Object> displayList = new ArrayList<>();
    /**
     * The source list for search, and the only list that applySort sorts.
     */
    public final ArrayList<Document> allDocs = new ArrayList<>();
    public DocumentListAdapter adapter;
    /**
     * The sort key, read in onCreate and ranging from 0 to 5. The value 3 and any unknown value
     * take the default case in both applySort and the sort dialog.
     */
    public int sortOrder;
    public MenuItem searchMenuItem;
    // The item AdaptableSearchView hides while the search field is open: the sort action.
    public MenuItem menuItem;
    public AdaptableSearchView searchView;
    /**
     * importLauncher results go to a DispatchListener2. selectLauncher, which opens the permission
     * screen, delivers its results to a CallbackDispatcher.
     */
    public ActivityResultLauncher<Intent> importLauncher;
    public ActivityResultLauncher<Intent> selectLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_see_all_docs, null, false);
        // Bind the required views by hand; a missing one fails with its resource name
        int missingId = R.id.rvSeeAllDocs;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvSeeAllDocs);
        if (recyclerView != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbar != null) {
                missingId = R.id.tvLineBorderTop;
                // This view is only checked for presence and is not kept.
                if ((TextView) ViewBindings.findChildViewById(root, R.id.tvLineBorderTop) != null) {
                    missingId = R.id.tvNoData;
                    TextView noDataView = (TextView) ViewBindings.findChildViewById(root, R.id.tvNoData);
                    if (noDataView != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        binding = new fc_2(layout, recyclerView, toolbar, noDataView);
                        setContentView(layout);

                        setSupportActionBar((Toolbar) binding.d);

                        // Registered in onCreate, before the activity starts, as
                        // registerForActivityResult requires.
                        importLauncher =
                                registerForActivityResult(
                                        new ActivityResultContracts.StartActivityForResult(),
                                        new DispatchListener2(6, this));

                        selectLauncher = registerForActivityResult(
                                new ActivityResultContracts.StartActivityForResult(),
                                new CallbackDispatcher(8, this));

                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                            getSupportActionBar().setTitle(getString(R.string.all_doc));
                        }

                        SharedPreferences preferences = getPreferences(Context.MODE_PRIVATE);
                        // Defaults to 3 when nothing has been stored. The same value is copied
                        // into App.cacheLimit.
                        sortOrder = preferences.getInt(AllDocsFragment.sortMethodKey, 3);
                        App.cacheLimit = sortOrder;
                        // The adapter receives displayList itself, so later changes to that list
                        // appear after a notify call.
                        adapter = new DocumentListAdapter(this, displayList, this, Boolean.TRUE);

                        ((RecyclerView) binding.c).setHasFixedSize(true);
                        ((RecyclerView) binding.c).setLayoutManager(new LinearLayoutManager(this));
                        ((RecyclerView) binding.c).setAdapter(adapter);

                        // The no-data text shows only when both lists are empty. removeDocument
                        // repeats the same test.
                        if (allDocs.size() + displayList.size() == 0) {
                            ((TextView) binding.e).setVisibility(View.VISIBLE);
                        } else {
                            ((TextView) binding.e).setVisibility(View.GONE);
                        }

                        // Returns here on success. Reaching the end of the method means one of the
                        // required views was missing.
                        PageStore.fetch(this, new DispatchListener3(6, this));
                        return;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.documents_menu, menu);
        searchMenuItem = menu.findItem(R.id.documents_menu_search);
        menuItem = menu.findItem(R.id.documents_menu_sort);
        // The action view may be absent, in which case no search listeners are attached.
        searchView = (AdaptableSearchView) searchMenuItem.getActionView();
        if (null != searchView) {
            final EditText et =
                    searchView.findViewById(R.id.search_src_text);
            et.setOnEditorActionListener(new EnterKeyHideListener(et));
            searchView.setQueryHint(getString(R.string.text_hint_search));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public final boolean onQueryTextChange(final String text) {
                    // Rebuilds the matches from allDocs. Both name and query are lowercased and
                    // trimmed, so " Inv " matches "Invoice 2", and an empty query matches every
                    // document.
                    displayList.clear();

                    for (final Document doc : allDocs) {
                        if (doc.name.toLowerCase().trim().contains(text.toLowerCase().trim())) {
                            displayList.add(doc);
                        }
                    }

                    // applySort then reorders allDocs and refreshes the adapter.
                    applySort();
                    return true;
                }

                @Override
                public final boolean onQueryTextSubmit(final String text) {
                    // do nothing
                    return false;
                }
            });

            // Hands the search view a SearchActionListener, through which it can reach this
            // activity.
            searchView.setOnSizeChangeListener(new SearchActionListener() {
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.documents_menu_import_images:

                // Without permission, the permission screen opens through selectLauncher instead
                // of the import flow. With permission, a ResultCallback is passed to the
                // interstitial call.
                if (!PermissionChecker.hasPermission(this)) {
                    selectLauncher.launch(new Intent(this, NewPermissionActivity.class));
                } else {
                    AdManager.InstanceHolder.INSTANCE.showInterstitial(SeeAllDocsActivity.this, new ResultCallback(7, this));
                }

                return true;
            case R.id.documents_menu_select:
                // Multi-select opens only when at least one document is loaded. Otherwise the tap
                // is consumed silently.
                if (!allDocs.isEmpty()) {
                    startActivity(
                            new Intent(SeeAllDocsActivity.this,
                                    DocumentsMultiSelectActivity.class));
                }
                return true;
            case R.id.documents_menu_sort:
                Dialog dialog = new Dialog(SeeAllDocsActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_sort);
                RadioGroup rg = dialog.findViewById(R.id.dialog_sort_radio_group);
                // The listener is attached before the pre-check below, so checking the current
                // option through RadioGroup also reaches SortOptionListener.
                rg.setOnCheckedChangeListener(new SortOptionListener(this, dialog));
                int sortValue = sortOrder;
                RadioButton rb;
                // Uses the same mapping as applySort. For example, a stored 3 falls to the default
                // case and checks the modified-time descending button.
                switch (sortValue) {
                    case 0:
                        rb = dialog.findViewById(R.id.dialog_sort_creation_time_inc_radio_button);
                        break;
                    case 1:
                        rb = dialog.findViewById(R.id.dialog_sort_creation_time_dec_radio_button);
                        break;
                    case 2:
                        rb = dialog.findViewById(R.id.dialog_sort_modified_time_inc_radio_button);
                        break;
                    case 4:
                        rb = dialog.findViewById(R.id.dialog_sort_document_name_inc_radio_button);
                        break;
                    case 5:
                        rb = dialog.findViewById(R.id.dialog_sort_document_name_dec_radio_button);
                        break;
                    default:
                        rb = dialog.findViewById(R.id.dialog_sort_modified_time_dec_radio_button);
                        break;
                }
                rb.setChecked(true);
                dialog.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        AdManager.InstanceHolder.INSTANCE.showInterstitial(this, new ActionHandler(7, this));

        return true;
    }

    @Override
    public final void onBackPressed() {
        // An open search field is collapsed first, so one back press closes search and a second
        // one leaves the screen.
        if (!searchView.isIconified()) {
            searchView.setIconified(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void removeItem(int position) {
        // Positions at or past the end are ignored. This edits the adapter's items directly and
        // animates only that row.
        if (position < adapter.items.size()) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public final void showFileOptions(final Document document) {
        // Show the file options dialog for the document
        FileOptionsDialog fileOptionsDialog =
                new FileOptionsDialog(getString(R.string.share_prefix),
                        new ActionDispatcher(SeeAllDocsActivity.this, 2, document), true, true);
        fileOptionsDialog.show(getSupportFragmentManager(), "FileOptionsDialog");
    }

    @Override
    public final void removeDocument(final Document doc) {
        // remove(Object) drops the first equal element and does nothing when the document is
        // absent. Both lists are updated so that search results and the full set stay in step.
        displayList.remove(doc);
        allDocs.remove(doc);
        // A full refresh is used because the removed row's position is not known here.
        adapter.notifyDataSetChanged();

        if (allDocs.size() + displayList.size() == 0) {
            ((TextView) binding.e).setVisibility(View.VISIBLE);
        } else {
            ((TextView) binding.e).setVisibility(View.GONE);
        }
    }

    public final void applySort() {
        try {
            // Cases 0, 1, 2, 4 and 5 pick their own comparators. The value 3 and any other value
            // use DateDescComparator.
            switch (sortOrder) {
                case 0:
                    Collections.sort(allDocs, new DateFieldComparator());
                    break;
                case 1:
                    Collections.sort(allDocs, new DocumentComparator(1));
                    break;
                case 2:
                    Collections.sort(allDocs, new ModeComparator(0));
                    break;
                case 4:
                    Collections.sort(allDocs, new NameComparator());
                    break;
                case 5:
                    Collections.sort(allDocs, new NameDescComparator());
                    break;
                default:
                    Collections.sort(allDocs, new DateDescComparator());
                    break;
            }
        } catch (IllegalArgumentException ile) {
            Log.d(TAG, ile.getMessage());
        }
        // The null check lets applySort run before onCreate has created the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The size listener of the search view: it hands AdaptableSearchView this screen, whose menu
     * item is hidden while the search field is open.
     */
    public class SearchActionListener implements AdaptableSearchView.OnSizeChangeListener {
        /**
         * Returns the enclosing activity rather than the listener object itself.
         */
        public final SeeAllDocsActivity getActivity() {
            return SeeAllDocsActivity.this;
        }
    }
}

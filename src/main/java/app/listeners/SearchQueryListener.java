/*
 * Filters AllDocsFragment's documents as the search text changes. An empty query reloads every
 * document through PageStore with a DispatchCallback. Otherwise, items is rebuilt from the
 * documents whose trimmed, lowercased name contains the trimmed, lowercased query, and then
 * sorted.
 */
package app.listeners;

import androidx.appcompat.widget.SearchView;

import com.zenlavo.bradera.camscanner.AllDocsFragment;

import app.document.Document;
import app.util.PageStore;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final AllDocsFragment activity;

    public SearchQueryListener(AllDocsFragment allDocsFragment) {
        this.activity = allDocsFragment;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        boolean isEmpty = str.isEmpty();
        AllDocsFragment allDocsFragment = this.activity;
        if (isEmpty) {
            String str2 = AllDocsFragment.sortMethodKey;
            PageStore.loadDocuments(allDocsFragment, new DispatchCallback(0, allDocsFragment));
            return true;
        }
        allDocsFragment.items.clear();
        for (Document document : allDocsFragment.documents) {
            // Example: the query " Rec " becomes "rec" and matches "My Receipt", whose lowercase
            // form contains "rec".
            if (document.name.toLowerCase().trim().contains(str.toLowerCase().trim())) {
                allDocsFragment.items.add(document);
            }
        }
        allDocsFragment.sortDocuments();
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Returning false leaves submit to SearchView's default handling, since filtering already
        // runs on every change.
        return false;
    }
}

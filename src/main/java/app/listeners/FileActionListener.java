/*
 * Every method has an empty default, so an implementer overrides only what it needs and an
 * unhandled event does nothing. The two adapter-named methods forward to the fragment-named ones.
 * Overriding showEmptyView or onFilesUpdated therefore also covers onListEmpty and onFilesDeleted,
 * unless those two are overridden as well.
 */
package app.listeners;

import java.util.ArrayList;

/**
 * Told about the PDF file list: the fragment showing it reacts to loads and removals, the list
 * adapter to selection changes. Each implements the events it cares about.
 */
public interface FileActionListener {

    default void onFilesUpdated(ArrayList<String> files) {}

    default void showEmptyView() {}

    default void showRecyclerList() {}

    default void showRecyclerView() {}

    default void removeItem(int position) {}

    default void onSelectionStarted() {}

    default void onSelectionCleared() {}

    default void onFilesShared(ArrayList<String> files) {}

    default void onRefreshRequested() {}

    /** The list adapter's name for showEmptyView: nothing is left in the list. */
    default void onListEmpty() {
        showEmptyView();
    }

    /** The list adapter's name for onFilesUpdated: the paths just deleted (the undo list). */
    default void onFilesDeleted(ArrayList<String> files) {
        onFilesUpdated(files);
    }
}

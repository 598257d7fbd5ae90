package app.document;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public final class ItemDiffCallback extends DiffUtil.Callback {
    public final ArrayList<FileInfo> oldItems, newItems;

    public ItemDiffCallback(ArrayList<FileInfo> oldItems, ArrayList<FileInfo> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }
    /**
     * FileInfo does not override equals, so this is an identity comparison of the two objects.
     */
    @Override
    public final boolean areContentsTheSame(int newItemPosition, int oldItemPosition) {
        return this.newItems.get(newItemPosition).equals(this.oldItems.get(oldItemPosition));
    }

    /**
     * Only names are compared here. A new item's name must be non-null, or equals is called on
     * null.
     */
    @Override
    public final boolean areItemsTheSame(int newItemPosition, int oldItemPosition) {
        return this.newItems.get(newItemPosition).name.equals(this.oldItems.get(oldItemPosition).name);
    }

    /**
     * DiffUtil passes the position in the list given as newItems first, so that list is the one
     * it treats as old (getOldListSize) and oldItems is its new list.
     */
    @Override
    public final int getNewListSize() {
        return this.oldItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.newItems.size();
    }

}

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
    public final boolean a(int newItemPosition, int oldItemPosition) {
        return this.newItems.get(newItemPosition).equals(this.oldItems.get(oldItemPosition));
    }

    /**
     * Only names are compared here. A new item's name must be non-null, or equals is called on
     * null.
     */
    @Override
    public final boolean b(int newItemPosition, int oldItemPosition) {
        return this.newItems.get(newItemPosition).name.equals(this.oldItems.get(oldItemPosition).name);
    }

    /**
     * Returns the old list size. The new list size comes from e().
     */
    @Override
    public final int d() {
        return this.oldItems.size();
    }

    @Override
    public final int e() {
        return this.newItems.size();
    }

}

/*
 * Keeps the EditImageActivity2 it was made for and implements FilterAdapter.FilterListener without
 * declaring any methods of its own.
 */
package app.listeners;

import app.list.FilterAdapter;

import com.zenlavo.bradera.camscanner.EditImageActivity2;

public final class EditImageListener implements FilterAdapter.FilterListener {

    public final EditImageActivity2 activity;

    public EditImageListener(EditImageActivity2 activity){
        this.activity = activity;
    }

}

/*
 * Opens one album by adding an ImportImageFragment over frameImportImage with three arguments: the
 * activity's multiple-selection flag, the album name and the current list of selected image paths.
 * The transaction goes on the back stack, so Back removes the fragment.
 */
package app.list;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.document.AlbumInfo;
import app.listeners.ImportImageFragment;

import com.zenlavo.bradera.camscanner.ImportImageActivity;
import com.zenlavo.bradera.camscanner.R;

import java.util.ArrayList;

public final class ImportImageClickListener implements View.OnClickListener {
   public final ImportImageAdapter adapter;
   public final int position;

   public ImportImageClickListener(ImportImageAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      ImportImageAdapter owner = this.adapter;
      AlbumInfo album = owner.albums.get(position);

      ImportImageActivity activity = (ImportImageActivity) owner.listener;
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // putBoolean unboxes this Boolean, so a null flag throws a NullPointerException.
      Boolean multipleSelection = activity.multipleSelection;
      String albumName = album.name;
      ArrayList<String> selectedPaths = activity.selectedPaths;
      Fragment fragment = new ImportImageFragment();
      Bundle arguments = new Bundle();
      // These keys must match the names ImportImageFragment reads its arguments by.
      arguments.putBoolean("result_multiple_selected", multipleSelection);
      arguments.putString("data_image_album", albumName);
      arguments.putStringArrayList("data_list_image_selected", selectedPaths);
      fragment.setArguments(arguments);
      // add rather than replace keeps the album list's view underneath the new fragment.
      transaction.add(R.id.frameImportImage, fragment, (String) null);
      // Throws IllegalStateException when this transaction does not allow being added to the
      // back stack.
      transaction.addToBackStack(null);
      // commit only schedules the transaction; the fragment appears on a later pass of the main
      // thread.
      transaction.commit();
   }
}

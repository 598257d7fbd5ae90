/*
 * Shows a four-column grid of the images in one gallery album so the user can pick them. onCreate
 * reads the multi-select flag, the album name and the already-selected paths from the arguments.
 * onViewCreated queries MediaStore for that album's file paths and hands them, with those values,
 * to ImportImageAdapter2. The host activity, cast to ImageImportHost in onAttach, is kept as the
 * listener for selection results.
 */
package app.listeners;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ImageImportHost;
import app.callbacks.ImageSelectListener;
import app.list.ImportImageAdapter2;

import com.zenlavo.bradera.camscanner.R;

import java.io.File;
import java.util.ArrayList;

public class ImportImageFragment extends Fragment implements ImageSelectListener {
    public String albumName;
    public ImageImportHost listener;
    public Boolean multipleSelected;
    public ArrayList<String> selectedImages;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity has to implement ImageImportHost, or attaching throws
        // ClassCastException.
        this.listener = (ImageImportHost) context;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments all three fields stay null and are passed on as null to the query and
        // the adapter.
        if (getArguments() != null) {
            this.multipleSelected = Boolean.valueOf(getArguments().getBoolean("result_multiple_selected"));
            this.albumName = getArguments().getString("data_image_album");
            this.selectedImages = getArguments().getStringArrayList("data_list_image_selected");
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_import_image, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rcvImage);
        Context requireContext = requireContext();
        Boolean bool = this.multipleSelected;
        String str = this.albumName;
        ArrayList arrayList = this.selectedImages;
        ArrayList<String> arrayList2 = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] strArr = {"_data"};
        // Selects only the _data path column for rows whose bucket display name equals the album
        // name, oldest first by date_added.
        Cursor query = requireContext().getContentResolver().query(uri, strArr, "bucket_display_name".concat(" =?"), new String[]{str}, "date_added ASC");
        // A null cursor leaves the path list empty, so the grid is shown with no images.
        if (query != null) {
            while (query.moveToNext()) {
                String string = query.getString(query.getColumnIndexOrThrow(strArr[0]));
                // Paths whose file no longer exists are dropped, and a path returned twice is kept
                // once; the contains check scans the list for each row.
                if (new File(string).exists() && !arrayList2.contains(string)) {
                    arrayList2.add(string);
                }
            }
            query.close();
        }
        ImportImageAdapter2 importImageAdapter2 = new ImportImageAdapter2(requireContext, bool, arrayList2, arrayList, this);
        requireContext();
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext, 4));
        recyclerView.setAdapter(importImageAdapter2);
    }
}

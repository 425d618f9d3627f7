/*
 * Shares the selected photos through a SEND_MULTIPLE intent. Each selected path becomes a content
 * URI from the app's FileProvider, whose authority is the package name plus ".provider", and the
 * list goes in EXTRA_STREAM. With no selection, nothing happens.
 */
package app.gallery.album;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.File;
import java.util.ArrayList;

public final class ShareClickListener implements View.OnClickListener {
    public final ImageListFragment fragment;

    @Override
    public final void onClick(View view) {
        ImageListFragment fragment = this.fragment;
        ArrayList<PhotoData> selected = ImageListFragment.selectedPhotos;
        if (selected != null && selected.size() != 0) {
            ArrayList<Uri> list = new ArrayList<>();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND_MULTIPLE");
            intent.setType("*/*");

            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < selected.size(); i++) {
                arrayList.add(selected.get(i).getFilePath());
            }

            for (String filePath : arrayList) {
                File file = new File(filePath);
                // The content URI from FileProvider stands in for the raw file path in the intent.
                list.add(FileProvider.getUriForFile(fragment.getActivity(), fragment.getActivity().getPackageName() + ".provider", file));
            }
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", list);
            // Started directly, with no chooser wrapped around the intent.
            fragment.startActivity(intent);
        }
    }

    public ShareClickListener(ImageListFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Adds a newly created image to the top of the image list, then recounts the photos. When the list
 * is grouped under String date headers, the photo goes to index 1 under today's header. That
 * header is inserted first if the top header is not today's formatted date. Otherwise the photo
 * goes to index 0.
 */
package app.gallery.album;

import com.lanbetec.photos.video.moment.blackgallery.Event.AddImageEvent;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.util.Date;

public final class NewImageSubscriber implements rx.functions.Action1 {
    public final ImageListFragment fragment;

    @Override
    public final void call(Object o) {
        ImageListFragment fragment = this.fragment;
        AddImageEvent event = (AddImageEvent) o;

        String path;
        try
        {
            path = event.getFilePath();
            PhotoData photoData;
            Date date;

            // With an empty items list, get(0) throws; the catch below prints the error and
            // nothing is inserted.
            if (fragment.items.get(0) instanceof String)
            {
                date = new Date(System.currentTimeMillis());
                String string = fragment.dateFormat.format(date);
                // Comparing the formatted string means a list whose top header is today's date
                // gets no second header.
                if (!fragment.items.get(0).equals(string))
                {
                    fragment.items.add(0, string);
                    fragment.adapter.notifyItemInserted(0);
                }

                photoData = new PhotoData();
                photoData.setFilePath(path);
                fragment.items.add(1, photoData);
                fragment.adapter.notifyItemInserted(1);
            }
            else
            {
                photoData = new PhotoData();
                photoData.setFilePath(path);
                fragment.items.add(0, photoData);
                fragment.adapter.notifyItemInserted(0);
            }

            fragment.countPhotos();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    public NewImageSubscriber(final ImageListFragment fragment) {
        this.fragment = fragment;
    }
}

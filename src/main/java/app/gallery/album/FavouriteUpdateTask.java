/*
 * Applies a FavouriteEvent to the album cache behind the bucket list, then refreshes the adapter
 * on the UI thread. An unfavourite removes the path from the " My Favourites" entry and drops that
 * album once it is empty. A favourite creates the album at the top of bucketNames if it is
 * missing, and prepends a new PhotoData unless the path is already there. The photo's own folder
 * album then gets the same flag.
 */
package app.gallery.album;

import app.common.AlbumCache;
import com.lanbetec.photos.video.moment.blackgallery.Event.FavouriteEvent;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.File;
import java.util.ArrayList;

public final class FavouriteUpdateTask implements Runnable {
    public final BucketListFragment fragment;

    public final FavouriteEvent event;

    @Override
    public final void run() {
        int i;
        final BucketListFragment fragment = this.fragment;

        final String path = this.event.getFilePath();
        final boolean isFavourite = this.event.isFavourite();

        if (!isFavourite) {
            final ArrayList<PhotoData> tmp = AlbumCache.bucketPhotos.get(" My Favourites");

            i = 0;
            if ((tmp != null && (!tmp.isEmpty()))) {
                for (i = 0; i < tmp.size(); ++i) {
                    if (!tmp.get(i).getFilePath().equals(path)) {
                        continue;
                    }
                    tmp.remove(tmp.get(i));
                    AlbumCache.bucketPhotos.put(" My Favourites", tmp);
                    break;
                }

                // Checked after the loop, so the album is dropped whenever its list is empty,
                // whether or not this path was found.
                if (tmp.isEmpty()) {
                    fragment.bucketNames.remove(" My Favourites");
                    AlbumCache.bucketPhotos.remove(" My Favourites");
                }
            }
        } else {
            final ArrayList<PhotoData> tmp;
            if (AlbumCache.bucketPhotos.containsKey(" My Favourites")) {
                tmp = AlbumCache.bucketPhotos.get(" My Favourites");
            } else {
                tmp = new ArrayList<>();
                // Index 0 keeps the favourites album first in the bucket list.
                fragment.bucketNames.add(0, " My Favourites");
            }

            // set to 1 when the file is already in the favourites album
            i = 0;

            // The loop does not stop at a match; i ends as 1 if any entry has this path, which
            // blocks a duplicate entry.
            for (int y = 0; y < tmp.size(); ++y) {
                if (!tmp.get(y).getFilePath().equals(path)) {
                    continue;
                }
                i = 1;
            }

            if (i == 0) {
                // Only the path and the flag are set on the new entry.
                final PhotoData photoData = new PhotoData();
                photoData.setFilePath(path);
                photoData.setFavorite(true);
                tmp.add(0, photoData);
                AlbumCache.bucketPhotos.put(" My Favourites", tmp);
            }
        }

        final String filePath = this.event.getFilePath();
        final boolean favourite = this.event.isFavourite();

        final File parentFile = new File(filePath).getParentFile();

        String name;
        if (parentFile != null) {
            // The cache key is only the folder name, so /sdcard/DCIM/Trip/a.jpg updates the "Trip"
            // album.
            if (AlbumCache.bucketPhotos.containsKey(name = parentFile.getName())) {
                final ArrayList<PhotoData> list = AlbumCache.bucketPhotos.get(name);
                if (list != null) {
                    for (i = 0; i < list.size(); ++i) {
                        if (!list.get(i).getFilePath().equals(filePath)) {
                            continue;
                        }
                        list.get(i).setFavorite(favourite);
                        AlbumCache.bucketPhotos.put(name, list);
                        break;
                    }
                }
            }
        }
        // The adapter refresh goes through runOnUiThread; a detached fragment has no activity and
        // skips it.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new NotifyBucketAdapterTask(fragment));
        }
    }

    public FavouriteUpdateTask(BucketListFragment fragment, FavouriteEvent event) {
        this.fragment = fragment;
        this.event = event;
    }
}

package app.adapter;

import c.q.b.e0;
import c.q.b.z;

import app.gallery.album.BucketListFragment;
import app.gallery.album.ImageListFragment;

/**
 * Supplies two pages; photoModel and albumModel are kept for the page lookup.
 */
public class TabPagerAdapter extends e0 {

    public ImageListFragment photoModel ;
    public BucketListFragment albumModel ;

    public TabPagerAdapter(z fm,ImageListFragment photoModel, BucketListFragment albumModel) {
        // 1: only the current fragment is resumed
        super(fm, 1);
        this.photoModel = photoModel;
        this.albumModel = albumModel;
    }

    @Override
    public int c() {
        // Fixed page count of two: photos and albums.
        return 2;
    }
}

/*
 * Supplies a fixed pair of pages to a pager: the photo list fragment at position 0 and the album
 * fragment at every other position. Both fragments are created by the caller and passed in.
 */
package app.adapter;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.gallery.album.BucketListFragment;
import app.gallery.album.ImageListFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

    public ImageListFragment photoModel ;
    public BucketListFragment albumModel ;

    public TabPagerAdapter(FragmentManager fm,ImageListFragment photoModel, BucketListFragment albumModel) {
        // 1: only the current fragment is resumed
        super(fm, 1);
        this.photoModel = photoModel;
        this.albumModel = albumModel;
    }

    @Override
    public Fragment getItem(int position) {
        // getCount limits positions to 0 and 1, so 1 always maps to albumModel.
        return position == 0 ? photoModel : albumModel;
    }

    @Override
    public int getCount() {
        return 2;
    }
}

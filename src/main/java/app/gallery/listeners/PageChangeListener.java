package app.gallery.listeners;

import androidx.viewpager.widget.ViewPager;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

/**
 * Keeps the viewer's info bar (favourite, edit icon, date and time) on the page that is shown.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final DisplayImageActivity activity;

    public PageChangeListener(DisplayImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Runs once the pager settles on a new page, so the info bar follows swipes and jumps alike;
     * the position indexes the viewer's list.
     */
    @Override
    public void onPageSelected(int position) {
        activity.updateInfo(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

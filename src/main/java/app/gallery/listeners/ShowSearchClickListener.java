package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;

/**
 * Shows the search bar. Paging is turned off while searching so that swipes do not change tabs.
 */
public final class ShowSearchClickListener implements android.view.View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        MainActivity activity = this.activity;
        // Acts only when search is GONE (8), so a second tap does nothing.
        if (activity.binding.searchBar.getVisibility() == 8) {
            activity.binding.viewPager.setPagingEnabled(false);
            activity.binding.searchBar.setVisibility(0);
            activity.binding.searchEdit.requestFocus();
            // Flag 2 is SHOW_FORCED; the field gets focus first so the keyboard attaches to it.
            activity.inputMethodManager.showSoftInput(activity.binding.searchEdit, 2);
        }
    }

    public ShowSearchClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}

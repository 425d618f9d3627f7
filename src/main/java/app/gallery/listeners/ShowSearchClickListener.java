package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the search bar. Paging is turned off while searching so that swipes do not change tabs.
 */
public final class ShowSearchClickListener implements android.view.View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        MainActivity activity = this.activity;
        // Acts only when search is GONE, so a second tap does nothing.
        if (activity.binding.searchBar.getVisibility() == View.GONE) {
            activity.binding.viewPager.setPagingEnabled(false);
            activity.binding.searchBar.setVisibility(View.VISIBLE);
            activity.binding.searchEdit.requestFocus();
            // The field gets focus first so the keyboard attaches to it.
            activity.inputMethodManager.showSoftInput(activity.binding.searchEdit, InputMethodManager.SHOW_FORCED);
        }
    }

    public ShowSearchClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}

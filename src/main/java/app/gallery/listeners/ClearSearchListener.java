/*
 * Empties the main screen's search box and runs the photo filter with an empty query, so the shown
 * text and the filtered results both go back to the unsearched state.
 */
package app.gallery.listeners;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;

public final class ClearSearchListener
implements View.OnClickListener {
    public final MainActivity activity;

    public ClearSearchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.binding.searchEdit.setText("");
        mainActivity.searchHelper.filterPhotos("");
    }
}

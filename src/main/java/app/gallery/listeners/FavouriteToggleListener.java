/*
 * Toggles the favourite state of the image on the viewer's current page. The favourites database
 * decides the current state: a stored path is removed, and any other path is added. The PhotoData
 * flag, the icon and the label are then set to match. Last, a FavouriteEvent with the path and the
 * new state is posted on the shared event bus for other screens.
 */
package app.gallery.listeners;

import android.view.View;

import app.common.EventBus;
import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;
import com.lanbetec.photos.video.moment.blackgallery.Event.FavouriteEvent;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

public final class FavouriteToggleListener
implements View.OnClickListener {
    public final DisplayImageActivity activity;

    @Override
    public final void onClick(View view) {
        DisplayImageActivity displayImageActivity = this.activity;
        PhotoData photoData = DisplayImageActivity.photoList.get(displayImageActivity.binding.viewPager.getCurrentItem());
        String string = photoData.getFilePath();
        if (displayImageActivity.database.isFileFavourite(string)) {
            displayImageActivity.database.deleteFavouriteFile(string);
            photoData.setFavorite(false);
            displayImageActivity.binding.favouriteIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(displayImageActivity, R.drawable.favourite_default));
            // The label shows the action the next tap will perform: "favourite" after removal and
            // "unfavourite" after adding.
            displayImageActivity.binding.favouriteText.setText(R.string.favourite);
        } else {
            displayImageActivity.database.addFavourite(string);
            photoData.setFavorite(true);
            displayImageActivity.binding.favouriteIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(displayImageActivity, R.drawable.favourite_selected));
            displayImageActivity.binding.favouriteText.setText(R.string.unfavourite);
        }
        EventBus eventBus = EventBus.getInstance();
        // isFavorite is read after the branch, so the event carries the state that was just set.
        FavouriteEvent favouriteEvent = new FavouriteEvent(photoData.getFilePath(), photoData.isFavorite());
        eventBus.bus.onNext(favouriteEvent);
    }

    public FavouriteToggleListener(DisplayImageActivity displayImageActivity) {
        this.activity = displayImageActivity;
    }
}

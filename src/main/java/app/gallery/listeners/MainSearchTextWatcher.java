/*
 * Text watcher for the main search field. On each text change it passes the current text to the
 * activity's searchHelper to filter photos.
 */
package app.gallery.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;

public class MainSearchTextWatcher implements TextWatcher {
    public final MainActivity activity;

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public MainSearchTextWatcher(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The filter is skipped when searchHelper is not yet set, when the text is null, or when
        // it equals the empty string.
        if (this.activity.searchHelper != null && charSequence != null && !charSequence.equals("")) {
            this.activity.searchHelper.filterPhotos(charSequence.toString());
        }
    }
}

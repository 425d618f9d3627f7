package app.gallery.listeners;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.lanbetec.photos.video.moment.blackgallery.Util.MyEditText;

/**
 * Keeps the main activity for the key and IME callbacks of the custom edit text.
 */
public final class EditTextListener implements MyEditText.KeyImeChangeListener {
	public final MainActivity activity;

	public EditTextListener(MainActivity activity) {
		this.activity = activity;
	}
}

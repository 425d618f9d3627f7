package app.gallery.listeners;

import android.view.KeyEvent;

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

	/**
	 * The keyboard's back key closes the search the same way the back key does.
	 */
	@Override
	public void onKeyIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			activity.onBackPressed();
		}
	}
}

/*
 * A single shared instance serves as a click handler. Each click only reads MainActivity's static
 * isAdLoaded flag into a local variable.
 */
package app.gallery.listeners;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;

public final class DefaultClickListener implements View.OnClickListener {
	public static final DefaultClickListener INSTANCE = new DefaultClickListener();

	@Override
	public final void onClick(View it) {
		boolean isAdLoaded = MainActivity.isAdLoaded;
	}
}

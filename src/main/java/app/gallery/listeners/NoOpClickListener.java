/*
 * A shared, stateless click listener whose handler only reads MainActivity.isAdLoaded and changes
 * nothing, so the single instance can be reused for any view.
 */
package app.gallery.listeners;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;

public final class NoOpClickListener
implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        boolean adLoaded = MainActivity.isAdLoaded;
    }
}

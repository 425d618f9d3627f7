/*
 * Starts filtering the image edit screen's photo with the tapped filter, off the UI thread.
 */
package app.adapter;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.ImageEditActivity;

import app.gallery.listeners.ImageEditCallbackHolder;
import app.gallery.listeners.ImageFilterRunnable;

public final class EffectClickListener implements View.OnClickListener {
	public final EffectAdapter effectAdapter;
	public final com.zomato.photofilters.imageprocessors.Filter effect;

	public EffectClickListener(EffectAdapter effectAdapter, com.zomato.photofilters.imageprocessors.Filter effect) {
		this.effectAdapter = effectAdapter;
		this.effect = effect;
	}

	@Override
	public final void onClick(View view) {
		//run a thread for applying filter and do it in background
		ImageEditActivity activity = ((ImageEditCallbackHolder) effectAdapter.listener).activity;
		new Thread(new ImageFilterRunnable(activity, effect)).start();
	}
}

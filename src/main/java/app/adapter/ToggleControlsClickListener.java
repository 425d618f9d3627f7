/*
 * A tap on the viewer image shows or hides the viewer's control layout and button layout together.
 */
package app.adapter;

import android.view.View;

import com.lanbetec.photos.video.moment.blackgallery.Activity.DisplayImageActivity;

public final class ToggleControlsClickListener implements View.OnClickListener {
	public final ImagePagerAdapter pagerAdapter;

	public ToggleControlsClickListener(ImagePagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
	}

	@Override
	public final void onClick(View view) {
		// This cast works only when the pager's host is a DisplayImageActivity.
		DisplayImageActivity activity = (DisplayImageActivity) pagerAdapter.host;
		// Only controlLayout's state is checked, so both layouts end up matching it. INVISIBLE
		// keeps their space in the layout.
		if (activity.binding.controlLayout.getVisibility() == View.VISIBLE) {
			activity.binding.controlLayout.setVisibility(View.INVISIBLE);
			activity.binding.buttonLayout.setVisibility(View.INVISIBLE);
		} else {
			activity.binding.controlLayout.setVisibility(View.VISIBLE);
			activity.binding.buttonLayout.setVisibility(View.VISIBLE);
		}
	}
}

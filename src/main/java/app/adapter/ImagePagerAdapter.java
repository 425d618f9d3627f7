/*
 * Supplies the full-screen pages of the photo viewer. Each page is inflated on demand, shows a
 * zoomable image loaded by Glide, and shows a play button only for videos. Page views are added to
 * and removed from the pager container directly. Each page's taps go to VideoPlayClickListener and
 * ToggleControlsClickListener, which reach back into this adapter for the photos, context and
 * host.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import app.common.ViewerHost;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
	public ArrayList<PhotoData> photos = new ArrayList<>();

	public LayoutInflater inflater;

	public Context context;

	public final ViewerHost host;

	public ImagePagerAdapter(ViewerHost host, Context context, ArrayList<PhotoData> images) {
		this.host = host;
		this.context = context;
		this.photos = images;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key, so an identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast requires the page layout's root to be a RelativeLayout.
		container.removeView((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View itemView = inflater.inflate(R.layout.item_single_image_display, container, false);
		final GestureImageView displayImageView = itemView.findViewById(R.id.iv_display);
		ImageView btn_play = itemView.findViewById(R.id.btn_play);
		// Images are cached on disk in every form and requested at 900 by 900 pixels, with no
		// transformation applied.
		RequestOptions requestOptions = new RequestOptions()
				.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
				.override(900,900)
				.dontTransform();

		com.alexvasilkov.gestures.Settings settings = displayImageView.getController().getSettings();
		// Allows zooming up to 6x, and a double tap zooms to 3x.
		settings.setMaxZoom(6.0F);
		settings.setMinZoom(0.0F);
		settings.setDoubleTapZoom(3.0F);
		Glide.with(context).setDefaultRequestOptions(requestOptions).load(photos.get(position).getFilePath())
				.placeholder(ContextCompat.getDrawable(context, R.drawable.ic_image_placeholder_2))
				.into(displayImageView);

		if (app.util.MediaUtil.isVideo(photos.get(position).getFilePath())) {
			btn_play.setVisibility(View.VISIBLE);
		} else {
			btn_play.setVisibility(View.GONE);
		}

		btn_play.setOnClickListener(new VideoPlayClickListener(this, position));
		displayImageView.setOnClickListener(new ToggleControlsClickListener(this));
		container.addView(itemView);
		return itemView;
	}
}

/*
 * Shows each media bucket as a square grid cell with its name, photo count and first photo, in the
 * order of bucketNames. Cells whose name is in BucketListFragment's static selectedBuckets
 * collection are marked. Taps go through ShowAdClickListener, which hands BucketAdClosedListener
 * to AdManager to carry out the tap. Long presses go to BucketLongClickListener. The flags
 * selectMode, showTicks and finishOnAd are read and changed by those listeners and by
 * MoveCompleteTask.
 */
package app.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import app.gallery.album.BucketListFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BucketAdapter extends RecyclerView.Adapter {
    public interface BucketClickListener {
        void onBucketClick(String bucketName);
    }

    public Activity activity;
    public BucketClickListener listener;
    /**
     * Keyed by bucket name. Every name in bucketNames needs a non-empty list here, because binding
     * reads its size and its first photo.
     */
    public LinkedHashMap<String, ArrayList<PhotoData>> buckets;
    public ArrayList<String> bucketNames;
    public boolean selectMode;
    /**
     * Turned on by the first long press outside select mode. While it is true every cell shows its
     * tick, and a tap is passed to the listener instead of opening the folder.
     */
    public boolean showTicks = false;
    /**
     * Filled from the ad preferences by ShowAdClickListener on each tap.
     */
    public SharedPreferences prefs;
    public boolean finishOnAd = false;

    public class BucketViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title, count;
        public ImageView tick;

        public BucketViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            count = itemView.findViewById(R.id.count);
            tick = itemView.findViewById(R.id.ic_tick);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int displayWidth = displayMetrics.widthPixels;
            int padding = (int) activity.getResources().getDimension(R.dimen._10sdp);
            // Three cells fit across the screen. On a 1080-pixel-wide display with 30 pixels of
            // padding, each image is 1080 / 3 - 30 = 330 pixels square.
            int viewItemWidth = (displayWidth / 3) - padding;


            image.getLayoutParams().width = viewItemWidth;
            image.getLayoutParams().height = viewItemWidth;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final String bucketName = bucketNames.get(holder.getAdapterPosition());
        ((BucketViewHolder) holder).title.setText(bucketName);
        ((BucketViewHolder) holder).count.setText(buckets.get(bucketName).size() + "");
        // The bucket's first photo is the cover, so an empty bucket throws
        // IndexOutOfBoundsException here.
        Glide.with(activity).load(buckets.get(bucketName).get(0).getFilePath()).into(((BucketViewHolder) holder).image);

        if (showTicks) {
            ((BucketViewHolder) holder).tick.setVisibility(View.VISIBLE);
        } else {
            ((BucketViewHolder) holder).tick.setVisibility(View.INVISIBLE);
        }
        // Selection state lives in the fragment's static collection, so the tick image and a
        // lightening tint are redrawn from it on every bind.
        if (BucketListFragment.selectedBuckets.contains(bucketName)) {
            ((BucketViewHolder) holder).tick.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_selected));
            ((BucketViewHolder) holder).image.setColorFilter(ContextCompat.getColor(activity, R.color.img_selected), PorterDuff.Mode.LIGHTEN);
        } else {
            ((BucketViewHolder) holder).tick.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_unselected));
            ((BucketViewHolder) holder).image.setColorFilter(0);
        }
        ((BucketViewHolder) holder).image.setOnClickListener(new ShowAdClickListener(this, bucketName));
        ((BucketViewHolder) holder).image.setOnLongClickListener(new BucketLongClickListener(this, bucketName));
    }

    public BucketAdapter(Activity activity, LinkedHashMap<String, ArrayList<PhotoData>> buckets, ArrayList<String> bucketNames, boolean selectMode, BucketClickListener listener) {
        this.activity = activity;
        this.buckets = buckets;
        this.listener = listener;
        this.bucketNames = bucketNames;
        this.selectMode = selectMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout root's XML layout parameters, so RecyclerView
        // supplies default ones.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bucket_grid, null);
        return new BucketViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        return bucketNames.size();
    }
}

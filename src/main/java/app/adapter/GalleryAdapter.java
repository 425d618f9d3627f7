/*
 * Feeds a RecyclerView grid from one mixed list: String entries become date header rows, and every
 * other entry is cast to PhotoData and shown as an image cell. getItemViewType picks 0 or 1 by
 * entry type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. A
 * bound cell gets its thumbnail through Glide, a favourite icon, a tick and tint taken from
 * ImageListFragment.selectedPhotos, and for videos a play icon and duration text. The items list
 * and the selectionMode flag are public and read on each bind, so changes to them show only after
 * the adapter is notified. Clicks and long clicks on a cell go to PhotoClickListener and
 * PhotoLongClickListener, which are given this adapter.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import app.gallery.album.ImageListFragment;

import java.io.File;
import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Listener listener ;
    /**
     * When true, every photo cell shows its tick icon and hides its duration text.
     */
    public boolean selectionMode = false;

    public Activity activity ;
    /**
     * A String entry is a date header. Any other entry is cast to PhotoData in onBindViewHolder,
     * so it must be a PhotoData or the bind throws ClassCastException.
     */
    public ArrayList<Object> items ;


    public GalleryAdapter(Activity activity, ArrayList<Object> items, Listener listener) {
        this.activity = activity ;
        this.items = items ;
        this.listener = listener ;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for header rows and 1 for everything else. onCreateViewHolder and
        // onBindViewHolder both branch on exactly these two values.
        if (items.get(position) instanceof String)
            return 0 ;
        else
            return 1 ;
    }

    /**
     * Holds the retriever created by the most recent bind of a video that has no stored duration;
     * each such bind replaces it.
     */
    public MediaMetadataRetriever retriever;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position) == 0)
            ((HeaderHolder)holder).headerText.setText((String) items.get(holder.getAdapterPosition()));

        else {
            PhotoData photoData = (PhotoData) items.get(holder.getAdapterPosition()) ;

            // The duration visibility set here is overridden to GONE below for non-video files, so
            // outside selection mode only videos show a duration.
            if (selectionMode) {
                ((ItemHolder)holder).tickIcon.setVisibility(View.VISIBLE);
                ((ItemHolder)holder).durationText.setVisibility(View.GONE);
            } else {
                ((ItemHolder)holder).tickIcon.setVisibility(View.INVISIBLE);
                ((ItemHolder)holder).durationText.setVisibility(View.VISIBLE);
            }

            if (app.util.MediaUtil.isVideo(photoData.getFilePath())) {
                ((ItemHolder) holder).playIcon.setVisibility(View.VISIBLE);

                // Falls back to reading the video file when the stored duration is null or blank.
                // If the retriever throws, the text stays "00:00".
                if (photoData.getDuration() == null || photoData.getDuration().trim().equals("")) {
                    // read the duration from the video file itself
                    TextView durationText = ((ItemHolder) holder).durationText;
                    File file = new File(photoData.getFilePath());
                    String duration = "00:00";
                    try {
                        retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(activity, Uri.parse(file.getAbsolutePath()));
                        String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // Metadata that is empty or contains non-digit characters gives "00:00".
                        if (!TextUtils.isEmpty(millis) && TextUtils.isDigitsOnly(millis)) {
                            // Worked example: 3725000 ms gives 3725 s, so hours is 1, minutes is
                            // 62 - 60 = 2 and seconds is 3725 - 3600 - 120 = 5, which prints
                            // "01:02:05". For 125000 ms hours is 0, so the short form prints
                            // "02:05".
                            int totalSeconds = Integer.parseInt(millis) / 1000;
                            int hours = totalSeconds / 3600;
                            int minutes = totalSeconds / 60 - hours * 60;
                            int seconds = totalSeconds - hours * 3600 - minutes * 60;
                            duration = hours == 0 ? String.format("%02d:%02d", minutes, seconds)
                                    : String.format("%02d:%02d:%02d", hours, minutes, seconds);
                        } else {
                            duration = String.format("%02d:%02d", 0, 0);
                        }
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    durationText.setText(duration);

                } else
                    ((ItemHolder)holder).durationText.setText(photoData.getDuration());

            } else {
                ((ItemHolder)holder).playIcon.setVisibility(View.GONE);
                ((ItemHolder)holder).durationText.setVisibility(View.GONE);
            }

            // Selected cells get the ic_selected tick and a LIGHTEN tint. Other cells get
            // ic_unselected, and setColorFilter(0) clears the tint a recycled view may still
            // carry.
            if(ImageListFragment.selectedPhotos.contains(photoData)) {
                ((ItemHolder)holder).tickIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_selected));
                ((ItemHolder)holder).image.setColorFilter(ContextCompat.getColor(activity, R.color.img_selected), PorterDuff.Mode.LIGHTEN);
            } else {
                ((ItemHolder)holder).tickIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_unselected));
                ((ItemHolder)holder).image.setColorFilter(0);
            }

            if(photoData.isFavorite())
                ((ItemHolder)holder).favIcon.setVisibility(View.VISIBLE);
            else
                ((ItemHolder)holder).favIcon.setVisibility(View.INVISIBLE);

            // Reads the same entry as photoData, by the holder's adapter position.
            String img_url = ((PhotoData) items.get(holder.getAdapterPosition())).getFilePath();
            Glide.with(activity)
                    .load(img_url)
                    .into(((ItemHolder)holder).image);

            ((ItemHolder)holder).image.setOnClickListener(new PhotoClickListener(this, holder,photoData));
            ((ItemHolder)holder).image.setOnLongClickListener(new PhotoLongClickListener(this,photoData));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the 0 or 1 returned by getItemViewType.
        if (viewType == 0) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_header, null);
            return new HeaderHolder(view);

        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_grid, null);
            return new ItemHolder(view);

        }
    }


    /**
     * Holds the single text view of a date header row.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        public TextView headerText ;

        public HeaderHolder(View view) {
            super(view) ;

            headerText = (TextView) view.findViewById(R.id.textHeader) ;
        }
    }


    /**
     * Caches the views of one image cell and sizes the image square at construction, from the
     * activity's display width.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public ImageView image ;
        public ImageView tickIcon ;
        public ImageView favIcon ;
        public ImageView playIcon ;
        public TextView durationText ;

        public ItemHolder(View view) {
            super(view) ;

            image = (ImageView) view.findViewById(R.id.singleGalleryImg) ;
            tickIcon = (ImageView) view.findViewById(R.id.ic_tick) ;
            favIcon = (ImageView) view.findViewById(R.id.ic_fav) ;
            playIcon = (ImageView) view.findViewById(R.id.btnPlay) ;
            durationText = (TextView) view.findViewById(R.id.duration) ;

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // three square cells per row
            int width = displayMetrics.widthPixels;
            int space = (int )activity.getResources().getDimension(R.dimen._2sdp) ;
            // Worked example: with a display 1080 px wide and a dimension that resolves to 4 px,
            // each image is 1080 / 3 - 4 = 356 px wide, and the next line makes it 356 px tall.
            image.getLayoutParams().width = (width) / 3 - space;
            image.getLayoutParams().height=image.getLayoutParams().width;
        }

    }


    /**
     * Declares no methods, so the adapter makes no calls on the listener it stores.
     */
    public interface Listener {
    }
}

/*
 * Lists the photo filters as a row of thumbnails with names. Tapping one hands that filter to
 * EffectClickListener, which applies it on a background thread for the image edit screen.
 * Thumbnails come from a fixed drawable array matched to the filter list by position.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.gallerypro.photo.album.R;

import app.databinding.EffectItemBinding;

import java.util.List;

public class EffectAdapter extends RecyclerView.Adapter {
    /**
     * Declares no methods. EffectClickListener casts the listener to ImageEditCallbackHolder to
     * reach the edit activity, so any other implementation fails on the first tap.
     */
    public interface EffectListener {
    }

    public Activity activity;
    public EffectListener listener;
    public List<com.zomato.photofilters.imageprocessors.Filter> effects;
    /**
     * Indexed by the same position as effects, so effects may hold at most these 16 entries. A
     * 17th item would throw ArrayIndexOutOfBoundsException when it is bound.
     */
    public int[] effectThumbs = {R.drawable.struck, R.drawable.clarendon, R.drawable.oldman, R.drawable.mars,
            R.drawable.rise, R.drawable.april, R.drawable.amazon, R.drawable.starlit,
            R.drawable.whisper, R.drawable.lime, R.drawable.haan, R.drawable.bluemess,
            R.drawable.adele, R.drawable.cruz, R.drawable.metropolis, R.drawable.audrey};

    public class EffectViewHolder extends RecyclerView.ViewHolder {
        public EffectItemBinding binding;

        public EffectViewHolder(EffectItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final com.zomato.photofilters.imageprocessors.Filter effect = effects.get(holder.getAdapterPosition());
        ((EffectViewHolder) holder).binding.effectThumb.setImageDrawable(ContextCompat.getDrawable(activity,effectThumbs[holder.getAdapterPosition()]));
        ((EffectViewHolder) holder).binding.effectName.setText(effect.getName());
        ((EffectViewHolder) holder).binding.effectThumb.setOnClickListener(new EffectClickListener(this, effect));
    }

    public EffectAdapter(Activity activity, List<com.zomato.photofilters.imageprocessors.Filter> effects, EffectListener listener) {
        this.activity = activity;
        this.effects = effects;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect, null, false);
        // missingId always names the view looked up next, so the exception below reports whichever
        // view the layout lacks, checking effectName first and then effectThumb.
        int missingId = R.id.effectName;
        TextView effectName = layout.findViewById(R.id.effectName);
        if (effectName != null) {
            missingId = R.id.effectThumb;
            ImageView effectThumb = layout.findViewById(R.id.effectThumb);
            if (effectThumb != null) {
                // The root view is cast to RelativeLayout, so the item layout's root must be one.
                EffectItemBinding itemView = new EffectItemBinding((RelativeLayout) layout, effectName, effectThumb);
                return new EffectViewHolder(itemView);
            }
        }
        String message = "Missing required view with ID: ".concat(layout.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }
}

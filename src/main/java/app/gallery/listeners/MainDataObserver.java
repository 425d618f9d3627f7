/*
 * Observes the main activity's data events and builds the home screen's two tabs on a "getData"
 * event. The event's photos fill a new ImageListFragment, which goes with a new BucketListFragment
 * into a TabPagerAdapter on the activity's view pager, and the tab layout is then linked to that
 * pager. Each of the two tabs gets a custom view with an icon, title and margins, with the first
 * tab styled as selected. A MainTabSelectedListener is added to follow later tab changes. Events
 * of any other type are ignored.
 */
package app.gallery.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.lanbetec.photos.video.moment.blackgallery.Event.EventData;
import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;
import com.google.android.material.tabs.TabLayout;

import app.adapter.TabPagerAdapter;
import app.databinding.TabPagerBinding;
import app.gallery.album.BucketListFragment;
import app.gallery.album.ImageListFragment;

import java.util.ArrayList;
import android.view.Gravity;

public final class MainDataObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    @Override
    public final void onChanged(Object object) {
        MainActivity mainActivity = activity;
        EventData data = (EventData)object;
        // Each "getData" event rebuilds the fragments and adapter from scratch and adds one more
        // tab listener.
        if (data.getType().equals("getData")) {
            mainActivity.eventData = data;
            ArrayList<Object> it = data.getPhotos();
            ImageListFragment imageListFragment = new ImageListFragment();
            // Clearing first leaves only this event's photos in the fragment's list.
            imageListFragment.items.clear();
            imageListFragment.items.addAll(it);
            imageListFragment.albumName = "";
            mainActivity.searchHelper = imageListFragment;
            mainActivity.selectionManager = new BucketListFragment();
            TabPagerAdapter pagerAdapter = new TabPagerAdapter(mainActivity.getSupportFragmentManager(),
                    mainActivity.searchHelper, mainActivity.selectionManager);
            mainActivity.binding.viewPager.setAdapter(pagerAdapter);
            TabPagerBinding binding = mainActivity.binding;
            // Passing true lets the tabs refresh when the adapter's content changes.
            binding.tabs.setupWithViewPager(binding.viewPager, true);
            // With two pages, a limit of 2 keeps both fragments alive while the other tab is
            // shown.
            mainActivity.binding.viewPager.setOffscreenPageLimit(2);
            // The loop covers tab indices 0 and 1 only, the photos and albums tabs, so the adapter
            // is expected to have exactly two pages.
            for (int i = 0; i < 2; i++) {
                TabLayout.Tab tab = mainActivity.binding.tabs.getTabAt(i);
                View view = mainActivity.getLayoutInflater().inflate(R.layout.item_tab, null, false);
                // id of the view reported when the tab layout is incomplete
                int missingId = R.id.tab_image;
                ImageView tabImage = (ImageView) view.findViewById(R.id.tab_image);
                if (tabImage != null) {
                    missingId = R.id.tab_title;
                    TextView tabTitle = (TextView) view.findViewById(R.id.tab_title);
                    if (tabTitle != null) {
                        RelativeLayout layout = (RelativeLayout) view;
                        tabTitle.setGravity(Gravity.CENTER);
                        // Tab 0 starts in the selected colour and tab 1 in black, matching the
                        // pager's starting page 0.
                        if (i == 0) {
                            tabTitle.setText(R.string.photos);
                            tabImage.setImageResource(R.drawable.ic_image);
                            tabTitle.setTextColor(androidx.core.content.ContextCompat.getColor(mainActivity, R.color.tab_selected));
                            tabImage.setColorFilter(mainActivity.getResources().getColor(R.color.tab_selected));
                        }
                        if (i == 1) {
                            tabTitle.setText(R.string.albums);
                            tabImage.setImageResource(R.drawable.ic_album);
                            tabTitle.setTextColor(androidx.core.content.ContextCompat.getColor(mainActivity, R.color.black));
                            tabImage.setColorFilter(mainActivity.getResources().getColor(R.color.black));
                        }
                        if (tab != null) {
                            tab.setCustomView(layout);
                        }
                        // This skips the throw below, which runs only when a required view is
                        // missing.
                        continue;
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            for (int i = 0; i < mainActivity.binding.tabs.getTabCount(); i++) {
                // Child 0 of the tab layout is the strip that holds one view per tab. Each tab
                // view gets margins of 5 px left and right and 30 px top and bottom.
                View tabView = ((ViewGroup) mainActivity.binding.tabs.getChildAt(0)).getChildAt(i);
                ((ViewGroup.MarginLayoutParams) tabView.getLayoutParams()).setMargins(5, 30, 5, 30);
                // Requesting layout makes the new margins take effect.
                tabView.requestLayout();
            }
            TabPagerBinding tabBinding = mainActivity.binding;
            tabBinding.tabs.addOnTabSelectedListener(new MainTabSelectedListener(mainActivity, tabBinding.viewPager));
        }
    }

    public MainDataObserver(MainActivity activity) {
        this.activity = activity;
    }
}

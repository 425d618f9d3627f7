/*
 * Tab listener that keeps the ViewPager on the chosen tab through its superclass. It also switches
 * the main screen header between Photos and Albums. It recolours each tab's custom title and icon,
 * using tab_selected for the chosen tab and black for the one being left.
 */
package app.gallery.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.lanbetec.gallerypro.photo.album.R;
import com.lanbetec.photos.video.moment.blackgallery.Activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

public class MainTabSelectedListener extends TabLayout.ViewPagerOnTabSelectedListener {
    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity mainActivity, ViewPager viewPager) {
        super(viewPager);
        this.activity = mainActivity;
    }

    public void onTabSelected(TabLayout.Tab tab) {
        // The super call moves the ViewPager to the tab's page; dropping it would change the
        // header without changing the page.
        super.onTabSelected(tab);
        // Position 0 is the photos tab and shows the photo actions; every other position is
        // treated as albums and hides them.
        if (tab.getPosition() == 0) {
            this.activity.binding.titleText.setText(R.string.photos);
            this.activity.binding.photoActions.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.titleText.setText(R.string.albums);
            this.activity.binding.photoActions.setVisibility(View.GONE);
        }
        // Each tab needs a custom view holding R.id.tab_title and R.id.tab_image, or these lookups
        // fail.
        View customView = tab.getCustomView();
        TextView textView = (TextView) customView.findViewById(R.id.tab_title);
        ImageView imageView = (ImageView) customView.findViewById(R.id.tab_image);
        textView.setTextColor(ContextCompat.getColor(this.activity, R.color.tab_selected));
        imageView.setColorFilter(this.activity.getResources().getColor(R.color.tab_selected));
    }

    public void onTabUnselected(TabLayout.Tab tab) {
        super.onTabUnselected(tab);
        View customView = tab.getCustomView();
        ImageView imageView = (ImageView) customView.findViewById(R.id.tab_image);
        TextView textView = (TextView) customView.findViewById(R.id.tab_title);
        textView.setTextColor(ContextCompat.getColor(this.activity, R.color.black));
        imageView.setColorFilter(this.activity.getResources().getColor(R.color.black));
    }
}

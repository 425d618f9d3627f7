/*
 * Plain holder for a tabbed pager screen's views, with no data-binding base. The caller builds
 * every view and passes it in, and the constructor copies each one into a public final field, so
 * there is nothing to rebind. It covers a title bar with back, close, menu and share buttons, a
 * search bar with its edit text, a photo action row, tabs, a pager and an ad container.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanbetec.photos.video.moment.blackgallery.Util.CustomViewPager;
import com.lanbetec.photos.video.moment.blackgallery.Util.MyEditText;
import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
    public final LinearLayout container;
    public final FrameLayout adContainer;
    public final ImageView backButton;
    public final ImageView closeButton;
    public final ImageView menuButton;
    public final ImageView shareButton;
    public final RelativeLayout searchBar;
    public final MyEditText searchEdit;
    public final LinearLayout photoActions;
    public final TabLayout tabs;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final CustomViewPager viewPager;

    /**
     * Parameters are positional. The second LinearLayout is the only one not stored, and null
     * arguments are stored as null.
     */
    public TabPagerBinding(LinearLayout linearLayout, LinearLayout linearLayout2, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout3, ImageView imageView3, ImageView imageView4, RelativeLayout relativeLayout, MyEditText myEditText, TabLayout tabLayout, RelativeLayout relativeLayout2, TextView textView, CustomViewPager customViewPager) {
        this.container = linearLayout;
        this.adContainer = frameLayout;
        this.backButton = imageView;
        this.closeButton = imageView2;
        this.menuButton = imageView3;
        this.shareButton = imageView4;
        this.photoActions = linearLayout3;
        this.searchBar = relativeLayout;
        this.searchEdit = myEditText;
        this.tabs = tabLayout;
        this.contentLayout = relativeLayout2;
        this.titleText = textView;
        this.viewPager = customViewPager;
    }
}

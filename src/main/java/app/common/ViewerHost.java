package app.common;

/**
 * The screen whose pager shows ImagePagerAdapter's pages.
 */
public interface ViewerHost {
}

/*
 * Pairs each crop preset with its label string and an AspectRatio built once per constant; callers
 * read both through the getters.
 */
package app.gallery.util;

import com.lanbetec.gallerypro.photo.album.R;

/**
 * The editor's crop ratios, in the order of its ratio strip. Ratios with a fraction are scaled to
 * whole numbers, because the crop view takes int parts.
 */
public enum AspectRatioPreset {
    /**
     * Both parts are zero, unlike every other preset.
     */
    FREE(R.string.ratio_label_free, 0, 0),
    RATIO_4_5(R.string.ratio_label_4_5, 4, 5),
    INSTA_STORY(R.string.ratio_label_insta_story, 9, 16),
    RATIO_5_4(R.string.ratio_label_5_4, 5, 4),
    RATIO_3_4(R.string.ratio_label_3_4, 3, 4),
    RATIO_4_3(R.string.ratio_label_4_3, 4, 3),
    /**
     * 191:100 works out to 1.91, and the next preset's 205:78 to about 2.63.
     */
    FB_POST(R.string.ratio_label_fb_post, 191, 100),
    FB_COVER(R.string.ratio_label_fb_cover, 205, 78),
    PINTEREST_POST(R.string.ratio_label_pinterest_post, 2, 3),
    RATIO_3_2(R.string.ratio_label_3_2, 3, 2),
    RATIO_9_16(R.string.ratio_label_9_16, 9, 16),
    RATIO_16_9(R.string.ratio_label_16_9, 16, 9),
    RATIO_1_2(R.string.ratio_label_1_2, 1, 2),
    /**
     * Same 16:9 as RATIO_16_9 and TWITTER_POST, just as INSTA_STORY matches RATIO_9_16, so tell
     * presets apart by constant, not by ratio.
     */
    YOUTUBE_COVER(R.string.ratio_label_youtube_cover, 16, 9),
    TWITTER_POST(R.string.ratio_label_twitter_post, 16, 9),
    TWITTER_HEADER(R.string.ratio_label_twitter_header, 3, 1);

    private final int ratioTextId;
    private final AspectRatio aspectRatio;

    /**
     * The int literals widen to float here, so 191 becomes 191.0f.
     */
    AspectRatioPreset(int ratioTextId, float aspectX, float aspectY) {
        this.ratioTextId = ratioTextId;
        this.aspectRatio = new AspectRatio(aspectX, aspectY);
    }

    public int getRatioTextId() {
        return ratioTextId;
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }
}

// Stand-in for the photo-filters library: moves each pixel away from (level > 1) or towards its grey.
package com.zomato.photofilters.imageprocessors.subfilters;

public class SaturationSubFilter extends PixelSubFilter {
    private final float level;

    public SaturationSubFilter(float level) {
        this.level = level;
    }

    @Override
    protected void filter(float[] rgb) {
        float grey = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
        for (int i = 0; i < 3; i++) {
            rgb[i] = grey + (rgb[i] - grey) * level;
        }
    }
}

// Stand-in for the photo-filters library: stretches (factor > 1) or flattens each channel around mid-grey.
package com.zomato.photofilters.imageprocessors.subfilters;

public class ContrastSubFilter extends PixelSubFilter {
    private final float factor;

    public ContrastSubFilter(float factor) {
        this.factor = factor;
    }

    @Override
    protected void filter(float[] rgb) {
        for (int i = 0; i < 3; i++) {
            rgb[i] = (rgb[i] - 128) * factor + 128;
        }
    }
}

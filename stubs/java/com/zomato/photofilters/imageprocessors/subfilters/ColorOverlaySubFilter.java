// Stand-in for the photo-filters library: blends a colour over the image with the given opacity (0..1).
package com.zomato.photofilters.imageprocessors.subfilters;

public class ColorOverlaySubFilter extends PixelSubFilter {
    private final float[] color;
    private final float opacity;

    /**
     * The library's constructor takes a depth, then red, green and blue.
     */
    public ColorOverlaySubFilter(int red, int green, int blue, float opacity) {
        this.color = new float[]{red, green, blue};
        this.opacity = opacity;
    }

    @Override
    protected void filter(float[] rgb) {
        for (int i = 0; i < 3; i++) {
            rgb[i] += (color[i] - rgb[i]) * opacity;
        }
    }
}

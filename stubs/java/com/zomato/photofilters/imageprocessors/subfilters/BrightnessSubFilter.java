// Stand-in for the photo-filters library: adds a constant to every channel.
package com.zomato.photofilters.imageprocessors.subfilters;

public class BrightnessSubFilter extends PixelSubFilter {
    private final float amount;

    public BrightnessSubFilter(float amount) {
        this.amount = amount;
    }

    @Override
    protected void filter(float[] rgb) {
        for (int i = 0; i < 3; i++) {
            rgb[i] += amount;
        }
    }
}

// Stand-in for the photo-filters library: base of the stand-in's sub-filters, which change each
// pixel of a mutable bitmap in place.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public abstract class PixelSubFilter implements SubFilter {
    @Override
    public Bitmap process(Bitmap inputImage) {
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        int[] pixels = new int[width * height];
        float[] rgb = new float[3];
        inputImage.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            rgb[0] = (p >> 16) & 0xFF;
            rgb[1] = (p >> 8) & 0xFF;
            rgb[2] = p & 0xFF;
            filter(rgb);
            pixels[i] = (p & 0xFF000000) | clamp(rgb[0]) << 16 | clamp(rgb[1]) << 8 | clamp(rgb[2]);
        }
        inputImage.setPixels(pixels, 0, width, 0, 0, width, height);
        return inputImage;
    }

    /** Changes one pixel's red, green and blue (0..255; the result is clamped to that range). */
    protected abstract void filter(float[] rgb);

    private static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : Math.round(value);
    }
}

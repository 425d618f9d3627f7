// Stand-in for the photo-filters library: one step of a filter.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {
    /** Returns the filtered image; the stand-in's steps change a mutable bitmap in place. */
    Bitmap process(Bitmap inputImage);
}

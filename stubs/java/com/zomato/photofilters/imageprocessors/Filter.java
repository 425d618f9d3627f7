// Stand-in for the photo-filters library: a named, ordered list of sub-filters.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final String name;
    private final List<SubFilter> subFilters = new ArrayList<>();

    public Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<SubFilter> getSubFilters() {
        return subFilters;
    }

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    /** Applies each sub-filter in turn, each to the previous one's result. */
    public Bitmap processFilter(Bitmap inputImage) {
        Bitmap outputImage = inputImage;
        for (SubFilter subFilter : subFilters) {
            outputImage = subFilter.process(outputImage);
        }
        return outputImage;
    }
}

// Stand-in for the photo-filters library's preset pack: 16 filters, each its own mix of the
// stand-in's sub-filters (invented for this stand-in), in the order of the editor's thumbnails.
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.SubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubFilter;

import java.util.ArrayList;
import java.util.List;

public final class FilterPack {
    private FilterPack() {
    }

    /**
     * The context argument is never used in this stub, and each filter here is only a mix of
     * brightness, contrast, saturation and colour-overlay steps; the library's pack builds its
     * filters from tone curves and other sub-filters, some of which load image resources through
     * the context.
     */
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(filter("Struck", new ContrastSubFilter(1.3f), new SaturationSubFilter(0.6f),
                new ColorOverlaySubFilter(30, 70, 80, 0.15f)));
        filters.add(filter("Clarendon", new ContrastSubFilter(1.2f), new SaturationSubFilter(1.35f),
                new ColorOverlaySubFilter(80, 140, 220, 0.08f)));
        filters.add(filter("OldMan", new SaturationSubFilter(0.3f), new ColorOverlaySubFilter(112, 66, 20, 0.3f),
                new ContrastSubFilter(0.9f)));
        filters.add(filter("Mars", new ColorOverlaySubFilter(200, 80, 30, 0.25f), new SaturationSubFilter(1.2f),
                new ContrastSubFilter(1.1f)));
        filters.add(filter("Rise", new BrightnessSubFilter(20), new ColorOverlaySubFilter(255, 200, 120, 0.15f),
                new ContrastSubFilter(0.9f)));
        filters.add(filter("April", new BrightnessSubFilter(15), new SaturationSubFilter(0.8f),
                new ColorOverlaySubFilter(255, 180, 200, 0.15f)));
        filters.add(filter("Amazon", new ColorOverlaySubFilter(40, 140, 60, 0.2f), new ContrastSubFilter(1.1f),
                new SaturationSubFilter(1.1f)));
        filters.add(filter("Starlit", new BrightnessSubFilter(-25), new ContrastSubFilter(1.25f),
                new ColorOverlaySubFilter(20, 30, 90, 0.2f)));
        filters.add(filter("Whisper", new BrightnessSubFilter(25), new ContrastSubFilter(0.75f),
                new SaturationSubFilter(0.7f)));
        filters.add(filter("Lime", new ColorOverlaySubFilter(180, 230, 60, 0.18f), new SaturationSubFilter(1.2f)));
        filters.add(filter("Haan", new ContrastSubFilter(1.15f), new ColorOverlaySubFilter(160, 110, 60, 0.15f),
                new BrightnessSubFilter(5)));
        filters.add(filter("BlueMess", new ColorOverlaySubFilter(60, 100, 220, 0.25f), new SaturationSubFilter(0.9f),
                new ContrastSubFilter(1.1f)));
        filters.add(filter("Adele", new SaturationSubFilter(0f), new ContrastSubFilter(1.1f)));
        filters.add(filter("Cruz", new SaturationSubFilter(0.5f), new ContrastSubFilter(1.4f),
                new ColorOverlaySubFilter(60, 160, 180, 0.1f)));
        filters.add(filter("Metropolis", new SaturationSubFilter(0.2f), new ContrastSubFilter(1.3f),
                new ColorOverlaySubFilter(90, 100, 120, 0.15f), new BrightnessSubFilter(-10)));
        filters.add(filter("Audrey", new SaturationSubFilter(0f), new ColorOverlaySubFilter(150, 90, 80, 0.25f),
                new BrightnessSubFilter(10)));
        return filters;
    }

    private static Filter filter(String name, SubFilter... subFilters) {
        Filter filter = new Filter(name);
        for (SubFilter subFilter : subFilters) {
            filter.addSubFilter(subFilter);
        }
        return filter;
    }
}

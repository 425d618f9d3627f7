package com.lanbetec.photos.video.moment.blackgallery.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.List;

/**
 * Holds the editor's 16 filters, in the order of their thumbnails; they are built off the main
 * thread.
 */
public class ImageEditViewModel extends AndroidViewModel {

    public MutableLiveData<List<Filter>> filterData = new MutableLiveData<>();

    public ImageEditViewModel(@NonNull Application application) {
        super(application);
        // A plain thread that is not tied to any lifecycle, so the list is built even when no one
        // observes it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // postValue because this runs off the main thread; observers receive nothing until
                // this arrives.
                filterData.postValue(FilterPack.getFilterPack(getApplication()));
            }
        }).start();
    }
}

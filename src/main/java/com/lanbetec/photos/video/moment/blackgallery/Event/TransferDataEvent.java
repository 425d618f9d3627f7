/*
 * Wraps a PhotoData list; the constructor replaces the initial empty list with its argument, so
 * getPhotos returns exactly what was passed, null included.
 */
package com.lanbetec.photos.video.moment.blackgallery.Event;

import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.util.ArrayList;

public class TransferDataEvent {

    private ArrayList<PhotoData> photos = new ArrayList<>();


    public TransferDataEvent(ArrayList<PhotoData> photos) {
        this.photos = photos;

    }


    public ArrayList<PhotoData> getPhotos() {
        return photos;
    }
}

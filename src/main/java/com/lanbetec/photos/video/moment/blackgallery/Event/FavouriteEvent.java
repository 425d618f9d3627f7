/*
 * Mutable pair of a file path and a favourite flag; both fields are public, and the only
 * constructor requires both values.
 */
package com.lanbetec.photos.video.moment.blackgallery.Event;

public class FavouriteEvent {

    public String filePath;
    public boolean isFavourite;


    public FavouriteEvent(String filePath, boolean isFavourite) {
        this.filePath = filePath;
        this.isFavourite = isFavourite;
    }


    public String getFilePath() {
        return filePath;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}

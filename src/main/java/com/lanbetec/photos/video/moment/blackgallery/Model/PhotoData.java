package com.lanbetec.photos.video.moment.blackgallery.Model;

import java.io.Serializable;

/**
 * One photo or video of the media store. Instances are compared by identity, so a list may hold
 * two entries with the same path.
 */
public class PhotoData implements Serializable {

    public String bucketName;
    public String id;
    public String bucketId;
    /**
     * Date header text, "MMM dd, yyyy".
     */
    public String date;
    public String filePath;
    public String fileName;
    public long size;
    public long dateModified;
    public boolean favorite;
    public String location;
    /**
     * "mm:ss" or "hh:mm:ss" for a video; null for an image.
     */
    public String duration;

    public PhotoData() {
    }

    /**
     * The arguments follow the field order; eight of them are Strings, so a swapped pair still
     * compiles.
     */
    public PhotoData(String bucketName, String id, String bucketId, String date, String filePath, String fileName, long size, long dateModified, boolean favorite, String location, String duration) {
        this.bucketName = bucketName;
        this.id = id;
        this.bucketId = bucketId;
        this.date = date;
        this.filePath = filePath;
        this.fileName = fileName;
        this.size = size;
        this.dateModified = dateModified;
        this.favorite = favorite;
        this.location = location;
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Changing the path leaves fileName as it was; a rename has to set both.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Changes only this object; nothing here stores the flag.
     */
    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getDuration() {
        return duration;
    }
}

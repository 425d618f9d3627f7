/*
 * Serializable holder for a type string, a list of path strings, a feed list of arbitrary objects
 * and a map from names to PhotoData lists. DataViewModel fills it with type "getData", a null path
 * list, its feed that mixes date header strings with PhotoData items, and its bucket map. Getters
 * return the stored references, so callers share the lists and map with whoever built the object.
 */
package com.lanbetec.photos.video.moment.blackgallery.Event;

import com.lanbetec.photos.video.moment.blackgallery.Model.PhotoData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class EventData implements Serializable {

    private String type;
    private ArrayList<String> eventUpdatePhotoList;
    /**
     * Elements may be of mixed kinds, so readers must check each one with instanceof;
     * DataViewModel's feed holds both String headers and PhotoData items.
     */
    private ArrayList<Object> photos;

    public LinkedHashMap<String, ArrayList<PhotoData>> bucketimagesDataCollectionHashMap;


    public EventData(String type, ArrayList<String> eventUpdatePhotoList, ArrayList<Object> photos, LinkedHashMap<String, ArrayList<PhotoData>> bucketimagesDataCollectionHashMap) {
        this.type = type;
        this.eventUpdatePhotoList = eventUpdatePhotoList;
        this.photos = photos;
        this.bucketimagesDataCollectionHashMap = bucketimagesDataCollectionHashMap;
    }

    public LinkedHashMap<String, ArrayList<PhotoData>> getBucketimagesDataCollectionHashMap() {
        return bucketimagesDataCollectionHashMap;
    }


    public ArrayList<String> getEventUpdatePhotoList() {
        return eventUpdatePhotoList;
    }


    public ArrayList<Object> getPhotos() {
        return photos;
    }

    public String getType() {
        return type;
    }


    public void setBucketimagesDataCollectionHashMap(LinkedHashMap<String, ArrayList<PhotoData>> bucketimagesDataCollectionHashMap) {
        this.bucketimagesDataCollectionHashMap = bucketimagesDataCollectionHashMap;
    }


    public void setEventUpdatePhotoList(ArrayList<String> eventUpdatePhotoList) {
        this.eventUpdatePhotoList = eventUpdatePhotoList;
    }

    public void setPhotos(ArrayList<Object> photos) {
        this.photos = photos;
    }

    public void setType(String type) {
        this.type = type;
    }


}

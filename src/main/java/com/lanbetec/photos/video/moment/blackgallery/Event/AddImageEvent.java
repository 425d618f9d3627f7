package com.lanbetec.photos.video.moment.blackgallery.Event;

/**
 * Posted when the editor has saved a new image at filePath.
 */
public class AddImageEvent {

    public String filePath;

    /**
     * The path is stored as given, without any check for null.
     */
    public AddImageEvent(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}

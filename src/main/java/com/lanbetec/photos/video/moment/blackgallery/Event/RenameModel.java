/*
 * Pairs a file before a rename with the file it becomes, so both travel as one value, for instance
 * inside a RenameEvent.
 */
package com.lanbetec.photos.video.moment.blackgallery.Event;

import java.io.File;

public class RenameModel {

    public File oldFile;
    public File renameFile;

    public RenameModel(File oldFile, File renameFile) {
        this.oldFile = oldFile;
        this.renameFile = renameFile;
    }

    public File getOldFile() {
        return oldFile;
    }

    public File getRenameFile() {
        return renameFile;
    }
}

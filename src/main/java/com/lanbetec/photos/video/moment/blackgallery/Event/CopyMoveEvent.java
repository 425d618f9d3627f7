/*
 * Mutable holder pairing a list of files to copy, a list of files to delete and a type string,
 * each exposed both as a public field and through a getter and setter. The no-argument constructor
 * leaves all three null until they are set.
 */
package com.lanbetec.photos.video.moment.blackgallery.Event;

import java.io.File;
import java.util.ArrayList;

public class CopyMoveEvent {

    public ArrayList<File> copyFiles,deleteFiles;

    public String Type;


    public CopyMoveEvent(ArrayList<File> copyFiles, ArrayList<File> deleteFiles,String Type) {
        this.copyFiles = copyFiles;
        this.deleteFiles = deleteFiles;
        this.Type = Type;
    }

    public ArrayList<File> getCopyFiles() {
        return copyFiles;
    }

    public ArrayList<File> getDeleteFiles() {
        return deleteFiles;
    }


    public String getType() {
        return Type;
    }

    public void setCopyFiles(ArrayList<File> copyFiles) {
        this.copyFiles = copyFiles;
    }

    public void setDeleteFiles(ArrayList<File> deleteFiles) {
        this.deleteFiles = deleteFiles;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public CopyMoveEvent() {
    }
}

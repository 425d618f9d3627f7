/*
 * Carries a list of RenameModel pairs as one event; the list reference is stored as passed, so
 * later changes to that list show through.
 */
package com.lanbetec.photos.video.moment.blackgallery.Event;

import java.util.ArrayList;

public class RenameEvent {

    public ArrayList<RenameModel> renameModels;

    public RenameEvent(ArrayList<RenameModel> renameModels) {
        this.renameModels = renameModels;
    }

    public ArrayList<RenameModel> getRenameModels() {
        return renameModels;
    }
}

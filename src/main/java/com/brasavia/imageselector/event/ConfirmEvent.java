package com.brasavia.imageselector.event;

import com.brasavia.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * Posted on the EventBus when the user confirms a selection; carries the chosen images.
 */
public class ConfirmEvent {

    private final ArrayList<Image> images;

    public ConfirmEvent(ArrayList<Image> images) {
        this.images = images;
    }

    public ArrayList<Image> getImages() {
        return images;
    }
}

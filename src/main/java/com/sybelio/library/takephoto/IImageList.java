package com.sybelio.library.takephoto;

/**
 * A list of gallery images; holds a cursor or similar resource until closed.
 */
public interface IImageList {
    /**
     * Releases the resources the list holds.
     */
    void close();
}

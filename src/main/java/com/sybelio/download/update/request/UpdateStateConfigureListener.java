package com.sybelio.download.update.request;

/**
 * Told when update data has arrived so the page can show the update dialog.
 */
public interface UpdateStateConfigureListener {
    void onDataReceived(int updateType, Object updateData);
}

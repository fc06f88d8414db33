/*
 * Base of the media-store file beans (image, video, document). It holds the shared fields with
 * getters and setters and defines identity by path. Each subclass adds one field of its own and
 * writes all fields to a Parcel itself. A field added here must therefore be added to each
 * subclass's writeToParcel and CREATOR at the same position.
 */
package com.drabelia.c30Online.screen.bean;

import android.os.Parcelable;

/**
 * Common fields of a media-store file shown in the pickers. Subclasses write and read these
 * fields themselves in their Parcelable code.
 */
public abstract class BaseFile implements Parcelable {
    private long id;
    private String name;
    private String path;
    private long size;
    private String bucketId;
    private String bucketName;
    private long date;
    /**
     * Picker selection state. It is not part of equals, so toggling it does not change how the
     * file matches in lists or sets.
     */
    private boolean isSelected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /** Two files are the same when their paths are. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the check is instanceof BaseFile, an ImageFile and a VideoFile with the same
        // path compare equal. Two files with null paths are also equal.
        if (!(o instanceof BaseFile)) return false;
        BaseFile other = (BaseFile) o;
        return path != null ? path.equals(other.path) : other.path == null;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null path hashes to 0.
        return path != null ? path.hashCode() : 0;
    }
}

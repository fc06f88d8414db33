/*
 * A media-store bucket with the files of one type found in it; its identity is its bucket id, not
 * its name or path.
 */
package com.drabelia.c30Online.screen.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder (media-store bucket) and the files of type T found in it.
 */
public class Directory<T extends BaseFile> {
    private String id;
    private String name;
    private String path;
    /**
     * Starts empty, so addFile works on a new directory. getFiles returns this same list, so
     * changes made through it change the directory.
     */
    private List<T> files = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public List<T> getFiles() {
        return files;
    }

    public void setFiles(List<T> files) {
        // Replaces the list reference rather than copying into it.
        this.files = files;
    }

    public void addFile(T file) {
        files.add(file);
    }

    /** Directories are the same when their bucket ids are. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The type parameter is not checked, so an image directory and a video directory with the
        // same id are equal. Null ids equal each other.
        if (!(o instanceof Directory)) return false;
        Directory<?> other = (Directory<?>) o;
        return id != null ? id.equals(other.id) : other.id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}

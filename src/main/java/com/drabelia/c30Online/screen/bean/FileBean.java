/*
 * Item of the file browser: name, path, size, icon value and whether it is a folder or selected.
 * It is Parcelable, so it can travel in an Intent or Bundle. It does not override equals, so two
 * beans with the same path stay distinct in lists.
 */
package com.drabelia.c30Online.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file or folder of the "all files" browser (AllPathActivity), with the icon it is listed with; the
 * file picked there comes back as one. The path is kept in filePath; getPath returns the same value.
 */
public class FileBean implements Parcelable {

    private String fileName;
    private String filePath;
    private long fileSize;
    private boolean isSelected;
    private int fileIcon;
    private boolean directory;

    /**
     * Leaves every field null, 0 or false until the setters fill them.
     */
    public FileBean() {
    }

    public FileBean(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getFileIcon() {
        return fileIcon;
    }

    public void setFileIcon(int fileIcon) {
        this.fileIcon = fileIcon;
    }

    public boolean isDirectory() {
        return directory;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, path, size, selected, icon,
     * directory. Changing one side without the other shifts every later field.
     */
    protected FileBean(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
        fileSize = in.readLong();
        // Booleans travel as one byte, 1 for true and 0 for false; any non-zero byte reads as
        // true.
        isSelected = in.readByte() != 0;
        fileIcon = in.readInt();
        directory = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeLong(fileSize);
        dest.writeByte(isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(fileIcon);
        dest.writeByte(directory ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild a FileBean from a Parcel; newArray supplies typed arrays
     * of it.
     */
    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel in) {
            return new FileBean(in);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
}

package com.seltavex.imagepicker.filepicker.allpath;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件列表中的一项：文件或目录，带显示用的图标
 */
public class FileBean implements Parcelable {
    private String fileName;
    private String filePath;
    private int fileIcon;
    private boolean directory;

    public FileBean() {
    }

    protected FileBean(Parcel in) {
        fileName = in.readString();
        filePath = in.readString();
        fileIcon = in.readInt();
        directory = in.readByte() != 0;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(filePath);
        dest.writeInt(fileIcon);
        dest.writeByte(directory ? (byte) 1 : (byte) 0);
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
}

/*
 * Document bean: BaseFile's fields plus mimeType. writeToParcel flattens it, and CREATOR rebuilds
 * it by creating an empty NormalFile and setting each field in the order written.
 */
package com.drabelia.c30Online.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A document (pdf, doc, ppt, xls ...) from the media store, with its MIME type.
 */
public class NormalFile extends BaseFile implements Parcelable {

    /**
     * Kept as the raw MIME string. It may be null, and writeString and readString carry null
     * through a Parcel.
     */
    private String mimeType;

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.getId());
        dest.writeString(this.getName());
        dest.writeString(this.getPath());
        dest.writeLong(this.getSize());
        dest.writeString(this.getBucketId());
        dest.writeString(this.getBucketName());
        dest.writeLong(this.getDate());
        dest.writeByte(this.isSelected() ? (byte) 1 : (byte) 0);
        // Written last, after the eight shared fields, so CREATOR reads it last too.
        dest.writeString(this.getMimeType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            // Rebuilt through setters because the shared fields are private in BaseFile. A
            // mismatch with the write order would put values into the wrong fields.
            NormalFile file = new NormalFile();
            file.setId(in.readLong());
            file.setName(in.readString());
            file.setPath(in.readString());
            file.setSize(in.readLong());
            file.setBucketId(in.readString());
            file.setBucketName(in.readString());
            file.setDate(in.readLong());
            file.setSelected(in.readByte() != 0);
            file.setMimeType(in.readString());
            return file;
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}

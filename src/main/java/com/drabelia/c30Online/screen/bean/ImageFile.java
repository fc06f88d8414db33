/*
 * Image bean: BaseFile's fields plus the orientation in degrees. writeToParcel flattens it into a
 * Parcel. CREATOR rebuilds it by creating an empty ImageFile and setting each field from the
 * Parcel.
 */
package com.drabelia.c30Online.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image from the media store. Written and read in the same field order as AudioFile.
 */
public class ImageFile extends BaseFile implements Parcelable {

    private int orientation;   //0, 90, 180, 270

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eight BaseFile fields come first, in declaration order, with orientation last.
        // CREATOR reads them back in this exact sequence.
        dest.writeLong(this.getId());
        dest.writeString(this.getName());
        dest.writeString(this.getPath());
        dest.writeLong(this.getSize());
        dest.writeString(this.getBucketId());
        dest.writeString(this.getBucketName());
        dest.writeLong(this.getDate());
        dest.writeByte(this.isSelected() ? (byte) 1 : (byte) 0);
        dest.writeInt(this.getOrientation());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            // Rebuilt through setters because BaseFile's fields are private. The read order must
            // mirror writeToParcel, or values land in the wrong fields.
            ImageFile file = new ImageFile();
            file.setId(in.readLong());
            file.setName(in.readString());
            file.setPath(in.readString());
            file.setSize(in.readLong());
            file.setBucketId(in.readString());
            file.setBucketName(in.readString());
            file.setDate(in.readLong());
            // Selection travels as one byte, 1 or 0; any non-zero byte reads as selected.
            file.setSelected(in.readByte() != 0);
            file.setOrientation(in.readInt());
            return file;
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}

/*
 * Video bean: BaseFile's fields plus duration. writeToParcel flattens it, and CREATOR rebuilds a
 * VideoFile through its setters in the same order.
 */
package com.drabelia.c30Online.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video from the media store, with its duration in milliseconds.
 */
public class VideoFile extends BaseFile implements Parcelable {

    /**
     * Stays 0 until set.
     */
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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
        // Written as a long after the eight shared fields; CREATOR reads it with readLong at the
        // same position.
        dest.writeLong(this.getDuration());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoFile> CREATOR = new Creator<VideoFile>() {
        @Override
        public VideoFile createFromParcel(Parcel in) {
            // Starts from an empty VideoFile. Each read must match the type and order of its
            // write, for example readLong for id, size and date, and readString for name, path and
            // bucket fields.
            VideoFile file = new VideoFile();
            file.setId(in.readLong());
            file.setName(in.readString());
            file.setPath(in.readString());
            file.setSize(in.readLong());
            file.setBucketId(in.readString());
            file.setBucketName(in.readString());
            file.setDate(in.readLong());
            file.setSelected(in.readByte() != 0);
            file.setDuration(in.readLong());
            return file;
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };
}

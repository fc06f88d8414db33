/*
 * Describes one audio file: the shared file fields come from BaseFile, duration is added here, and
 * the whole object can travel through an Android Parcel. writeToParcel writes the inherited fields
 * followed by duration. CREATOR rebuilds an instance with the no-argument constructor and setters,
 * reading the values back in exactly the same sequence. A field added to one side must go at the
 * same position on the other, or every later read picks up the wrong value.
 */
package com.drabelia.c30Online.screen.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioFile extends BaseFile implements Parcelable {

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
        // selected travels as a single byte, 1 or 0; on reading, any nonzero byte counts as true.
        dest.writeByte(this.isSelected() ? (byte) 1 : (byte) 0);
        dest.writeLong(this.getDuration());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AudioFile> CREATOR = new Creator<AudioFile>() {
        @Override
        public AudioFile createFromParcel(Parcel in) {
            AudioFile audioFile = new AudioFile();
            audioFile.setId(in.readLong());
            audioFile.setName(in.readString());
            audioFile.setPath(in.readString());
            audioFile.setSize(in.readLong());
            audioFile.setBucketId(in.readString());
            audioFile.setBucketName(in.readString());
            audioFile.setDate(in.readLong());
            audioFile.setSelected(in.readByte() != 0);
            audioFile.setDuration(in.readLong());
            return audioFile;
        }

        @Override
        public AudioFile[] newArray(int size) {
            return new AudioFile[size];
        }
    };
}

/*
 * Holds a response of code, msg and a DataBean that pairs an AppVersion record with a
 * HotFixVersion record; all four classes implement Parcelable. Nesting uses writeParcelable and
 * readParcelable, so each level writes its child's class name before the child's fields and reads
 * it back with the child class's loader. Each class writes and reads its fields in the same order,
 * and that shared order is the only contract between the writing side and the reading side.
 */
package com.seltavex.compentservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields stay null or 0 until set; a null data is parceled as a null marker and comes back as
 * null.
 */
public class BeanVersion implements Parcelable {

    private DataBean data;
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

        /**
         * The order is code, msg, data, matching the Parcel constructor below; flags is passed on
         * to the nested writeParcelable.
         */
        @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        // writeParcelable first writes the concrete class name and then calls
        // DataBean.writeToParcel; for a null data it writes only a null name.
        dest.writeParcelable(this.data,flags);

    }
    protected BeanVersion(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        // DataBean's class loader is passed so that the class name written by writeParcelable can
        // be resolved and DataBean's CREATOR found.
        this.data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public BeanVersion() {
    }

    public static final Parcelable.Creator<BeanVersion> CREATOR = new Parcelable.Creator<BeanVersion>() {
        @Override
        public BeanVersion createFromParcel(Parcel source) {
            return new BeanVersion(source);
        }

        @Override
        public BeanVersion[] newArray(int size) {
            return new BeanVersion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

        /**
         * Groups two independent records, either of which may be null. Each is written and read
         * through writeParcelable and readParcelable with its own class loader, appVersionInfo
         * first and appRepairVersionInfo second.
         */
        public static class DataBean implements Parcelable{

        private AppVersion appVersionInfo;
        private HotFixVersion appRepairVersionInfo;

        public AppVersion getAppVersionInfo() {
            return appVersionInfo;
        }

        public void setAppVersionInfo(AppVersion appVersionInfo) {
            this.appVersionInfo = appVersionInfo;
        }

        public HotFixVersion getAppRepairVersionInfo() {
            return appRepairVersionInfo;
        }

        public void setAppRepairVersionInfo(HotFixVersion appRepairVersionInfo) {
            this.appRepairVersionInfo = appRepairVersionInfo;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.appVersionInfo, flags);
            dest.writeParcelable(this.appRepairVersionInfo, flags);
        }

        public DataBean() {
        }

        /**
         * Same order as writeToParcel: appVersionInfo first, then appRepairVersionInfo.
         */
        protected DataBean(Parcel in) {
            this.appVersionInfo = in.readParcelable(AppVersion.class.getClassLoader());
            this.appRepairVersionInfo = in.readParcelable(HotFixVersion.class.getClassLoader());
        }

        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parceled as three strings and one byte, in this order: versionCode, downloadUrl,
         * patchMessage, then isForce.
         */
        public static class AppVersion implements Parcelable{
            public static final String TAG ="AppVersion" ;
            /**
             * A String, not a number; nothing in this class parses or compares it.
             */
            private String versionCode;
            private String downloadUrl;
            private String patchMessage;
            /**
             * Parceled as a byte, 1 for true and 0 for false; the reader treats any nonzero byte
             * as true.
             */
            private boolean isForce;

            public String getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public String getPatchMessage() {
                return patchMessage;
            }

            public void setPatchMessage(String patchMessage) {
                this.patchMessage = patchMessage;
            }

            /**
             * The only getter for isForce, despite the doubled "Is" in its name.
             */
            public boolean isIsForce() {
                return isForce;
            }

            public void setIsForce(boolean isForce) {
                this.isForce = isForce;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.versionCode);
                dest.writeString(this.downloadUrl);
                dest.writeString(this.patchMessage);
                dest.writeByte(this.isForce ? (byte) 1 : (byte) 0);
            }

            public AppVersion() {
            }

            /**
             * Reads in the same order AppVersion.writeToParcel writes; the boolean comes last, so
             * it must stay last in both methods.
             */
            protected AppVersion(Parcel in) {
                this.versionCode = in.readString();
                this.downloadUrl = in.readString();
                this.patchMessage = in.readString();
                this.isForce = in.readByte() != 0;
            }

            public static final Parcelable.Creator<AppVersion> CREATOR = new Parcelable.Creator<AppVersion>() {
                @Override
                public AppVersion createFromParcel(Parcel source) {
                    return new AppVersion(source);
                }

                @Override
                public AppVersion[] newArray(int size) {
                    return new AppVersion[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Five String fields are written and read in declaration order: versionName, versionCode,
         * downloadUrl, patchMessage, md5. Unlike AppVersion, this class has versionName and md5
         * and no boolean.
         */
        public static class HotFixVersion implements Parcelable{
            public static final String TAG ="HotFixVersion" ;
            private String versionName;

            private String versionCode;
            private String downloadUrl;
            private String patchMessage;
            /**
             * Held and parceled as a plain String; nothing in this class computes or checks it.
             */
            private String md5;

            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }
            public String getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(String versionCode) {
                this.versionCode = versionCode;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public String getPatchMessage() {
                return patchMessage;
            }

            public void setPatchMessage(String patchMessage) {
                this.patchMessage = patchMessage;
            }

            public String getMd5() {
                return md5;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            /**
             * Any of the five may be null, since writeString and readString carry null through
             * unchanged.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.versionName);
                dest.writeString(this.versionCode);
                dest.writeString(this.downloadUrl);
                dest.writeString(this.patchMessage);
                dest.writeString(this.md5);
            }

            public HotFixVersion() {
            }

            /**
             * Reads must stay in the same order as writeToParcel above, because all five values
             * are strings and a swap would assign values silently to the wrong fields.
             */
            protected HotFixVersion(Parcel in) {
                this.versionName = in.readString();
                this.versionCode = in.readString();
                this.downloadUrl = in.readString();
                this.patchMessage = in.readString();
                this.md5 = in.readString();
            }

            public static final Parcelable.Creator<HotFixVersion> CREATOR = new Parcelable.Creator<HotFixVersion>() {
                @Override
                public HotFixVersion createFromParcel(Parcel source) {
                    return new HotFixVersion(source);
                }

                @Override
                public HotFixVersion[] newArray(int size) {
                    return new HotFixVersion[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}

/*
 * Holds one answer resource of a question, with a local path and/or download url, its type,
 * duration and the ids of the question it belongs to, or else a placeholder button cell in the
 * answer grid. It is Parcelable, and the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. getPathOrRealUrl prefers the local file and otherwise passes the
 * remote url through WebPath.addAliYunUrlIfNeed. SubmitHomeWorkRes copies most of these fields
 * when the submit payload is built.
 */
package com.brasavia.homework.dohomework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brasavia.common.config.WebPath;

/**
 * One answer resource of a question (photo, audio, correction photo ...), or an add-button
 * placeholder in the answer grid. Placeholder type 0 is the "add photo" button, type 1 the
 * "annotate" (pizhu) button.
 */
public class HomeWorkAnswerResBean implements Parcelable {
    //	资源id，上传提交后才有
    private String resId;
    //	本地保存路径
    private String path;
    //	下载链接
    private String url;
    //	资源类型：2 图片，3 音频，8 订正图片，9 订正音频
    private int resType;
    //	音频长度（秒）
    private int duration;
    /**
     * Ids of the big question, small question and sub-question that own this resource;
     * SubmitHomeWorkRes copies all three into the submit payload.
     */
    private String bigId;
    private String smallId;
    private String smallSubId;
    /**
     * Position of the resource within its question, copied as is into SubmitHomeWorkRes.
     */
    private int index;
    /**
     * Travels through parcels, but SubmitHomeWorkRes does not copy it.
     */
    private float score;
    //	订正编号
    private int reviseNumber;
    /**
     * When true the item is a grid placeholder rather than a resource, and buttonType says which
     * button it is.
     */
    private boolean addButton;
    // 0 添加图片按钮，1 批注按钮
    private int buttonType;

    /**
     * buttonType stays 0, so a true flag here gives the add-photo button.
     */
    public HomeWorkAnswerResBean(boolean addButton) {
        this.addButton = addButton;
    }

    public HomeWorkAnswerResBean(String path) {
        this.path = path;
    }

    public HomeWorkAnswerResBean(int resType, String path) {
        this.resType = resType;
        this.path = path;
    }

    /**
     * Placeholder bound to a big question; for example (true, 1, id) makes isPizhuButton return
     * true.
     */
    public HomeWorkAnswerResBean(boolean addButton, int buttonType, String bigId) {
        this.addButton = addButton;
        this.buttonType = buttonType;
        this.bigId = bigId;
    }

    /**
     * Must read the same fields with the same types in the same order as writeToParcel; adding a
     * field means changing both, or every later field is read misaligned.
     */
    protected HomeWorkAnswerResBean(Parcel in) {
        resId = in.readString();
        path = in.readString();
        url = in.readString();
        resType = in.readInt();
        duration = in.readInt();
        bigId = in.readString();
        smallId = in.readString();
        smallSubId = in.readString();
        index = in.readInt();
        score = in.readFloat();
        reviseNumber = in.readInt();
        // The boolean travels as one byte: 1 for true, 0 for false.
        addButton = in.readByte() != 0;
        buttonType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resId);
        dest.writeString(path);
        dest.writeString(url);
        dest.writeInt(resType);
        dest.writeInt(duration);
        dest.writeString(bigId);
        dest.writeString(smallId);
        dest.writeString(smallSubId);
        dest.writeInt(index);
        dest.writeFloat(score);
        dest.writeInt(reviseNumber);
        dest.writeByte((byte) (addButton ? 1 : 0));
        dest.writeInt(buttonType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so that instances and arrays can be rebuilt from a Parcel.
     */
    public static final Creator<HomeWorkAnswerResBean> CREATOR = new Creator<HomeWorkAnswerResBean>() {
        @Override
        public HomeWorkAnswerResBean createFromParcel(Parcel in) {
            return new HomeWorkAnswerResBean(in);
        }

        @Override
        public HomeWorkAnswerResBean[] newArray(int size) {
            return new HomeWorkAnswerResBean[size];
        }
    };

    public String getPathOrRealUrl() {
        // A non-empty local path wins; when path is null or empty the url is passed through
        // WebPath.addAliYunUrlIfNeed instead.
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        return WebPath.addAliYunUrlIfNeed(url);
    }

    public boolean isAddButton() {
        return addButton;
    }

    public void setAddButton(boolean addButton) {
        this.addButton = addButton;
    }

    /** True for the annotate placeholder (add button of type 1). */
    public boolean isPizhuButton() {
        return addButton && buttonType == 1;
    }

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getBigId() {
        return bigId;
    }

    public void setBigId(String bigId) {
        this.bigId = bigId;
    }

    public String getSmallId() {
        return smallId;
    }

    public void setSmallId(String smallId) {
        this.smallId = smallId;
    }

    public String getSmallSubId() {
        return smallSubId;
    }

    public void setSmallSubId(String smallSubId) {
        this.smallSubId = smallSubId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public int getReviseNumber() {
        return reviseNumber;
    }

    public void setReviseNumber(int reviseNumber) {
        this.reviseNumber = reviseNumber;
    }
}

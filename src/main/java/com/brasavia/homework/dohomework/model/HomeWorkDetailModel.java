/*
 * Holds one homework's detail: its info record, question and answer resource lists, and its large
 * questions, plus public submission flags that callers set. Parceling delegates to the nested
 * beans' own Parcel code, and deepCopy reuses that path to build an independent copy. Only
 * workInfo, the three lists and submitType are written. So penWorkUrl, imgList, autoSubmit and
 * fromCR fall back to their defaults in any parceled or deep-copied instance.
 */
package com.brasavia.homework.dohomework.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkDetailModel implements Parcelable {

    private HomeWorkInfoBean workInfo;
    private List<HomeWorkResourceListBean> quesResourceList = new ArrayList<>();
    private List<HomeWorkResourceListBean> answerResourceList = new ArrayList<>();
    private List<HomeWorkBigQuesBean> bigQuesList = new ArrayList<>();
    /**
     * A raw List with no element type, and not parceled.
     */
    private List imgList = new ArrayList();
    private String penWorkUrl;


    public int submitType;//1空白提交,0 非空白提交2自动退出保存
    public boolean autoSubmit;//是强制提交，还是自动退出提交
    public boolean fromCR;//是否是从客户端切换过来的提交

    public String getPenWorkUrl() {
        return penWorkUrl;
    }

    public void setPenWorkUrl(String penWorkUrl) {
        this.penWorkUrl = penWorkUrl;
    }

    public List getImgList() {
        return imgList;
    }

    public void setImgList(List imgList) {
        this.imgList = imgList;
    }

    public HomeWorkInfoBean getWorkInfo() {
        return workInfo;
    }

    public void setWorkInfo(HomeWorkInfoBean workInfo) {
        this.workInfo = workInfo;
    }

    public List<HomeWorkResourceListBean> getQuesResourceList() {
        return quesResourceList;
    }

    public void setQuesResourceList(List<HomeWorkResourceListBean> quesResourceList) {
        this.quesResourceList = quesResourceList;
    }

    public List<HomeWorkResourceListBean> getAnswerResourceList() {
        return answerResourceList;
    }

    public void setAnswerResourceList(List<HomeWorkResourceListBean> answerResourceList) {
        this.answerResourceList = answerResourceList;
    }

    public List<HomeWorkBigQuesBean> getBigQuesList() {
        return bigQuesList;
    }

    public void setBigQuesList(List<HomeWorkBigQuesBean> bigQuesList) {
        this.bigQuesList = bigQuesList;
    }

    /**
     * True only when workInfo is present and its type code is the string 202. Putting the constant
     * first in equals means a null code yields false instead of throwing.
     */
    public boolean isPhotoAnswer() {
        if (workInfo != null) {
            String code = workInfo.getHwTypeCode();
            return "202".equals(code);
        }
        return false;
    }

    public static final Creator<HomeWorkDetailModel> CREATOR = new Creator<HomeWorkDetailModel>() {
        @Override
        public HomeWorkDetailModel createFromParcel(Parcel in) {
            return new HomeWorkDetailModel(in);
        }

        @Override
        public HomeWorkDetailModel[] newArray(int size) {
            return new HomeWorkDetailModel[size];
        }
    };

    public HomeWorkDetailModel() {

    }

    /**
     * Must read in the same order as writeToParcel. Fields not read here keep their initializer
     * values: imgList gets a new empty list, penWorkUrl is null and both booleans are false.
     */
    protected HomeWorkDetailModel(Parcel in) {
        workInfo = in.readParcelable(HomeWorkInfoBean.class.getClassLoader());
        quesResourceList = in.createTypedArrayList(HomeWorkResourceListBean.CREATOR);
        answerResourceList = in.createTypedArrayList(HomeWorkResourceListBean.CREATOR);
        bigQuesList = in.createTypedArrayList(HomeWorkBigQuesBean.CREATOR);
        submitType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(workInfo, flags);
        dest.writeTypedList(quesResourceList);
        dest.writeTypedList(answerResourceList);
        dest.writeTypedList(bigQuesList);
        dest.writeInt(submitType);
    }

    /**
     * Copies by writing this object into a fresh Parcel and reading it back. Every nested bean is
     * rebuilt through its own Parcel constructor instead of being shared, and only what
     * writeToParcel writes carries over.
     */
    public HomeWorkDetailModel deepCopy() {

        Parcel parcel = null;

        try {
            parcel = Parcel.obtain();
            this.writeToParcel(parcel, 0);
            // Rewinds to the start; without this the read would begin at the end of the written
            // data.
            parcel.setDataPosition(0);
            return HomeWorkDetailModel.CREATOR.createFromParcel(parcel);
        } finally {

            // The finally block recycles the Parcel even when reading throws, which returns it to
            // the pool. The returned copy no longer depends on it.
            if (parcel != null) {
                parcel.recycle();
            }
        }
    }
}

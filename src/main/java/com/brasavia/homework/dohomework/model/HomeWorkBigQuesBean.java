/*
 * Holds one large homework question with its small questions, answer entries, annotation entries
 * and linked micro-lesson models, and carries it across Android Parcel. The answer and annotation
 * getters do more than read. They create the list lazily and remove placeholder "add" entries from
 * the stored list itself. The WithAdd variants then append fresh placeholders for display. Whether
 * the question is answered by photo or needs revision is worked out from correctMethod together
 * with the per-question isPhoto and isCorrect flags. Micro-lessons are parsed once from two JSON
 * strings and cached.
 */
package com.brasavia.homework.dohomework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.lib_microlesson.model.MicroLessonModel;
import com.drabelia.mkbase.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeWorkBigQuesBean implements Parcelable, Cloneable {

    /**
     * optionList : []
     * typeId : 2
     * sort : 1
     * isPhoto : 0
     * title : 这是大题的标题
     * bigId : 161
     * totalScore : 10
     * optionCount : 4
     * smallQuesList : [{"orderNum":1,"quesId":50256208,"totalScore":5,"title":"19:这是标题<font color=\"#ff0000\">1</font>","typeId":2,"answerResList":[],"selectSmallQuesStatus":1},{"orderNum":11,"quesId":502562081,"totalScore":5,"title":"19:这是标题<font color=\"#ff0000\">2</font>","typeId":2,"answerResList":[],"selectSmallQuesStatus":0}]
     */

    private String optionList;
    /**
     * Kept as a string, because isObjQues compares it against string codes.
     */
    private String typeId;
    private int sort;
    private int isPhoto;
    private String title;
    private String bigId;
    private String totalScore;
    private int optionCount;
    private float stuScores;
    /**
     * Between a WithAdd call and the next stripping getter, this list can hold placeholder
     * add-button entries. Read it through getAnswerResList to see only real entries.
     */
    private List<HomeWorkAnswerResBean> answerResList;//此次作答提交答题卡
    /**
     * Can end up as the same list object as answerResList; see getCorrectList.
     */
    private List<HomeWorkAnswerResBean> correctList;//批注
    private List<HomeWorkSmallQuesBean> smallQuesList = new ArrayList<>();//多小题列表
    private int isRevise;
    private int reviseState;
    private int correctState;
    private String questionId;
    private String questionStem;
    private String questionStemHtml;
    private String comment = "";//评语
    private int index;
    private int selectSmallQuesIndex;
    private List<String> selectSmallList = new ArrayList<>();
    private boolean isObjQues;
    private int isCorrect;//是否订正 1是
    /**
     * Read together with isPhoto and isCorrect by isBigPhoto and isBigCorrect. The default 0 lets
     * those per-question flags decide.
     */
    private int correctMethod = 0;//批改方式 0拍照批改 1文字批改内容订正 2选择批改 3文字订正
    private String mergeName;

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    /**
     * Declared after its accessors and left out of writeToParcel, so it is lost whenever the bean
     * is parceled or deep-copied through HomeWorkDetailModel.
     */
    private String sortName;
    private String tikuQuesTagIdsStr;
    private String tikuQuesQualityStr;
    /**
     * Lazily filled cache; it is built by getLessonModels and never parceled.
     */
    private List<MicroLessonModel> mLessonModels;
    private String commonMicroCourse;
    private String stuMicroCourse;

    public String getMergeName() {
        return mergeName;
    }

    public void setMergeName(String mergeName) {
        this.mergeName = mergeName;
    }

    public HomeWorkBigQuesBean() {

    }

    public int getCorrectMethod() {
        return correctMethod;
    }

    public void setCorrectMethod(int correctMethod) {
        this.correctMethod = correctMethod;
    }

    /**
     * With correctMethod 0 the question's own isPhoto decides: 1 gives true and 0 gives false.
     * Methods 1 and 3 force true whatever isPhoto says. Method 2 and any other value give false.
     * Example: correctMethod 3 with isPhoto 0 returns true.
     */
    public boolean isBigPhoto() {
        Boolean isPhoto2 = false;
        if (getCorrectMethod() == 0) {
            //默认模式
            isPhoto2 = getIsPhoto() == 1;
        } else if (getCorrectMethod() == 1) {
            //批改模式强制拍照
            isPhoto2 = true;
        } else if (getCorrectMethod() == 3) {
            //批改模式强制拍照
            isPhoto2 = true;
        }
        return isPhoto2;
    }

    /**
     * Only correctMethod 0 consults isCorrect, where 1 gives true. Method 3 forces true. Methods 1
     * and 2 and any other value give false, so unlike isBigPhoto, method 1 does not force it.
     * Example: correctMethod 1 with isCorrect 1 returns false.
     */
    public boolean isBigCorrect() {
        Boolean isCorrect2 = false;
        if (getCorrectMethod() == 0) {
            //默认模式
            isCorrect2 = getIsCorrect() == 1;
        } else if (getCorrectMethod() == 3) {
            isCorrect2 = true;
        }
        return isCorrect2;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getOptionList() {
        return optionList;
    }

    public void setOptionList(String optionList) {
        this.optionList = optionList;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsPhoto() {
        return isPhoto;
    }

    public void setIsPhoto(int isPhoto) {
        this.isPhoto = isPhoto;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBigId() {
        return bigId;
    }

    public void setBigId(String bigId) {
        this.bigId = bigId;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public int getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public List<HomeWorkSmallQuesBean> getSmallQuesList() {
        return smallQuesList;
    }

    public void setSmallQuesList(List<HomeWorkSmallQuesBean> smallQuesList) {
        this.smallQuesList = smallQuesList;
    }

    /**
     * Counts only real entries and skips placeholder add buttons, but does not remove them. A null
     * or empty list counts as empty. So does a list holding only the placeholders appended by
     * getAnswerResListWithAdd, because n stays 0.
     */
    public boolean isAnswerResEmpty() {
        boolean ret = true;
        if (answerResList == null || answerResList.isEmpty()) {
            return true;
        } else {
            int n = 0;
            for (HomeWorkAnswerResBean bean : answerResList) {
                if (!bean.isAddButton()) {
                    n++;
                }
            }
            ret = n == 0;
        }
        return ret;
    }

    /**
     * Calling getAnswerResList first creates the list if it is null and removes placeholders left
     * by an earlier call. Because of that, repeated calls never pile up more than one set of
     * placeholders.
     */
    public List<HomeWorkAnswerResBean> getAnswerResListWithAdd() {
        getAnswerResList();
        // The placeholder built with 0 is always appended. A second one built with 1 follows only
        // when HomeWorkGlobalVar.showPizhu is set, so the returned live list ends with one or two
        // placeholders.
        answerResList.add(new HomeWorkAnswerResBean(true, 0, bigId));
        if (HomeWorkGlobalVar.showPizhu) {
            answerResList.add(new HomeWorkAnswerResBean(true, 1, bigId));
        }
        return answerResList;
    }

    /**
     * This getter has side effects. It creates an empty list when the field is null and removes
     * every placeholder from the stored list itself, not from a copy. Anyone holding a previously
     * returned reference sees the placeholders disappear.
     */
    public List<HomeWorkAnswerResBean> getAnswerResList() {
        if (answerResList == null) {
            answerResList = new ArrayList<>();
        }
        // Removal goes through the Iterator because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<HomeWorkAnswerResBean> iterator = answerResList.iterator();
        while (iterator.hasNext()) {
            HomeWorkAnswerResBean item = iterator.next();
            if (item.isAddButton()) {
                iterator.remove();
            }
        }
        return answerResList;
    }

    public void setAnswerResList(List<HomeWorkAnswerResBean> answerResList) {
        this.answerResList = answerResList;
    }

    public List<HomeWorkAnswerResBean> getCorrectList() {
        if (correctList == null) {
            correctList = new ArrayList<>();
        }
        Iterator<HomeWorkAnswerResBean> iterator = correctList.iterator();
        while (iterator.hasNext()) {
            HomeWorkAnswerResBean item = iterator.next();
            if (item.isAddButton()) {
                iterator.remove();
            }
        }
        // When no real annotations remain, the field is pointed at the answer list itself, not at
        // a copy. From then on both fields share one list, so a placeholder appended by
        // getCorrectListWithAdd also appears in answerResList until the next stripping call.
        if (correctList.isEmpty()) {
            correctList = getAnswerResList();
        }
        return correctList;
    }

    /**
     * Strips placeholders and may fall back to the answer list, then appends one placeholder made
     * with the single-argument constructor. The result is the stored field, not a copy.
     */
    public List<HomeWorkAnswerResBean> getCorrectListWithAdd() {
        getCorrectList();
        correctList.add(new HomeWorkAnswerResBean(true));
        return correctList;
    }

    public void setCorrectList(List<HomeWorkAnswerResBean> correctList) {
        this.correctList = correctList;
    }

    public float getStuScores() {
        return stuScores;
    }

    public void setStuScores(float stuScores) {
        this.stuScores = stuScores;
    }

    public int getIsRevise() {
        return isRevise;
    }

    public void setIsRevise(int isRevise) {
        this.isRevise = isRevise;
    }

    public int getReviseState() {
        return reviseState;
    }

    public void setReviseState(int reviseState) {
        this.reviseState = reviseState;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSelectSmallQuesIndex() {
        return selectSmallQuesIndex;
    }

    public void setSelectSmallQuesIndex(int selectSmallQuesIndex) {
        this.selectSmallQuesIndex = selectSmallQuesIndex;
    }

    public int getCorrectState() {
        return correctState;
    }

    public void setCorrectState(int correctState) {
        this.correctState = correctState;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionStem() {
        return questionStem;
    }

    public void setQuestionStem(String questionStem) {
        this.questionStem = questionStem;
    }

    public String getQuestionStemHtml() {
        return questionStemHtml;
    }

    public void setQuestionStemHtml(String questionStemHtml) {
        this.questionStemHtml = questionStemHtml;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Treats typeId values 8, 1, 2 and 7 as matches and compares them as exact strings, so "02"
     * does not match. A null typeId throws NullPointerException. The result is computed on each
     * call and never reads the isObjQues field, which is only carried through the parcel.
     */
    public boolean isObjQues() {
        return getTypeId().equals("8") || getTypeId().equals("1") || getTypeId().equals("2") || getTypeId().equals("7");
    }

    public String getTikuQuesTagIdsStr() {
        return tikuQuesTagIdsStr;
    }

    public void setTikuQuesTagIdsStr(String tikuQuesTagIdsStr) {
        this.tikuQuesTagIdsStr = tikuQuesTagIdsStr;
    }

    public String getTikuQuesQualityStr() {
        return tikuQuesQualityStr;
    }

    public void setTikuQuesQualityStr(String tikuQuesQualityStr) {
        this.tikuQuesQualityStr = tikuQuesQualityStr;
    }

    public String getCommonMicroCourse() {
        return commonMicroCourse;
    }

    public void setCommonMicroCourse(String commonMicroCourse) {
        this.commonMicroCourse = commonMicroCourse;
    }

    public String getStuMicroCourse() {
        return stuMicroCourse;
    }

    public void setStuMicroCourse(String stuMicroCourse) {
        this.stuMicroCourse = stuMicroCourse;
    }

    /**
     * The combined list is built on the first call and cached in mLessonModels. Later changes to
     * commonMicroCourse or stuMicroCourse are not picked up, because the cache is rebuilt only
     * while it is null. An instance rebuilt from a Parcel starts with a null cache and rebuilds it
     * on its first call.
     */
    public List<MicroLessonModel> getLessonModels() {
        if (mLessonModels == null) {
            // Both strings are parsed before anything is added. A null parse result is skipped, so
            // if both return null the cached list is empty but not null.
            List<MicroLessonModel> lList = GsonUtil.json2List(commonMicroCourse, MicroLessonModel.class);
            List<MicroLessonModel> lList2 = GsonUtil.json2List(stuMicroCourse, MicroLessonModel.class);
            mLessonModels = new ArrayList<>();
            if (lList != null) {
                for (MicroLessonModel m : lList) {
                    // 公共微课
                    m.setTargetType("1");
                    // Common lessons come first and are tagged target type 1. Student lessons
                    // follow and are tagged 2.
                    mLessonModels.add(m);
                }
            }
            if (lList2 != null) {
                for (MicroLessonModel m : lList2) {
                    // 学生微课
                    m.setTargetType("2");
                    // Student lessons are stamped with the id and real name that UserInfoHelper
                    // returns at build time. The cached list keeps those values afterwards.
                    m.setStuId(UserInfoHelper.getUserId());
                    m.setStuName(UserInfoHelper.getRealname());
                    mLessonModels.add(m);
                }
            }
        }


        return mLessonModels;
    }

    /**
     * Used by Parcel and by the typed-list reads in HomeWorkDetailModel to rebuild instances
     * through the protected Parcel constructor.
     */
    public static final Creator<HomeWorkBigQuesBean> CREATOR = new Creator<HomeWorkBigQuesBean>() {
        @Override
        public HomeWorkBigQuesBean createFromParcel(Parcel in) {
            return new HomeWorkBigQuesBean(in);
        }

        @Override
        public HomeWorkBigQuesBean[] newArray(int size) {
            return new HomeWorkBigQuesBean[size];
        }
    };

    /**
     * Object.clone copies fields shallowly. The clone shares smallQuesList, answerResList,
     * correctList, selectSmallList and the lesson cache with the original, so changing a list
     * through either one changes both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public List<String> getSelectSmallList() {
        return selectSmallList;
    }

    public void setSelectSmallList(List<String> selectSmallList) {
        this.selectSmallList = selectSmallList;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one method
     * must be added at the same position in the other, or every later read is misaligned. sortName
     * and mLessonModels are not in the stream and stay null.
     */
    protected HomeWorkBigQuesBean(Parcel in) {
        optionList = in.readString();
        typeId = in.readString();
        sort = in.readInt();
        isPhoto = in.readInt();
        title = in.readString();
        bigId = in.readString();
        totalScore = in.readString();
        optionCount = in.readInt();
        stuScores = in.readFloat();
        // createTypedArrayList returns null when a null list was written, so after a round trip
        // these lists can be null despite the field initializer.
        smallQuesList = in.createTypedArrayList(HomeWorkSmallQuesBean.CREATOR);
        answerResList = in.createTypedArrayList(HomeWorkAnswerResBean.CREATOR);
        correctList = in.createTypedArrayList(HomeWorkAnswerResBean.CREATOR);
        comment = in.readString();
        isRevise = in.readInt();
        reviseState = in.readInt();
        correctState = in.readInt();
        questionId = in.readString();
        tikuQuesTagIdsStr = in.readString();
        tikuQuesQualityStr = in.readString();
        questionStem = in.readString();
        questionStemHtml = in.readString();
        commonMicroCourse = in.readString();
        stuMicroCourse = in.readString();
        index = in.readInt();
        selectSmallQuesIndex = in.readInt();
        selectSmallList = in.createStringArrayList();
        // The boolean travels as a single byte, and any nonzero value reads back as true.
        isObjQues = in.readByte() != 0;
        isCorrect = in.readInt();
        correctMethod = in.readInt();
        mergeName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the layout that the protected constructor reads back. Answer and
     * annotation lists are written as stored, including any placeholder entries they still hold at
     * that moment.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionList);
        dest.writeString(typeId);
        dest.writeInt(sort);
        dest.writeInt(isPhoto);
        dest.writeString(title);
        dest.writeString(bigId);
        dest.writeString(totalScore);
        dest.writeInt(optionCount);
        dest.writeFloat(stuScores);
        dest.writeTypedList(smallQuesList);
        dest.writeTypedList(answerResList);
        dest.writeTypedList(correctList);
        dest.writeString(comment);
        dest.writeInt(isRevise);
        dest.writeInt(reviseState);
        dest.writeInt(correctState);
        dest.writeString(questionId);
        dest.writeString(tikuQuesTagIdsStr);
        dest.writeString(tikuQuesQualityStr);
        dest.writeString(questionStem);
        dest.writeString(questionStemHtml);
        dest.writeString(commonMicroCourse);
        dest.writeString(stuMicroCourse);
        dest.writeInt(index);
        dest.writeInt(selectSmallQuesIndex);
        dest.writeStringList(selectSmallList);
        dest.writeByte((byte) (isObjQues ? 1 : 0));
        dest.writeInt(isCorrect);
        dest.writeInt(correctMethod);
        dest.writeString(mergeName);
    }
}

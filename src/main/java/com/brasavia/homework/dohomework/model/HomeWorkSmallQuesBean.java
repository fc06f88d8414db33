/*
 * Holds one sub-question of a homework item: its reference answer, the student's answer, attached
 * answer resources, grading state and linked micro-lessons. It is passed between Android
 * components through Parcel. Several getters build or tidy their data on first call. The option
 * list is split from a comma string, and the fill-eva answer bean and the lesson list are built
 * once and cached. The resource lists are stripped of add-button entries on every read. The
 * ...WithAdd getters reuse those tidied lists and append add-button entries for display, so a list
 * read either way is the same object. A question can nest sub-questions of the same type, which
 * are parceled recursively.
 */
package com.brasavia.homework.dohomework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaComAnswerBean;
import com.brasavia.homework.dotikuhomework.model.TikuWebObjQuesModel;
import com.brasavia.lib_microlesson.model.MicroLessonModel;
import com.drabelia.mkbase.utils.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 描述：家庭作业大题下的小题
 */
public class HomeWorkSmallQuesBean implements Parcelable,Cloneable {
    private float score;
    private String smallId;
    private String smallSubId;
    private String answer;
    private String typeName;
    private String optionType;
    private String optionList;
    private String typeId;
    private int sort;
    private int isPhoto;
    /**
     * Student's answer text. Together with answer it seeds the fill-eva bean the first time
     * getAvaComAnswerBean runs; later changes here do not reach an already built bean.
     */
    private String stuAnswer;
    /**
     * Set to true by the one-argument setStuAnswer. The two-argument form and setEditStuAnswer let
     * a caller store an answer without raising the flag.
     */
    private boolean editStuAnswer;
    private String title;
    private String bigId;
    private int optionCount;
    /**
     * Cache of optionList split on commas; null until getOptionStringList first runs or a setter
     * or Parcel fills it.
     */
    private List<String> optionStringList;
    /**
     * May hold add-button placeholders after getAnswerResListWithAdd until the next
     * getAnswerResList call strips them again.
     */
    private List<HomeWorkAnswerResBean> answerResList;
    /**
     * Can end up as the very same list object as answerResList, see getCorrectList.
     */
    private List<HomeWorkAnswerResBean> correctList;//批改后的结果
    private int isRevise;//是否已订正
    private int reviseState;//是否参与订正
    private int isCorrect;
    private int correctState = 0;//对当前题目的批改的结果
    private String questionId;//业务题库id
    private String tikuQuesTagIdsStr;
    private String tikuQuesQualityStr;
    private String questionStem;
    private String questionStemHtml;//题目html数据
    private TikuWebObjQuesModel questionWebModel;//题库的webview问题model
    /**
     * Built lazily from answer and stuAnswer unless set or unparceled first.
     */
    private FillEvaComAnswerBean avaComAnswerBean;
    private int correctMethod = 0;//批改方式 默认：0
    /**
     * 这个是填空点评题的总评
     */
    private String comment = "";
    /**
     * Lazily built lesson cache; stays as built until setLessonModels replaces it.
     */
    private List<MicroLessonModel> mLessonModels;
    /**
     * 公用批改课
     */
    private String commonMicroCourse = "";
    /**
     * 指定批改课
     */
    private String stuMicroCourse = "";
    private String sortName;
    private String topicName = "";
    private float stuScores;
    /**
     * 综合题的小题集合
     */
    private List<HomeWorkSmallQuesBean> smallSubQuesList = new ArrayList<>();
    private int index;
    private int bigIndex;
    private int smallIndex;
    /**
     * 点击小题的index
     */
    private int selectSmallQuesIndex;
    private boolean isObjQues;

    public int getCorrectMethod() {
        return correctMethod;
    }

    public void setCorrectMethod(int correctMethod) {
        this.correctMethod = correctMethod;
    }

    public FillEvaComAnswerBean getAvaComAnswerBean() {
        // Built once from the answers as they are at this moment; a later setAnswer or
        // setStuAnswer does not rebuild it.
        if (avaComAnswerBean == null) {
            avaComAnswerBean = new FillEvaComAnswerBean(answer, stuAnswer);
        }
        return avaComAnswerBean;
    }

    public void setAvaComAnswerBean(FillEvaComAnswerBean avaComAnswerBean) {
        this.avaComAnswerBean = avaComAnswerBean;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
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

    public String getStuAnswer() {
        return stuAnswer;
    }

    public void setStuAnswer(String stuAnswer) {
        // Any write through this setter counts as an edit, even if the text is unchanged.
        this.stuAnswer = stuAnswer;
        editStuAnswer = true;
    }

    /**
     * Stores the answer and the flag as given, so loading data need not mark the question edited.
     */
    public void setStuAnswer(String stuAnswer, boolean editStuAnswer) {
        this.stuAnswer = stuAnswer;
        this.editStuAnswer = editStuAnswer;
    }

    public boolean isEditStuAnswer() {
        return editStuAnswer;
    }

    public void setEditStuAnswer(boolean editStuAnswer) {
        this.editStuAnswer = editStuAnswer;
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

    public int getOptionCount() {
        return optionCount;
    }

    public void setOptionCount(int optionCount) {
        this.optionCount = optionCount;
    }

    public List<String> getOptionStringList() {
        // Split once and cached, so changing optionList later does not change this list unless
        // setOptionStringList(null) clears it. TextUtils.split returns an empty array for an empty
        // string, so "" gives an empty list, while "A,B,C" gives [A, B, C].
        if (optionStringList == null) {
            // Copied into an ArrayList because Arrays.asList is fixed-size and callers may add or
            // remove options.
            optionStringList = new ArrayList<>(Arrays.asList(TextUtils.split(getOptionList(), ",")));
        }
        return optionStringList;
    }

    public void setOptionStringList(List<String> optionStringList) {
        this.optionStringList = optionStringList;
    }

    public List<HomeWorkAnswerResBean> getAnswerResListWithAdd() {
        // Strips any earlier add buttons first, so repeated calls do not pile up. With two real
        // resources the list ends with 3 entries, or 4 when showPizhu is on.
        getAnswerResList();
        // Type 0 add button, tagged with this question's smallId.
        answerResList.add(new HomeWorkAnswerResBean(true, 0,smallId));
        // A second add button of type 1 appears only while the global showPizhu flag is set.
        if (HomeWorkGlobalVar.showPizhu) {
            answerResList.add(new HomeWorkAnswerResBean(true, 1,smallId));
        }
        // Returns the live field, not a copy; the add entries stay in it until the next
        // getAnswerResList call.
        return answerResList;
    }

    public List<HomeWorkAnswerResBean> getAnswerResList() {
        // Created on demand so callers never get null.
        if (answerResList == null) {
            answerResList = new ArrayList<>();
        }
        // The iterator is used because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<HomeWorkAnswerResBean> iterator = answerResList.iterator();
        while (iterator.hasNext()) {
            HomeWorkAnswerResBean next = iterator.next();
            if (next.isAddButton()) {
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
        // Same add-button stripping as getAnswerResList, so correction lists are clean before any
        // fallback.
        Iterator<HomeWorkAnswerResBean> iterator = correctList.iterator();
        while (iterator.hasNext()) {
            HomeWorkAnswerResBean next = iterator.next();
            if (next.isAddButton()) {
                iterator.remove();
            }
        }
        // With no grading results, falls back to the answer resources. From then on both fields
        // refer to one list, so adds or removals through either show in both.
        if (correctList.size()==0){
            correctList = getAnswerResList();
        }
        return correctList;
    }

    public List<HomeWorkAnswerResBean> getCorrectListWithAdd() {
        // Tidies first and may switch correctList to the answer list, so the single add button
        // below lands in whichever list is now current.
        getCorrectList();
        // Uses the one-argument HomeWorkAnswerResBean constructor, so no type or smallId is passed
        // here, unlike the answer-list buttons.
        correctList.add(new HomeWorkAnswerResBean(true));
        return correctList;
    }

    public List<HomeWorkSmallQuesBean> getSmallSubQuesList() {
        return smallSubQuesList;
    }

    public void setSmallSubQuesList(List<HomeWorkSmallQuesBean> smallSubQuesList) {
        this.smallSubQuesList = smallSubQuesList;
    }

    public float getStuScores() {
        return stuScores;
    }

    public void setStuScores(float stuScores) {
        this.stuScores = stuScores;
    }

    public String getOptionType() {
        return optionType;
    }

    public void setOptionType(String optionType) {
        this.optionType = optionType;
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

    public int getBigIndex() {
        return bigIndex;
    }

    public void setBigIndex(int bigIndex) {
        this.bigIndex = bigIndex;
    }

    public int getSmallIndex() {
        return smallIndex;
    }

    public void setSmallIndex(int smallIndex) {
        this.smallIndex = smallIndex;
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

    public TikuWebObjQuesModel getQuestionWebModel() {
        return questionWebModel;
    }

    public void setQuestionWebModel(TikuWebObjQuesModel questionWebModel) {
        this.questionWebModel = questionWebModel;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public boolean isObjQues() {
        // getTypeId() is dereferenced directly, so typeId must be set before this is called. The
        // result is true for any of four literal type codes.
        return getTypeId().equals("8")||getTypeId().equals("1")||getTypeId().equals("2")||getTypeId().equals("7");
    }

    public boolean isFillEva() {
        // Code "7" is also one of the codes accepted by isObjQues, so every fill-eva question also
        // counts as objective.
        return getTypeId().equals("7");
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

    public String getQuestionStemHtml() {
        return questionStemHtml;
    }

    public void setQuestionStemHtml(String questionStemHtml) {
        this.questionStemHtml = questionStemHtml;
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

    public List<MicroLessonModel> getLessonModels() {
        // Built once. Common courses come first and are tagged "1"; student-specific courses
        // follow and are tagged "2". Either list is skipped when json2List yields null. With one
        // common and two specific courses the result has three entries in that order.
        if (mLessonModels == null) {
            List<MicroLessonModel> lessons = GsonUtil.json2List(commonMicroCourse, MicroLessonModel.class);
            List<MicroLessonModel> bjLess = GsonUtil.json2List(stuMicroCourse, MicroLessonModel.class);
            mLessonModels=new ArrayList<>();
            if (lessons!=null){
                for (MicroLessonModel m:lessons){
                    m.setTargetType("1");
                    mLessonModels.add(m);
                }
            }
            if (bjLess!=null){
                for (MicroLessonModel m:bjLess){
                    m.setTargetType("2");
                    // Specific courses are stamped with the user signed in at the moment of the
                    // first call. Switching users later does not restamp the cached list.
                    m.setStuId(UserInfoHelper.getUserId());
                    m.setStuName(UserInfoHelper.getRealname());
                    mLessonModels.add(m);
                }
            }

        }
        return mLessonModels;
    }

    public void setLessonModels(List<MicroLessonModel> lessonModels) {
        mLessonModels = lessonModels;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    /**
     * Used by createTypedArrayList and readParcelable to rebuild instances, including the nested
     * smallSubQuesList entries.
     */
    public static final Creator<HomeWorkSmallQuesBean> CREATOR = new Creator<HomeWorkSmallQuesBean>() {
        @Override
        public HomeWorkSmallQuesBean createFromParcel(Parcel in) {
            return new HomeWorkSmallQuesBean(in);
        }

        @Override
        public HomeWorkSmallQuesBean[] newArray(int size) {
            return new HomeWorkSmallQuesBean[size];
        }
    };

    public HomeWorkSmallQuesBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side only shifts every later read. mLessonModels is not carried. It comes
     * back as null, which getLessonModels rebuilds lazily from the two course strings.
     */
    protected HomeWorkSmallQuesBean(Parcel in) {
        score = in.readFloat();
        smallId = in.readString();
        smallSubId = in.readString();
        answer = in.readString();
        typeName = in.readString();
        optionType = in.readString();
        optionList = in.readString();
        typeId = in.readString();
        sort = in.readInt();
        isPhoto = in.readInt();
        stuAnswer = in.readString();
        editStuAnswer = in.readByte() != 0;
        title = in.readString();
        bigId = in.readString();
        optionCount = in.readInt();
        stuScores = in.readFloat();
        answerResList = in.createTypedArrayList(HomeWorkAnswerResBean.CREATOR);
        correctList = in.createTypedArrayList(HomeWorkAnswerResBean.CREATOR);
        isRevise = in.readInt();
        reviseState = in.readInt();
        correctState = in.readInt();
        smallSubQuesList = in.createTypedArrayList(HomeWorkSmallQuesBean.CREATOR);
        questionId = in.readString();
        tikuQuesTagIdsStr = in.readString();
        tikuQuesQualityStr = in.readString();
        questionStem = in.readString();
        questionStemHtml = in.readString();
        questionWebModel = in.readParcelable(TikuWebObjQuesModel.class.getClassLoader());
        optionStringList = in.createStringArrayList();
        bigIndex = in.readInt();
        smallIndex = in.readInt();
        index = in.readInt();
        selectSmallQuesIndex = in.readInt();
        isObjQues = in.readByte() != 0;
        avaComAnswerBean = in.readParcelable(FillEvaComAnswerBean.class.getClassLoader());
        comment = in.readString();
        commonMicroCourse = in.readString();
        stuMicroCourse = in.readString();
        topicName = in.readString();
        sortName = in.readString();
        correctMethod = in.readInt();
        isCorrect = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because no field carries file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract that the Parcel constructor reads back field by
        // field.
        dest.writeFloat(score);
        dest.writeString(smallId);
        dest.writeString(smallSubId);
        dest.writeString(answer);
        dest.writeString(typeName);
        dest.writeString(optionType);
        dest.writeString(optionList);
        dest.writeString(typeId);
        dest.writeInt(sort);
        dest.writeInt(isPhoto);
        dest.writeString(stuAnswer);
        dest.writeByte((byte) (editStuAnswer ? 1 : 0));
        dest.writeString(title);
        dest.writeString(bigId);
        dest.writeInt(optionCount);
        dest.writeFloat(stuScores);
        // Written as the list stands, so add-button entries present at this moment travel with it.
        dest.writeTypedList(answerResList);
        dest.writeTypedList(correctList);
        dest.writeInt(isRevise);
        dest.writeInt(reviseState);
        dest.writeInt(correctState);
        // Each nested sub-question is written through this same method, so nesting depth is
        // limited only by the data.
        dest.writeTypedList(smallSubQuesList);
        dest.writeString(questionId);
        dest.writeString(tikuQuesTagIdsStr);
        dest.writeString(tikuQuesQualityStr);
        dest.writeString(questionStem);
        dest.writeString(questionStemHtml);
        // A null model is written and read back as null.
        dest.writeParcelable(questionWebModel, flags);
        // Null if getOptionStringList was never called; the receiver then re-splits optionList on
        // demand.
        dest.writeStringList(optionStringList);
        dest.writeInt(bigIndex);
        dest.writeInt(smallIndex);
        dest.writeInt(index);
        dest.writeInt(selectSmallQuesIndex);
        dest.writeByte((byte) (isObjQues ? 1 : 0));
        // If the bean was never built this writes null, and the receiver builds it lazily from the
        // unparceled answers.
        dest.writeParcelable(avaComAnswerBean, flags);
        dest.writeString(comment);
        dest.writeString(commonMicroCourse);
        dest.writeString(stuMicroCourse);
        dest.writeString(topicName);
        dest.writeString(sortName);
        dest.writeInt(correctMethod);
        dest.writeInt(isCorrect);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone is shallow: the copy shares all lists, the web model, the fill-eva bean and
        // the lesson cache with the original, so changing one list changes both.
        return super.clone();
    }
}

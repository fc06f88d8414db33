/*
 * Holds one question record as plain mutable fields: content, method, analysis, discussion,
 * difficulty, category, options, answers, knowledge points, usage counters, the user's answers and
 * scores, and the parent question's id and content. Only the type name carries logic. It is worked
 * out lazily from typeId through TikuQuesHelper and cached in typename. TiKuSimilarQuesItemModel
 * reads typeId to classify the question, and reads CateName rather than typename for display.
 */
package com.brasavia.homework.dotikuhomework.model.JYTikuModel;

import android.text.TextUtils;

import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;

import java.util.List;

/**
 * Every field except typename is a plain getter/setter pair with no checks, so null lists and
 * strings pass through unchanged.
 */
public class JYTiKuQuesModel {

    private int Subject;
    private String ID;
    private String Content;
    private String Method;
    private String Analyse;
    private String Discuss;
    /**
     * Difficulty is kept as a double, unlike the int counters below.
     */
    private double Degree;
    private int Cate;
    private String Label;
    private String LabelReportID;
    private String Teacher;
    /**
     * Category label that TiKuSimilarQuesItemModel.getTypename returns for questions of this
     * model, instead of the lazily derived typename.
     */
    private String CateName;
    private int FavTime;
    private int ViewCount;
    private int DownCount;
    private int RealCount;
    private int PaperCount;
    private int Seq;
    /**
     * Score, the user's answers and the user's scores are all held as single strings, not as
     * numbers or lists.
     */
    private String Score;
    private String UserAnswers;
    private String UserScores;
    private String ParentID;
    private String ParentContent;
    /**
     * Knowledge points as key/value string pairs, see PointsBean.
     */
    private List<PointsBean> Points;
    private List<String> Options;
    private List<String> Answers;
    /**
     * File and child lists are untyped, so a reader must check each element's type before using
     * it.
     */
    private List<?> QuesFiles;
    private List<?> QuesChilds;
    /**
     * TiKuSimilarQuesItemModel treats the values 1, 2, 7 and 8 as objective and 7 alone as
     * fill-eval.
     */
    private int typeId;
    /**
     * Cache for the display name; it stays empty until getTypename first fills it, unless it is
     * set directly.
     */
    private String typename;

    public int getSubject() {
        return Subject;
    }

    public void setSubject(int Subject) {
        this.Subject = Subject;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getMethod() {
        return Method;
    }

    public void setMethod(String Method) {
        this.Method = Method;
    }

    public String getAnalyse() {
        return Analyse;
    }

    public void setAnalyse(String Analyse) {
        this.Analyse = Analyse;
    }

    public String getDiscuss() {
        return Discuss;
    }

    public void setDiscuss(String Discuss) {
        this.Discuss = Discuss;
    }

    public double getDegree() {
        return Degree;
    }

    public void setDegree(double Degree) {
        this.Degree = Degree;
    }

    public int getCate() {
        return Cate;
    }

    public void setCate(int Cate) {
        this.Cate = Cate;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String Label) {
        this.Label = Label;
    }

    public String getLabelReportID() {
        return LabelReportID;
    }

    public void setLabelReportID(String LabelReportID) {
        this.LabelReportID = LabelReportID;
    }

    public String getTeacher() {
        return Teacher;
    }

    public void setTeacher(String Teacher) {
        this.Teacher = Teacher;
    }

    public String getCateName() {
        return CateName;
    }

    public void setCateName(String CateName) {
        this.CateName = CateName;
    }

    public int getFavTime() {
        return FavTime;
    }

    public void setFavTime(int FavTime) {
        this.FavTime = FavTime;
    }

    public int getViewCount() {
        return ViewCount;
    }

    public void setViewCount(int ViewCount) {
        this.ViewCount = ViewCount;
    }

    public int getDownCount() {
        return DownCount;
    }

    public void setDownCount(int DownCount) {
        this.DownCount = DownCount;
    }

    public int getRealCount() {
        return RealCount;
    }

    public void setRealCount(int RealCount) {
        this.RealCount = RealCount;
    }

    public int getPaperCount() {
        return PaperCount;
    }

    public void setPaperCount(int PaperCount) {
        this.PaperCount = PaperCount;
    }

    public int getSeq() {
        return Seq;
    }

    public void setSeq(int Seq) {
        this.Seq = Seq;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String Score) {
        this.Score = Score;
    }

    public String getUserAnswers() {
        return UserAnswers;
    }

    public void setUserAnswers(String UserAnswers) {
        this.UserAnswers = UserAnswers;
    }

    public String getUserScores() {
        return UserScores;
    }

    public void setUserScores(String UserScores) {
        this.UserScores = UserScores;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String ParentID) {
        this.ParentID = ParentID;
    }

    public String getParentContent() {
        return ParentContent;
    }

    public void setParentContent(String ParentContent) {
        this.ParentContent = ParentContent;
    }

    public List<PointsBean> getPoints() {
        return Points;
    }

    public void setPoints(List<PointsBean> Points) {
        this.Points = Points;
    }

    public List<String> getOptions() {
        return Options;
    }

    public void setOptions(List<String> Options) {
        this.Options = Options;
    }

    public List<String> getAnswers() {
        return Answers;
    }

    public void setAnswers(List<String> Answers) {
        this.Answers = Answers;
    }

    public List<?> getQuesFiles() {
        return QuesFiles;
    }

    public void setQuesFiles(List<?> QuesFiles) {
        this.QuesFiles = QuesFiles;
    }

    public List<?> getQuesChilds() {
        return QuesChilds;
    }

    public void setQuesChilds(List<?> QuesChilds) {
        this.QuesChilds = QuesChilds;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypename() {
        // A null or empty name is replaced by the helper's name for the current typeId and stored,
        // so later calls skip the lookup. A later setTypeId does not refresh a name already
        // cached, while setting typename to null or empty forces a fresh lookup on the next call.
        if (TextUtils.isEmpty(typename)) {
            typename = TikuQuesHelper.getTypeName(getTypeId());
        }
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    /**
     * One knowledge-point entry as a key/value pair of strings.
     */
    public static class PointsBean {

        private String Key;
        private String Value;

        public String getKey() {
            return Key;
        }

        public void setKey(String Key) {
            this.Key = Key;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}

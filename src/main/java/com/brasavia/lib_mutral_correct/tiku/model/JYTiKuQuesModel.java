/*
 * Holds one question record (content, analysis, knowledge points, options and counters) and turns
 * it into a JSON string for a web view. The three createWebObject methods all end in
 * createWebObjectWithAnswer, which builds a WebObject snapshot from the model and hands it to
 * GsonUtil.jsonCreate. WebObject copies the stem, method, analysis and discussion text, and
 * reduces each knowledge point to its Value text. For choice and judgement types it also adds
 * lettered options and the answers the caller passes in. Points must be set before any of these
 * methods is called, and Options must also be set for choice types.
 */
package com.brasavia.lib_mutral_correct.tiku.model;

import com.drabelia.mkbase.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class JYTiKuQuesModel extends ITikuQuesModel {
    /**
     * ID : 5b46347bcd8a5b20805c553f
     * Subject : 73
     * Content : 一般情况下，（&nbsp;&nbsp; ）形状的原电池效率最高。<div>A.锌片与铜片靠在一起　</div><div>B.锌片与铜片平行放置并插入溶液中，用导线连接</div><div>C.锌片与铜片分开放置并分别插入溶液中，互不连接　</div><div>D.锌片完全插入溶液中，铜片只有一半插入溶液中</div>
     * Method :
     * Analyse : &lt;p&gt;试题分析：构成原电池必须是活泼性不同的金属，且原电池形成闭合回路，故选：B。&lt;/p&gt;
     * Discuss :
     * Degree : 0.7
     * Cate : 1
     * Label :
     * LabelReportID : 00000000-0000-0000-0000-000000000000
     * Teacher :
     * CateName :
     * Topics :
     * FavTime : 0
     * ViewCount : 0
     * DownCount : 0
     * RealCount : 0
     * PaperCount : 0
     * Seq : 0
     * Score : 0
     * UserAnswers :
     * UserScores :
     * ParentID : 00000000000000000000000000000000
     * ParentContent :
     * Points : [{"Key":"07080802","Value":"通过实验理解实验基本操作的意义和正确实施方法。"},{"Key":"07080606","Value":"知道原电池的反应原理和形成条件，能正确书写简单的电极反应式和电池反应方程式。"}]
     * Options : ["锌片与铜片靠在一起　","锌片与铜片平行放置并插入溶液中，用导线连接","锌片与铜片分开放置并分别插入溶液中，互不连接　","锌片完全插入溶液中，铜片只有一半插入溶液中"]
     * Answers : ["B"]
     * QuesFiles : []
     * QuesChilds : []
     */
    private int Subject;
    private String ID;
    /**
     * Question stem, which can carry HTML as in the sample record; WebObject passes it through
     * unchanged as stem.
     */
    private String Content;
    private String Method;
    /**
     * Analysis text; the sample stores it with escaped HTML entities, and WebObject copies it as
     * is without unescaping.
     */
    private String Analyse;
    private String Discuss;
    /**
     * Holds a decimal such as 0.7 in the sample record, which is why it is a float rather than an
     * int.
     */
    private float Degree;
    private int Cate;
    private String Label;
    private String LabelReportID;
    private String Teacher;
    private String CateName;
    private String Topics;
    private int FavTime;
    private int ViewCount;
    private int DownCount;
    private int RealCount;
    private int PaperCount;
    private int Seq;
    private double Score;
    private String UserAnswers;
    private String UserScores;
    private String ParentID;
    private String ParentContent;
    /**
     * Knowledge points as Key/Value pairs; only each Value reaches the web object, and a null list
     * makes the WebObject constructor throw NullPointerException.
     */
    private List<PointsBean> Points;
    /**
     * Option texts in display order; for question types 1 and 8 the index picks the letter, so
     * index 0 becomes A, index 1 becomes B, and so on.
     */
    private List<String> Options;
    /**
     * Correct answer letters such as B; WebObject does not read this list and takes its answer
     * string from the caller instead.
     */
    private List<String> Answers;
    private List<?> QuesFiles;
    private List<?> QuesChilds;
    /**
     * Every instance passes true to the ITikuQuesModel constructor; what that flag does is decided
     * in the parent class.
     */
    public JYTiKuQuesModel(){
        super(true);
    }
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

    public float getDegree() {
        return Degree;
    }

    public void setDegree(float Degree) {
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

    public String getTopics() {
        return Topics;
    }

    public void setTopics(String Topics) {
        this.Topics = Topics;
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

    public double getScore() {
        return Score;
    }

    public void setScore(double Score) {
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

    /**
     * One knowledge point: Key holds a code string as in the sample, and Value holds the
     * description text that is copied into WebObject.points.
     */
    public static class PointsBean {
        /**
         * Key : 07080802
         * Value : 通过实验理解实验基本操作的意义和正确实施方法。
         */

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
    /**
     * Default export: type 0 and show type 0 fall outside the choice and judgement branches, so
     * the JSON carries no options or answers, and it is marked published.
     */
    public String createWebObject(){
        return createWebObjectWithAnswer(0,0,"","",true);
    }
    /**
     * Export for a given question type and display style with no answers and isPublish false; for
     * type 1, 8 or 2 the answer fields become empty strings rather than null.
     */
    public String createWebObject(int quesType,int showType){
        return createWebObjectWithAnswer(quesType,showType,"","",false);
    }
    /**
     * Builds a fresh WebObject on each call, so later changes to the model do not show up in
     * strings already returned.
     */
    public String createWebObjectWithAnswer(int type,int type2,String answer,String stuAnswer,boolean isPublish){
        return GsonUtil.jsonCreate(new WebObject(this,type,type2,answer,stuAnswer,isPublish));
    }
    /**
     * Flat snapshot shaped for the web side: typeid is the question type as text, stem is the
     * model's Content, and opts, answer and stuAnswer are set only for types 1, 2 and 8.
     */
    public static class WebObject{

        /**
         * typeid : 0
         * Method :
         * Analyse : <p>alalali</p>
         * Discuss :
         * isPublish : 1
         * opts : [{"opt":"A","content":"选项A"},{"opt":"B","content":"选项B"}]
         * points : ["知识点1","知识点2"]
         */

        private String typeid;
        private String stem;
        private String Method;
        private String Analyse;
        private String Discuss;
        private String isPublish;
        private List<WebObjectOpt> opts;
        private List<String> points;
        private String answer;
        private String stuAnswer;
        /**
         * Reads the model once, here in the constructor; showType only matters when quesType is 2.
         */
        public WebObject(JYTiKuQuesModel model,int quesType,int showType,String answer,String stuAnswer,boolean isPublish){
            typeid = String.valueOf(quesType);
            stem = model.getContent();
            Method = model.getMethod();
            Analyse = model.getAnalyse();
            Discuss = model.getDiscuss();
            // The boolean becomes the string 1 or 0, not true or false.
            this.isPublish = isPublish ? "1" : "0";
            points = new ArrayList<>();
            // Keeps the order of the points; two points with the same Value produce duplicate
            // entries.
            for(PointsBean pointsBean : model.getPoints()){
                points.add(pointsBean.getValue());
            }
            // Types 1, 8 and 2 get options and answers; any other type leaves opts, answer and
            // stuAnswer null.
            if(quesType == 1 || quesType == 8||quesType == 2){
                this.answer = answer;
                this.stuAnswer = stuAnswer;
                opts = new ArrayList<>();
                String right;
                String wrong;
                // Judgement questions ignore the model's options and always get exactly two
                // choices, A for the right label and B for the wrong one; for example, showType 2
                // gives A=T and B=F.
                if(quesType == 2){
                    switch (showType) {
                        case 1:
                            right = "√";
                            wrong = "X";
                            break;
                        case 2:
                            right = "T";
                            wrong = "F";
                            break;
                        case 3:
                            right = "是";
                            wrong = "否";
                            break;
                        case 4:
                            right = "A";
                            wrong = "B";
                            break;
                        // showType 0 and any value not listed fall back to the Chinese words for
                        // correct and wrong.
                        default:
                            right = "正确";
                            wrong = "错误";
                            break;

                    }
                    opts.add(new WebObjectOpt("A",right));
                    opts.add(new WebObjectOpt("B",wrong));
                }else{
                    // Letters come from adding the index to 'A', so four options become A, B, C
                    // and D; a null option list makes this loop throw NullPointerException.
                    for(int i = 0;i < model.getOptions().size(); i++){
                        opts.add(new WebObjectOpt(String.valueOf((char) ('A'+i)),model.getOptions().get(i)));
                    }
                }
            }
            // 1 选0 2 判 3填 4 解 8 选1 11 mc
        }
    }
    /**
     * One option for the web view: opt is its letter and content its text, both fixed at
     * construction.
     */
    public static class WebObjectOpt{
        /**
         * opt : A
         * content : 选项A
         */

        private String opt;
        private String content;

        public WebObjectOpt(String opt, String content) {
            this.opt = opt;
            this.content = content;
        }
    }
}

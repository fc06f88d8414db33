/*
 * Builds the data for rendering and answering one question: the stem html, the analysis fields,
 * the correct and student answers, and the option keys with their content. Each constructor adapts
 * one source into these same fields. The sources are a homework small question with tiku html, a
 * similar-question item, a JY question with or without a homework small question, and an Xkw
 * question. Options, answer and stuAnswer are only filled for objective questions and otherwise
 * stay null. The object is Parcelable, with its options written as a typed list.
 */
package com.brasavia.homework.dotikuhomework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.homework.dotikuhomework.model.JYTikuModel.JYTiKuQuesModel;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuSmallQuesBean;
import com.brasavia.homework.dotikuhomework.model.TikuSimilar.TiKuSimilarQuesItemModel;
import com.brasavia.homework.dotikuhomework.model.XueKeModel.XkwTiKuDataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 在线学习的客观题内容model
 */

public class TikuWebObjQuesModel implements Parcelable {
    /**
     * Question type code as a string. "2" selects the two-option true/false layout, and "7" makes
     * isFillEva true.
     */
    private String typeid;
    private String stem;//题干html
    private String Method;//求解方法
    private String Analyse;//分析
    private String Discuss;//点评
    private String answer;
    private String stuAnswer;
    private String isPublish;
    /**
     * Set to the inverse of the submitted flag whenever options are built; otherwise it keeps the
     * default false.
     */
    private boolean canClick;

    private List<TikuWebObjQuesOptModel> opts;
    /**
     * Knowledge-point names, filled only by the JY and Xkw constructors.
     */
    private List<String> points;

    public String getStuAnswer() {
        return stuAnswer;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

    /**
     * For objective questions isSubmit turns clicking off; isPublish is always "0" here. For other
     * questions answer, stuAnswer and opts stay null.
     */
    public TikuWebObjQuesModel(HomeWorkSmallQuesBean smallQuesBean, String beautifyQuesStem, TiKuSmallQuesBean tiKuSmallQuesBean, boolean isSubmit, boolean isAboveXiaoBen) {
        typeid = smallQuesBean.getTypeId();
        this.stem = beautifyQuesStem;
        isPublish = "0";
        if (smallQuesBean.isObjQues()) {
            // The answer and student answer come from the homework small question, not from the
            // tiku bean.
            answer = smallQuesBean.getAnswer();
            stuAnswer = smallQuesBean.getStuAnswer();
            opts = new ArrayList<>();
            canClick = !isSubmit;

            // Type "2" ignores any option html and always produces exactly two options keyed A and
            // B, whose labels depend on the option type.
            if (smallQuesBean.getTypeId().equals("2")) {

                String a = "正确";
                String b = "错误";
                // A non-numeric option type makes parseInt throw NumberFormatException, and any
                // number other than 1 to 4 keeps the default labels. For example, option type "2"
                // gives A: T and B: F.
                switch (Integer.parseInt(smallQuesBean.getOptionType())) {
                    case 1:
                        a = "√";
                        b = "X";
                        break;
                    case 2:
                        a = "T";
                        b = "F";
                        break;
                    case 3:
                        a = "是";
                        b = "否";
                        break;

                    case 4:
                        a = "A";
                        b = "B";
                        break;
                }
                opts.add(new TikuWebObjQuesOptModel("A", a));
                opts.add(new TikuWebObjQuesOptModel("B", b));
            } else {
                // Keys come from the homework option list and html from the tiku bean at the same
                // index. When that html is missing the option is still added with empty content,
                // so opts always has as many entries as the option list.
                for (int i = 0; i < smallQuesBean.getOptionStringList().size(); i++) {
                    String key = smallQuesBean.getOptionStringList().get(i);
                    if (tiKuSmallQuesBean != null
                            && tiKuSmallQuesBean.getOpts_htmls() != null
                            && tiKuSmallQuesBean.getOpts_htmls().size() > i) {

                        String opthtml = tiKuSmallQuesBean.getOpts_htmls().get(i);
                        opthtml = TikuQuesHelper.replaceHtmlOptClass(opthtml);
                        // Runs before the wrapping step, so an escaped slash is not taken for
                        // math. Escaped slashes are unescaped, so <\/p> becomes </p>.
                        opthtml = opthtml.replace("\\/", "/");
                        // Only when isAboveXiaoBen is set, an option containing a backslash but no
                        // opening \( delimiter is wrapped whole as inline math. For example, x\leq
                        // 1 becomes \(x\leq 1\).
                        if (!opthtml.contains("\\(") && opthtml.contains("\\") && isAboveXiaoBen) {
                            opthtml = "\\(" + opthtml + "\\)";
                        }

                        opts.add(new TikuWebObjQuesOptModel(key, opthtml));
                    } else {
                        opts.add(new TikuWebObjQuesOptModel(key, ""));
                    }
                }
            }
        }
    }

    public TikuWebObjQuesModel(TiKuSimilarQuesItemModel item, TiKuSmallQuesBean bean, String stuAnswer, boolean isSubmit) {

        // Type and option keys come from the similar-question item, while stem, answer and option
        // html come from the small question bean. isPublish is "1" once submitted.
        this.typeid = String.valueOf(item.getStuSimilarQues().getTypeid());
        this.stem = bean.getQ_html();
        this.answer = String.valueOf(bean.getAns());
        this.stuAnswer = stuAnswer;
        this.isPublish = isSubmit ? "1" : "0";
        this.canClick = !isSubmit;
        this.opts = new ArrayList<>();
        // The numeric type 2 always uses the default correct and wrong labels, with no option type
        // lookup.
        if (item.getStuSimilarQues().getTypeid() == 2) {
            opts.add(new TikuWebObjQuesOptModel("A", "正确"));
            opts.add(new TikuWebObjQuesOptModel("B", "错误"));
        } else {
            for (int i = 0; i < item.getStuSimilarQues().getOptionList().size(); i++) {
                String key = item.getStuSimilarQues().getOptionList().get(i);
                // Keys without a matching html entry are skipped, so opts can be shorter than the
                // option list.
                if (i < bean.getOpts_htmls().size()) {
                    String opthtml = bean.getOpts_htmls().get(i);
                    opts.add(new TikuWebObjQuesOptModel(key, TikuQuesHelper.replaceHtmlOptClass(opthtml)));
                }
            }

        }
    }

    /**
     * JY题库试题调用的构造方法
     *
     * @param smallQuesBean 作业的小题
     * @param tiKuQuesModel 试题详情
     * @param isSubmit      是否已提交
     */
    public TikuWebObjQuesModel(HomeWorkSmallQuesBean smallQuesBean, JYTiKuQuesModel tiKuQuesModel, boolean isSubmit) {
        // With a null smallQuesBean the type is empty and the objective branch is skipped. Answer,
        // stuAnswer and opts are left null, while stem, analysis and points are still filled.
        typeid = smallQuesBean != null ? smallQuesBean.getTypeId() : "";
        this.stem = tiKuQuesModel.getContent();
        this.Method = tiKuQuesModel.getMethod();
        this.Analyse = tiKuQuesModel.getAnalyse();
        this.Discuss = tiKuQuesModel.getDiscuss();

        this.isPublish = "0";

        points = new ArrayList<>();
        // Only the value of each point is kept, in the points' order.
        for (JYTiKuQuesModel.PointsBean point : tiKuQuesModel.getPoints()) {
            points.add(point.getValue());
        }

        //处理客观题
        if (smallQuesBean != null && smallQuesBean.isObjQues()) {
            answer = smallQuesBean.getAnswer();
            stuAnswer = smallQuesBean.getStuAnswer();
            opts = new ArrayList<>();
            canClick = !isSubmit;

            if (smallQuesBean.getTypeId().equals("2")) {

                String a = "正确";
                String b = "错误";
                switch (Integer.parseInt(smallQuesBean.getOptionType())) {
                    case 1:
                        a = "√";
                        b = "X";
                        break;
                    case 2:
                        a = "T";
                        b = "F";
                        break;
                    case 3:
                        a = "是";
                        b = "否";
                        break;

                    case 4:
                        a = "A";
                        b = "B";
                        break;
                }
                opts.add(new TikuWebObjQuesOptModel("A", a));
                opts.add(new TikuWebObjQuesOptModel("B", b));
            } else {
                for (int i = 0; i < smallQuesBean.getOptionStringList().size(); i++) {
                    // Option html is used as the JY model returns it, without the class
                    // replacement applied in the first constructor. Indexes beyond the JY options
                    // are skipped.
                    if (tiKuQuesModel.getOptions().size() > i) {
                        String key = smallQuesBean.getOptionStringList().get(i);
                        String opthtml = tiKuQuesModel.getOptions().get(i);
                        opts.add(new TikuWebObjQuesOptModel(key, opthtml));
                    }
                }
            }
        }
    }

    /**
     * 由JY题库试题构建一个客观题model
     *
     * @param isJY          只用于区分构造方法参数
     * @param stuAnswer     学生答案
     * @param tiKuQuesModel JY题库获取的试题详情
     * @param isSubmit      是否已提交
     */
    public TikuWebObjQuesModel(boolean isJY, String stuAnswer, JYTiKuQuesModel tiKuQuesModel, boolean isSubmit) {
        // Answers are joined with commas, so ["A", "C"] becomes "A,C".
        String info_typeid = String.valueOf(tiKuQuesModel.getTypeId());
        String info_answer = TextUtils.join(",", tiKuQuesModel.getAnswers());

        typeid = info_typeid;
        this.stem = tiKuQuesModel.getContent();
        this.Method = tiKuQuesModel.getMethod();
        this.Analyse = tiKuQuesModel.getAnalyse();
        this.Discuss = tiKuQuesModel.getDiscuss();

        // Unlike the homework-based constructors, isPublish here follows the submitted flag.
        this.isPublish = isSubmit ? "1" : "0";

        points = new ArrayList<>();
        for (JYTiKuQuesModel.PointsBean point : tiKuQuesModel.getPoints()) {
            points.add(point.getValue());
        }

        //处理客观题
        if (info_typeid.equals("8")
                || info_typeid.equals("1")
                || info_typeid.equals("2")
                || info_typeid.equals("7")) {
            // The correct answer is blanked to an empty string until the question is submitted.
            answer = !isSubmit ? "" : info_answer;
            this.stuAnswer = stuAnswer;
            opts = new ArrayList<>();
            canClick = !isSubmit;
            if (info_typeid.equals("2")) {
                opts.add(new TikuWebObjQuesOptModel("A", "正确"));
                opts.add(new TikuWebObjQuesOptModel("B", "错误"));
            } else {
                // Option keys are assigned by position, starting with A. The 27th option and
                // later, past Z, get "-".
                List<String> optTemps = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");
                for (int i = 0; i < tiKuQuesModel.getOptions().size(); i++) {
                    String optFlag = "-";
                    if (optTemps.size() > i) {
                        optFlag = optTemps.get(i);
                    }
                    String opt = tiKuQuesModel.getOptions().get(i);
                    opts.add(new TikuWebObjQuesOptModel(optFlag, opt));
                }
            }

        }
    }

    public TikuWebObjQuesModel(HomeWorkSmallQuesBean smallQuesBean, XkwTiKuDataModel tiKuQuesModel, boolean isSubmit, boolean isThree) {
        typeid = smallQuesBean != null ? smallQuesBean.getTypeId() : "";
        this.stem = tiKuQuesModel.getQuesBody();
        // Xkw fields are mapped across: the answer text goes into Method and the parse into
        // Analyse, with Discuss left empty.
        this.Method = tiKuQuesModel.getQuesAnswer();
        this.Analyse = tiKuQuesModel.getQuesParse();
        this.Discuss = "";

        this.isPublish = "0";

        points = new ArrayList<>();
        for (List<XkwTiKuDataModel.CategoriesBean> oldList : tiKuQuesModel.getCategories()) {
            // Names are compared across all inner lists, so the first occurrence of a name fixes
            // its position.
            for (XkwTiKuDataModel.CategoriesBean item : oldList) {
                if (!points.contains(item.getName())) {//去除重复的名称
                    points.add(item.getName());
                }
            }
        }

        //处理客观题
        if (smallQuesBean != null && smallQuesBean.isObjQues()) {
            answer = smallQuesBean.getAnswer();
            stuAnswer = smallQuesBean.getStuAnswer();
            opts = new ArrayList<>();
            canClick = !isSubmit;

            if (smallQuesBean.getTypeId().equals("2")) {

                String a = "正确";
                String b = "错误";
                switch (Integer.parseInt(smallQuesBean.getOptionType())) {
                    case 1:
                        a = "√";
                        b = "X";
                        break;
                    case 2:
                        a = "T";
                        b = "F";
                        break;
                    case 3:
                        a = "是";
                        b = "否";
                        break;

                    case 4:
                        a = "A";
                        b = "B";
                        break;
                }
                opts.add(new TikuWebObjQuesOptModel("A", a));
                opts.add(new TikuWebObjQuesOptModel("B", b));
            } else {
                for (int i = 0; i < smallQuesBean.getOptionStringList().size(); i++) {
                    String key = smallQuesBean.getOptionStringList().get(i);
                    // Xkw options carry no html here; each key gets "." as its content.
                    opts.add(new TikuWebObjQuesOptModel(key, "."));
                }
            }
        }
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }


    public String getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * True only for type "7".
     */
    public boolean isFillEva() {
        return typeid.equals("7");
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.typeid);
        dest.writeString(this.stem);
        dest.writeString(this.Method);
        dest.writeString(this.Analyse);
        dest.writeString(this.Discuss);
        dest.writeString(this.answer);
        dest.writeString(this.isPublish);
        dest.writeString(this.stuAnswer);
        dest.writeTypedList(this.opts);
    }

    protected TikuWebObjQuesModel(Parcel in) {
        this.typeid = in.readString();
        this.stem = in.readString();
        this.Method = in.readString();
        this.Analyse = in.readString();
        this.Discuss = in.readString();
        this.answer = in.readString();
        this.isPublish = in.readString();
        this.stuAnswer = in.readString();
        // Options are rebuilt through the option class's CREATOR, matching the writeTypedList call
        // in writeToParcel.
        this.opts = in.createTypedArrayList(TikuWebObjQuesOptModel.CREATOR);
    }

    public static final Parcelable.Creator<TikuWebObjQuesModel> CREATOR = new Parcelable.Creator<TikuWebObjQuesModel>() {
        @Override
        public TikuWebObjQuesModel createFromParcel(Parcel source) {
            return new TikuWebObjQuesModel(source);
        }

        @Override
        public TikuWebObjQuesModel[] newArray(int size) {
            return new TikuWebObjQuesModel[size];
        }
    };
}

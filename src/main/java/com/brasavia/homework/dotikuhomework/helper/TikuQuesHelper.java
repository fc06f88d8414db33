/*
 * Fetches question content from several question-bank endpoints, escapes its HTML for use inside
 * quoted script strings, stores it on homework question beans, and then tells a pager adapter to
 * render the stem. Each static load*Details method picks a question id from the selected big or
 * small question. It chooses an endpoint by the list bean's type code or the bank it targets and
 * passes the first result to the matching load*View method. Report variants feed the report
 * adapter, and for two type codes they also chain knowledge-point and resource lookups. A separate
 * instance path submits a similar-question answer: startSubmitHomeWork builds a helper,
 * beginSubmit shows a loading view, subjective answers upload images one at a time through
 * OssHelper, and submitQuestion posts the form and reports to the listener. Homework detail models
 * are also kept as JSON in an SPUtils store.
 */
package com.brasavia.homework.dotikuhomework.helper;

import android.content.Context;
import android.text.TextUtils;

import com.brasavia.common.school.SchoolConfigHelper;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.homework.common.config.HomeWorkWebPath;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel;
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dotikuhomework.adapter.TikuHWReportQuesViewPageAdapter;
import com.brasavia.homework.dotikuhomework.adapter.TikuHomeWorkQuesViewPageAdapter;
import com.brasavia.homework.dotikuhomework.model.JYTikuModel.JYTiKuQuesModel;
import com.brasavia.homework.dotikuhomework.model.SubmitTikuSimilarResponse;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuQuesModel;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuQuesModelResponse;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TiKuSmallQuesBean;
import com.brasavia.homework.dotikuhomework.model.TikuModel.TikuQuesTagIdsBean;
import com.brasavia.homework.dotikuhomework.model.TikuQuesQualityModel;
import com.brasavia.homework.dotikuhomework.model.TikuQuesTagIdsModel;
import com.brasavia.homework.dotikuhomework.model.TikuSimilar.TiKuSimilarQuesItemModel;
import com.brasavia.homework.dotikuhomework.model.TikuWebObjQuesModel;
import com.brasavia.homework.dotikuhomework.model.XueKeModel.XkwTiKuDataModel;
import com.brasavia.homework.dotikuhomework.model.XueKeModel.XkwTiKuQuesModel;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.oss.OssHelper;
import com.drabelia.mkbase.oss.OssResultListener;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.SPUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.view.CommonLoadView;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TikuQuesHelper {
    //作业做作业详情
    public static final String KEY_DO_HW = "KEY_DO_HW";
    //优秀作业详情
    public static final String KEY_EXCELLENT_HW = "KEY_DO_HW";
    //作业报告作业详情
    public static final String KEY_HW_REPORT = "KEY_DO_HW";

    //存储名
    private static final String MODE_NAME = "TikuQuesHelper";

    //作业做作业详情
    private static HomeWorkDetailModel doHomeWorkDetailModel;
    //优秀作业详情
    private static HomeWorkDetailModel excellentHomeWorkDetailModel;
    //作业报告作业详情
    private static HomeWorkDetailModel reportHomeWorkDetailModel;

    /**
     * 设置全局HomeWorkDetailModel
     */
    public static void setHomeWorkDetail(String typeKey, HomeWorkDetailModel homeWorkDetailModel) {
        // The whole model is serialized to JSON and written under typeKey, replacing whatever that
        // key held before; getHomeWorkDetail parses it back.
        SPUtils sp = SPUtils.getInstance(MODE_NAME);
        sp.put(typeKey, GsonUtil.jsonCreate(homeWorkDetailModel));
    }

    /**
     * 获取全局HomeWorkDetailModel
     */
    public static HomeWorkDetailModel getHomeWorkDetail(String typeKey) {
        SPUtils sp = SPUtils.getInstance(MODE_NAME);
        // The returned model is parsed from the stored string, so edits to it are not kept until
        // the model is passed to setHomeWorkDetail again.
        return GsonUtil.json2Bean(sp.getString(typeKey),HomeWorkDetailModel.class);
    }

    /**
     * Backslashes must be doubled first; otherwise the backslashes added for quotes and $$ would
     * be doubled again. The input must not be null. Example: `it's "a"\b` plus a newline becomes
     * `it\'s \"a\"\\b<br>`. `$$x$$` becomes `\$\$x\$\$`, which is the exact form
     * loadQuesReportView later strips. Carriage returns and tabs are dropped.
     */
    public static String replaceHtmlStr(String htmlstr) {
        //替换成标准的换行符
        return htmlstr.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "<br>").replace("$$", "\\$\\$").replace("\"", "\\\"").replace("\r", "").replace("\t", "");//防止单引号截断字符串
    }

    public static String replaceStuAnswer(String staAnswer) {
        if (!TextUtils.isEmpty(staAnswer)) {
            return staAnswer.replace("'", "\\'");
        } else {
            return "";
        }
    }

    /**
     * For ordinary questions the escaped answer is wrapped in single quotes, so `A'B` becomes
     * `'A\'B'`. For fill-eva answers only the escaping is applied, giving `A\'B`. Empty or null
     * input yields the two-character literal `''` whatever isFillEva is.
     */
    public static String addApostrophe(String staAnswer, boolean isFillEva) {
        if (!TextUtils.isEmpty(staAnswer)) {
            if (!isFillEva){//智批题不需要
                return String.format("'%s'", staAnswer.replace("'", "\\'"));
            }else {
                return staAnswer.replace("'", "\\'");
            }
        } else {
            return "''";
        }
    }

    /**
     * 优化选择和打印题html，mathjax挡住question-option(占一行)
     */
    public static String replaceHtmlOptClass(String content) {
        // Rewrites the Bootstrap grid widths col-xs-6, col-xs-3 and col-xs-4 to col-xs-12, so each
        // option takes a full row.
        return content.replace("col-xs-6", "col-xs-12").replace("col-xs-3", "col-xs-12").replace("col-xs-4", "col-xs-12");
    }

    public static String replaceContenteditable(String content) {
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("contenteditable\\u003d\\\"true\\\"")) {
                return content.replace("contenteditable\\u003d\\\"true\\\"", "");
            }
        }
        return content;
    }

    /**
     * Receives the outcome of one similar-question submission. A failure message comes from an OSS
     * upload error, a missing local image file, a subjective answer with no uploaded images, or a
     * network error from the submit request.
     */
    public interface OnTikuQuesHelperListener {
        void onSubmitSuccess(SubmitTikuSimilarResponse.SubmitResult submitResult);

        void onSubmitFail(String msg);

    }

    /**
     * Instance state belongs to one similar-question submission only: the private constructor
     * fills it once, and beginSubmit, uploadResIndex and submitQuestion read it.
     */
    private Context context;
    private HomeWorkListBean homeWorkListBean;
    private HomeWorkInfoBean homeWorkInfoBean;
    /**
     * Id of the original question; it becomes part of each uploaded image's OSS path and is sent
     * as oldQuestionId.
     */
    private String questionId;
    /**
     * Holds the student's answer and image list; uploadResIndex writes uploaded URLs back into its
     * entries, and submitQuestion reads them.
     */
    private TiKuSimilarQuesItemModel similarQuesItemModel;
    private OnTikuQuesHelperListener helperListener;

    /**
     * Private so that startSubmitHomeWork is the only way to make an instance.
     */
    private TikuQuesHelper(Context context, HomeWorkListBean homeWorkListBean, HomeWorkInfoBean homeWorkInfoBean, String questionId, TiKuSimilarQuesItemModel similarQuesItemModel, OnTikuQuesHelperListener helperListener) {
        this.context = context;
        this.homeWorkListBean = homeWorkListBean;
        this.homeWorkInfoBean = homeWorkInfoBean;
        this.questionId = questionId;
        this.similarQuesItemModel = similarQuesItemModel;
        this.helperListener = helperListener;
    }

    /**
     * 启动相似题提交
     */
    public static void startSubmitHomeWork(Context context, HomeWorkListBean homeWorkListBean, HomeWorkInfoBean homeWorkInfoBean, String questionId, TiKuSimilarQuesItemModel similarQuesItemModel, OnTikuQuesHelperListener helperListener) {
        // The helper is not stored anywhere; the OSS listener and Rx callbacks that use its
        // members keep it reachable until the submission ends.
        new TikuQuesHelper(context, homeWorkListBean, homeWorkInfoBean, questionId, similarQuesItemModel, helperListener).beginSubmit();
    }

    /**
     * 加载题目详情
     */
    public static void loadTKQuesDetails(Context context, final TikuHomeWorkQuesViewPageAdapter adapter, final HomeWorkListBean homeWorkListBean, final HomeWorkBigQuesBean selectBigQuesBean, final HomeWorkSmallQuesBean selectSmallQuesBean, final int selectBigQuesIndex, final int selectSmallQuesIndex) {
        //获取大题小题题目
        String questionId = "";
        //说明是大题
        boolean isBigQues = true;
        // True when exactly one of id and stem is empty. Cases: big id "q1" with empty stem loads
        // q1 as a big question. Big id "q1" with a stem already set loads nothing, because the
        // small branch also needs an empty big id. Empty big id with a stem set leaves questionId
        // empty, so nothing loads. An empty big id and stem fall through to the small-question
        // test.
        if (TextUtils.isEmpty(selectBigQuesBean.getQuestionId()) != TextUtils.isEmpty(selectBigQuesBean.getQuestionStem())) {
            questionId = selectBigQuesBean.getQuestionId();
        } else if (TextUtils.isEmpty(selectBigQuesBean.getQuestionId()) && TextUtils.isEmpty(selectSmallQuesBean.getQuestionId()) != TextUtils.isEmpty(selectSmallQuesBean.getQuestionStem())) {
            questionId = selectSmallQuesBean.getQuestionId();
            //说明是小题
            isBigQues = false;
        }
        // Copied into a final local because the response lambdas capture it.
        final boolean bigQues = isBigQues;

        // With no id nothing happens: no request, no toast, and the adapter is not notified.
        if (!TextUtils.isEmpty(questionId)) {
            // These three type codes use batch endpoints that return a list and render with is2Q
            // true. Every other code uses the single-question endpoint and renders with is2Q
            // false.
            if (TextUtils.equals(homeWorkListBean.getHwTypeCode(), "104") || TextUtils.equals(homeWorkListBean.getHwTypeCode(), "110") || TextUtils.equals(homeWorkListBean.getHwTypeCode(), "112")) {
                MkHttp request;
                if (TextUtils.equals(homeWorkListBean.getHwTypeCode(), "104") || TextUtils.equals(homeWorkListBean.getHwTypeCode(), "112")) {
                    // Only the one selected id is sent even though the parameter takes a list;
                    // this endpoint also needs the bank id and the student id from
                    // UserInfoHelper.getUserId().
                    request = MkHttp.get(HomeWorkWebPath.getQuestionInfoBatch()).add("qIds", questionId).add("subId", homeWorkListBean.getBankId()).add("stuId", UserInfoHelper.getUserId());
                } else {
                    // The remaining batch type code sends only the id under a different parameter
                    // name.
                    request = MkHttp.get(HomeWorkWebPath.getDtQuestionBatch()).add("queIds", questionId);
                }
                request.asResponseList(TiKuQuesModelResponse.DataBean.class)
                        .compose(RxTransformer.showLoading())
                        .subscribe(tiKuQuesModelResponseDataBean___s -> {
                            // Only the first element is rendered; an empty or null list is
                            // reported as an empty question.
                            if (tiKuQuesModelResponseDataBean___s != null && tiKuQuesModelResponseDataBean___s.size() > 0) {
                                loadQuesView(true, adapter, tiKuQuesModelResponseDataBean___s.get(0).getData(), bigQues, selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
                            } else {
                                ToastUtil.showToast("获取题目为空");
                            }
                        }, throwable -> {
                            // On error the bean keeps its id and empty stem, so the selection test
                            // above will pick the same question again on the next call.
                            LogUtils.eTag("loadTKQuesDetails", throwable.getMessage());
                            ToastUtil.showToast(throwable.getMessage());
                        });
            } else {
                // The single-question endpoint takes the student id from the context's user model,
                // or an empty string when there is no model.
                MkHttp.get(HomeWorkWebPath.getTKHomeWorkQuesDetails())
                        .add("questionId", questionId)
                        .add("subId", homeWorkListBean.getBankId())
                        .add("stuId", UserInfoHelper.getUserInfoModel(context) != null ? UserInfoHelper.getUserInfoModel(context).getData().getId() : "")
                        .asResponseStringToBean(TiKuQuesModelResponse.DataContentBean.class)
                        .compose(RxTransformer.showLoading())
                        .subscribe(dataContentBean -> {
                            if (dataContentBean != null && dataContentBean.getData() != null) {
                                // The payload sits two levels deep: the response bean wraps a data
                                // object whose own data is the question model.
                                TiKuQuesModel tiKuQuesModel = dataContentBean.getData().getData();
                                // Type code 105 converts the model in place before rendering; it
                                // still renders with is2Q false.
                                if (TextUtils.equals(homeWorkListBean.getHwTypeCode(), "105")) {
                                    //小笨替换
                                    TikuPrimaryHelperKt.convertPrimary(tiKuQuesModel);
                                }
                                loadQuesView(false, adapter, tiKuQuesModel, bigQues, selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
                            } else {
                                ToastUtil.showToast("获取题目为空");
                            }
                        }, throwable -> {
                            // Unlike the batch branch, this error path only shows a toast and does
                            // not log.
                            ToastUtil.showToast(throwable.getMessage());
                        });
            }
        }
    }

    /**
     * Writes the fetched content onto the beans and then notifies the adapter. A big question
     * takes its stem from q_html and its stem HTML from html; if it is objective, each small
     * question is paired by position with the model's qs and gets a web model. A small question
     * gets its web models first and then its escaped stems. is2Q switches stem building to
     * TikuPrimaryHelperKt. qs must have at least as many entries as the local list being filled.
     */
    public static void loadQuesView(boolean is2Q, TikuHomeWorkQuesViewPageAdapter adapter, TiKuQuesModel tiKuQuesModel, boolean isBigques, HomeWorkBigQuesBean bigQuesBean, HomeWorkSmallQuesBean smallQuesBean, int selectBigQuesIndex, int selectSmallQuesIndex) {
        String Q_html;
        String A_html;
        Q_html = tiKuQuesModel.getQ_html();
        A_html = tiKuQuesModel.getHtml();

        // Sub-question web models are built from raw, unescaped HTML; only the stems stored on the
        // beans go through replaceHtmlStr.
        if (isBigques) {
            //大题,设置题干
            //大题为客观题，设置子题
            if (bigQuesBean.isObjQues()) {
                // Position i in the local small-question list is paired with position i in qs; a
                // shorter qs throws IndexOutOfBoundsException inside the subscriber.
                for (int i = 0; i < bigQuesBean.getSmallQuesList().size(); i++) {
                    HomeWorkSmallQuesBean homeWorkSmallQuesBean = bigQuesBean.getSmallQuesList().get(i);
                    TiKuSmallQuesBean tiKuSmallQuesBean = tiKuQuesModel.getQs().get(i);
                    String s0 = tiKuSmallQuesBean.getQ_html();
                    TikuWebObjQuesModel subObjQuesModel = new TikuWebObjQuesModel(homeWorkSmallQuesBean, s0, tiKuSmallQuesBean, false, is2Q);
                    // Tag ids and quality are stored as JSON strings built from the matching
                    // sub-question, not from the whole question.
                    homeWorkSmallQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuSmallQuesBean)));
                    homeWorkSmallQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuSmallQuesBean)));
                    homeWorkSmallQuesBean.setQuestionWebModel(subObjQuesModel);
                }
            }


            // The big question's own tag ids and quality come from the whole question model.
            bigQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuQuesModel)));
            bigQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuQuesModel)));
            // The adapter loads the stem only after both escaped strings are set on the bean, so
            // this order has to stay.
            String s_Q_html = replaceHtmlStr(Q_html);
            String s_A_html = replaceHtmlStr(A_html);
            bigQuesBean.setQuestionStem(s_Q_html);
            bigQuesBean.setQuestionStemHtml(s_A_html);
            //通知adapter加载大题题干
            adapter.loadBigQuesStem(selectBigQuesIndex);
        } else {
            //小题或者结构化子题，设置题干
            if (is2Q) {
                // For batch results the stem is rebuilt from the whole model plus its first
                // sub-question, and the stem HTML is set to the same string instead of html; qs
                // must not be empty.
                Q_html = TikuPrimaryHelperKt.getXBStemhtml(tiKuQuesModel, tiKuQuesModel.getQs().get(0), smallQuesBean.isFillEva());
                A_html = Q_html;
            }
            //小题有结构化子题，设置子题
            if (smallQuesBean.getSmallSubQuesList() != null && smallQuesBean.getSmallSubQuesList().size() > 0) {
                if (is2Q) {
                    // With structured sub-questions the stem is rebuilt once more with no
                    // sub-question, replacing the value just computed, because each sub-question
                    // renders its own part.
                    Q_html = TikuPrimaryHelperKt.getXBStemhtml(tiKuQuesModel, null, smallQuesBean.isFillEva());
                    A_html = Q_html;
                }
                // Pairs local sub-questions with qs by position, so qs must have at least as many
                // entries.
                for (int i = 0; i < smallQuesBean.getSmallSubQuesList().size(); i++) {
                    HomeWorkSmallQuesBean homeWorkSmallQuesBean = smallQuesBean.getSmallSubQuesList().get(i);
                    TiKuSmallQuesBean tiKuSmallQuesBean = tiKuQuesModel.getQs().get(i);
                    String s0;
                    if (is2Q) {
                        // Batch results build each sub-question body through the same helper with
                        // no parent model; single results use the sub-question's raw q_html.
                        s0 = TikuPrimaryHelperKt.getXBStemhtml(null, tiKuSmallQuesBean, smallQuesBean.isFillEva());
                    } else {
                        s0 = tiKuSmallQuesBean.getQ_html();
                    }
                    TikuWebObjQuesModel subObjQuesModel = new TikuWebObjQuesModel(homeWorkSmallQuesBean, s0, tiKuSmallQuesBean, false, is2Q);
                    homeWorkSmallQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuSmallQuesBean)));
                    homeWorkSmallQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuSmallQuesBean)));
                    homeWorkSmallQuesBean.setQuestionWebModel(subObjQuesModel);

                }
            } else {
                // Without sub-questions the single web model uses qs[0] and the unescaped A_html:
                // html for single results, the rebuilt stem for batch results.
                TiKuSmallQuesBean tiKuSmallQuesBean = tiKuQuesModel.getQs().get(0);
                TikuWebObjQuesModel objQuesModel = new TikuWebObjQuesModel(smallQuesBean, A_html, tiKuSmallQuesBean, false, is2Q);
                smallQuesBean.setQuestionWebModel(objQuesModel);
            }

            // Escaping happens after the web models are built, so those models received unescaped
            // HTML.
            String s_Q_html = replaceHtmlStr(Q_html);
            String s_A_html = replaceHtmlStr(A_html);

            //设置小题题干
            smallQuesBean.setQuestionStem(s_Q_html);
            smallQuesBean.setQuestionStemHtml(s_A_html);
            // The small question's tag ids and quality always come from the whole model, even when
            // its sub-questions got their own.
            smallQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuQuesModel)));
            smallQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuQuesModel)));
            //通知adapter加载小题题干
            adapter.loadSmallQuesStem(selectBigQuesIndex, selectSmallQuesIndex);
        }
    }

    /**
     * 加载报告题目详情
     */
    public static void loadTKReportQuesDetails(Context context, final TikuHWReportQuesViewPageAdapter adapter, final HomeWorkListBean homeWorkListBean, final HomeWorkBigQuesBean selectBigQuesBean, final HomeWorkSmallQuesBean selectSmallQuesBean, final int selectBigQuesIndex, final int selectSmallQuesIndex) {
        //获取大题小题题目
        String questionId = "";
        //说明是大题
        boolean isBigQues = true;
        // Same rule as loadTKQuesDetails: a question is fetched only when exactly one of its id
        // and stem is empty, and the small question is tried only when the big id is empty.
        if (TextUtils.isEmpty(selectBigQuesBean.getQuestionId()) != TextUtils.isEmpty(selectBigQuesBean.getQuestionStem())) {
            questionId = selectBigQuesBean.getQuestionId();
        } else if (TextUtils.isEmpty(selectBigQuesBean.getQuestionId()) && TextUtils.isEmpty(selectSmallQuesBean.getQuestionId()) != TextUtils.isEmpty(selectSmallQuesBean.getQuestionStem())) {
            questionId = selectSmallQuesBean.getQuestionId();
            //说明是小题
            isBigQues = false;
        }
        final boolean bigQues = isBigQues;
        if (!TextUtils.isEmpty(questionId)) {
            if (TextUtils.equals(homeWorkListBean.getHwTypeCode(), "104") || TextUtils.equals(homeWorkListBean.getHwTypeCode(), "110") || TextUtils.equals(homeWorkListBean.getHwTypeCode(), "112")) {
                if (TextUtils.equals(homeWorkListBean.getHwTypeCode(), "104") || TextUtils.equals(homeWorkListBean.getHwTypeCode(), "112")) {
                    // Logs the two school config flags; their values do not change the requests
                    // below.
                    LogUtils.eTag("showReportKnowledge", SchoolConfigHelper.showReportKnowledge());
                    LogUtils.eTag("showReportQuestion", SchoolConfigHelper.showReportQuestion());
                    //添加资源和知识点
                    MkHttp.get(HomeWorkWebPath.getQuestionInfoBatch()).add("qIds", questionId).add("subId", homeWorkListBean.getBankId()).add("stuId", UserInfoHelper.getUserId())
                            .asResponseList(TiKuQuesModelResponse.DataBean.class)//获取题目详情
                            .compose(RxTransformer.showLoading())
                            .flatMap(dataBeans -> {
                                // The first flatMap adds knowledge-point resources. Non-empty tag
                                // ids are collected; ["k1", "", "k2"] becomes "k1,k2". A null
                                // tag_ids list makes requireNonNull throw, which ends the chain in
                                // the error consumer with a toast and no render.
                                if (dataBeans.size() > 0) {
                                    //收集知识点id集合，获取知识点
                                    List<String> strs = new ArrayList<>();
                                    for (TikuQuesTagIdsBean tikuQuesTagIdsBean : Objects.requireNonNull(dataBeans.get(0).getData().getTag_ids())) {
                                        if (!tikuQuesTagIdsBean.getId().equals("")) {
                                            strs.add(tikuQuesTagIdsBean.getId());
                                        }
                                    }
                                    // With no usable tag ids the list passes through unchanged and
                                    // no second request is made.
                                    if(strs.isEmpty()){
                                        return Observable.just(dataBeans);
                                    }
                                    String tag_ids = TextUtils.join(",", strs);
                                    // Nested requests carry their own loading transformer, so the
                                    // loading view can appear again for each step.
                                    return MkHttp.get(HomeWorkWebPath.listRes())
                                            .add("pointId", tag_ids)
                                            .add("schoolId", UserInfoHelper.getSchoolId())
                                            .asResponseList(TiKuQuesModel.ResInfo.class)//获取知识点
                                            .compose(RxTransformer.showLoading())
                                            .flatMap(resInfoList -> {
                                                // The resource list is stored on the first question
                                                // model; the same dataBeans list is passed on, so
                                                // the next step sees this change.
                                                dataBeans.get(0).getData().setGgbInfo(resInfoList);
                                                return Observable.just(dataBeans);
                                            });
                                }
                                return Observable.just(dataBeans);
                            })
                            .flatMap(dataBeans -> {
                                // The second flatMap fills file info for the question's linked
                                // resources, collecting non-empty resource ids in the same way;
                                // requireNonNull also applies to the url list.
                                if (dataBeans.size() > 0) {
                                    //收集题目关联资源id集合，获取资源信息
                                    List<String> resInfoStrs = new ArrayList<>();
                                    for (TiKuQuesModel.UrlBean tikuQuesUrlBean : Objects.requireNonNull(dataBeans.get(0).getData().getUrl())) {
                                        if (!tikuQuesUrlBean.getResourceId().equals("")) {
                                            resInfoStrs.add(tikuQuesUrlBean.getResourceId());
                                        }
                                    }
                                    // With no resource ids the list passes through and the
                                    // file-info request is skipped.
                                    if (resInfoStrs.isEmpty()) {
                                        return Observable.just(dataBeans);
                                    }
                                    String resInfo_ids = TextUtils.join(",", resInfoStrs);
                                    return MkHttp.get(HomeWorkWebPath.getResourceFileListByIds())
                                            .add("ids", resInfo_ids)
                                            .asResponseList(TiKuQuesModel.TitleInfo.class)//获取资源文件信息
                                            .compose(RxTransformer.showLoading())
                                            .flatMap(titleInfoList -> {
                                                // Each url entry is matched to file info by id. An
                                                // entry with no match keeps no file info; if two
                                                // results share an id, the later one wins.
                                                for (TiKuQuesModel.UrlBean tikuQuesUrlBean : dataBeans.get(0).getData().getUrl()) {
                                                    for (TiKuQuesModel.TitleInfo titleInfo : titleInfoList) {
                                                        if(tikuQuesUrlBean.getResourceId().equals(titleInfo.getId())){
                                                            tikuQuesUrlBean.setResInfo(titleInfo);
                                                        }
                                                    }
                                                }
                                                return Observable.just(dataBeans);
                                            });
                                }
                                return Observable.just(dataBeans);
                            })
                            .subscribe(tiKuQuesModelResponseDataBean___s -> {
                                if (tiKuQuesModelResponseDataBean___s != null && tiKuQuesModelResponseDataBean___s.size() > 0) {
                                    // Rendering happens only after both lookups succeed; if either
                                    // request fails, the whole chain goes to the error consumer
                                    // and nothing is rendered.
                                    loadQuesReportView(homeWorkListBean.getIsPublishAnswer(), true, adapter, tiKuQuesModelResponseDataBean___s.get(0).getData(), bigQues, selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
                                } else {
                                    ToastUtil.showToast("获取题目为空");
                                }
                            }, throwable -> {
                                LogUtils.eTag("loadTKReportQuesDetails", throwable.getMessage());
                                ToastUtil.showToast(throwable.getMessage());
                            });
                } else {
                    // The remaining batch type code gets the question without the knowledge-point
                    // and resource lookups.
                    MkHttp.get(HomeWorkWebPath.getDtQuestionBatch()).add("queIds", questionId)
                            .asResponseList(TiKuQuesModelResponse.DataBean.class)
                            .compose(RxTransformer.showLoading())
                            .subscribe(tiKuQuesModelResponseDataBean___s -> {
                                if (tiKuQuesModelResponseDataBean___s != null && tiKuQuesModelResponseDataBean___s.size() > 0) {
                                    loadQuesReportView(homeWorkListBean.getIsPublishAnswer(), true, adapter, tiKuQuesModelResponseDataBean___s.get(0).getData(), bigQues, selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
                                } else {
                                    ToastUtil.showToast("获取题目为空");
                                }
                            }, throwable -> {
                                LogUtils.eTag("loadTKReportQuesDetails", throwable.getMessage());
                                ToastUtil.showToast(throwable.getMessage());
                            });
                }
            } else {
                MkHttp.get(HomeWorkWebPath.getTKHomeWorkQuesDetails())
                        .add("questionId", questionId)
                        .add("subId", homeWorkListBean.getBankId())
                        .add("stuId", UserInfoHelper.getUserInfoModel(context) != null ? UserInfoHelper.getUserInfoModel(context).getData().getId() : "")
                        .asResponseStringToBean(TiKuQuesModelResponse.DataContentBean.class)
                        .compose(RxTransformer.showLoading())
                        .subscribe(dataContentBean -> {
                            if (dataContentBean != null && dataContentBean.getData() != null) {
                                // Type code 105 converts the model in place before rendering, as
                                // in loadTKQuesDetails.
                                if (TextUtils.equals(homeWorkListBean.getHwTypeCode(), "105")) {
                                    //小笨替换
                                    TikuPrimaryHelperKt.convertPrimary(dataContentBean.getData().getData());
                                }
                                loadQuesReportView(homeWorkListBean.getIsPublishAnswer(), false, adapter, dataContentBean.getData().getData(), bigQues, selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
                            } else {
                                ToastUtil.showToast("获取题目为空");
                            }
                        }, throwable -> {
                            LogUtils.eTag("loadTKReportQuesDetails", throwable.getMessage());
                            ToastUtil.showToast(throwable.getMessage());
                        });
            }
        }
    }

    /**
     * Report rendering, which differs from loadQuesView in several ways. Sub-questions get escaped
     * stems but no web model. isPublishAnswer is passed to the TikuPrimaryHelperKt builders for
     * batch results. Batch results get "{}" as their tag ids and quality. Escaped $$ markers are
     * stripped unless the small question's typeId is "7". A big question's objective subs are
     * paired with qs by position.
     */
    public static void loadQuesReportView(int isPublishAnswer, boolean is2Q, TikuHWReportQuesViewPageAdapter adapter, TiKuQuesModel tiKuQuesModel, boolean isBigques, HomeWorkBigQuesBean bigQuesBean, HomeWorkSmallQuesBean smallQuesBean, int selectBigQuesIndex, int selectSmallQuesIndex) {
        String q_html;
        String html;
        String fixedStemHtml;
        if (isBigques) {
            //大题,设置题干
            q_html = tiKuQuesModel.getQ_html();
            html = tiKuQuesModel.getHtml();
            //大题为客观题，设置子题
            if (bigQuesBean.isObjQues()) {
                for (int i = 0; i < bigQuesBean.getSmallQuesList().size(); i++) {
                    HomeWorkSmallQuesBean homeWorkSmallQuesBean = bigQuesBean.getSmallQuesList().get(i);
                    TiKuSmallQuesBean tiKuSmallQuesBean = tiKuQuesModel.getQs().get(i);
                    // Each objective sub-question uses the same escaped q_html for both stem and
                    // stem HTML.
                    fixedStemHtml = replaceHtmlStr(tiKuSmallQuesBean.getQ_html());
                    homeWorkSmallQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuSmallQuesBean)));
                    homeWorkSmallQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuSmallQuesBean)));
                    homeWorkSmallQuesBean.setQuestionStem(fixedStemHtml);
                    homeWorkSmallQuesBean.setQuestionStemHtml(fixedStemHtml);
                }
            }
            String s_fixedStemHtml = replaceHtmlStr(q_html);
            //题干和答案都原样输出
            String s_fixedAnswerHtml = replaceHtmlStr(html);
            bigQuesBean.setQuestionStem(s_fixedStemHtml);
            bigQuesBean.setQuestionStemHtml(s_fixedAnswerHtml);
            bigQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuQuesModel)));
            bigQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuQuesModel)));
            //通知adapter加载大题题干
            adapter.loadBigQuesStem(selectBigQuesIndex);
        } else {
            //小题或者结构化子题，设置题干
            q_html = tiKuQuesModel.getQ_html();
            // Single results use q_html for the stem and html for the stem HTML; batch results use
            // one string, built with isPublishAnswer, for both.
            if (!is2Q) {
                html = tiKuQuesModel.getHtml();
            } else {
                q_html = TikuPrimaryHelperKt.getPublishXBhtml(isPublishAnswer, tiKuQuesModel);
                html = q_html;
            }
            //小题有结构化子题，设置子题
            if (smallQuesBean.getSmallSubQuesList() != null && smallQuesBean.getSmallSubQuesList().size() > 0) {
                // With sub-questions the parent stem is rebuilt: batch results use the stem-only
                // builder, and single results use html rather than q_html.
                if (is2Q) {
                    q_html = TikuPrimaryHelperKt.getPublishXBStem(isPublishAnswer, tiKuQuesModel);
                } else {
                    q_html = tiKuQuesModel.getHtml();
                }
                // Empty underline tags become five underscores; for example `<u> </u>` turns into
                // `_____`. This happens only in the sub-question case.
                q_html = q_html.replaceAll("<u>\\s*</u>", "_____");
                for (int i = 0; i < smallQuesBean.getSmallSubQuesList().size(); i++) {
                    HomeWorkSmallQuesBean homeWorkSmallQuesBean = smallQuesBean.getSmallSubQuesList().get(i);
                    TiKuSmallQuesBean tiKuSmallQuesBean;
                    //子题数量不一致时按序号取对应子题
                    if (tiKuQuesModel.getQs().size() == smallQuesBean.getSmallSubQuesList().size()) {
                        tiKuSmallQuesBean = tiKuQuesModel.getQs().get(i);
                    } else {
                        tiKuSmallQuesBean = tiKuQuesModel.getQs().get(homeWorkSmallQuesBean.getSort() - 1);
                    }
                    if (is2Q) {
                        fixedStemHtml = replaceHtmlStr(TikuPrimaryHelperKt.getPublishXBSmallhtml(isPublishAnswer, tiKuSmallQuesBean, tiKuQuesModel));
                        //非智批题去掉$$
                        if (!smallQuesBean.getTypeId().equals("7")) {
                            fixedStemHtml = fixedStemHtml.replace("\\$\\$", "");
                        }
                        // Batch sub-questions get empty JSON objects as their tag ids and quality
                        // instead of serialized models.
                        homeWorkSmallQuesBean.setTikuQuesTagIdsStr("{}");
                        homeWorkSmallQuesBean.setTikuQuesQualityStr("{}");
                    } else {
                        fixedStemHtml = replaceHtmlStr(tiKuSmallQuesBean.getQ_html());
                        homeWorkSmallQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuSmallQuesBean)));
                        homeWorkSmallQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuSmallQuesBean)));
                    }
                    homeWorkSmallQuesBean.setQuestionStem(fixedStemHtml);
                    homeWorkSmallQuesBean.setQuestionStemHtml(fixedStemHtml);
                }
                // In the sub-question case, stem and stem HTML end up as the same string.
                html = q_html;
            }
            String s_fixedStemHtml = replaceHtmlStr(q_html);
            String s_fixedAnswerHtml = replaceHtmlStr(html);

            // Applies the same $$ stripping to the small question's own strings; getTypeId() must
            // not be null.
            if (!smallQuesBean.getTypeId().equals("7")) {
                s_fixedStemHtml = s_fixedStemHtml.replace("\\$\\$", "");
                s_fixedAnswerHtml = s_fixedAnswerHtml.replace("\\$\\$", "");
            }

            smallQuesBean.setQuestionStem(s_fixedStemHtml);
            smallQuesBean.setQuestionStemHtml(s_fixedAnswerHtml);

            if (is2Q) {
                smallQuesBean.setTikuQuesTagIdsStr("{}");
                smallQuesBean.setTikuQuesQualityStr("{}");

            } else {
                smallQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuQuesModel)));
                smallQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuQuesModel)));
            }
            //通知adapter加载小题题干
            adapter.loadSmallQuesStem(selectBigQuesIndex, selectSmallQuesIndex);
        }
    }

    /**
     * 加载jyeoo题库题目详情
     */
    public static void loadJYTKQuesDetails(Context context, final TikuHomeWorkQuesViewPageAdapter adapter, final HomeWorkListBean homeWorkListBean, final HomeWorkBigQuesBean selectBigQuesBean, final HomeWorkSmallQuesBean selectSmallQuesBean, final int selectBigQuesIndex, final int selectSmallQuesIndex) {
        //获取小题题目
        String questionId = "";
        // Only the small question is considered here, with the same exactly-one-empty rule; the
        // big question's id is ignored.
        if (TextUtils.isEmpty(selectSmallQuesBean.getQuestionId()) != TextUtils.isEmpty(selectSmallQuesBean.getQuestionStem())) {
            questionId = selectSmallQuesBean.getQuestionId();
        }

        if (!TextUtils.isEmpty(questionId)) {
            // This endpoint takes the bank id as subjectId and the teacher id from the list bean
            // as userId.
            MkHttp.get(HomeWorkWebPath.jyeooquesGetQues())
                    .add("id", questionId)
                    .add("subjectId", homeWorkListBean.getBankId())
                    .add("userId", homeWorkListBean.getTeaId())
                    .asResponse(JYTiKuQuesModel.class)
                    .compose(RxTransformer.showLoading())
                    .subscribe(jyTiKuQuesModel -> {
                        // Only a null model is reported as empty; any non-null model is rendered.
                        if (jyTiKuQuesModel != null) {
                            loadJYQuesView(adapter, jyTiKuQuesModel, selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
                        } else {
                            ToastUtil.showToast("获取题目为空");
                        }
                    }, throwable -> {
                        ToastUtil.showToast(throwable.getMessage());
                    });
        }
    }

    /**
     * The content is used raw, without replaceHtmlStr, for both stem and stem HTML. This method
     * differs from loadJYQuesReportView only in the adapter type and the false flag passed to the
     * web model.
     */
    public static void loadJYQuesView(TikuHomeWorkQuesViewPageAdapter adapter, JYTiKuQuesModel tiKuQuesModel, HomeWorkBigQuesBean bigQuesBean, HomeWorkSmallQuesBean smallQuesBean, int selectBigQuesIndex, int selectSmallQuesIndex) {
        String Q_html = tiKuQuesModel.getContent();
        //加载小题的网页脚本
        TikuWebObjQuesModel subObjQuesModel = new TikuWebObjQuesModel(smallQuesBean, tiKuQuesModel, false);
        smallQuesBean.setQuestionWebModel(subObjQuesModel);
        smallQuesBean.setQuestionStem(Q_html);
        smallQuesBean.setQuestionStemHtml(Q_html);
        smallQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuQuesModel)));
        smallQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuQuesModel)));
        //通知adapter加载小题题干
        adapter.loadSmallQuesStem(selectBigQuesIndex, selectSmallQuesIndex);
    }

    /**
     * 加载jyeoo题库作业报告题目详情
     */
    public static void loadJYTKReportQuesDetails(Context context, final TikuHWReportQuesViewPageAdapter adapter, final HomeWorkListBean homeWorkListBean, final HomeWorkBigQuesBean selectBigQuesBean, final HomeWorkSmallQuesBean selectSmallQuesBean, final int selectBigQuesIndex, final int selectSmallQuesIndex) {
        //获取小题题目
        String questionId = "";
        // Same selection rule as loadJYTKQuesDetails: only the small question, fetched when
        // exactly one of its id and stem is empty.
        if (TextUtils.isEmpty(selectSmallQuesBean.getQuestionId()) != TextUtils.isEmpty(selectSmallQuesBean.getQuestionStem())) {
            questionId = selectSmallQuesBean.getQuestionId();
        }

        if (!TextUtils.isEmpty(questionId)) {
            MkHttp.get(HomeWorkWebPath.jyeooquesGetQues())
                    .add("id", questionId)
                    .add("subjectId", homeWorkListBean.getBankId())
                    .add("userId", homeWorkListBean.getTeaId())
                    .asResponse(JYTiKuQuesModel.class)
                    .compose(RxTransformer.showLoading())
                    .subscribe(jyTiKuQuesModel -> {
                        if (jyTiKuQuesModel != null) {
                            loadJYQuesReportView(adapter, jyTiKuQuesModel, selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
                        } else {
                            ToastUtil.showToast("获取题目为空");
                        }
                    }, throwable -> {
                        ToastUtil.showToast(throwable.getMessage());
                    });
        }
    }

    public static void loadJYQuesReportView(TikuHWReportQuesViewPageAdapter adapter, JYTiKuQuesModel tiKuQuesModel, HomeWorkBigQuesBean bigQuesBean, HomeWorkSmallQuesBean smallQuesBean, int selectBigQuesIndex, int selectSmallQuesIndex) {
        String A_html = tiKuQuesModel.getContent();
        //加载小题的网页脚本
        TikuWebObjQuesModel subObjQuesModel = new TikuWebObjQuesModel(smallQuesBean, tiKuQuesModel, true);
        smallQuesBean.setQuestionWebModel(subObjQuesModel);
        smallQuesBean.setQuestionStem(A_html);
        smallQuesBean.setQuestionStemHtml(A_html);
        smallQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuQuesModel)));
        smallQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuQuesModel)));
        //通知adapter加载小题题干
        adapter.loadSmallQuesStem(selectBigQuesIndex, selectSmallQuesIndex);
    }

    /**
     * 加载学科网题目详情
     */
    public static void loadXueKeTKQuesDetails(Context context, final TikuHomeWorkQuesViewPageAdapter adapter, final HomeWorkListBean homeWorkListBean, final HomeWorkBigQuesBean selectBigQuesBean, final HomeWorkSmallQuesBean selectSmallQuesBean, final int selectBigQuesIndex, final int selectSmallQuesIndex) {
        //获取小题题目
        String questionId = "";
        // Only the small question is considered, with the same exactly-one-empty rule.
        if (TextUtils.isEmpty(selectSmallQuesBean.getQuestionId()) != TextUtils.isEmpty(selectSmallQuesBean.getQuestionStem())) {
            questionId = selectSmallQuesBean.getQuestionId();
        }

        if (!TextUtils.isEmpty(questionId)) {
            MkHttp.get(HomeWorkWebPath.getXkwQuesInfo())
                    .add("xkwIds", questionId)
                    .asResponseList(XkwTiKuQuesModel.class)
                    .compose(RxTransformer.showLoading())
                    .subscribe(xkwTiKuQuesModelList -> {
                        if (xkwTiKuQuesModelList != null && xkwTiKuQuesModelList.size() > 0) {
                            // Only the first result's data model is rendered.
                            loadXKwQuesView(adapter, xkwTiKuQuesModelList.get(0).getDataModel(), selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
                        } else {
                            ToastUtil.showToast("获取题目为空");
                        }
                    }, throwable -> {
                        ToastUtil.showToast(throwable.getMessage());
                    });
        }
    }

    /**
     * The body is escaped once and used for both stem and stem HTML. loadXkwQuesReportView does
     * the same steps and differs only in its adapter type.
     */
    public static void loadXKwQuesView(TikuHomeWorkQuesViewPageAdapter adapter, XkwTiKuDataModel tiKuQuesModel, HomeWorkBigQuesBean bigQuesBean, HomeWorkSmallQuesBean smallQuesBean, int selectBigQuesIndex, int selectSmallQuesIndex) {
        String Q_html = replaceHtmlStr(tiKuQuesModel.getQuesBody());
        //加载小题的网页脚本
        if (smallQuesBean.isObjQues() && smallQuesBean.getSmallSubQuesList() != null && smallQuesBean.getSmallSubQuesList().size() > 0) {
            for (int i = 0; i < smallQuesBean.getSmallSubQuesList().size(); i++) {
                HomeWorkSmallQuesBean homeWorkSmallQuesBean = smallQuesBean.getSmallSubQuesList().get(i);
                TikuWebObjQuesModel subObjQuesModel = new TikuWebObjQuesModel(homeWorkSmallQuesBean, tiKuQuesModel, false, true);
                homeWorkSmallQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuQuesModel)));
                homeWorkSmallQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuQuesModel)));
                homeWorkSmallQuesBean.setQuestionWebModel(subObjQuesModel);
            }
        } else {
            TikuWebObjQuesModel subObjQuesModel = new TikuWebObjQuesModel(smallQuesBean, tiKuQuesModel, false, false);
            smallQuesBean.setQuestionWebModel(subObjQuesModel);
        }

        smallQuesBean.setQuestionStem(Q_html);
        smallQuesBean.setQuestionStemHtml(Q_html);
        smallQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuQuesModel)));
        smallQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuQuesModel)));
        //通知adapter加载小题题干
        adapter.loadSmallQuesStem(selectBigQuesIndex, selectSmallQuesIndex);
    }

    /**
     * 加载学科网作业报告题目详情
     */
    public static void loadXkwTKReportQuesDetails(Context context, final TikuHWReportQuesViewPageAdapter adapter, final HomeWorkListBean homeWorkListBean, final HomeWorkBigQuesBean selectBigQuesBean, final HomeWorkSmallQuesBean selectSmallQuesBean, final int selectBigQuesIndex, final int selectSmallQuesIndex) {
        //获取小题题目
        String questionId = "";
        // Same selection rule as loadXueKeTKQuesDetails.
        if (TextUtils.isEmpty(selectSmallQuesBean.getQuestionId()) != TextUtils.isEmpty(selectSmallQuesBean.getQuestionStem())) {
            questionId = selectSmallQuesBean.getQuestionId();
        }

        if (!TextUtils.isEmpty(questionId)) {
            MkHttp.get(HomeWorkWebPath.getXkwQuesInfo())
                    .add("xkwIds", questionId)
                    .asResponseList(XkwTiKuQuesModel.class)
                    .compose(RxTransformer.showLoading())
                    .subscribe(xkwTiKuQuesModelList -> {
                        if (xkwTiKuQuesModelList != null && xkwTiKuQuesModelList.size() > 0) {
                            loadXkwQuesReportView(adapter, xkwTiKuQuesModelList.get(0).getDataModel(), selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
                        } else {
                            ToastUtil.showToast("获取题目为空");
                        }
                    }, throwable -> {
                        ToastUtil.showToast(throwable.getMessage());
                    });
        }
    }

    /**
     * Same steps as loadXKwQuesView; only the adapter type differs.
     */
    public static void loadXkwQuesReportView(TikuHWReportQuesViewPageAdapter adapter, XkwTiKuDataModel tiKuQuesModel, HomeWorkBigQuesBean bigQuesBean, HomeWorkSmallQuesBean smallQuesBean, int selectBigQuesIndex, int selectSmallQuesIndex) {
        String A_html = replaceHtmlStr(tiKuQuesModel.getQuesBody());
        //加载小题的网页脚本
        if (smallQuesBean.isObjQues() && smallQuesBean.getSmallSubQuesList() != null && smallQuesBean.getSmallSubQuesList().size() > 0) {
            for (int i = 0; i < smallQuesBean.getSmallSubQuesList().size(); i++) {
                HomeWorkSmallQuesBean homeWorkSmallQuesBean = smallQuesBean.getSmallSubQuesList().get(i);
                TikuWebObjQuesModel subObjQuesModel = new TikuWebObjQuesModel(homeWorkSmallQuesBean, tiKuQuesModel, false, true);
                homeWorkSmallQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuQuesModel)));
                homeWorkSmallQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuQuesModel)));
                homeWorkSmallQuesBean.setQuestionWebModel(subObjQuesModel);
            }
        } else {
            TikuWebObjQuesModel subObjQuesModel = new TikuWebObjQuesModel(smallQuesBean, tiKuQuesModel, false, false);
            smallQuesBean.setQuestionWebModel(subObjQuesModel);
        }

        smallQuesBean.setQuestionStem(A_html);
        smallQuesBean.setQuestionStemHtml(A_html);
        smallQuesBean.setTikuQuesTagIdsStr(GsonUtil.jsonCreate(new TikuQuesTagIdsModel(tiKuQuesModel)));
        smallQuesBean.setTikuQuesQualityStr(GsonUtil.jsonCreate(new TikuQuesQualityModel(tiKuQuesModel)));
        //通知adapter加载小题题干
        adapter.loadSmallQuesStem(selectBigQuesIndex, selectSmallQuesIndex);
    }

    /**
     * 检查相似题是否已作答
     */
    public static boolean checkSimilarAnswer(TiKuSimilarQuesItemModel itemModel) {
        // An objective item counts as answered when every web model has an answer, and an empty
        // list counts as answered. For typeid 7 the answer JSON must parse to a non-empty list
        // whose entries all have a student answer. An objective item whose web-model list is null
        // falls to the image rule below.
        if (itemModel.isObjQues() && itemModel.getQuestionWebModelList() != null) {
            //客观题
            for (TikuWebObjQuesModel webModel : itemModel.getQuestionWebModelList()) {
                //智批题需要每个空都有作答
                if (itemModel.getTypeid() == 7) {
                    // Null, unparseable or empty answer lists make the item unanswered.
                    FillEvaStuAnswerBean bean = GsonUtil.json2Bean(webModel.getStuAnswer(), FillEvaStuAnswerBean.class);
                    if (bean != null && bean.getAnswer() != null && !bean.getAnswer().isEmpty()) {
                        boolean fillIsSucccess = true;
                        for (FillEvaStuAnswerBean.AnswerBean answerBean : bean.getAnswer()) {
                            if (TextUtils.isEmpty(answerBean.getStuAnswer())) {
                                fillIsSucccess = false;
                                break;
                            }
                        }

                        if (!fillIsSucccess) {
                            return false;

                        } else {
                            // A fill-eva model that passes skips the plain non-empty check below.
                            continue;
                        }

                    } else {
                        return false;
                    }
                }

                if (TextUtils.isEmpty(webModel.getStuAnswer())) {
                    return false;
                }
            }

            return true;
        } else {
            //主观题：图片数量大于1视为已作答
            if (itemModel.getStuSimilarRecords().getAnswerResListWithAdd().size() > 1) {
                return true;
            }

            return false;
        }
    }

    /**
     * 开始提交答案
     */
    private void beginSubmit() {
        // Every path must end by removing this view: onSubmitHomeWorkFail removes it on failure,
        // and submitQuestion's completion action removes it on success.
        CommonLoadView.show("保存中，请稍等。");

        if (similarQuesItemModel.isObjQues()) {
            //客观题不用上传图片
            submitQuestion();
        } else {
            // Subjective answers upload their images before submitting, starting from the first
            // entry.
            uploadResIndex(0);
        }
    }

    /**
     * 依次上传作答图片
     */
    private void uploadResIndex(final int index) {
        // Uploads run one after another, each step starting the next from its callback. A null
        // list or an index past the end moves on to submitQuestion.
        if (similarQuesItemModel.getStuSimilarRecords().getAnswerResListWithAdd() != null && similarQuesItemModel.getStuSimilarRecords().getAnswerResListWithAdd().size() > index) {
            final HomeWorkAnswerResBean answerResBean = similarQuesItemModel.getStuSimilarRecords().getAnswerResListWithAdd().get(index);
            // Entries that already have a URL are skipped, so after a failed attempt a retry
            // uploads only the images still missing; add-button entries are never uploaded.
            if (!TextUtils.isEmpty(answerResBean.getUrl()) || answerResBean.isAddButton()) {
                uploadResIndex(index + 1);
            } else {
                //上传图片
                if (FileUtils.isFileExists(answerResBean.getPath())) {
                    // The OSS path is built from the file extension, the student homework id, the
                    // original question id and the entry's position.
                    final String aliurl = HomeWorkWebPath.getSimilarQuesAnswerUrl(FileUtils.getFileExtension(answerResBean.getPath()),
                            homeWorkInfoBean.getShwId(), questionId, index);
                    OssHelper.upload(aliurl, answerResBean.getPath(), new OssResultListener() {
                        @Override
                        public void onSuccess() {
                            // The URL is stored on the entry before moving on, so submitQuestion
                            // and later retries can see it.
                            answerResBean.setUrl(aliurl);
                            answerResBean.setResId("100");
                            uploadResIndex(index + 1);
                        }

                        @Override
                        public void onFailure(String msg) {
                            // A failed upload stops the chain; no later images are uploaded and
                            // nothing is submitted.
                            onSubmitHomeWorkFail(msg);

                        }

                        @Override
                        public void onProgress(float total) {
                        }
                    });
                } else {
                    // The number shown is the 1-based position in the full list, skipped entries
                    // included; for example, index 2 gives "第 3 张".
                    onSubmitHomeWorkFail("第 " + (index + 1) + " 张图片不存在，请删除重新添加");
                }
            }
        } else {
            submitQuestion();
        }
    }

    /**
     * 提交题目
     */
    private void submitQuestion() {
        // For subjective answers, uploaded URLs are joined with commas, so ["u1", "u2"] becomes
        // "u1,u2". With no URL the submission fails before any request is sent.
        if (!similarQuesItemModel.isObjQues()) {
            //主观题收集已上传的图片地址
            List<String> urls = new ArrayList<>();
            for (HomeWorkAnswerResBean answerResBean : similarQuesItemModel.getStuSimilarRecords().getAnswerResListWithAdd()) {
                if (!answerResBean.isAddButton() && !TextUtils.isEmpty(answerResBean.getUrl())) {
                    urls.add(answerResBean.getUrl());
                }
            }
            if (urls.size() > 0) {
                similarQuesItemModel.getStuSimilarRecords().setStureslist(TextUtils.join(",", urls));
            } else {
                onSubmitHomeWorkFail("没有图片提交");
                return;
            }
        }
        MkHttp.postForm(HomeWorkWebPath.submitTikuSimilarQuestion())
                .add("workId", homeWorkInfoBean.getWorkId())
                .add("oldQuestionId", questionId)
                .add("questionId", similarQuesItemModel.getQueId())
                .add("stuId", UserInfoHelper.getUserInfoModel(context) != null ? UserInfoHelper.getUserInfoModel(context).getData().getId() : "")
                .add("schoolId", UserInfoHelper.getUserInfoModel(context) != null ? UserInfoHelper.getUserInfoModel(context).getData().getSchoolid() : "")
                .add("teaId", homeWorkListBean.getTeaId())
                .add("subjectId", homeWorkListBean.getBankId())
                .add("typeId", String.valueOf(similarQuesItemModel.getTypeid()))
                .add("typeName", similarQuesItemModel.getTypename())
                .add("answer", similarQuesItemModel.getStuSimilarRecords().getAnswer())
                .add("stuAnswer", similarQuesItemModel.getStuSimilarRecords().getStuAnswer())
                .add("stuAnswerList", GsonUtil.jsonCreate(similarQuesItemModel.getStuSimilarRecords().getStuAnswerMap()))
                .add("stureslist", similarQuesItemModel.getStuSimilarRecords().getStureslist())
                .add("score", String.valueOf(similarQuesItemModel.getStuSimilarRecords().getScore()))
                .add("stuScore", String.valueOf(similarQuesItemModel.getStuSimilarRecords().getStuScore()))
                .asResponse(SubmitTikuSimilarResponse.SubmitResult.class)
                .subscribe(
                        submitResult -> {
                            // A success with no listener is silently dropped; the loading view is
                            // still removed by the completion action.
                            if (helperListener != null) {
                                helperListener.onSubmitSuccess(submitResult);
                            }
                        }
                        , throwable -> {
                            onSubmitHomeWorkFail(throwable.getMessage());
                        }
                        , new Action() {
                            // Rx runs this only on normal completion; on error the view is removed
                            // in onSubmitHomeWorkFail instead.
                            @Override
                            public void run() throws Exception {
                                CommonLoadView.removeAll();
                            }
                        });
    }

    /**
     * Shared by every failure path so that the loading view is always removed before the listener
     * hears about it.
     */
    private void onSubmitHomeWorkFail(String msg) {
        CommonLoadView.removeAll();
        if (helperListener != null) {
            helperListener.onSubmitFail(msg);
        }
    }


    /**
     * Maps only the choice and true/false codes; every other code, such as 3, falls back to "小题",
     * whereas getTypeName would give "填空题".
     */
    public static String getQuesTypeName(int typeId) {
        String typename = "小题";
        switch (typeId) {
            case 1://多选
                typename = "多选题";
                break;
            case 2://判断
                typename = "判断题";
                break;
            case 8://单选
                typename = "单选题";
                break;
            default:
                break;

        }
        return typename;
    }

    /**
     * Covers six codes; any other code, including zero or a negative value, returns "小题".
     */
    public static String getTypeName(int typeId) {
        String typename = "小题";
        switch (typeId) {
            case 1://多选
                typename = "多选题";
                break;
            case 2://判断
                typename = "判断题";
                break;
            case 3://填空
                typename = "填空题";
                break;
            case 6://简答
                typename = "简答题";
                break;
            case 7://智批题
                typename = "智批题";
                break;
            case 8://单选
                typename = "单选题";
                break;
            default:
                break;

        }

        return typename;
    }

}

/*
 * Builds the report pages of a ViewPager, one page per small question in mData, each showing the
 * question stem, a score stamp, the student's answer and any answer photos. Small questions that
 * have sub-questions get a nested sub-question ViewPager and a horizontal index strip, which stay
 * in step through the selected index stored on the question bean. Each page view is built once,
 * tagged with a ViewHolder and kept in a position-keyed cache of soft references. The public
 * navigation, stem-loading and audio methods find a page through that cache, so they do nothing
 * while its view is not held there. Stems are drawn in a WebView running a local MathJax page,
 * which calls back through a JavaScript bridge; the adapter then injects the stem with
 * evaluateJavascript on the main thread.
 */
package com.brasavia.homework.dotikuhomework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.browser.MKBrowserActivity;
import com.brasavia.common.config.WebPath;
import com.brasavia.common.school.SchoolConfigHelper;
import com.brasavia.common.utils.AppConfig;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.utils.TypefaceHelper;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.common.utils.ScreenOrientationHelper;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaShowAnswerBean;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.filleva.view.FillEvaShowAnswerWebView;
import com.brasavia.homework.dohomework.helper.DoHomeWorkImageItemSpaces;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dotikuhomework.TikuSimilarQuesActivity;
import com.brasavia.homework.dotikuhomework.helper.ResourceOpenHelper;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.pptAssistant.resourcelib.open_file.DocType;
import com.brasavia.homework.dotikuhomework.model.LoadImageModel;
import com.brasavia.homework.history.HomeWorkBigSmallAdapter;
import com.brasavia.homework.history.HwHistoryAnswerFragment;
import com.brasavia.homework.history.entity.LookHistoryEntity;
import com.brasavia.homework.history.pop.HwCommentDialog;
import com.brasavia.homework.homeworkreport.adapter.AnswerImageViewAdapt;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.brasavia.lib_microlesson.MicroLessonActivity;
import com.renmenex.mango.model.MultiplexImage;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.SpanUtils;
import com.drabelia.mkbase.utils.ToastUtil;

import java.lang.ref.SoftReference;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The pager items are the page Views themselves: instantiateItem returns the view and
 * isViewFromObject compares by identity.
 */
public class TikuHWReportSmallQuesViewPageAdapter extends PagerAdapter {
    private static final String TAG = "com.brasavia.homework.dotikuhomework.adapter.TikuHWReportSmallQuesViewPageAdapter";
    private Context context;
    private List<HomeWorkSmallQuesBean> mData;
    private HomeWorkQuestionAdapterItemClick adapterItemClick;
    /**
     * Page views keyed by pager position. Soft references let the garbage collector reclaim pages
     * that are off screen; a cleared entry makes instantiateItem rebuild the page, and makes the
     * navigation helpers below return false or do nothing.
     */
    private SparseArray<SoftReference<View>> cacheView;
    /**
     * When true, the answer title reads "TA的作答", the similar-question button is never shown, and
     * the revise-with-additions image list is never chosen.
     */
    private boolean isExcellentHW;

    private HomeWorkListBean homeWorkListBean;
    private HomeWorkInfoBean homeWorkInfoBean;
    private HomeWorkBigQuesBean bigQuesBean;

    /**
     * Called each time the nested sub-question pager of any page selects a new sub-question.
     */
    private TikuHWReportQuesViewPageAdapter.OnSmallQuesPageChangeListener mOnSmallQuesPageChangeListener;

    /**
     * mData must be non-null because its size sets the cache capacity. The three beans are
     * dereferenced in instantiateItem without null checks, so they must be non-null as well.
     */
    public TikuHWReportSmallQuesViewPageAdapter(Context context, boolean isExcellentHW,
                                                HomeWorkListBean homeWorkListBean, HomeWorkInfoBean homeWorkInfoBean,
                                                HomeWorkBigQuesBean bigQuesBean, List<HomeWorkSmallQuesBean> mData,
                                                HomeWorkQuestionAdapterItemClick adapterItemClick,
                                                TikuHWReportQuesViewPageAdapter.OnSmallQuesPageChangeListener mOnSmallQuesPageChangeListener) {
        this.context = context;
        this.isExcellentHW = isExcellentHW;
        this.homeWorkListBean = homeWorkListBean;
        this.homeWorkInfoBean = homeWorkInfoBean;
        this.bigQuesBean = bigQuesBean;
        this.mData = mData;
        this.adapterItemClick = adapterItemClick;
        // Only a capacity hint; pages are added lazily as instantiateItem builds them.
        cacheView = new SparseArray<>(mData.size());
        this.mOnSmallQuesPageChangeListener = mOnSmallQuesPageChangeListener;
    }

    /**
     * Returns the cached page for this position if its soft reference still holds it; otherwise it
     * inflates one of four layouts, fills a ViewHolder in a fixed order and caches the result. The
     * order is: function bar, layout mode, stem WebView, score and answer, drag handle, answer
     * photos, then the nested pager. The view is added to the container on both paths.
     */
    @SuppressLint({"SetTextI18n"})
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View childView = null;
        // Read on every call, but a cached page keeps whatever layout it was built with, even
        // after the orientation changes.
        isLandScale = ScreenOrientationHelper.getLandScape();
        // True when the homework type code is one of three specific codes. Together with a photo
        // answer and correct method 3, this selects the dedicated correction layouts below.
        boolean bBigCorrect = homeWorkListBean.getHwTypeCode().equals("104") || homeWorkListBean.getHwTypeCode().equals("112") || homeWorkListBean.getHwTypeCode().equals("110");
        if (cacheView.get(position) != null) {
            childView = cacheView.get(position).get();
        }
        if (childView == null) {
            HomeWorkSmallQuesBean mQuesBean = mData.get(position);
            ViewHolder holder = new ViewHolder();
            holder.quesBean = mQuesBean;
            holder.bigQuesBean = bigQuesBean;
            // Layout choice when the question has sub-questions: landscape or portrait, each with
            // a correction variant. For example, a photo question with correct method 3 under one
            // of the three codes, in portrait, gets tiku_hw_small_big_correct. A question without
            // sub-questions always gets the portrait stem layout, whatever the orientation.
            if (holder.quesBean.getSmallSubQuesList() != null && holder.quesBean.getSmallSubQuesList().size() > 0) {
                if (isLandScale) {
                    if (holder.quesBean.getIsPhoto() == 1 && mQuesBean.getCorrectMethod() == 3 && bBigCorrect) {
                        childView = LayoutInflater.from(context).inflate(R.layout.tiku_hw_small_correct_land, container, false);
                    } else {
                        childView = LayoutInflater.from(context).inflate(R.layout.do_tiku_hw_bigques_stem_land, container, false);
                    }
                } else {
                    if (holder.quesBean.getIsPhoto() == 1 && mQuesBean.getCorrectMethod() == 3 && bBigCorrect) {
                        childView = LayoutInflater.from(context).inflate(R.layout.tiku_hw_small_big_correct, container, false);
                    } else {
                        childView = LayoutInflater.from(context).inflate(R.layout.do_tiku_hw_bigques_stem, container, false);
                    }
                }
            } else {
                childView = LayoutInflater.from(context).inflate(R.layout.do_tiku_hw_bigques_stem, container, false);
            }
            // Every inflated layout must provide these ids, because the results are used below
            // without null checks.
            holder.layout_myanswer = (RelativeLayout) childView.findViewById(R.id.layout_myanswer);
            TextView tv_my_answer_title = (TextView) childView.findViewById(R.id.tv_my_answer_title);
            tv_my_answer_title.setText(isExcellentHW ? "TA的作答" : "我的作答");
            ConstraintLayout cl_score = (ConstraintLayout) childView.findViewById(R.id.cl_score);
            holder.btn_moreQues = (Button) childView.findViewById(R.id.btn_moreQues);
            holder.tv_title = (TextView) childView.findViewById(R.id.tv_title);
            holder.tv_index = (TextView) childView.findViewById(R.id.tv_index);
            holder.layout_bigQues = (FrameLayout) childView.findViewById(R.id.layout_bigQues);
            holder.rl_title = (RelativeLayout) childView.findViewById(R.id.rl_title);
            holder.fl_obj_answer = (FrameLayout) childView.findViewById(R.id.fl_obj_answer);
            holder.tv_obj_answer = (TextView) childView.findViewById(R.id.tv_obj_answer);
            holder.wb_obj_answer = (FillEvaShowAnswerWebView) childView.findViewById(R.id.wb_obj_answer);
            holder.cl_function = (ConstraintLayout) childView.findViewById(R.id.cl_function);
            holder.tv_comment_mark = (TextView) childView.findViewById(R.id.tv_comment_mark);
            holder.tv_micro_lesson = (TextView) childView.findViewById(R.id.tv_micro_lesson);
            holder.tv_history_answer = (TextView) childView.findViewById(R.id.tv_history_answer);
            // Sets up the comment, micro-lesson and history bar before any branching. resetPhoto
            // calls it again whenever the selected sub-question changes, because visibility
            // depends on whether that sub-question is objective.
            resetFunction(holder);
            // bSmallQues builds the nested sub-question pager, bSwitch enables the draggable
            // divider, and bShowScore shows the score stamp and the answer area.
            boolean bSmallQues = false, bSwitch = false, bShowScore = false;
            if (holder.quesBean.getSmallSubQuesList() != null && holder.quesBean.getSmallSubQuesList().size() > 0) {
                // Sub-questions get their own pager when the parent is objective, is not answered
                // by photo, or belongs to a correction homework type. A photo-answered subjective
                // parent is instead shown like a single question with its own score.
                if (holder.quesBean.isObjQues() || holder.quesBean.getIsPhoto() != 1 || bBigCorrect) {
                    bSmallQues = true;
                    if (!isLandScale) {
                        // In portrait the stem area is shrunk to 130dp so the sub-question pager
                        // below it is visible; only this case turns on the drag handle.
                        ViewGroup.LayoutParams bigLayoutParams = holder.layout_bigQues.getLayoutParams();
                        bigLayoutParams.height = ResKtxKt.dpOf(context.getResources().getDimension(R.dimen.dp_130));
                        holder.layout_bigQues.setLayoutParams(bigLayoutParams);
                        bSwitch = true;
                    }
                } else {
                    bShowScore = true;
                    if (!isExcellentHW && SchoolConfigHelper.isShowAnalogy()) {
                        holder.btn_moreQues.setVisibility(View.VISIBLE);
                        holder.btn_moreQues.setOnClickListener((View.OnClickListener) v -> TikuSimilarQuesActivity.start(context, homeWorkListBean, homeWorkInfoBean, holder.quesBean.getQuestionId()));
                    }
                    // No nested pager here, so the stem area fills the page.
                    ViewGroup.LayoutParams bigLayoutParams = holder.layout_bigQues.getLayoutParams();
                    bigLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    holder.layout_bigQues.setLayoutParams(bigLayoutParams);
                }
            } else {
                // A question without sub-questions whose big question is answered and corrected by
                // photo at the big-question level shows only the stem: the function bar and score
                // area are hidden and bShowScore stays false.
                if (bigQuesBean.getIsPhoto() == 1 && bigQuesBean.getIsCorrect() == 1) {
                    ViewGroup.LayoutParams bigLayoutParams = holder.layout_bigQues.getLayoutParams();
                    bigLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    holder.layout_bigQues.setLayoutParams(bigLayoutParams);

                    holder.cl_function.setVisibility(View.GONE);
                    cl_score.setVisibility(View.GONE);
                } else {
                    bShowScore = true;
                    if (!isExcellentHW && SchoolConfigHelper.isShowAnalogy()) {
                        holder.btn_moreQues.setVisibility(View.VISIBLE);
                        holder.btn_moreQues.setOnClickListener((View.OnClickListener) v -> TikuSimilarQuesActivity.start(context, homeWorkListBean, homeWorkInfoBean, holder.quesBean.getQuestionId()));
                    }
                    ViewGroup.LayoutParams bigLayoutParams = holder.layout_bigQues.getLayoutParams();
                    bigLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    holder.layout_bigQues.setLayoutParams(bigLayoutParams);
                }
            }
            if (!TextUtils.isEmpty(holder.quesBean.getTopicName())) {
                holder.stv_topic_title = (TextView) childView.findViewById(R.id.stv_topic_title);
                holder.stv_topic_title.setVisibility(View.VISIBLE);
                holder.stv_topic_title.setText(holder.quesBean.getTopicName());
            }
            // 题干富文本
            holder.smallQuesWebView = (WebView) childView.findViewById(R.id.bigQuesWebView);
            // JavaScript must be on both for evaluateJavascript and for the local page to call the
            // "Android" bridge once it is ready; that callback (callHtmlData) is what injects the
            // stem.
            WebSettings webSettings = holder.smallQuesWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            holder.smallQuesWebView.loadUrl("file:///android_asset/tikuweb/mathjax.html");
            // The name "Android" is the global object the local page calls into; the bridge holds
            // this page's WebView and question bean.
            holder.smallQuesWebView.addJavascriptInterface(new AndroidInterface(holder.smallQuesWebView, holder.quesBean), "Android");

            // 批阅分数标记
            if (bShowScore) {
                // Stamp-style score: custom font and a -10° tilt.
                Typeface typeface = TypefaceHelper.get("fonts/font.ttf");
                TextView tv_score = (TextView) childView.findViewById(R.id.tv_score);
                tv_score.setVisibility(View.VISIBLE);
                tv_score.setRotation(-10f);
                tv_score.setTypeface(typeface);
                // Level mode shows an icon instead of a number: a score of 0 gets the wrong icon,
                // a score equal to the full score gets the right icon, and anything else gets the
                // half-right icon. For example, a student score of 5.0 against a total "5" parses
                // to 5.0 and gets the right icon. The full score string is parsed with
                // Float.valueOf and compared by exact float equality.
                if (HomeWorkGlobalVar.isShowWorkLevel) {
                    // The correction state is always taken from the big question here, even when
                    // the icon below is computed from the small question's score.
                    if (bigQuesBean.getCorrectState() == 0) {
                        tv_score.setBackground(null);
                        tv_score.setText("待批阅");
                    } else {
                        tv_score.setText("");
                        // When correction happens at the big-question level, the big question's
                        // score and total decide the icon; otherwise the small question's score
                        // and its own score value do.
                        if (bigQuesBean.getIsPhoto() == 1 && bigQuesBean.getIsCorrect() == 1) {
                            if (bigQuesBean.getStuScores() == 0) {
                                tv_score.setBackgroundResource(R.mipmap.report_pigai_cuo24);
                            } else if (bigQuesBean.getStuScores() == Float.valueOf(bigQuesBean.getTotalScore())) {
                                tv_score.setBackgroundResource(R.mipmap.report_pigai_dui24);
                            } else {
                                tv_score.setBackgroundResource(R.mipmap.report_pigai_bandui24);
                            }
                        } else {
                            if (holder.quesBean.getStuScores() == 0) {
                                tv_score.setBackgroundResource(R.mipmap.report_pigai_cuo24);
                            } else if (holder.quesBean.getStuScores() == Float.valueOf(holder.quesBean.getScore())) {
                                tv_score.setBackgroundResource(R.mipmap.report_pigai_dui24);
                            } else {
                                tv_score.setBackgroundResource(R.mipmap.report_pigai_bandui24);
                            }
                        }
                    }
                } else {
                    // Numeric mode: no background. The text comes from getStateText, fed by the
                    // big or the small question under the same big-level correction rule.
                    tv_score.setBackground(null);
                    if (bigQuesBean.getIsPhoto() == 1 && bigQuesBean.getIsCorrect() == 1) {
                        boolean bCorrected = bigQuesBean.getCorrectState() == 1;
                        boolean isPub = homeWorkInfoBean.getIsPublishAnswer() != 0;
                        String stateTxt = getStateText(bCorrected, isPub, bigQuesBean.isObjQues(), bigQuesBean.getStuScores());
                        tv_score.setText(stateTxt);
                    } else {
                        boolean bCorrected = holder.quesBean.getCorrectState() == 1;
                        boolean isPub = homeWorkInfoBean.getIsPublishAnswer() != 0;
                        String stateTxt = getStateText(bCorrected, isPub, holder.quesBean.isObjQues(), holder.quesBean.getStuScores());
                        tv_score.setText(stateTxt);
                    }
                }
                // 批阅结果
                holder.layout_myanswer.setVisibility(View.VISIBLE);
                cl_score.setVisibility(View.VISIBLE);
                if (mQuesBean.isObjQues()) {
                    holder.fl_obj_answer.setVisibility(View.VISIBLE);
                    // For this type, an answer of "A" is shown as 正确 and any other non-empty
                    // answer as 错误; an empty answer is shown as unanswered in grey.
                    if (holder.quesBean.getTypeId().equals("2")) {
                        if (TextUtils.isEmpty(holder.quesBean.getStuAnswer())) {
                            holder.tv_obj_answer.setText("该题未作答");
                            holder.tv_obj_answer.setTextColor(context.getResources().getColor(R.color.text_black_9));
                        } else {
                            if (TextUtils.equals("A", holder.quesBean.getStuAnswer())) {
                                holder.tv_obj_answer.setText("正确");
                            } else {
                                holder.tv_obj_answer.setText("错误");
                            }
                        }
                    } else if (holder.quesBean.getTypeId().equals("7")) {
                        // For type "7" the student answer is JSON holding one entry per blank. If
                        // parsing yields null or no entries, neither answer view is set here and
                        // the layout defaults remain.
                        FillEvaStuAnswerBean fillEvaStuAnswerBean = GsonUtil.json2Bean(holder.quesBean.getStuAnswer(), FillEvaStuAnswerBean.class);
                        if (fillEvaStuAnswerBean != null && !fillEvaStuAnswerBean.getAnswer().isEmpty()) {
                            // A single blank containing a formula switches the whole answer to
                            // WebView rendering, since the TextView cannot draw formulas.
                            boolean isContainFormula = false;
                            for (FillEvaStuAnswerBean.AnswerBean answerBean : fillEvaStuAnswerBean.getAnswer()) {
                                if (answerBean.isContainFormula()) {
                                    isContainFormula = true;
                                    break;
                                }
                            }
                            if (isContainFormula) {
                                // webview显示作答答案
                                String stuAnswer = "";
                                // Builds one plain string such as "空1：x；空2：y；" for the formula
                                // WebView; that view is also made non-clickable.
                                for (int i = 0; i < fillEvaStuAnswerBean.getAnswer().size(); i++) {
                                    stuAnswer += ("空" + (i + 1) + "：" + fillEvaStuAnswerBean.getAnswer().get(i).getStuAnswer() + "；");
                                }
                                holder.tv_obj_answer.setVisibility(View.GONE);
                                holder.wb_obj_answer.setVisibility(View.VISIBLE);
                                holder.wb_obj_answer.reLoadWebView(new FillEvaShowAnswerBean(stuAnswer));
                                holder.wb_obj_answer.setCanClick(false);
                            } else {
                                holder.tv_obj_answer.setVisibility(View.VISIBLE);
                                holder.wb_obj_answer.setVisibility(View.GONE);
                                // textview显示作答答案
                                SpanUtils spanUtils = SpanUtils.with(holder.tv_obj_answer);
                                // Appends each blank as "空N：answer；". A colour set right after an
                                // append applies to that answer segment: grey when the blank is
                                // empty; when answers are published, green if isRight is 1 and red
                                // otherwise. Unpublished answers keep the default colour.
                                for (int index = 0; index < fillEvaStuAnswerBean.getAnswer().size(); index++) {
                                    String stuAnswer = fillEvaStuAnswerBean.getAnswer().get(index).getStuAnswer();
                                    spanUtils.append("空" + (index + 1)).append("：")
                                            .append(TextUtils.isEmpty(stuAnswer) ? "该题未作答" : stuAnswer);
                                    if (TextUtils.isEmpty(stuAnswer)) {
                                        spanUtils.setForegroundColor(context.getResources().getColor(R.color.text_black_9));
                                    } else if (homeWorkInfoBean.getIsPublishAnswer() != 0) {
                                        spanUtils.setForegroundColor(Color.parseColor(fillEvaStuAnswerBean.getAnswer().get(index).getIsRight() == 1 ? "#07C29D" : "#EA5757"));
                                    }
                                    spanUtils.append("；");
                                }
                                // The builder was bound to tv_obj_answer by with(), and the return
                                // value of create() is not used here.
                                spanUtils.create();
                            }
                        }
                    } else {
                        if (TextUtils.isEmpty(holder.quesBean.getStuAnswer())) {
                            // A first type of 5 or higher gets the smart-pen message instead of
                            // the plain unanswered text. The same condition also reveals the
                            // correct-answer block below.
                            if (homeWorkListBean.getFirstType() >= 5) {
                                holder.tv_obj_answer.setText("纸笔作业，学生未用智能笔作答");
                            } else {
                                holder.tv_obj_answer.setText("该题未作答");
                            }
                            holder.tv_obj_answer.setTextColor(context.getResources().getColor(R.color.text_black_9));
                        } else {
                            holder.tv_obj_answer.setText(holder.quesBean.getStuAnswer());
                        }
                        if (homeWorkListBean.getFirstType() >= 5) {
                            holder.fl_correct_obj_answer = (FrameLayout) childView.findViewById(R.id.fl_correct_obj_answer);
                            holder.tv_correct_obj_answer = (TextView) childView.findViewById(R.id.tv_correct_obj_answer);
                            holder.layout_correct_answer = (RelativeLayout) childView.findViewById(R.id.layout_correct_answer);
                            holder.layout_correct_answer.setVisibility(View.VISIBLE);
                            holder.fl_correct_obj_answer.setVisibility(View.VISIBLE);
                            // An empty teacher answer is shown as a grey notice instead of a blank
                            // line.
                            if (TextUtils.isEmpty(holder.quesBean.getAnswer())) {
                                holder.tv_correct_obj_answer.setText("老师未添加正确答案~");
                                holder.tv_correct_obj_answer.setTextColor(context.getResources().getColor(R.color.text_black_9));
                            } else {
                                holder.tv_correct_obj_answer.setText(holder.quesBean.getAnswer());
                            }
                        }
                    }
                } else {
                    // Subjective questions show their answer as photos instead, handled further
                    // down.
                    holder.fl_obj_answer.setVisibility(View.GONE);
                }
            }
            if (bSwitch) {
                holder.layout_smallQues = (FrameLayout) childView.findViewById(R.id.layout_smallQues);
                holder.switchlayout = (RelativeLayout) childView.findViewById(R.id.switchlayout);
                // Returning true consumes every touch on the handle, so the handle keeps receiving
                // MOVE events. lastY is an adapter field shared by all pages, and it is reset on
                // each ACTION_DOWN.
                holder.switchlayout.setOnTouchListener((View.OnTouchListener) (v, event) -> {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            lastY = (int) event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            final int y = (int) event.getRawY();
                            // Limits: the stem area can shrink to 50dp, and can grow to 4/5 of the
                            // longer screen side minus 130dp.
                            setParams(holder.layout_bigQues, y, ResKtxKt.dpOf(50f), ResKtxKt.dpOf(130f));
                            break;
                    }
                    return true;
                });
            } else {
                // Without a nested pager there is nothing to resize, so the handle is hidden.
                holder.switchlayout = (RelativeLayout) childView.findViewById(R.id.switchlayout);
                holder.switchlayout.setVisibility(View.GONE);
            }
            // Photos are shown when the small question itself is answered by photo, or when its
            // big question is photo-answered but not corrected at the big-question level.
            boolean bPhoto = holder.quesBean.getIsPhoto() == 1 || (bigQuesBean.getIsPhoto() == 1 && bigQuesBean.getIsCorrect() == 0);
            if (bPhoto && !mQuesBean.isObjQues()) {
                // A parent with sub-questions and correct method 1 gets no photo grid;
                // recyclerViewImg stays null, which resetPhoto checks for.
                if (holder.quesBean.getSmallSubQuesList().size() > 0 && holder.quesBean.getCorrectMethod() == 1) {
                    // 此情况不展示作答图片
                } else {
                    List<HomeWorkAnswerResBean> imageList;
                    // The homework is waiting for revision when revision is required, not yet
                    // done, and the homework correction state is 2.
                    boolean bRevise = homeWorkInfoBean.getIsRevise() == 1 && homeWorkInfoBean.getReviseState() == 0 && homeWorkInfoBean.getCorrectState() == 2;
                    // Image source, checked in order. While revising, and not viewing excellent
                    // homework, the corrected images with additions are used; once corrected, the
                    // corrected images; otherwise the raw answer images. The big question supplies
                    // them when it is corrected at the big-question level.
                    if (bigQuesBean.getIsPhoto() == 1 && bigQuesBean.getIsCorrect() == 1) {
                        if (!isExcellentHW && bRevise && bigQuesBean.getIsRevise() == 1 && bigQuesBean.getReviseState() == 0) {
                            imageList = bigQuesBean.getCorrectListWithAdd();
                        } else if (bigQuesBean.getCorrectState() == 1) {
                            imageList = bigQuesBean.getCorrectList();
                        } else {
                            imageList = bigQuesBean.getAnswerResList();
                        }
                    } else {
                        if (!isExcellentHW && bRevise && holder.quesBean.getIsRevise() == 1 && holder.quesBean.getReviseState() == 0) {
                            imageList = holder.quesBean.getCorrectListWithAdd();
                        } else if (holder.quesBean.getCorrectState() == 1) {
                            imageList = holder.quesBean.getCorrectList();
                        } else {
                            imageList = holder.quesBean.getAnswerResList();
                        }
                    }
                    // A null or empty list keeps the grid but shows an unanswered label; smart-pen
                    // homework (first type 5 or higher) gets a larger, pen-specific message.
                    if (imageList == null || imageList.size() == 0) {
                        TextView tv_answer_title_unanswered = childView.findViewById(R.id.tv_answer_title_unanswered);
                        tv_answer_title_unanswered.setVisibility(View.VISIBLE);
                        if (homeWorkInfoBean.getFirstType() >= 5) {
                            tv_answer_title_unanswered.setText("纸笔作业，学生未用智能笔作答");
                            tv_answer_title_unanswered.setTextSize(15f);
                        }
                    }
                    holder.recyclerViewImg = childView.findViewById(R.id.recyclerViewImg);
                    int spac = ResKtxKt.dpOf(R.dimen.dp_5);
                    // Column count comes from ToolUtils using the 20dp and 100dp dimensions, and
                    // the spacing is 5dp. The decoration is added once because each page is built
                    // only once.
                    int spanCount = ToolUtils.getPicCountCompat(R.dimen.dp_20, R.dimen.dp_100);
                    holder.recyclerViewImg.setLayoutManager(new GridLayoutManager(context, spanCount));
                    holder.recyclerViewImg.addItemDecoration(new DoHomeWorkImageItemSpaces(spanCount, spac));
                    Boolean bigFlag = false;
                    // The picture adapter is told it is in big-correction mode under the same
                    // conditions that picked the correction layout, minus the photo check.
                    if (bBigCorrect && holder.quesBean.getSmallSubQuesList().size() > 0 && holder.quesBean.getCorrectMethod() == 3) {
                        bigFlag = true;
                    }
                    AnswerImageViewAdapt pictureAdapter = new AnswerImageViewAdapt(imageList, homeWorkInfoBean, true, holder.quesBean.getComment(), adapterItemClick);
                    pictureAdapter.setBigCorrect(bigFlag);

                    holder.recyclerViewImg.setAdapter(pictureAdapter);

                    // Image taps are forwarded with the adapter's full data list, so the receiver
                    // can page through all of them.
                    pictureAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position1) -> {
                        if (adapterItemClick != null) {
                            adapterItemClick.onItemImageClick(adapter, ((AnswerImageViewAdapt) adapter).getData(), position1);
                        }
                    });
                }
            }
            if (bSmallQues) {
                holder.subViewPager = (ViewPager) childView.findViewById(R.id.smallViewPager);
                // The sub-question pager gets the parent question id and its sub-question list; it
                // renders the individual sub-questions.
                holder.subadapter = new TikuHWReportSubQuesViewPageAdapter(context, isExcellentHW, homeWorkListBean, homeWorkInfoBean, holder.quesBean.getQuestionId(), holder.quesBean.getSmallSubQuesList(), adapterItemClick);

                holder.subViewPager.setAdapter(holder.subadapter);
                // Keeps one neighbour page on each side alive, so adjacent sub-question stems stay
                // loaded.
                holder.subViewPager.setOffscreenPageLimit(1);

                // The title row is hidden; the sub-question strip takes its place.
                holder.rl_title.setVisibility(View.GONE);

                childView.findViewById(R.id.cl_small_change).setVisibility(View.VISIBLE);
                holder.rvSmallChange = (RecyclerView) childView.findViewById(R.id.rv_small_change);
                holder.mSmallAdapter = new HomeWorkBigSmallAdapter(holder.quesBean.getSmallSubQuesList());

                // Ids of the sub-questions that still need revision, passed to the strip's
                // adapter.
                ArrayList<String> correctList = getCorrectList(holder.quesBean);
                holder.mSmallAdapter.setCorrectList(correctList);
                // A tap on the strip stores the index and refreshes the photo and function areas
                // before animating the pager. onPageSelected then runs for the new page and
                // repeats the refresh, updates the counter and notifies the outer listener.
                holder.mSmallAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position1) -> {
                    holder.quesBean.setSelectSmallQuesIndex(position1);
                    resetPhoto(holder);
                    holder.subViewPager.setCurrentItem(holder.quesBean.getSelectSmallQuesIndex(), true);
                });
                // Highlights the strip item for the saved selection, so a rebuilt page restores
                // the last chosen sub-question.
                holder.mSmallAdapter.modifyPos(holder.quesBean.getSelectSmallQuesIndex());
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rvSmallChange.setLayoutManager(manager);
                holder.rvSmallChange.setAdapter(holder.mSmallAdapter);

                resetPhoto(holder);

                // Jumping to the saved index before the listener is attached means this initial
                // selection triggers no callback. That is why resetPhoto runs just above and
                // loadSmallView runs explicitly at the end.
                holder.subViewPager.setCurrentItem(holder.quesBean.getSelectSmallQuesIndex());
                holder.subViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // The selected index is kept on the bean rather than the view, so
                    // currentItemIsLast and rebuilt pages can read it later.
                    @Override
                    public void onPageSelected(int position) {
                        holder.quesBean.setSelectSmallQuesIndex(position);

                        resetPhoto(holder);

                        loadSmallView(holder);
                        if (mOnSmallQuesPageChangeListener != null) {
                            mOnSmallQuesPageChangeListener.onPageSelected();
                        }

                        if (holder.mSmallAdapter != null) {
                            holder.mSmallAdapter.modifyPos(position);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // The title and counter for the initial sub-question, which no listener callback
                // delivered.
                loadSmallView(holder);
            }

            // The holder travels with the view, so the cache lookups elsewhere can recover it.
            childView.setTag(holder);
            cacheView.put(position, new SoftReference<>(childView));
        }

        // Cached pages are added again too; destroyItem only detaches them.
        container.addView(childView);
        return childView;
    }

    /**
     * Collects smallSubId values for subjective sub-questions that need revision; objective ones
     * are never listed. If the parent itself is a photo answer awaiting revision, every subjective
     * sub-question is listed. For example, take subs (objective), (subjective, revise 1 and state
     * 0) and (subjective, revise 0) under a parent that is not revising: only the second id is
     * returned.
     */
    private ArrayList<String> getCorrectList(HomeWorkSmallQuesBean mQuesBean) {
        ArrayList<String> correctList = new ArrayList<>();

        Boolean isBigReview = false;
        if (mQuesBean.getIsPhoto() == 1 && mQuesBean.getIsRevise() == 1 && mQuesBean.getReviseState() == 0) {
            isBigReview = true;
        }

        for (HomeWorkSmallQuesBean bean : mQuesBean.getSmallSubQuesList()) {
            if (!bean.isObjQues()) {
                if (isBigReview) {
                    correctList.add(bean.getSmallSubId());
                } else {
                    if (bean.getIsRevise() == 1 && bean.getReviseState() == 0) {
                        correctList.add(bean.getSmallSubId());
                    }
                }
            }
        }
        return correctList;
    }

    /**
     * JavaScript bridge for one stem WebView. Bridge methods are called on a WebView binder
     * thread, not the UI thread, so each one posts its work to a main-looper Handler before
     * touching views or starting activities.
     */
    private class AndroidInterface {
        private WebView webView;
        private HomeWorkSmallQuesBean quesBean;
        private Handler deliver = new Handler(Looper.getMainLooper());

        public AndroidInterface(WebView webView, HomeWorkSmallQuesBean quesBean) {
            this.webView = webView;
            this.quesBean = quesBean;
        }

        /**
         * The local page calls this once it is ready, so the stem is injected only after the
         * MathJax page has loaded.
         */
        @JavascriptInterface
        public void callHtmlData() {
            deliver.post(() -> reLoadWebView(quesBean, webView));
        }

        /**
         * Opens a resource link in the in-app browser, in landscape with the navigation bar shown.
         * URLs under one specific host are rewritten: replace turns every "component" into
         * "component/play" unless "component/play" is already present, and extra query parameters
         * are appended.
         */
        @JavascriptInterface
        public void resClick(final String resUrl) {
            deliver.post(() -> {
                String url = resUrl;
                LogUtils.iTag("resClick", url);
                if (url.startsWith("https://www.huohuaschool.com/")) {
                    if (!url.contains("component/play")) {
                        url = url.replace("component", "component/play");
                    }
                    LogUtils.iTag("resClick huohua", url);
                    url += "?token=YOUR_TOKEN&appkey=YOUR_APP_KEY";
                }
                // The configuration callback needs a return value, so null is returned after the
                // options are set.
                MKBrowserActivity.start(context, url, config -> {
                    config.setShowNav(true);
                    config.setTitle("资源预览");
                    config.setShowWebTitle(false);
                    config.setLandscape(true);
                    return null;
                });
            });
        }

        /**
         * Type "2" resources open only if convertSuccess accepts the conversion state. An empty
         * resourceExt opens fileUrl in the browser. Type "1" goes to ResourceOpenHelper.open, type
         * "3" opens the browser titled with the file name, and every other type becomes a paged
         * image list. imgCount and conver must be integer strings on that last path, since
         * Integer.parseInt reads them.
         */
        @JavascriptInterface
        public void quesClick(final String fileUrl, final String fileName, final String conver, final String type, final String pdfPreUrl, final String imgPreUrl, final String imgCount, final String resourceExt) {
            deliver.post(() -> {
                if (type.equals("2") && !convertSuccess(conver)) {
                    return;
                }
                if (resourceExt.isEmpty()) {
                    MKBrowserActivity.start(ActivityUtils.getTopActivity(), fileUrl, config -> {
                        config.setShowNav(true);
                        config.setTitle("资源预览");
                        config.setShowWebTitle(false);
                        config.setLandscape(true);
                        return null;
                    });
                } else {
                    if (type.equals("1")) {
                        ResourceOpenHelper.open(ActivityUtils.getTopActivity(), fileUrl, fileName, false);
                    } else if (type.equals("3")) {
                        MKBrowserActivity.start(ActivityUtils.getTopActivity(), fileUrl, config -> {
                            config.setShowNav(true);
                            config.setTitle(fileName);
                            config.setShowWebTitle(false);
                            config.setLandscape(true);
                            return null;
                        });
                    } else {
                        LoadImageModel imageModel = new LoadImageModel(fileUrl, pdfPreUrl, Integer.parseInt(imgCount), Integer.parseInt(conver), imgPreUrl);
                        List<MultiplexImage> list = loadImage(imageModel);
                        ResourceOpenHelper.openOnlineImg(ActivityUtils.getTopActivity(), fileName, list);
                    }
                }
            });
        }

        /**
         * Stores the answer sent by the page and dispatches on type: "8" as single choice, "1" as
         * multiple choice, "2" as a judgment with a fixed 1 in place of the small index. Nothing,
         * not even the stored answer, happens without adapterItemClick.
         */
        @JavascriptInterface
        public void setQuesStuAnswer(final String stuAnswer) {
            deliver.post(() -> {
                if (adapterItemClick != null) {
                    quesBean.setStuAnswer(stuAnswer);
                    if (quesBean.getTypeId().equals("8")) {
                        adapterItemClick.onItemSingleChoiceClick(quesBean, quesBean.getSmallIndex());
                    } else if (quesBean.getTypeId().equals("1")) {
                        adapterItemClick.onItemMultipleChoiceClick(quesBean, quesBean.getSmallIndex());
                    } else if (quesBean.getTypeId().equals("2")) {
                        adapterItemClick.onItemJudgmentClick(quesBean, 1);
                    }
                }
            });
        }
    }

    /**
     * Per-page view references, stored as the page view's tag. Fields belonging to a branch that
     * was not taken stay null: for example recyclerViewImg without photos, and subViewPager and
     * subadapter without a nested pager. Later callers check these before use.
     */
    private class ViewHolder {
        WebView smallQuesWebView;

        HomeWorkSmallQuesBean quesBean;
        HomeWorkBigQuesBean bigQuesBean;

        FrameLayout layout_bigQues;

        RelativeLayout rl_title;

        // 客观作答批阅结果
        FrameLayout fl_obj_answer;
        TextView tv_obj_answer;
        FillEvaShowAnswerWebView wb_obj_answer;

        // 标准答案
        FrameLayout fl_correct_obj_answer;
        TextView tv_correct_obj_answer;
        FillEvaShowAnswerWebView wb_correct_obj_answer;
        RelativeLayout layout_correct_answer;

        RelativeLayout layout_myanswer;
        RecyclerView recyclerViewImg;

        FrameLayout layout_smallQues;
        RelativeLayout switchlayout;
        ViewPager subViewPager;
        TextView tv_index;
        TextView tv_title;
        // 标题合集
        TextView stv_topic_title;
        // 大小题切换
        RecyclerView rvSmallChange;
        HomeWorkBigSmallAdapter mSmallAdapter;
        // 换一道
        Button btn_moreQues;

        TikuHWReportSubQuesViewPageAdapter subadapter;

        //  功能视图合集
        ConstraintLayout cl_function;
        // 教师点评
        TextView tv_comment_mark;
        // 历史作答
        TextView tv_history_answer;
        // 微课
        TextView tv_micro_lesson;
    }

    /**
     * 拖动时调整上方视图高度
     */
    private void setParams(View top, int y, int minPadding, int maxPadding) {
        // The movement is measured from lastY, which advances only when a resize is applied. A
        // drag that pushes past a limit therefore keeps measuring from the last accepted position.
        // For example, with lastY 400, y 430 and height 300px, the new height is 330px, provided
        // it is at least minPadding and at most contentHeight·4/5 − maxPadding. With contentHeight
        // 2000 and maxPadding 390, that upper limit is 1210.
        int offset = y - lastY;
        if (offset == 0) {
            return;
        }

        ViewGroup.LayoutParams params = top.getLayoutParams();
        int newVal = params.height + offset;

        if (newVal < minPadding || newVal > (getContentlayoutHeight() * 4 / 5 - maxPadding)) {
            return;
        }
        params.height = newVal;

        top.setLayoutParams(params);
        lastY = y;
    }

    /**
     * isLandScale is refreshed on every instantiateItem, and lastY is shared by all pages' drag
     * handles.
     */
    private boolean isLandScale;
    private int lastY;
    private int contentlayoutHeight;

    /**
     * Uses the longer screen side, so the value is the same in either orientation. It is computed
     * once, at the first call after which it is positive, then cached.
     */
    public int getContentlayoutHeight() {
        if (contentlayoutHeight <= 0) {
            contentlayoutHeight = Math.max(AppConfig.getScreenHeight(), AppConfig.getScreenWidth());
        }
        return contentlayoutHeight;
    }

    /**
     * An uncorrected subjective question shows 待批改 even when answers are published; objective
     * questions skip that check. Unpublished answers show 待公布. Published scores are rounded
     * half-up to one decimal, and the first ".0" is removed: 3.5 gives "3.5分", 4.0 gives "4分" and
     * 2.96 gives "3分". Locale.US fixes the decimal point to '.', so the replace matches in every
     * locale.
     */
    private String getStateText(boolean bCorrected, boolean bPublished, boolean isObjQues, float score) {
        String content = "";
        if (!bCorrected && !isObjQues) {
            return "待批改";
        }
        if (bPublished) {
            DecimalFormat df = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.HALF_UP);
            String smallFormat = df.format(score).replace(".0", "");
            content = String.format("%s分", smallFormat);
        } else {
            content = "待公布";
        }
        return content;
    }

    /**
     * 加载课件
     *
     * @param imageModel imageModel
     * @return 课件图片 data
     */
    private List<MultiplexImage> loadImage(LoadImageModel imageModel) {
        // Conversion succeeded when the state is 1, a result URL exists, the page count is
        // positive and the file is not a video. An image then yields its single img_url. Another
        // document yields one page per image, result_url + "/0.0.N.png" for N = 1..img_count; for
        // example, a count of 3 gives pages 1, 2 and 3. Without conversion only an image file
        // yields an entry (its original URL); anything else returns an empty list.
        List<MultiplexImage> data = new ArrayList<>();
        DocType type = ResourceOpenHelper.getDocType(imageModel.getFile_url());
        //转码成功了
        if (imageModel.getConvert_state() == 1 && !TextUtils.isEmpty(imageModel.getResult_url()) && imageModel.getImg_count() > 0 && type != DocType.video) {
            if (type == DocType.image) {
                data.add(new MultiplexImage(WebPath.addAliYunUrlIfNeed(imageModel.getImg_url())));
            } else {
                for (int index = 1; index <= imageModel.getImg_count(); index++) {
                    String path = WebPath.addAliYunUrlIfNeed(imageModel.getResult_url())
                            + "/0.0." + index + ".png";
                    data.add(new MultiplexImage(path));
                }
            }
        } else if (type == DocType.image) {
            data.add(new MultiplexImage(WebPath.addAliYunUrlIfNeed(imageModel.getFile_url())));
        }
        return data;
    }

    /**
     * The states "0", "-1" and "-2" show a toast and return false; any other string is treated as
     * converted.
     */
    private Boolean convertSuccess(String conver /*转码状态*/) {
        Boolean resultFlag = true;
        switch (conver) {
            case "0":
                ToastUtil.showToast("资源待转换");
                resultFlag = false;
                break;
            case "-1":
                ToastUtil.showToast("资源转换中");
                resultFlag = false;
                break;
            case "-2":
                ToastUtil.showToast("资源转换失败");
                resultFlag = false;
                break;
            default:
                break;
        }
        return resultFlag;
    }

    /**
     * Decides which buttons appear in the function bar (teacher comment, micro lessons, answer
     * history) and wires their clicks. The source is the big question when it is corrected at the
     * big-question level, otherwise the small question. The click listeners are set even when the
     * bar ends up hidden.
     */
    private void resetFunction(ViewHolder holder) {
        HomeWorkSmallQuesBean quesBean = holder.quesBean;
        String mark_content = "";
        String micro_content = "";
        List lessonModels = null;

        if (bigQuesBean.getIsCorrect() == 1 && bigQuesBean.getIsPhoto() == 1) {
            mark_content = bigQuesBean.getComment();
            // Objects.toString turns missing parts into empty strings, so llStep is false when the
            // big question has no micro course at all.
            micro_content = Objects.toString(bigQuesBean.getCommonMicroCourse(), "") + Objects.toString(bigQuesBean.getStuMicroCourse(), "");
            lessonModels = bigQuesBean.getLessonModels();
        } else {
            mark_content = holder.quesBean.getComment();
            micro_content = quesBean.getCommonMicroCourse() + "" + quesBean.getStuMicroCourse();
            lessonModels = quesBean.getLessonModels();
        }
        boolean llMarkMax = !TextUtils.isEmpty(mark_content);
        boolean llStep = !TextUtils.isEmpty(micro_content);
        // History is offered only after the homework has been sent back at least once.
        boolean llHistory = homeWorkInfoBean.getRepulseNum() > 0;

        // Reads the currently selected sub-question, so the saved index must lie inside the
        // sub-question list. When a sub-question is objective, the comment and micro-lesson
        // buttons are hidden.
        boolean bObj = holder.quesBean.getSmallSubQuesList().size() > 0 && holder.quesBean.getSmallSubQuesList().get(holder.quesBean.getSelectSmallQuesIndex()).isObjQues();

        // Local meaning differs from the field-level flag of the same name: here it means the
        // question has sub-questions but is not corrected with method 3, and that hides the whole
        // bar.
        boolean bBigCorrect = holder.quesBean.getSmallSubQuesList().size() > 0 && holder.quesBean.getCorrectMethod() != 3;

        boolean bHide = (!llMarkMax && !llStep && !llHistory) || bBigCorrect;
        if (bHide) {
            holder.cl_function.setVisibility(View.GONE);
        } else {
            holder.cl_function.setVisibility(View.VISIBLE);
            if (llMarkMax && !bObj) {
                holder.tv_comment_mark.setVisibility(View.VISIBLE);
            } else {
                holder.tv_comment_mark.setVisibility(View.GONE);
            }
            if (llStep && !bObj) {
                // The label shows the lesson count, for example "学习微课(2)" for two lessons.
                holder.tv_micro_lesson.setText("学习微课(" + lessonModels.size() + ")");
                holder.tv_micro_lesson.setVisibility(View.VISIBLE);
                List finalLessonModels = lessonModels;
                holder.tv_micro_lesson.setOnClickListener((View.OnClickListener) v -> MicroLessonActivity.start(context, finalLessonModels, ScreenOrientationHelper.getLandScape()));
            } else {
                holder.tv_micro_lesson.setVisibility(View.GONE);
            }
            if (llHistory) {
                holder.tv_history_answer.setVisibility(View.VISIBLE);
            } else {
                holder.tv_history_answer.setVisibility(View.GONE);
            }
        }
        // Effectively-final copy, so the lambda captures the value chosen above.
        String finalComment = mark_content;
        holder.tv_comment_mark.setOnClickListener((View.OnClickListener) v -> new HwCommentDialog(context, finalComment, new ArrayList<>(), true, -1).showDialog());
        holder.tv_history_answer.setOnClickListener((View.OnClickListener) v -> {
            LookHistoryEntity entity = new LookHistoryEntity();
            entity.setCardId(homeWorkListBean.getCardId());
            entity.setRepulseNum(homeWorkInfoBean.getRepulseNum());
            // History opens at big-question level ("1") for photo big questions, otherwise at
            // small-question level ("2"). When there are sub-questions, the selected one is
            // preselected.
            if (bigQuesBean.getIsPhoto() == 1) {
                entity.setQueId(bigQuesBean.getBigId());
                entity.setQueLevel("1");
            } else {
                entity.setQueId(quesBean.getSmallId());
                entity.setQueLevel("2");
            }
            entity.setTikuReport(true);
            if (quesBean.getSmallSubQuesList().size() > 0) {
                int position = quesBean.getSelectSmallQuesIndex();
                if (position > -1) {
                    entity.setDefaultId(quesBean.getSmallSubQuesList().get(position).getSmallSubId());
                }
            }
            entity.setShwId(homeWorkInfoBean.getShwId());
            HwHistoryAnswerFragment.Companion.openHistory(context, GsonUtil.jsonCreate(entity));
        });
    }

    /**
     * Does nothing for questions without sub-questions. Otherwise the answer title and photo grid
     * are hidden while an objective sub-question is selected, and shown for a subjective one.
     * Without a photo grid only the function bar is refreshed.
     */
    private void resetPhoto(ViewHolder holder) {

        if (holder.quesBean.getSmallSubQuesList().size() == 0) {
            return;
        }
        HomeWorkSmallQuesBean mQuesBean = holder.quesBean.getSmallSubQuesList().get(holder.quesBean.getSelectSmallQuesIndex());
        if (holder.recyclerViewImg != null) {
            if (mQuesBean.isObjQues()) {
                holder.layout_myanswer.setVisibility(View.GONE);
                holder.recyclerViewImg.setVisibility(View.GONE);
            } else {
                holder.layout_myanswer.setVisibility(View.VISIBLE);
                holder.recyclerViewImg.setVisibility(View.VISIBLE);
            }
        }
        resetFunction(holder);
    }

    /**
     * Sets the type title from the selected sub-question's numeric type id and a counter such as
     * "（2/5）". The span range starts at 1 to skip the full-width opening parenthesis and covers
     * only the index digits: "12" spans [1,3). Those digits are enlarged 1.3× and coloured blue.
     */
    private void loadSmallView(ViewHolder smallViewHolder) {
        HomeWorkSmallQuesBean smallRealQuesBean = smallViewHolder.quesBean.getSmallSubQuesList().get(smallViewHolder.quesBean.getSelectSmallQuesIndex());
        smallViewHolder.tv_title.setText(TikuQuesHelper.getQuesTypeName(Integer.parseInt(smallRealQuesBean.getTypeId())));
        String index = String.valueOf(smallViewHolder.quesBean.getSelectSmallQuesIndex() + 1);
        String content = String.format(Locale.CHINA, "（%s/%d）", index, smallViewHolder.quesBean.getSmallSubQuesList().size());
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new RelativeSizeSpan(1.3f), 1, index.length() + 1, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#508DE8")), 1, index.length() + 1, 0);
        smallViewHolder.tv_index.setText(spannableString);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    /**
     * Holds because instantiateItem returns the page view itself as the key object.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Only detaches the view; it stays in cacheView, so a later instantiateItem can re-add the
     * same view if the soft reference survives.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Steps the nested pager back one sub-question and returns true. It returns false when the
     * page is not cached, has no nested pager or is already on its first sub-question, so the
     * caller can move the outer pager instead. onPageSelected then refreshes for the new index.
     */
    public boolean setCurrentItemToBack(int quesIndex) {
        View childView = null;
        if (cacheView.get(quesIndex) != null) {
            childView = cacheView.get(quesIndex).get();
        }
        if (childView != null) {
            ViewHolder holder = (ViewHolder) childView.getTag();
            if (holder.subViewPager != null && holder.subViewPager.getCurrentItem() - 1 >= 0) {
                resetPhoto(holder);
                holder.subViewPager.setCurrentItem(holder.subViewPager.getCurrentItem() - 1, true);
                return true;
            }
        }
        return false;
    }

    /**
     * The mirror of setCurrentItemToBack: it stops at the sub-adapter's last page and returns
     * false there.
     */
    public boolean setCurrentItemToNext(int quesIndex) {
        View childView = null;
        if (cacheView.get(quesIndex) != null) {
            childView = cacheView.get(quesIndex).get();
        }
        if (childView != null) {
            ViewHolder holder = (ViewHolder) childView.getTag();
            if (holder.subViewPager != null && holder.subViewPager.getCurrentItem() + 1 < holder.subadapter.getCount()) {
                resetPhoto(holder);
                holder.subViewPager.setCurrentItem(holder.subViewPager.getCurrentItem() + 1, true);
                return true;
            }
        }
        return false;
    }

    /**
     * True unless the question at this position has sub-questions and one is still ahead of the
     * selected one. For example, with 3 sub-questions, index 1 gives false and index 2 gives true.
     * Out-of-range positions and null data also give true.
     */
    public boolean currentItemIsLast(int position) {
        boolean bLast = true;
        if (mData != null && position < mData.size()) {
            HomeWorkSmallQuesBean mQuesBean = mData.get(position);
            if (mQuesBean.getSmallSubQuesList() != null && mQuesBean.getSmallSubQuesList().size() > 0) {
                if (mQuesBean.getSmallSubQuesList() != null && mQuesBean.getSelectSmallQuesIndex() + 1 >= mQuesBean.getSmallSubQuesList().size()) {
                    bLast = true;
                } else {
                    bLast = false;
                }
            }
        }
        return bLast;
    }

    /**
     * Re-injects the stem of a cached page and of each of its sub-questions. Nothing happens if
     * the page view has been reclaimed.
     */
    public void loadSmallQuesStem(int position) {
        View childView = null;
        if (cacheView.get(position) != null) {
            childView = cacheView.get(position).get();
        }
        if (childView != null) {
            ViewHolder holder = (ViewHolder) childView.getTag();
            if (holder.smallQuesWebView != null) {
                // 加载题干
                reLoadWebView(holder.quesBean, holder.smallQuesWebView);
            }
            if (holder.subadapter != null) {
                for (int i = 0; i < holder.subadapter.getCount(); i++) {
                    holder.subadapter.loadSubQuesStem(i);
                }
            }
        }
    }

    /**
     * Calls the page script's pauseAudio() in the stem WebView only; sub-question pages are not
     * paused here, and the script result is ignored.
     */
    public void pauseAudio(int position) {
        View childView = null;
        if (cacheView.get(position) != null) {
            childView = cacheView.get(position).get();
        }
        if (childView != null) {
            ViewHolder holder = (ViewHolder) childView.getTag();
            if (holder.smallQuesWebView != null) {
                holder.smallQuesWebView.evaluateJavascript("javascript:" + "pauseAudio()", result -> {
                });
            }
        }
    }

    /**
     * Chooses the stem source and the script entry point, then runs it. Must run on the main
     * thread, which is why the bridge posts its call here.
     */
    private void reLoadWebView(HomeWorkSmallQuesBean mQuesBean, WebView webView) {
        String stemHtml = mQuesBean.getQuestionStem();
        // 非客观作答也是从Html取题干
        if (mQuesBean.getIsPhoto() == 1 && !mQuesBean.isObjQues() || mQuesBean.isObjQues() && !TextUtils.isEmpty(mQuesBean.getQuestionId()) &&
                (mQuesBean.getSmallSubQuesList() == null || mQuesBean.getSmallSubQuesList().size() <= 0)) {
            // && binds tighter than ||: the HTML stem is used for photo-answered subjective
            // questions, and for objective questions that have a question id and no sub-questions.
            stemHtml = mQuesBean.getQuestionStemHtml();
        }
        if (stemHtml == null) {
            stemHtml = "";
        }
        String loadQuesStr = "";
        // For two homework type codes, the whole question model is serialized to JSON and passed
        // as an object literal. Its publish flag is first set on the bean's model to "1" or "0"
        // from the homework's publish state.
        if ("103".equals(homeWorkInfoBean.getHwTypeCode()) || "108".equals(homeWorkInfoBean.getHwTypeCode())) {
            if (mQuesBean.getQuestionWebModel() != null) {
                if (homeWorkInfoBean.getIsPublishAnswer() == 1) {
                    mQuesBean.getQuestionWebModel().setIsPublish("1");
                } else {
                    mQuesBean.getQuestionWebModel().setIsPublish("0");
                }
            }
            String quesModelStr = GsonUtil.jsonCreate(mQuesBean.getQuestionWebModel());
            if (quesModelStr == null) {
                quesModelStr = "";
            }
            loadQuesStr = "javascript:" + "loadJYObjQuesStr(" + quesModelStr + ")";
        } else {
            // With published answers the stem is loaded together with its tag ids and the student
            // answer; otherwise only the stem is sent. In both forms the stem is embedded in
            // single quotes.
            if (homeWorkInfoBean.getIsPublishAnswer() == 1) {
                loadQuesStr = String.format("javascript:loadQuesHtmlWithAnswer('%s','%s',%s)", stemHtml, mQuesBean.getTikuQuesTagIdsStr(),
                        TikuQuesHelper.addApostrophe(mQuesBean.getStuAnswer(), mQuesBean.isFillEva()));
            } else {
                loadQuesStr = "javascript:" + "loadQuesHtml('" + stemHtml + "')";
            }
        }

        // Photo-answered subjective questions have their script rewritten by
        // TikuQuesHelper.replaceContenteditable, whichever form was built above.
        if (mQuesBean.getIsPhoto() == 1 && !mQuesBean.isObjQues()) {
            loadQuesStr = TikuQuesHelper.replaceContenteditable(loadQuesStr);
        }
        LogUtils.iTag("evaluateJavascript", loadQuesStr);

        // The result callback is empty; the page renders on its own once the script runs.
        webView.evaluateJavascript(loadQuesStr, value -> {
        });
    }
}

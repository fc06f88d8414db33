/*
 * Builds one ViewPager page per big question for a homework report and shows the stem, the
 * student's answer, the score, comments, micro lessons and history, plus an inner pager of small
 * questions. Pages are built in instantiateItem and kept in a position-keyed cache of soft
 * references. The public methods look a page up in that cache to reload stems, pause audio or step
 * the inner pager; if the page was never built or its view has been reclaimed, they do nothing.
 * Stem HTML reaches the WebView in two ways: the page script calls back through a JavaScript
 * bridge, or loadBigQuesStem pushes it.
 */
package com.brasavia.homework.dotikuhomework.adapter;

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
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.school.SchoolConfigHelper;
import com.brasavia.common.utils.AppConfig;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.utils.TypefaceHelper;
import com.brasavia.homework.R;
import com.brasavia.homework.common.utils.ScreenOrientationHelper;
import com.brasavia.homework.dohomework.helper.DoHomeWorkImageItemSpaces;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dotikuhomework.TikuSimilarQuesActivity;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.homework.history.HwHistoryAnswerFragment;
import com.brasavia.homework.history.entity.LookHistoryEntity;
import com.brasavia.homework.history.pop.HwCommentDialog;
import com.brasavia.homework.homeworkreport.adapter.AnswerImageViewAdapt;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.brasavia.lib_microlesson.MicroLessonActivity;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.GsonUtil;

import java.lang.ref.SoftReference;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TikuHWReportQuesViewPageAdapter extends PagerAdapter {
    private static final String TAG = TikuHWReportQuesViewPageAdapter.class.getName();
    private HomeWorkQuestionAdapterItemClick adapterItemClick;
    private HomeWorkInfoBean homeWorkInfoBean;
    private HomeWorkListBean homeWorkListBean;
    private List<HomeWorkBigQuesBean> mData;
    private Context context;
    /**
     * Holds built pages keyed by position, so reopening a page can reuse its view. Soft references
     * let the garbage collector reclaim views under memory pressure, and then the view is rebuilt.
     * destroyItem never removes entries from this cache.
     */
    private SparseArray<SoftReference<View>> cacheView;
    /**
     * Raw screen Y of the last accepted drag point on the switch bar. ACTION_DOWN sets it, and
     * setParams advances it only when a resize is applied.
     */
    private int lastY;

    private int number;

    /**
     * The small question last shown by loadSmallView. It is overwritten each time a big question's
     * inner pager changes selection.
     */
    private HomeWorkSmallQuesBean selectSmallQuesBean;
    private boolean isExcellentHW;

    public interface OnSmallQuesPageChangeListener {
        void onPageSelected();

        void onPageLoad();
    }

    /**
     * Passed on to each small-question adapter. It is also told when a page loads and when the
     * selected small question changes.
     */
    private OnSmallQuesPageChangeListener mOnSmallQuesPageChangeListener;

    public TikuHWReportQuesViewPageAdapter(Context context,
                                           boolean isExcellentHW,
                                           HomeWorkListBean homeWorkListBean,
                                           HomeWorkInfoBean homeWorkInfoBean,
                                           List<HomeWorkBigQuesBean> homeWorkBigQuesBeans,
                                           HomeWorkQuestionAdapterItemClick adapterItemClick,
                                           OnSmallQuesPageChangeListener mOnSmallQuesPageChangeListener) {
        this.context = context;
        this.isExcellentHW = isExcellentHW;
        this.homeWorkListBean = homeWorkListBean;
        this.homeWorkInfoBean = homeWorkInfoBean;
        mData = homeWorkBigQuesBeans;
        this.adapterItemClick = adapterItemClick;
        // The initial capacity is only a sizing hint. Positions are still stored sparsely as pages
        // get built.
        cacheView = new SparseArray(homeWorkBigQuesBeans.size());
        this.mOnSmallQuesPageChangeListener = mOnSmallQuesPageChangeListener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {
        View view = null;
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        if (view == null) {
            HomeWorkBigQuesBean bigQuesBean = mData.get(position);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.quesBean = bigQuesBean;
            // The fill/short layout is used only for a subjective question that is photo-answered
            // (isPhoto 1) and corrected (isCorrect 1). Any other combination gets the generic stem
            // layout.
            if (bigQuesBean.isObjQues() || bigQuesBean.getIsPhoto() != 1 || viewHolder.quesBean.getIsCorrect() != 1) {
                view = LayoutInflater.from(context).inflate(R.layout.do_tiku_hw_bigques_stem, container, false);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.do_tiku_hw_fill_short_stem, container, false);
            }
            /**我的作答*/
            RelativeLayout layoutMyAnswer = view.findViewById(R.id.layout_myanswer);
            TextView tvMyAnswerTitle = view.findViewById(R.id.tv_my_answer_title);
            tvMyAnswerTitle.setText(isExcellentHW ? "TA的作答" : "我的作答");
            /**评分*/
            ConstraintLayout clAnswerScore = view.findViewById(R.id.cl_score);

            viewHolder.btn_moreQues = view.findViewById(R.id.btn_moreQues);
            viewHolder.tv_title = view.findViewById(R.id.tv_title);
            viewHolder.tv_index = view.findViewById(R.id.tv_index);
            viewHolder.layout_bigQues = view.findViewById(R.id.layout_bigQues);
            viewHolder.rl_title = view.findViewById(R.id.rl_title);
            /**微课*/
            View clMicroLesson = view.findViewById(R.id.cl_micro_lesson);
            /**功能区*/
            viewHolder.cl_function = view.findViewById(R.id.cl_function);
            /**点评*/
            viewHolder.tv_comment_mark = view.findViewById(R.id.tv_comment_mark);
            /**历史作答*/
            viewHolder.tv_history_answer = view.findViewById(R.id.tv_history_answer);
            /**资源*/
            viewHolder.tv_micro_lesson = view.findViewById(R.id.tv_micro_lesson);

            boolean hasComment = false;
            // A photo-answered, corrected question carries one big-question comment. Otherwise
            // comments live on the small questions, and any non-empty one counts.
            if (viewHolder.quesBean.getIsPhoto() == 1 && viewHolder.quesBean.getIsCorrect() == 1) {
                hasComment = !TextUtils.isEmpty(viewHolder.quesBean.getComment());
            } else {
                hasComment = getComment(viewHolder.quesBean);
            }

            // The history entry is shown for every page once the homework has been sent back at
            // least once. It does not depend on the question.
            boolean hasHistoryAnswer = homeWorkInfoBean.getRepulseNum() > 0;

            boolean hasMicroLesson = !TextUtils.isEmpty(bigQuesBean.getCommonMicroCourse()) || !TextUtils.isEmpty(bigQuesBean.getStuMicroCourse());

            // The function row is hidden entirely when none of its three entries applies.
            // Otherwise each entry's visibility is set on its own.
            if (hasComment || hasMicroLesson || hasHistoryAnswer) {
                viewHolder.cl_function.setVisibility(View.VISIBLE);
                if (hasComment) {
                    viewHolder.tv_comment_mark.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_comment_mark.setVisibility(View.GONE);
                }

                if (hasMicroLesson) {
                    // The label counts lesson models, even though visibility was decided from the
                    // two micro-course strings.
                    viewHolder.tv_micro_lesson.setText("学习微课(" + bigQuesBean.getLessonModels().size() + ")");
                    viewHolder.tv_micro_lesson.setVisibility(View.VISIBLE);
                    viewHolder.tv_micro_lesson.setOnClickListener(v -> {
                        MicroLessonActivity.start(context, bigQuesBean.getLessonModels(), ScreenOrientationHelper.getLandScape());
                    });
                } else {
                    viewHolder.tv_micro_lesson.setVisibility(View.GONE);
                }

                if (hasHistoryAnswer) {
                    viewHolder.tv_history_answer.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tv_history_answer.setVisibility(View.GONE);
                }
            } else {
                viewHolder.cl_function.setVisibility(View.GONE);
            }

            // Picks the dialog to open from the photo/correct flags. Corrected photo answers show
            // the big-question comment. Uncorrected photo answers show the whole small-question
            // list, starting at the selected index. Everything else shows only the selected small
            // question's comment.
            viewHolder.tv_comment_mark.setOnClickListener(v -> {
                if (viewHolder.quesBean.getIsPhoto() == 1 && viewHolder.quesBean.getIsCorrect() == 1) {
                    new HwCommentDialog(context, viewHolder.quesBean.getComment(), new ArrayList<>(), true, -1).showDialog();
                } else {
                    //按照大题点评
                    //按照小题点评
                    if (viewHolder.quesBean.getIsPhoto() == 1 && viewHolder.quesBean.getIsCorrect() == 0) {
                        new HwCommentDialog(context, "", viewHolder.quesBean.getSmallQuesList(), false,
                                viewHolder.quesBean.getSelectSmallQuesIndex()).showDialog();
                    } else {
                        // The selected small-question index is used to index the list directly
                        // here.
                        new HwCommentDialog(context, viewHolder.quesBean.getSmallQuesList().get(viewHolder.quesBean.getSelectSmallQuesIndex()).getComment(), new ArrayList<>(), true, -1).showDialog();
                    }
                }

            });

            viewHolder.tv_history_answer.setOnClickListener(v -> {
                // Describes the history query at big-question level ("1") for this report. It is
                // serialized to JSON before the history screen is opened.
                LookHistoryEntity lookHistoryEntity = new LookHistoryEntity();
                lookHistoryEntity.setCardId(homeWorkListBean.getCardId());
                lookHistoryEntity.setRepulseNum(homeWorkInfoBean.getRepulseNum());
                lookHistoryEntity.setQueId(bigQuesBean.getBigId());
                lookHistoryEntity.setQueLevel("1");
                lookHistoryEntity.setTikuReport(true);
                lookHistoryEntity.setShwId(homeWorkInfoBean.getShwId());
                HwHistoryAnswerFragment.Companion.openHistory(context, GsonUtil.jsonCreate(lookHistoryEntity));
            });

            //是否显示我的作答
            boolean showMyAnswerLayout = false;
            //是否显示切换条
            boolean showSwitchLayout = false;
            //是否显示小题
            boolean showSmallQuesLayout = false;
            //判断是否有大题题干
            if (!TextUtils.isEmpty(viewHolder.quesBean.getQuestionId())) {
                //有大题题干
                if (viewHolder.quesBean.isObjQues()) {
                    //客观题
                    showMyAnswerLayout = false;
                    // An objective question with a stem shows the stem above a draggable switch
                    // bar and the small-question pager. No answer or score section is shown.
                    showSwitchLayout = true;
                    showSmallQuesLayout = true;
                } else {
                    //主观题
                    showMyAnswerLayout = true;
                    // A subjective question with a stem shows the stem at full height, with the
                    // answer/score section and no small-question pager.
                    showSwitchLayout = false;
                    showSmallQuesLayout = false;
                    //设置相似题
                    if (!isExcellentHW && SchoolConfigHelper.isShowAnalogy()) {
                        viewHolder.btn_moreQues.setVisibility(View.VISIBLE);
                        viewHolder.btn_moreQues.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TikuSimilarQuesActivity.start(context, homeWorkListBean, homeWorkInfoBean, viewHolder.quesBean.getQuestionId());
                            }
                        });
                    }
                    // The stem pane is stretched to MATCH_PARENT because no small-question pager
                    // shares the page here.
                    ViewGroup.LayoutParams layoutParams = viewHolder.layout_bigQues.getLayoutParams();
                    layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    viewHolder.layout_bigQues.setLayoutParams(layoutParams);
                }
                viewHolder.bigQuesWebView = view.findViewById(R.id.bigQuesWebView);
                WebSettings webSettings = viewHolder.bigQuesWebView.getSettings();
                // JavaScript must be on so that the local page can run its loader functions and
                // call the "Android" bridge.
                webSettings.setJavaScriptEnabled(true);
                viewHolder.bigQuesWebView.loadUrl("file:///android_asset/tikuweb/mathjax.html");

                // The bridge lets the page script call callHtmlData. That call injects this
                // question's stem through reLoadWebView.
                viewHolder.bigQuesWebView.addJavascriptInterface(new AndroidInterface(viewHolder.bigQuesWebView, viewHolder.quesBean), "Android");
            } else {
                // When there is no stem, the same flag test as the layout choice applies. Here it
                // splits a pager-only page from a corrected photo answer that shows everything.
                if (bigQuesBean.isObjQues() || viewHolder.quesBean.getIsPhoto() != 1 || viewHolder.quesBean.getIsCorrect() != 1) {
                    //无大题题干
                    showMyAnswerLayout = false;
                    // With no stem and not a corrected photo answer, the stem pane collapses to
                    // zero height and the title row is hidden. Only the small questions remain.
                    showSwitchLayout = false;
                    showSmallQuesLayout = true;
                    ViewGroup.LayoutParams layoutParams = viewHolder.layout_bigQues.getLayoutParams();
                    layoutParams.height = 0;
                    viewHolder.layout_bigQues.setLayoutParams(layoutParams);
                    // 大题为空时，隐藏标题
                    viewHolder.rl_title.setVisibility(View.GONE);
                } else {
                    // A corrected photo answer without a stem still shows the answer section, the
                    // switch bar and the small questions.
                    showMyAnswerLayout = true;
                    showSwitchLayout = true;
                    showSmallQuesLayout = true;
                    //设置相似题
                    if (!isExcellentHW && SchoolConfigHelper.isShowAnalogy()) {
                        viewHolder.btn_moreQues.setVisibility(View.VISIBLE);
                        viewHolder.btn_moreQues.setOnClickListener(v -> {
                            TikuSimilarQuesActivity.start(context, homeWorkListBean, homeWorkInfoBean, viewHolder.quesBean.getQuestionId());
                        });
                    }
                    ViewGroup.LayoutParams layoutParams = viewHolder.layout_bigQues.getLayoutParams();
                    // Integer division runs first. For a 2400-pixel screen, 2400 / 7 = 342, and
                    // 342 * 4 = 1368 pixels, a little over four sevenths.
                    layoutParams.height = AppConfig.getScreenHeight() / 7 * 4;
                    viewHolder.layout_bigQues.setLayoutParams(layoutParams);
                }
            }

            //显示布局
            if (showMyAnswerLayout) {
                layoutMyAnswer.setVisibility(View.VISIBLE);
                clAnswerScore.setVisibility(View.VISIBLE);
            }
            //是否需要显示切换条
            if (showSwitchLayout) {
                viewHolder.layout_smallQues = view.findViewById(R.id.layout_smallQues);
                viewHolder.switchlayout = view.findViewById(R.id.switchlayout);
                // Dragging the bar resizes the stem pane. DOWN records the start Y and MOVE
                // applies the delta through setParams. Returning true consumes every event, so the
                // bar keeps receiving the whole gesture.
                viewHolder.switchlayout.setOnTouchListener((view1, motionEvent) -> {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            lastY = (int) motionEvent.getRawY(); //按下
                            break;
                        case MotionEvent.ACTION_MOVE:
                            //移动
                            int minHeight = ResKtxKt.dpOf(50f);
                            int margin = ResKtxKt.dpOf(130f);
                            int moveY = (int) motionEvent.getRawY();
                            setParams(viewHolder.layout_bigQues, moveY, minHeight, margin);
                            break;
                        default:
                            break;
                    }
                    return true;
                });
            } else {
                // The bar is looked up only to hide it. layout_smallQues stays unset on this path.
                viewHolder.switchlayout = view.findViewById(R.id.switchlayout);
                viewHolder.switchlayout.setVisibility(View.GONE);

            }
            // The score stamp and the answer-image grid appear only for subjective,
            // photo-answered, corrected questions.
            if (viewHolder.quesBean.getIsPhoto() == 1 && viewHolder.quesBean.getIsCorrect() == 1 && !bigQuesBean.isObjQues()) {
                Typeface typeface = TypefaceHelper.get("fonts/font.ttf");
                TextView tvAnswerScore = view.findViewById(R.id.tv_score);

                tvAnswerScore.setVisibility(View.VISIBLE);
                tvAnswerScore.setRotation(-10);
                tvAnswerScore.setTypeface(typeface);
                // The text depends on whether this question is corrected (correctState 1) and
                // whether answers are published (isPublishAnswer not 0). See getStateText for the
                // outputs.
                tvAnswerScore.setText(getStateText(viewHolder.quesBean.getCorrectState() == 1, homeWorkInfoBean.getIsPublishAnswer() != 0, viewHolder.quesBean.getStuScores()));

                // A revision is still due when revision is required, the student has not revised
                // yet (reviseState 0) and the homework correction state is 2.
                boolean checkReviseState = homeWorkInfoBean.getIsRevise() == 1 && homeWorkInfoBean.getReviseState() == 0 && homeWorkInfoBean.getCorrectState() == 2;
                // If a revision is due for both the homework and this question, the corrected list
                // with additions is shown. Otherwise a corrected question shows its corrected
                // list. In all other cases the raw answer list is shown.
                List<HomeWorkAnswerResBean> answerResBeans = checkReviseState && viewHolder.quesBean.getIsRevise() == 1 && viewHolder.quesBean.getReviseState() == 0 ? viewHolder.quesBean.getCorrectListWithAdd() : viewHolder.quesBean.getCorrectState() == 1 ? viewHolder.quesBean.getCorrectList() : viewHolder.quesBean.getAnswerResList();

                // A null or empty image list reveals the "unanswered" label. The grid is still set
                // up, with that list.
                if (answerResBeans == null || answerResBeans.size() <= 0) {
                    TextView tv_answer_title_unanswered = view.findViewById(R.id.tv_answer_title_unanswered);
                    tv_answer_title_unanswered.setVisibility(View.VISIBLE);
                }

                viewHolder.recyclerViewImg = view.findViewById(R.id.recyclerViewImg);
                // The column count comes from the helper and is used for both the grid layout and
                // the spacing decoration, so the two agree.
                int spanCount = ToolUtils.getPicCountCompat(R.dimen.dp_20, R.dimen.dp_100);
                viewHolder.recyclerViewImg.setLayoutManager(new GridLayoutManager(context, spanCount));
                viewHolder.recyclerViewImg.addItemDecoration(new DoHomeWorkImageItemSpaces(spanCount, ResKtxKt.dpOf(R.dimen.dp_5)));
                AnswerImageViewAdapt answerImageViewAdapt = new
                        AnswerImageViewAdapt(answerResBeans, homeWorkInfoBean, true, viewHolder.quesBean.getComment(), adapterItemClick);
                viewHolder.recyclerViewImg.setAdapter(answerImageViewAdapt);
                // The adapter passed to this click handler is the one created above. The cast
                // gives the clicked image's whole data list to the host callback.
                answerImageViewAdapt.setOnItemClickListener((adapter, view1, position1) -> {
                    if (adapterItemClick != null) {
                        adapterItemClick.onItemImageClick(adapter, ((AnswerImageViewAdapt) adapter).getData(), position1);
                    }
                });
            }
            //是否需要显示小题
            if (showSmallQuesLayout) {
                //显示小题
                viewHolder.smallViewPager = view.findViewById(R.id.smallViewPager);
                // Each big question owns its own small-question adapter. It gets the same listener
                // and click callback, so events from the inner pages reach the same host.
                viewHolder.sadapter = new TikuHWReportSmallQuesViewPageAdapter(context, isExcellentHW,
                        homeWorkListBean, homeWorkInfoBean, viewHolder.quesBean,
                        viewHolder.quesBean.getSmallQuesList(),
                        adapterItemClick, mOnSmallQuesPageChangeListener);
                viewHolder.smallViewPager.setAdapter(viewHolder.sadapter);
                // Keeps one small-question page on each side alive next to the current one.
                viewHolder.smallViewPager.setOffscreenPageLimit(1);//设置左右两边加载的个数
                // Starts from the index saved on the bean, so a rebuilt page returns to the last
                // viewed small question.
                viewHolder.smallViewPager.setCurrentItem(viewHolder.quesBean.getSelectSmallQuesIndex());

                viewHolder.smallViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Audio on the outgoing small question is paused before the saved index is
                        // overwritten. After that update the old index could no longer be found.
                        viewHolder.sadapter.pauseAudio(viewHolder.quesBean.getSelectSmallQuesIndex());
                        viewHolder.quesBean.setSelectSmallQuesIndex(i);
                        loadSmallView(viewHolder);
                        if (mOnSmallQuesPageChangeListener != null) {
                            mOnSmallQuesPageChangeListener.onPageSelected();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
                // Fills in the title and counter once for the starting small question. Later
                // changes are handled by onPageSelected.
                loadSmallView(viewHolder);
            }
            view.setTag(viewHolder);
            // The holder is stored as the view's tag before caching. Every public lookup method
            // relies on that tag to reach the view's parts.
            cacheView.put(position, new SoftReference(view));
        }
        container.addView(view);
        if (mOnSmallQuesPageChangeListener != null) {
            // Fires on every instantiation, whether the view was rebuilt or reused from the cache.
            mOnSmallQuesPageChangeListener.onPageLoad();
        }
        return view;
    }

    /**
     * Scans the small questions and stops at the first non-empty comment. An empty list returns
     * false.
     */
    private boolean getComment(HomeWorkBigQuesBean homeWorkListBean) {
        boolean hasComment = false;

        for (HomeWorkSmallQuesBean smallQuesBean : homeWorkListBean.getSmallQuesList()) {
            if (!TextUtils.isEmpty(smallQuesBean.getComment())) {
                hasComment = true;
                break;
            }
        }
        return hasComment;
    }

    /**
     * Uncorrected gives "待批改". Corrected but unpublished gives "待公布". Otherwise the score is
     * rounded half-up to one decimal in US format, and ".0" is removed. So 8.0 becomes "8分" and
     * 7.25 becomes "7.3分".
     */
    private String getStateText(boolean isCorrected, boolean isAnswerPublish, float score) {
        if (isCorrected) {
            if (isAnswerPublish) {
                DecimalFormat decimalFormat = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
                decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                return decimalFormat.format(score).replace(".0", "") + "分";
            } else {
                return "待公布";
            }
        } else {
            return "待批改";
        }
    }


    /**
     * Chooses the stem source, escapes it and calls the page's loader function. Photo-answered
     * subjective questions use the HTML stem passed through TikuQuesHelper.replaceContenteditable.
     * A null stem becomes an empty string so that escaping cannot fail.
     */
    private void reLoadWebView(HomeWorkBigQuesBean quesBean, WebView webView) {
        String finalText;

        String bigStem = quesBean.getQuestionStem();
        if (quesBean.getIsPhoto() == 1 && !quesBean.isObjQues()) {
            bigStem = quesBean.getQuestionStemHtml();
        }
        if (bigStem == null) {
            bigStem = "";
        }
        if (quesBean.getIsPhoto() == 1 && !quesBean.isObjQues()) {
            bigStem = TikuQuesHelper.replaceContenteditable(bigStem);
        }
        // When answers are published (isPublishAnswer 1), the loader gets a second argument with
        // the question's tag ids. Otherwise only the stem is passed.
        if (homeWorkInfoBean.getIsPublishAnswer() == 1) {
            finalText = String.format("javascript:loadQuesHtmlWithAnswer('%s','%s')", escapeJsString(bigStem),
                    escapeJsString(String.valueOf(quesBean.getTikuQuesTagIdsStr())));
        } else {
            finalText = "javascript:loadQuesHtml('" + escapeJsString(bigStem) + "')";
        }

        // The script's return value is not used. The call is made only for its effect on the page.
        webView.evaluateJavascript(finalText, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {

            }
        });
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == '<' || c == '>' || c < 0x20 || c == (char) 0x2028 || c == (char) 0x2029) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Refreshes the title and the "(n/total)" counter from the bean's selected index. It skips the
     * update when the index is past the end of the list.
     */
    private void loadSmallView(ViewHolder viewHolder) {
        if (viewHolder.quesBean.getSelectSmallQuesIndex() < viewHolder.quesBean.getSmallQuesList().size()) {
            //当前小题全局保存
            selectSmallQuesBean = viewHolder.quesBean.getSmallQuesList().get(viewHolder.quesBean.getSelectSmallQuesIndex());
            //设置标题
            viewHolder.tv_title.setText(TikuQuesHelper.getQuesTypeName(Integer.parseInt(selectSmallQuesBean.getTypeId())));
            String str = String.valueOf(viewHolder.quesBean.getSelectSmallQuesIndex() + 1);
            // A 0-based index of 1 in a list of 3 gives "（2/3）". Position 0 holds the full-width
            // parenthesis, so the number starts at position 1.
            String txt = String.format(Locale.CHINA, "（%s/%d）", str, viewHolder.quesBean.getSmallQuesList().size());
            SpannableString spannableString = new SpannableString(txt);
            // The span covers only the number, from 1 to str.length() + 1. For "（12/15）" that is
            // positions 1 to 3, which enlarges and colours "12".
            spannableString.setSpan(new RelativeSizeSpan(1.3f), 1, str.length() + 1, 0);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#508DE8")), 1, str.length() + 1, 0);
            viewHolder.tv_index.setText(spannableString);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the view. The cache entry stays, so instantiateItem can reattach the same
        // view later.
        container.removeView((View) object);
    }

    /**
     * Holds one page's views and its question bean. It is attached as the page view's tag so that
     * the position-based public methods can reach them.
     */
    private class ViewHolder {
        Button btn_moreQues;
        RecyclerView recyclerViewImg;
        WebView bigQuesWebView;
        RelativeLayout switchlayout;
        RelativeLayout rl_title;
        TextView tv_index;
        TextView tv_title;
        FrameLayout layout_smallQues;
        FrameLayout layout_bigQues;
        ViewPager smallViewPager;
        TikuHWReportSmallQuesViewPageAdapter sadapter;
        HomeWorkBigQuesBean quesBean;
        TextView tv_comment_mark;
        TextView tv_history_answer;
        TextView tv_micro_lesson;
        ConstraintLayout cl_function;

        ViewHolder() {

        }
    }

    /**
     * Exposed to page script under the name "Android". It keeps the WebView and question it was
     * created for.
     */
    private class AndroidInterface {
        /**
         * Bridge methods are invoked off the UI thread. This handler posts the work to the main
         * thread, where evaluateJavascript must run.
         */
        private Handler deliver = new Handler(Looper.getMainLooper());
        private WebView webView;
        private HomeWorkBigQuesBean quesBean;

        public AndroidInterface(WebView webView, HomeWorkBigQuesBean quesBean) {
            this.webView = webView;
            this.quesBean = quesBean;
        }

        @JavascriptInterface
        public void callHtmlData() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    // 反馈给js
                    reLoadWebView(quesBean, webView);
                }
            });
        }
    }

    /**
     * 根据手指移动距离调整视图高度，高度限制在上下边界之间
     */
    private void setParams(View view, int moveY, int minLimit, int maxLimit) {
        // Moves are measured from the last accepted point, not from each previous event. So a
        // rejected move adds up until a later move brings the height back into range.
        int offset = moveY - lastY;
        if (offset == 0) {
            return;
        }
        int target = view.getLayoutParams().height + offset;
        // For a 2000-pixel content height and a 130 dp margin, the pane may not grow past 1600
        // pixels minus that margin, nor shrink below the minimum.
        if (target < minLimit || target > getContentlayoutHeight() * 4 / 5 - maxLimit) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height += offset;
        view.setLayoutParams(params);
        lastY = moveY;
    }

    private int contentlayoutHeight;

    /**
     * Uses the longer screen side, so the value does not depend on orientation. It is computed
     * once, after which the positive result is reused.
     */
    public int getContentlayoutHeight() {
        if (contentlayoutHeight <= 0) {
            contentlayoutHeight = Math.max(AppConfig.getScreenHeight(), AppConfig.getScreenWidth());
        }
        return contentlayoutHeight;
    }

    /**
     * Moves the page's inner pager to the index saved on its bean. This brings it back in line
     * after the selection was changed elsewhere.
     */
    public void onSmallQuesPageChanged(int position, boolean isSmooth) {
        View view = null;
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        if (view != null) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            if (viewHolder.smallViewPager != null) {
                viewHolder.smallViewPager.setCurrentItem(viewHolder.quesBean.getSelectSmallQuesIndex(), isSmooth);
            }
        }
    }

    /**
     * Pushes the big stem into the page's WebView if it has one. Then it asks the small-question
     * adapter to load every small stem.
     */
    public void loadBigQuesStem(int position) {
        View view = null;
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        if (view != null) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            if (viewHolder.bigQuesWebView != null) {
                reLoadWebView(viewHolder.quesBean, viewHolder.bigQuesWebView);
            }
            if (viewHolder.sadapter != null) {
                for (int i = 0; i < viewHolder.sadapter.getCount(); i++) {
                    viewHolder.sadapter.loadSmallQuesStem(i);
                }
            }
        }
    }

    /**
     * Forwards a single small-question stem load to the page's inner adapter.
     */
    public void loadSmallQuesStem(int position, int index) {
        View view = null;
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        if (view != null) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            if (viewHolder.sadapter != null) {
                viewHolder.sadapter.loadSmallQuesStem(index);
            }
        }
    }

    /**
     * Pauses audio on the currently selected small question and calls the page script's pauseAudio
     * in the big-stem WebView.
     */
    public void pauseAudio(int position) {
        View view = null;
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        if (view != null) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            if (viewHolder.sadapter != null) {
                viewHolder.sadapter.pauseAudio(viewHolder.quesBean.getSelectSmallQuesIndex());
            }
            if (viewHolder.bigQuesWebView != null) {
                viewHolder.bigQuesWebView.evaluateJavascript("javascript:pauseAudio()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        }
    }

    /**
     * Step-back navigation within a page. The small-question adapter gets the first chance to
     * handle it. Otherwise the inner pager moves back one page if it is not already on the first.
     * Returns false when nothing moved, so the caller can move the outer pager.
     */
    public boolean setCurrentItemToBack(int position) {
        boolean isChanged = false;
        View view = null;
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        if (view != null) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            //优先子viewPager滚动
            if (viewHolder.sadapter != null && viewHolder.sadapter.setCurrentItemToBack(viewHolder.quesBean.getSelectSmallQuesIndex())) {
                isChanged = true;
            } else {
                if (viewHolder.smallViewPager != null && viewHolder.smallViewPager.getCurrentItem() - 1 >= 0) {
                    viewHolder.smallViewPager.setCurrentItem(viewHolder.smallViewPager.getCurrentItem() - 1, true);
                    isChanged = true;
                }
            }
        }
        return isChanged;
    }

    /**
     * Step-forward navigation, mirroring setCurrentItemToBack. The inner adapter is tried first,
     * then the inner pager advances one page if one remains.
     */
    public boolean setCurrentItemToNext(int position) {
        boolean isChanged = false;
        View view = null;
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        if (view != null) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            //先子viewPager滚动
            if (viewHolder.sadapter != null && viewHolder.sadapter.setCurrentItemToNext(viewHolder.quesBean.getSelectSmallQuesIndex())) {
                isChanged = true;
            } else {
                if (viewHolder.smallViewPager != null && viewHolder.smallViewPager.getCurrentItem() + 1 < viewHolder.sadapter.getCount()) {
                    viewHolder.smallViewPager.setCurrentItem(viewHolder.smallViewPager.getCurrentItem() + 1, true);
                    isChanged = true;
                }
            }
        }
        return isChanged;
    }

    /**
     * Reports whether forward navigation is exhausted within this page. With an inner adapter,
     * both the adapter's own last check and the pager's last-page check must hold. A page that is
     * not cached counts as last.
     */
    public boolean currentItemIsLast(int position) {
        View view = null;
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        if (view != null) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            if (viewHolder.sadapter != null) {
                return viewHolder.sadapter.currentItemIsLast(viewHolder.quesBean.getSelectSmallQuesIndex())
                        && viewHolder.smallViewPager != null
                        && viewHolder.smallViewPager.getCurrentItem() + 1 >= viewHolder.sadapter.getCount();
            } else {
                return !(viewHolder.smallViewPager != null && viewHolder.smallViewPager.getCurrentItem() + 1 < viewHolder.sadapter.getCount());
            }
        }
        return true;
    }
}

/*
 * Shows the sub-questions of one similar question as ViewPager pages. Each page holds a WebView
 * that loads a local MathJax page and an answer area below it. instantiateItem builds each page
 * once and caches it by position through soft references. reLoadWebView pushes content into the
 * page with one JavaScript call: the raw question model before submission, or the question HTML
 * plus the student's answer after it. Answers come back through the "Android" bridge
 * (setQuesStuAnswer, or callKeyBoard then onKeyEvent), are written into the shared quesBean
 * records and are reported to adapterItemClick. loadQues, pauseAudio and requestKeyBoard reach
 * pages only through the cache, so pages never built or already collected are skipped.
 */
package com.brasavia.homework.dotikuhomework.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.view.CustomKeyboardView;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaShowAnswerBean;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.filleva.view.FillEvaShowAnswerWebView;
import com.brasavia.homework.dohomework.helper.FillEvaHelper;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.homework.dotikuhomework.model.TikuQuesQualityModel;
import com.brasavia.homework.dotikuhomework.model.TikuQuesTagIdsModel;
import com.brasavia.homework.dotikuhomework.model.TikuSimilar.TiKuSimilarQuesItemModel;
import com.brasavia.homework.dotikuhomework.model.TikuWebObjQuesModel;
import com.brasavia.lib_microlesson.view.MicroLessonView;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.SpanUtils;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Implements the keyboard listener so that callKeyBoard can register this adapter itself, which
 * sends each key press back to onKeyEvent.
 */
public class TikuSimilarSmallQuesViewPageAdapter extends PagerAdapter implements CustomKeyboardView.IKeyListener {
    private final static String TAG = TikuSimilarSmallQuesViewPageAdapter.class.getName();
    private Context context;
    private ViewPager viewPager;
    /**
     * Shared by every ViewHolder. Its records' answer map and its own web model list are changed
     * in place as the student answers.
     */
    private TiKuSimilarQuesItemModel quesBean;
    /**
     * One page per entry. The list index is the page position, and the same position, turned into
     * a string, is the key in the records' stuAnswerMap.
     */
    private List<TikuWebObjQuesModel> questionWebModelList;
    private HomeWorkQuestionAdapterItemClick adapterItemClick;
    //保存View使面对重复创建的对象
    private SparseArray<SoftReference<View>> cacheView;
    /**
     * May be null; callKeyBoard checks for this before showing it.
     */
    private CustomKeyboardView mKeyboardView;


    public TikuSimilarSmallQuesViewPageAdapter(Context context, ViewPager viewPager, TiKuSimilarQuesItemModel quesBean,
                                               List<TikuWebObjQuesModel> questionWebModelList, CustomKeyboardView keyboardView,
                                               HomeWorkQuestionAdapterItemClick adapterItemClick) {
        this.context = context;
        this.viewPager = viewPager;
        this.quesBean = quesBean;
        this.questionWebModelList = questionWebModelList;
        this.adapterItemClick = adapterItemClick;
        // The size given here is only a starting capacity. The array grows as more positions are
        // put.
        cacheView = new SparseArray<>(questionWebModelList.size());

        mKeyboardView = keyboardView;
    }

    @Override
    public int getCount() {
        return questionWebModelList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // A soft reference can be cleared under memory pressure. The view is then null and the
        // page is rebuilt from scratch, which reloads the asset page and loses any state held only
        // in the WebView.
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        if (view == null) {
            final ViewHolder viewHolder = new ViewHolder();
            //在这里需要将instantiateItem方法中的position参数传到ViewHolder中来
            viewHolder.position = position;
            viewHolder.quesBean = quesBean;
            viewHolder.webObjQuesModel = questionWebModelList.get(position);
            // Inflated without attaching, because the view is added to the container explicitly
            // below.
            view = LayoutInflater.from(context).inflate(R.layout.do_tiku_hw_smallques_stem, container, false);
            viewHolder.sv_content = view.findViewById(R.id.sv_content);
            viewHolder.smallQuesWebView = view.findViewById(R.id.smallQuesWebView);
            viewHolder.smallQuesWebView.getSettings().setJavaScriptEnabled(true);
            // Nothing is pushed into the page here. Its content arrives when reLoadWebView runs,
            // either because the page calls Android.callHtmlData through the interface registered
            // next, or because loadQues is called.
            viewHolder.smallQuesWebView.loadUrl("file:///android_asset/tikuweb/mathjax.html");
            viewHolder.smallQuesWebView.addJavascriptInterface(new AndroidInterface(viewHolder.smallQuesWebView, viewHolder), "Android");
            viewHolder.layout_myanswer = view.findViewById(R.id.layout_myanswer);
            viewHolder.tv_sim_ques_tip = view.findViewById(R.id.tv_sim_ques_tip);
            viewHolder.fl_obj_answer = view.findViewById(R.id.fl_obj_answer);
            viewHolder.tv_obj_answer = view.findViewById(R.id.tv_obj_answer);
            viewHolder.wb_obj_answer = view.findViewById(R.id.wb_obj_answer);
            viewHolder.view_micro_lesson = view.findViewById(R.id.cl_micro_lesson);

            // Set up once, when the page is built, with the submitted state as it was then. A
            // cached page keeps that setup even if the state changes later.
            viewHolder.view_micro_lesson.initMicroLesson(
                    quesBean.getQueId(),
                    UserInfoHelper.getUserId(),
                    viewHolder.quesBean.getStuSimilarRecords().isSubmit());
            view.setTag(viewHolder);
            // The cache entry is kept after destroyItem, so revisiting this position reuses the
            // same view and WebView while memory allows.
            cacheView.put(position, new SoftReference<>(view));
        }
        container.addView(view);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int position, Object object) {
        // Only detaches the view. The cache still holds it, so instantiateItem can add it back
        // later.
        viewgroup.removeView((View) object);
    }

    @Override
    public void onKeyEvent(CustomKeyboardView.KeyEvent event) {
        View view = null;
        if (cacheView.get(event.param.position) != null) {
            view = cacheView.get(event.param.position).get();
        }
        if (view != null) {
            final ViewHolder viewHolder = (ViewHolder) view.getTag();
            // Sends code, blank index, blank count and value to the page's keyboardMsg. The value
            // goes through replaceStuAnswer because it is placed inside single quotes.
            viewHolder.smallQuesWebView.evaluateJavascript(
                    String.format("javascript:keyboardMsg(%s,%s,%s,'%s')",
                            event.code, event.param.index, event.param.count, TikuQuesHelper.replaceStuAnswer(event.value)),
                    null);
            // 只有填空题才要保存按键数据
            if (event.code == -3) {
                // Starts from the stored answer JSON for this sub-question, keyed by its position
                // as a string, together with the blank count from the event.
                FillEvaStuAnswerBean fillEvaStuAnswerBean = FillEvaHelper.getFillEvaStuBeanWhenNull(
                        viewHolder.quesBean.getStuSimilarRecords().getStuAnswerMap().get(String.valueOf(event.param.position)), event.param.count);
                // The update is skipped when the blank index is out of range. For example, with 3
                // blanks an index of 3 or -1 changes nothing. The bean is still serialized and
                // stored below either way.
                if (event.param.index >= 0 && fillEvaStuAnswerBean.getBlankCount() > event.param.index) {
                    fillEvaStuAnswerBean.getAnswer().get(event.param.index).setStuAnswer(event.value);
                    fillEvaStuAnswerBean.getAnswer().get(event.param.index).setDefaultPrefix(event.param.keep);
                }
                // The same JSON goes into two places, the records' answer map and quesBean's own
                // web model list. Both must stay in step, because later renders read the answer
                // from the web model.
                viewHolder.quesBean.getStuSimilarRecords().getStuAnswerMap().put(String.valueOf(event.param.position), GsonUtil.jsonCreate(fillEvaStuAnswerBean));
                viewHolder.quesBean.getQuestionWebModelList().get(event.param.position)
                        .setStuAnswer(GsonUtil.jsonCreate(fillEvaStuAnswerBean));
                // Notifies the listener with no views, passing only the edited blank index.
                adapterItemClick.onItemFillEvaClick(null, null, "", event.param.index);
            } else if (event.code == -2) {
                // Acts only on the last blank. For example, with count 3 that means index 2. On
                // the final page the keyboard is hidden; on any other page the pager moves forward
                // one page.
                if (event.param.index == event.param.count - 1) {
                    if (viewPager.getCurrentItem() == getCount() - 1) {
                        mKeyboardView.customHide();
                    } else {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                }
            }
        }
    }

    /**
     * 重新加载webView数据，更新题目正确答案和我的答案
     *
     * @param smallQuesWebView
     */
    private void reLoadWebView(WebView smallQuesWebView, ViewHolder viewHolder, final boolean isScrollToBottom) {
        String evaluateJavascript;
        if (quesBean.getStuSimilarRecords().isSubmit()) {
            viewHolder.layout_myanswer.setVisibility(View.VISIBLE);
            viewHolder.tv_sim_ques_tip.setVisibility(View.VISIBLE);
            // For objective questions, the student's answer is shown natively in the answer area
            // and an outcome tip is set. Other questions only get a reminder tip.
            if (quesBean.isObjQues()) {
                viewHolder.fl_obj_answer.setVisibility(View.VISIBLE);
                //题目为客观题,判断此题学生作答情况,设置相应提示文字
                if (viewHolder.quesBean.getStuSimilarQues().getTypeid() == 2) {
                    // Type 2 (the judgment type, going by setQuesStuAnswer) is labelled by
                    // comparing the stored answer with "A".
                    if (TextUtils.equals("A", viewHolder.webObjQuesModel.getStuAnswer())) {
                        viewHolder.tv_obj_answer.setText("正确");
                    } else {
                        viewHolder.tv_obj_answer.setText("错误");
                    }
                } else if (viewHolder.quesBean.getStuSimilarQues().getTypeid() == 7) {
                    // If the answer fails to parse or has no blanks, the answer text view is left
                    // as it was.
                    FillEvaStuAnswerBean fillEvaStuAnswerBean = GsonUtil.json2Bean(viewHolder.webObjQuesModel.getStuAnswer(), FillEvaStuAnswerBean.class);
                    if (fillEvaStuAnswerBean != null && !fillEvaStuAnswerBean.getAnswer().isEmpty()) {
                        // If any blank contains a formula, the whole answer is drawn in the
                        // WebView; otherwise it is drawn as styled text.
                        boolean isFromula = false;
                        for (FillEvaStuAnswerBean.AnswerBean bean : fillEvaStuAnswerBean.getAnswer()) {
                            if (bean.isContainFormula()) {
                                isFromula = true;
                                break;
                            }
                        }
                        if (isFromula) {
                            // 如果包含公式，需要用webview展示填空题内容
                            int blankIndex = 0;
                            String answerTxt = "";
                            for (FillEvaStuAnswerBean.AnswerBean bean : fillEvaStuAnswerBean.getAnswer()) {
                                // Builds text such as "空1：x；空2：y；", numbering blanks from 1 and
                                // ending every entry with the full-width separator.
                                answerTxt = answerTxt + "空" + (blankIndex + 1) + "：" + fillEvaStuAnswerBean.getAnswer().get(blankIndex).getStuAnswer() + "；";
                                blankIndex++;
                            }
                            viewHolder.tv_obj_answer.setVisibility(View.GONE);
                            viewHolder.wb_obj_answer.setVisibility(View.VISIBLE);
                            viewHolder.wb_obj_answer.reLoadWebView(new FillEvaShowAnswerBean(answerTxt));
                            // Makes the answer WebView display-only.
                            viewHolder.wb_obj_answer.setCanClick(false);
                        } else {
                            viewHolder.tv_obj_answer.setVisibility(View.VISIBLE);
                            viewHolder.wb_obj_answer.setVisibility(View.GONE);
                            SpanUtils spanUtils = SpanUtils.with(viewHolder.tv_obj_answer);
                            int blankIndex = 0;
                            for (FillEvaStuAnswerBean.AnswerBean bean : fillEvaStuAnswerBean.getAnswer()) {
                                spanUtils.append("空" + (blankIndex + 1)).append("：");
                                spanUtils.append(fillEvaStuAnswerBean.getAnswer().get(blankIndex).getStuAnswer())
                                        .setForegroundColor(Color.parseColor(fillEvaStuAnswerBean.getAnswer().get(blankIndex).getIsRight() == 1 ? "#07C29D" : "#EA5757"));
                                spanUtils.append("；");
                                blankIndex++;
                            }
                            // Applies the built spans to the TextView passed to SpanUtils.with.
                            spanUtils.create();
                        }
                    }
                } else {
                    // Other objective types show the stored answer string as it is.
                    viewHolder.tv_obj_answer.setText(viewHolder.webObjQuesModel.getStuAnswer());
                }
                //给出提示
                if (isStuAnswerRight(viewHolder)) {
                    viewHolder.tv_sim_ques_tip.setText("恭喜你，答对啦，要继续保持~");
                    viewHolder.tv_sim_ques_tip.setTextColor(0xFF07C29D);
                    viewHolder.tv_sim_ques_tip.setBackgroundColor(0xFFEBF9F2);
                } else {
                    viewHolder.tv_sim_ques_tip.setText("加强练习，你会掌握的更牢固~");
                    viewHolder.tv_sim_ques_tip.setTextColor(0xFFF56C6C);
                    viewHolder.tv_sim_ques_tip.setBackgroundColor(0xFFFEF0F0);
                }
            } else {
                // Only the text is set here, so the tip keeps whatever colours the layout or an
                // earlier call gave it.
                viewHolder.tv_sim_ques_tip.setText("请认真检查你的作答哦~");
            }

            String str;
            // With at most one entry in qs, the whole question's HTML is used. Otherwise the entry
            // matching this page is used; for example, with 3 entries, page 1 renders qs.get(1).
            if (viewHolder.quesBean.getStuSimilarQues().getQs().size() <= 1) {
                str = viewHolder.quesBean.getStuSimilarQues().getHtml();
                TikuQuesTagIdsModel tikuQuesTagIdsModel = new TikuQuesTagIdsModel(quesBean.getStuSimilarQues());
                GsonUtil.jsonCreate(new TikuQuesQualityModel(quesBean.getStuSimilarQues()));
                //将题型,Id,提示语等信息添加到json
                str = str == null ? "" : str;
                String tagIdsModelJsonStr = GsonUtil.jsonCreate(tikuQuesTagIdsModel);
                // The HTML and the tag JSON are inserted inside single quotes, with the HTML first
                // passed through replaceHtmlStr. The answer argument is formatted by
                // addApostrophe, depending on isFillEva.
                evaluateJavascript = String.format("javascript:loadQuesHtmlWithAnswer('%s','%s',%s)",
                        TikuQuesHelper.replaceHtmlStr(str),
                        tagIdsModelJsonStr,
                        TikuQuesHelper.addApostrophe(viewHolder.webObjQuesModel.getStuAnswer(),
                                viewHolder.webObjQuesModel.isFillEva()));
            } else {
                str = viewHolder.quesBean.getStuSimilarQues().getQs().get(viewHolder.position).getQ_html();
                TikuQuesTagIdsModel tikuQuesTagIdsModel = new TikuQuesTagIdsModel(viewHolder.quesBean.getStuSimilarQues().getQs().get(viewHolder.position));
                GsonUtil.jsonCreate(new TikuQuesQualityModel(viewHolder.quesBean.getStuSimilarQues().getQs().get(viewHolder.position)));
                //将题型,Id,提示语等信息添加到json
                str = str == null ? "" : str;
                String tagIdsModelJsonStr = GsonUtil.jsonCreate(tikuQuesTagIdsModel);
                // Same call as the single-question branch, but built from this page's own entry in
                // qs.
                evaluateJavascript = String.format("javascript:loadQuesHtmlWithAnswer('%s','%s',%s)",
                        TikuQuesHelper.replaceHtmlStr(str),
                        tagIdsModelJsonStr,
                        TikuQuesHelper.addApostrophe(viewHolder.webObjQuesModel.getStuAnswer(),
                                viewHolder.webObjQuesModel.isFillEva()));
            }

        } else {
            // Before submission, the answer area is hidden and the full web model is passed as a
            // JSON object literal, without quotes.
            viewHolder.layout_myanswer.setVisibility(View.GONE);
            String jsonString = GsonUtil.jsonCreate(viewHolder.webObjQuesModel);
            // A null JSON result becomes an empty string.
            jsonString = jsonString == null ? "" : jsonString;
            evaluateJavascript = "javascript:loadObjQuesStr(" + jsonString + ")";
        }
        // The callback runs after the script finishes. Only loadQues asks for the scroll to the
        // bottom; the bridge's callHtmlData does not.
        smallQuesWebView.evaluateJavascript(
                evaluateJavascript
                , new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        // 需要时滑动到底部
                        if (isScrollToBottom) {
                            if (viewHolder.sv_content != null) {
                                viewHolder.sv_content.fullScroll(View.FOCUS_DOWN);
                            }
                        }
                    }
                });
    }

    /**
     * 返回学生作答是否正确
     *
     * @return
     */
    private boolean isStuAnswerRight(ViewHolder viewHolder) {
        // 如果是填空，还要判断学生作答是否正确
        if (viewHolder.quesBean.getStuSimilarQues().getTypeid() == 7) {
            FillEvaStuAnswerBean fillEvaStuAnswerBean = GsonUtil.json2Bean(viewHolder.webObjQuesModel.getStuAnswer(), FillEvaStuAnswerBean.class);
            if (fillEvaStuAnswerBean != null && fillEvaStuAnswerBean.getAnswer() != null) {
                for (FillEvaStuAnswerBean.AnswerBean bean : fillEvaStuAnswerBean.getAnswer()) {
                    if (bean.getIsRight() == 0) {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        }
        return TextUtils.equals(viewHolder.webObjQuesModel.getStuAnswer(), viewHolder.webObjQuesModel.getAnswer());
    }

    /**
     * Re-renders every page still in the cache and scrolls each to the bottom. Pages not built yet
     * get their content later, when the page asks for it.
     */
    public void loadQues() {
        for (int i = 0; i < cacheView.size(); i++) {
            View view = null;
            if (cacheView.valueAt(i) != null) {
                view = cacheView.valueAt(i).get();
            }
            if (view != null) {
                final ViewHolder viewHolder = (ViewHolder) view.getTag();
                if (viewHolder.smallQuesWebView != null) {
                    reLoadWebView(viewHolder.smallQuesWebView, viewHolder, true);
                }
            }
        }

    }

    /**
     * Stored as each page view's tag. It is the state that onKeyEvent, reLoadWebView and the
     * bridge use for a page.
     */
    private class ViewHolder {
        WebView smallQuesWebView; //单题webView
        TikuWebObjQuesModel webObjQuesModel; //小题webView的模型
        TiKuSimilarQuesItemModel quesBean;
        int position; //小题的下标
        RecyclerView recyclerViewImg;
        NestedScrollView sv_content;
        RelativeLayout layout_myanswer;
        TextView tv_sim_ques_tip;
        //客观题答案显示
        FrameLayout fl_obj_answer;
        TextView tv_obj_answer;
        FillEvaShowAnswerWebView wb_obj_answer;
        //微课题目
        MicroLessonView view_micro_lesson;
    }

    private class AndroidInterface {
        private WebView webView;
        private ViewHolder viewHolder;
        private Handler deliver = new Handler(Looper.getMainLooper());

        public AndroidInterface(WebView webView, ViewHolder viewHolder) {
            this.webView = webView;
            this.viewHolder = viewHolder;
        }

        @JavascriptInterface
        public void callHtmlData() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    reLoadWebView(webView, viewHolder, false);
                }
            });
        }

        @JavascriptInterface
        public void setQuesStuAnswer(final String stuAnswer) {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    if (adapterItemClick != null) {
                        viewHolder.quesBean.getStuSimilarRecords().getStuAnswerMap().put(String.valueOf(viewHolder.position), stuAnswer);
                        viewHolder.webObjQuesModel.setStuAnswer(stuAnswer);
                        if (quesBean.getStuSimilarQues().getTypeid() == 8) {
                            adapterItemClick.onItemSingleChoiceClick(null, viewHolder.position);
                        } else if (quesBean.getStuSimilarQues().getTypeid() == 1) {
                            adapterItemClick.onItemMultipleChoiceClick(null, viewHolder.position);
                        } else if (quesBean.getStuSimilarQues().getTypeid() == 2) {
                            adapterItemClick.onItemJudgmentClick(null, viewHolder.position);
                        }
                    }
                }
            });
        }

        @JavascriptInterface
        public void callKeyBoard(final int index, final int count, final String defTxt, final String defKeep) {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    if (mKeyboardView != null) {
                        mKeyboardView.customShow(new CustomKeyboardView.Param(viewHolder.position, index, count, defTxt, defKeep), TikuSimilarSmallQuesViewPageAdapter.this);
                    }
                }
            });
        }
    }

    /**
     * Asks the page at the given index to run its pauseAudio script.
     */
    public void pauseAudio(int index) {
        // Guards against an index beyond the page count. Pages never created, or whose view was
        // collected, are skipped.
        if (getCount() > index) {
            View view = null;
            if (cacheView.get(index) != null) {
                view = cacheView.get(index).get();
            }
            if (view != null) {
                final ViewHolder viewHolder = (ViewHolder) view.getTag();
                if (viewHolder.smallQuesWebView != null) {
                    // The script's result is not used.
                    viewHolder.smallQuesWebView.evaluateJavascript("javascript:pauseAudio()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Asks the page at index to run requestKeyBoard. An index with no cached page, including one
     * outside the page range, gives null from the SparseArray, so nothing happens.
     */
    public void requestKeyBoard(int index) {
        View view = null;
        if (cacheView.get(index) != null) {
            view = cacheView.get(index).get();
        }
        if (view != null) {
            final ViewHolder viewHolder = (ViewHolder) view.getTag();
            if (viewHolder.smallQuesWebView != null) {
                viewHolder.smallQuesWebView.evaluateJavascript("javascript:requestKeyBoard()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        }
    }

}

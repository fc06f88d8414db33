/*
 * Builds one ViewPager page per sub-question. Each page has a WebView that loads a local MathJax
 * page and talks back to Java through a JavaScript bridge registered as "Android". Built pages are
 * cached by position behind soft references, and every later lookup (key events, stem reloads,
 * keyboard and answer requests) quietly does nothing if that page was never built or has been
 * reclaimed. The web page asks for its question through callHtmlData, and reLoadWebView pushes the
 * question JSON back to it. Answers chosen in the page are stored on the question bean and
 * reported to adapterItemClick. Fill-in blanks go either to the custom keyboard, whose events
 * return through onKeyEvent, or to requestAnswer, whose result is written back into the page.
 */
package com.brasavia.homework.dotikuhomework.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.view.CustomKeyboardView;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.adapter.HomeWorkQuestionItemImageViewAdapt;
import com.brasavia.homework.dohomework.filleva.HomeWorkFillEvaActivity;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.helper.DoHomeWorkImageItemSpaces;
import com.brasavia.homework.dohomework.helper.FillEvaHelper;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkInfoBean;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.homework.history.HwHistoryAnswerFragment;
import com.brasavia.homework.history.entity.LookHistoryEntity;
import com.brasavia.homework.history.pop.HwCommentDialog;
import com.brasavia.homework.homeworkreport.comment.HomeWorkResCommentFragment;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the keyboard listener so the adapter itself can be handed to customShow; each key
 * pressed on the keyboard then arrives in onKeyEvent.
 */
public class TikuHomeWorkSubQuesViewPageAdapter extends PagerAdapter implements CustomKeyboardView.IKeyListener {
    private static final String TAG = TikuHomeWorkSubQuesViewPageAdapter.class.getName();
    private Context context;
    private List<HomeWorkSmallQuesBean> mData;
    /**
     * Soft references let the system reclaim off-screen pages when memory is short. While a
     * reference is still live, instantiateItem reuses that view, with its loaded WebView and
     * state, instead of inflating it again.
     */
    private SparseArray<SoftReference<View>> cacheView;
    private HomeWorkQuestionAdapterItemClick adapterItemClick;
    private HomeWorkInfoBean homeWorkInfoBean;
    private CustomKeyboardView mKeyboardView;
    private String cardId;

    public TikuHomeWorkSubQuesViewPageAdapter(Context context, String cardId, HomeWorkInfoBean homeWorkInfoBean, List<HomeWorkSmallQuesBean> mData, CustomKeyboardView mKeyboardView, HomeWorkQuestionAdapterItemClick adapterItemClick) {
        this.context = context;
        this.homeWorkInfoBean = homeWorkInfoBean;
        this.mData = mData;
        this.adapterItemClick = adapterItemClick;
        // mData must not be null; its size is only the starting capacity of the cache.
        cacheView = new SparseArray<>(mData.size());
        this.mKeyboardView = mKeyboardView;
        this.cardId = cardId;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // mData is kept by reference, so the page count follows whatever the list holds when the
        // pager asks.
        return mData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = null;
        // A cached entry can exist while its view has been collected; the null check below covers
        // both that case and a missing entry.
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        if (view == null) {
            HomeWorkSmallQuesBean quesBean = mData.get(position);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.quesBean = quesBean;
            view = LayoutInflater.from(context).inflate(R.layout.do_tiku_hw_smallques_stem, container, false);
            viewHolder.subQuesWebView = view.findViewById(R.id.smallQuesWebView);
            viewHolder.subQuesWebView.getSettings().setJavaScriptEnabled(true);
            viewHolder.subQuesWebView.loadUrl("file:///android_asset/tikuweb/mathjax.html");
            // The bridge object captures this page's position, so keyboard requests raised from
            // the page can later find the same cached view again.
            viewHolder.subQuesWebView.addJavascriptInterface(new AndroidInterface(viewHolder.subQuesWebView, viewHolder.quesBean, position), "Android");
            viewHolder.cl_function = view.findViewById(R.id.cl_function);
            viewHolder.tv_comment_mark = view.findViewById(R.id.tv_comment_mark);
            viewHolder.tv_history_answer = view.findViewById(R.id.tv_history_answer);
            viewHolder.tv_micro_lesson = view.findViewById(R.id.tv_micro_lesson);
            // Only subjective questions answered by photo get the image grid. Their function bar
            // is hidden when there is no repulse and no comment. For example, repulseNum 0 with an
            // empty comment hides it, while repulseNum 0 with a comment shows the bar holding only
            // the comment mark.
            if (viewHolder.quesBean.getIsPhoto() == 1 && !quesBean.isObjQues()) {
                boolean finalCommentNotEmpty = !TextUtils.isEmpty(viewHolder.quesBean.getComment());
                viewHolder.tv_micro_lesson.setVisibility(View.GONE);
                if (homeWorkInfoBean.getRepulseNum() <= 0 && !finalCommentNotEmpty) {
                    viewHolder.cl_function.setVisibility(View.GONE);
                } else {
                    viewHolder.cl_function.setVisibility(View.VISIBLE);
                    if (finalCommentNotEmpty) {
                        viewHolder.tv_comment_mark.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tv_comment_mark.setVisibility(View.GONE);
                    }
                    // The history button needs both a repulse count above zero and correct method
                    // 2; any other combination hides it, even when the bar is shown.
                    if (homeWorkInfoBean.getRepulseNum() > 0 && viewHolder.quesBean.getCorrectMethod() == 2) {
                        viewHolder.tv_history_answer.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tv_history_answer.setVisibility(View.GONE);
                    }
                }
                viewHolder.tv_comment_mark.setOnClickListener(v -> {
                    new HwCommentDialog(context, viewHolder.quesBean.getComment(), new ArrayList<>(), true, -1).showDialog();
                });
                viewHolder.recyclerViewImg = view.findViewById(R.id.recyclerViewImg);
                int spanCount = ToolUtils.getPicCountCompat(R.dimen.dp_20, R.dimen.dp_100);
                viewHolder.recyclerViewImg.setLayoutManager(new GridLayoutManager(context, spanCount));
                viewHolder.recyclerViewImg.addItemDecoration(new DoHomeWorkImageItemSpaces(spanCount, ResKtxKt.dpOf(R.dimen.dp_5)));
                HomeWorkQuestionItemImageViewAdapt questionItemImageViewAdapt;
                viewHolder.recyclerViewImg.setAdapter(questionItemImageViewAdapt = new HomeWorkQuestionItemImageViewAdapt(context, viewHolder.quesBean.getAnswerResListWithAdd(), homeWorkInfoBean, viewHolder.quesBean.getComment(), adapterItemClick));
                // A tile flagged as the add button goes to the item-click callback with the full
                // list. Any other tile opens the comment viewer at that image's position.
                questionItemImageViewAdapt.setOnItemClickListener((adapter, view1, position1) -> {
                    HomeWorkAnswerResBean item = questionItemImageViewAdapt.getItem(position1);
                    if (item == null) {
                        return;
                    }
                    if (item.isAddButton()) {
                        if (adapterItemClick != null) {
                            adapterItemClick.onItemImageClick(adapter, ((HomeWorkQuestionItemImageViewAdapt) adapter).getData(), position1);
                        }
                    } else {
                        HomeWorkResCommentFragment.Companion.openComment(context, questionItemImageViewAdapt.getData(), position1, viewHolder.quesBean.getComment());
                    }
                });
            }

            //客观题
            if (quesBean.isObjQues()) {
                // Objective questions show the bar only to offer history, using the same repulse
                // and correct-method rule as above. Otherwise the whole bar is hidden.
                if (homeWorkInfoBean.getRepulseNum() > 0 && viewHolder.quesBean.getCorrectMethod() == 2) {
                    viewHolder.cl_function.setVisibility(View.VISIBLE);
                    viewHolder.tv_history_answer.setVisibility(View.VISIBLE);
                    viewHolder.tv_comment_mark.setVisibility(View.GONE);
                    viewHolder.tv_micro_lesson.setVisibility(View.GONE);
                } else {
                    viewHolder.cl_function.setVisibility(View.GONE);
                }
            }
            viewHolder.tv_history_answer.setOnClickListener(v -> {
                LookHistoryEntity entity = new LookHistoryEntity();
                entity.setCardId(cardId);
                entity.setRepulseNum(homeWorkInfoBean.getRepulseNum());
                // With correct method 2 the history lookup uses the small sub id at level "3".
                // Otherwise it uses the small id at level "2". The default id is the small sub id
                // in both cases.
                if (quesBean.getCorrectMethod() == 2) {
                    entity.setQueId(quesBean.getSmallSubId());
                    entity.setQueLevel("3");
                } else {
                    entity.setQueId(quesBean.getSmallId());
                    entity.setQueLevel("2");
                }
                entity.setDefaultId(quesBean.getSmallSubId());
                entity.setShwId(homeWorkInfoBean.getShwId());
                HwHistoryAnswerFragment.Companion.openHistory(context, GsonUtil.jsonCreate(entity));
            });

            // The tag carries the ViewHolder that onKeyEvent, loadSubQuesStem, autoRequestKeyBoard
            // and requestAnswer read back from the cached view.
            view.setTag(viewHolder);
            cacheView.put(position, new SoftReference<>(view));
        }
        // Cached views are added here too. destroyItem has already detached them, so adding them
        // again does not leave one view under two parents.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. The cache entry stays, so returning to this position can reuse
        // it.
        container.removeView((View) object);
    }

    private class ViewHolder {
        HomeWorkSmallQuesBean quesBean;
        WebView subQuesWebView;
        RecyclerView recyclerViewImg;
        ConstraintLayout cl_function;
        TextView tv_comment_mark;
        TextView tv_history_answer;
        TextView tv_micro_lesson;
    }

    @Override
    public void onKeyEvent(CustomKeyboardView.KeyEvent event) {
        View view = null;
        if (cacheView.get(event.param.position) != null) {
            view = cacheView.get(event.param.position).get();
        }
        if (view == null) return;
        ViewHolder holder = (ViewHolder) view.getTag();
        // Every key event is echoed to the page as keyboardMsg(code, index, count, 'value'). The
        // value goes through TikuQuesHelper.replaceStuAnswer first, because it is placed inside
        // single quotes in the script.
        holder.subQuesWebView.evaluateJavascript(String.format("javascript:keyboardMsg(%s,%s,%s,'%s')", event.code, event.param.index, event.param.count, TikuQuesHelper.replaceStuAnswer(event.value)), null);
        // Code -3 saves the blank's text. Code -2 on the last blank closes the keyboard: with
        // count 4, that happens only when index is 3.
        if (event.code == -3) {
            filleVaInnerStuAnswer(holder, event);
        } else if (event.code == -2 && event.param.index == event.param.count - 1) {
            // hide the keyboard after the last blank
            if (null != mKeyboardView) {
                mKeyboardView.customHide();
            }
        }
    }

    /**
     * 保存填空题空白答案
     */
    private void filleVaInnerStuAnswer(ViewHolder holder, CustomKeyboardView.KeyEvent event) {
        // Builds the answer object from the stored answer and the blank count. Only an index in
        // [0, blankCount) is written; any other index leaves the blanks as they were, but the
        // object is still stored and reported below.
        FillEvaStuAnswerBean fillEvaStuAnswerBean = FillEvaHelper.getFillEvaStuBeanWhenNull(holder.quesBean.getStuAnswer(), event.param.count);
        if (null != fillEvaStuAnswerBean) {
            if (event.param.index >= 0 && fillEvaStuAnswerBean.getBlankCount() > event.param.index) {
                fillEvaStuAnswerBean.getAnswer().get(event.param.index).setStuAnswer(event.value);
                fillEvaStuAnswerBean.getAnswer().get(event.param.index).setDefaultPrefix(event.param.keep);
            }
        }

        holder.quesBean.setStuAnswer(GsonUtil.jsonCreate(fillEvaStuAnswerBean));
        holder.quesBean.getQuestionWebModel().setStuAnswer(GsonUtil.jsonCreate(fillEvaStuAnswerBean));
        // Reports the question's small id and the blank index that changed.
        adapterItemClick.onItemFillEvaClick(null, null, holder.quesBean.getSmallId(), event.param.index);
    }

    private class AndroidInterface {
        /**
         * Bridge methods are called off the main thread, so each one posts its work here before
         * touching WebViews, beans or callbacks.
         */
        private Handler deliver = new Handler(Looper.getMainLooper());
        private WebView webView;
        private HomeWorkSmallQuesBean quesBean;
        private int position;

        public AndroidInterface(WebView webView, HomeWorkSmallQuesBean quesBean, int position) {
            this.webView = webView;
            this.quesBean = quesBean;
            this.position = position;
        }

        @JavascriptInterface
        public void callHtmlData() {
            // The page calls this when it is ready for its content; the reply is the question JSON
            // pushed by reLoadWebView.
            deliver.post(() -> {
                reLoadWebView(quesBean, webView);
            });
        }

        @JavascriptInterface
        public void setQuesStuAnswer(String answer) {
            deliver.post(() -> {
                if (adapterItemClick != null) {
                    // The answer is stored on both the bean and its web model only when a callback
                    // is set. Without adapterItemClick the answer is dropped.
                    quesBean.setStuAnswer(answer);
                    quesBean.getQuestionWebModel().setStuAnswer(answer);
                    // Type ids "8", "1" and "2" each go to their own callback. Any other type id
                    // is stored without any callback.
                    if (quesBean.getTypeId().equals("8")) {
                        //单选
                        adapterItemClick.onItemSingleChoiceClick(quesBean, quesBean.getSmallIndex());
                    } else if (quesBean.getTypeId().equals("1")) {
                        //多选
                        adapterItemClick.onItemMultipleChoiceClick(quesBean, quesBean.getSmallIndex());
                    } else if (quesBean.getTypeId().equals("2")) {
                        //判断
                        adapterItemClick.onItemJudgmentClick(quesBean, quesBean.getSmallIndex());
                    }
                }
            });
        }

        @JavascriptInterface
        public void callKeyBoard(int index, int count, String value, String keep) {
            deliver.post(() -> {
                CustomKeyboardView.Param param = new CustomKeyboardView.Param(position, index, count, value, keep);
                // The custom keyboard is used only for English homework and only when a keyboard
                // view was supplied. Every other case takes the requestAnswer path.
                if (mKeyboardView != null && homeWorkInfoBean.isEnglish()) {
                    mKeyboardView.customShow(param, TikuHomeWorkSubQuesViewPageAdapter.this);
                } else {
                    requestAnswer(param);
                }
            });
        }
    }

    private void reLoadWebView(HomeWorkSmallQuesBean quesBean, WebView webView) {
        // The web model is serialized straight into the call as a JSON literal, and the script's
        // return value is ignored.
        String content = "javascript:loadObjQuesStr(" + GsonUtil.jsonCreate(quesBean.getQuestionWebModel()) + ")";
        LogUtils.iTag("evaluateJavascript", content);
        webView.evaluateJavascript(content, value -> {
        });
    }

    /**
     * Pushes the question data into an already built page again. Does nothing if that page is not
     * cached.
     */
    public void loadSubQuesStem(int index) {
        View view = null;
        if (cacheView.get(index) != null) {
            view = cacheView.get(index).get();
        }
        if (view == null) return;
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder.subQuesWebView != null) {
            reLoadWebView(holder.quesBean, holder.subQuesWebView);
        }
    }

    public void autoRequestKeyBoard(int index) {
        // Applies to English homework only, matching the rule that shows the custom keyboard in
        // callKeyBoard.
        if (!homeWorkInfoBean.isEnglish()) return;
        View view = null;
        if (cacheView.get(index) != null) {
            view = cacheView.get(index).get();
        }
        if (view == null) return;
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder.subQuesWebView != null) {
            // Asks the page script to run requestKeyBoard; the result is ignored.
            holder.subQuesWebView.evaluateJavascript("javascript:requestKeyBoard()", value -> {
            });
        }
    }

    /**
     * Fallback for blanks when the custom keyboard is not used. param.position chooses the cached
     * page, and param.index chooses the blank inside it.
     */
    public void requestAnswer(CustomKeyboardView.Param param) {
        View view = null;
        if (cacheView.get(param.position) != null) {
            view = cacheView.get(param.position).get();
        }
        if (view == null) return;
        ViewHolder holder = (ViewHolder) view.getTag();
        FillEvaStuAnswerBean fillEvaStuAnswerBean = FillEvaHelper.getFillEvaStuBeanWhenNull(holder.quesBean.getStuAnswer(), param.count);
        // Returns without any action when no answer object can be built, and when the index is
        // outside [0, blankCount).
        if (null == fillEvaStuAnswerBean) return;
        if (param.index >= 0 && fillEvaStuAnswerBean.getBlankCount() > param.index) {
            HomeWorkFillEvaActivity.requestAnswer(context, fillEvaStuAnswerBean.getAnswer().get(param.index), homeWorkInfoBean.getSubjectId())
                    .subscribe(answerBean -> {
                        // The returned answer replaces the whole blank entry, not just its text.
                        // The updated object is then stored on both the bean and the web model.
                        fillEvaStuAnswerBean.getAnswer().set(param.index, answerBean);
                        holder.quesBean.setStuAnswer(GsonUtil.jsonCreate(fillEvaStuAnswerBean));
                        holder.quesBean.getQuestionWebModel().setStuAnswer(GsonUtil.jsonCreate(fillEvaStuAnswerBean));
                        // Code -4 sends the answer as an unquoted JSON object, followed by a flag
                        // set to "1" when the answer contains a formula and "0" when it does not.
                        holder.subQuesWebView.evaluateJavascript(String.format("javascript:keyboardMsg(%s,%s,%s,%s,%s)",
                                -4, param.index, param.count, GsonUtil.jsonCreate(answerBean), answerBean.isContainFormula() ? "1" : "0"), null);
                    });
        }
    }
}

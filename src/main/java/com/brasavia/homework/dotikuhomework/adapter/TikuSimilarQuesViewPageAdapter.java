/*
 * Builds the pages of a ViewPager of similar practice questions. Each page is inflated once and
 * cached by position through a soft reference. It shows the question stem in a JavaScript-enabled
 * WebView that loads a bundled asset page. That page calls back through the "Android" bridge when
 * it is ready, and reLoadWebView then injects the question HTML or JSON, plus the student's answer
 * and a result tip once the question is submitted. Objective questions get a nested small-question
 * pager, and subjective ones get an image answer grid. Keys from the custom keyboard return
 * through onKeyEvent, which relays them to the page and writes fill-in answers back into the
 * shared question model.
 */
package com.brasavia.homework.dotikuhomework.adapter;

import android.content.Context;
import android.graphics.Color;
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.utils.AppConfig;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.view.CustomKeyboardView;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.adapter.HomeWorkQuestionItemImageViewAdapt;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaShowAnswerBean;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.filleva.view.FillEvaShowAnswerWebView;
import com.brasavia.homework.dohomework.helper.DoHomeWorkImageItemSpaces;
import com.brasavia.homework.dohomework.helper.FillEvaHelper;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.homework.dotikuhomework.model.TikuQuesTagIdsModel;
import com.brasavia.homework.dotikuhomework.model.TikuSimilar.TiKuSimilarQuesItemModel;
import com.brasavia.homework.dotikuhomework.model.TikuWebObjQuesModel;
import com.brasavia.homework.homeworkreport.adapter.AnswerImageViewAdapt;
import com.brasavia.lib_microlesson.view.MicroLessonView;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.SpanUtils;
import com.drabelia.mkbase.utils.StringUtils;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Implements the keyboard listener so that a keyboard opened from any page's bridge reports its
 * keys back here. The param position in each key event selects which cached page receives them.
 */
public class TikuSimilarQuesViewPageAdapter extends PagerAdapter implements CustomKeyboardView.IKeyListener {

    private static final String TAG = TikuSimilarQuesViewPageAdapter.class.getName();
    private Context context;
    private List<TiKuSimilarQuesItemModel> questionList;
    /**
     * Maps page position to a soft reference to its inflated view. The garbage collector may clear
     * an entry; instantiateItem then inflates the page again, and pauseAudio, loadQues and
     * onKeyEvent silently do nothing for that position until it does.
     */
    private SparseArray<SoftReference<View>> cacheView;
    private HomeWorkQuestionAdapterItemClick adapterItemClick;
    private CustomKeyboardView mKeyboardView;
    /**
     * Raw screen Y of the last accepted drag step, shared by the divider touch listeners of all
     * pages. It is set on ACTION_DOWN and advanced by setParams only when a resize is applied.
     */
    private int lastY;
    /**
     * Zero until getContentlayoutHeight first computes it; after that it is reused.
     */
    private int contentlayoutHeight;

    public TikuSimilarQuesViewPageAdapter(Context context, List<TiKuSimilarQuesItemModel> questionList, CustomKeyboardView mKeyboardView, HomeWorkQuestionAdapterItemClick adapterItemClick) {
        this.context = context;
        this.questionList = questionList;
        this.adapterItemClick = adapterItemClick;
        // The initial capacity comes from the list size, so the question list must be non-null at
        // construction.
        cacheView = new SparseArray<>(this.questionList.size());
        this.mKeyboardView = mKeyboardView;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        // A live cached view is reused as is, which keeps its WebView content and answer state
        // instead of rebuilding the page.
        if (cacheView.get(position)!=null) {
            view = cacheView.get(position).get();
        }
        if (view==null) {
            TiKuSimilarQuesItemModel bean=questionList.get(position);
            ViewHolder viewHolder=new ViewHolder();
            viewHolder.quesBean=bean;
            view= LayoutInflater.from(context).inflate(R.layout.do_tiku_hw_bigques_stem,container,false);
            viewHolder.tv_title=view.findViewById(R.id.tv_title);
            viewHolder.tv_index=view.findViewById(R.id.tv_index);
            viewHolder.layout_bigQues=view.findViewById(R.id.layout_bigQues);
            viewHolder.bigQuesWebView=view.findViewById(R.id.bigQuesWebView);
            // JavaScript must be enabled for the asset page, and the bridge registered under the
            // name "Android" is how that page asks for its content via callHtmlData. The question
            // content is therefore injected only after the page signals readiness, not at
            // inflation time.
            viewHolder.bigQuesWebView.getSettings().setJavaScriptEnabled(true);

            viewHolder.bigQuesWebView.loadUrl("file:///android_asset/tikuweb/mathjax.html");
            viewHolder.bigQuesWebView.addJavascriptInterface(new AndroidInterface(viewHolder.bigQuesWebView,viewHolder.quesBean,viewHolder,position), "Android");
            viewHolder.rl_title=view.findViewById(R.id.rl_title);
            viewHolder.layout_myanswer=view.findViewById(R.id.layout_myanswer);
            viewHolder.tv_sim_ques_tip=view.findViewById(R.id.tv_sim_ques_tip);
            viewHolder.fl_obj_answer=view.findViewById(R.id.fl_obj_answer);
            viewHolder.tv_obj_answer=view.findViewById(R.id.tv_obj_answer);
            viewHolder.wb_obj_answer=view.findViewById(R.id.wb_obj_answer);
            viewHolder.view_micro_lesson = view.findViewById(R.id.cl_micro_lesson);
            // The micro lesson starts with the current submit flag; reLoadWebView initialises it
            // again with true once the question has been submitted.
            viewHolder.view_micro_lesson.initMicroLesson(bean.getQueId(), UserInfoHelper.getUserId(),viewHolder.quesBean.getStuSimilarRecords().isSubmit());

            // isObjTrue decides whether the nested small-question pager is built, and isSmallMore
            // decides whether the divider between stem and pager can be dragged. The branches
            // below may clear either flag.
            boolean isObjTrue=true;
            boolean isSmallMore=true;
            // Objective, non-JY questions with at most one small question collapse the stem area
            // to height 0 and hide the title; the nested pager still shows that single question.
            // Objective JY questions skip both the nested pager and the drag handle.
            if (viewHolder.quesBean.isObjQues()) {
                if (!viewHolder.quesBean.isJYQues()) {
                    if (viewHolder.quesBean.getQuestionWebModelList().size()<=1) {
                        isSmallMore=false;
                        ViewGroup.LayoutParams params=viewHolder.layout_bigQues.getLayoutParams();
                        params.height=0;
                        viewHolder.layout_bigQues.setLayoutParams(params);
                        viewHolder.rl_title.setVisibility(View.GONE);
                    }
                } else {
                    isObjTrue = false;
                    isSmallMore = false;
                    viewHolder.layout_myanswer =  view.findViewById(R.id.layout_myanswer);
                    viewHolder.tv_sim_ques_tip =  view.findViewById(R.id.tv_sim_ques_tip);
                    viewHolder.tv_obj_answer =  view.findViewById(R.id.tv_obj_answer);
                }
            } else {
                // Only subjective pages set recyclerViewImg, which is why reLoadWebView can use a
                // non-null check to tell that a page is subjective.
                viewHolder.recyclerViewImg=view.findViewById(R.id.recyclerViewImg);
                int spanCount= ToolUtils.getPicCountCompat(R.dimen.dp_20,R.dimen.dp_100);
                viewHolder.recyclerViewImg.setLayoutManager(new GridLayoutManager(context, spanCount));
                viewHolder.recyclerViewImg.addItemDecoration(new DoHomeWorkImageItemSpaces(spanCount, ResKtxKt.dpOf(R.dimen.dp_5)));
                // After submission the grid is read-only, and a trailing add-button entry is
                // removed from the list returned by getAnswerResList. For example, [img1, img2,
                // add] becomes [img1, img2]; a list that does not end with the add entry is left
                // untouched.
                if(viewHolder.quesBean.getStuSimilarRecords().isSubmit()){
                    List<HomeWorkAnswerResBean> answerResList = viewHolder.quesBean.getStuSimilarRecords().getAnswerResList();
                    if (answerResList.size()>0&&answerResList.get(answerResList.size()-1).isAddButton()) {
                        answerResList.remove(answerResList.size()-1);
                    }
                    AnswerImageViewAdapt answerImageViewAdapt=new AnswerImageViewAdapt(answerResList,null,true,"",adapterItemClick);
                    viewHolder.recyclerViewImg.setAdapter(answerImageViewAdapt);
                    answerImageViewAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (adapterItemClick!=null) {
                                adapterItemClick.onItemImageClick(adapter,((AnswerImageViewAdapt)adapter).getData(),position);
                            }
                        }
                    });
                }else {
                    // Before submission the editable adapter gets the list that includes the add
                    // entry, so the student can attach images; clicks are forwarded to the outer
                    // callback.
                    HomeWorkQuestionItemImageViewAdapt answerImageViewAdapt=new HomeWorkQuestionItemImageViewAdapt(context,viewHolder.quesBean.getStuSimilarRecords().getAnswerResListWithAdd(),null,"",adapterItemClick);
                    viewHolder.recyclerViewImg.setAdapter(answerImageViewAdapt);
                    answerImageViewAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if(adapterItemClick!=null){
                              adapterItemClick.onItemImageClick(adapter,((HomeWorkQuestionItemImageViewAdapt)adapter).getData(),position);
                            }
                        }
                    });
                }
                isObjTrue=false;
                isSmallMore=false;
            }
            // ACTION_DOWN records the starting Y, and each ACTION_MOVE resizes the stem area
            // through setParams. The listener returns true for every event so that it keeps
            // receiving the rest of the gesture.
            if (isSmallMore) {
                viewHolder.switchlayout=view.findViewById(R.id.switchlayout);
                viewHolder.switchlayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                lastY = (int) event.getRawY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // The stem height is kept at least 50dp, and at most four fifths
                                // of the content height minus 130dp.
                                setParams(viewHolder.layout_bigQues,(int) event.getRawY(),ResKtxKt.dpOf(50.0F),ResKtxKt.dpOf(130.0F));
                                break;
                        }
                        return true;
                    }
                });
            } else {
                viewHolder.switchlayout=view.findViewById(R.id.switchlayout);
                viewHolder.switchlayout.setVisibility(View.GONE);
            }
            if(isObjTrue){
                viewHolder.smallViewPager=view.findViewById(R.id.smallViewPager);
                // The callback given to the nested adapter advances the small pager after a
                // single-choice, multiple-choice or judgment answer, but only if that small
                // question now has a non-empty answer and a next page exists. For example,
                // answering pos 0 of 3 moves to page 1, while answering pos 2 stays put.
                viewHolder.sadapter=new TikuSimilarSmallQuesViewPageAdapter(context,viewHolder.smallViewPager, viewHolder.quesBean,viewHolder.quesBean.getQuestionWebModelList(), mKeyboardView, new HomeWorkQuestionAdapterItemClick(){


                    // Image clicks, fill-in clicks and image deletion from the nested pager are
                    // deliberately handled as no-ops here.
                    @Override
                    public void onItemImageClick(BaseQuickAdapter homeWorkQuestionItemImageViewAdapt, List<HomeWorkAnswerResBean> list, int pos) {

                    }

                    @Override
                    public void onItemSingleChoiceClick(HomeWorkSmallQuesBean homeWorkSmallQuesBean,int pos) {

                        String stuAnswer = viewHolder.quesBean.getQuestionWebModelList().get(pos).getStuAnswer();
                        if(!TextUtils.isEmpty(stuAnswer)) {
                             if(viewHolder.smallViewPager!=null){
                                 int newPos=pos+1;
                                 if (newPos<viewHolder.sadapter.getCount()) {
                                     viewHolder.smallViewPager.setCurrentItem(newPos,true);
                                 }
                             }
                        }
                    }

                    @Override
                    public void onItemMultipleChoiceClick(HomeWorkSmallQuesBean homeWorkSmallQuesBean,int pos) {

                        String stuAnswer = viewHolder.quesBean.getQuestionWebModelList().get(pos).getStuAnswer();
                        if(!TextUtils.isEmpty(stuAnswer)) {

                            if(viewHolder.smallViewPager!=null){
                                int newPos=pos+1;
                                if (newPos<viewHolder.sadapter.getCount()) {
                                    viewHolder.smallViewPager.setCurrentItem(newPos,true);
                                }
                            }

                        }

                    }

                    @Override
                    public void onItemJudgmentClick(HomeWorkSmallQuesBean homeWorkSmallQuesBean,int pos) {
                        String stuAnswer = viewHolder.quesBean.getQuestionWebModelList().get(pos).getStuAnswer();
                        if(!TextUtils.isEmpty(stuAnswer)) {
                            if(viewHolder.smallViewPager!=null){
                                int newPos=pos+1;
                                if (newPos<viewHolder.sadapter.getCount()) {
                                    viewHolder.smallViewPager.setCurrentItem(newPos,true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onItemFillEvaClick(BaseQuickAdapter adapter, FillEvaStuAnswerBean.AnswerBean answerBean, String stuAnswer,int key) {

                    }

                    @Override
                    public void onItemImageDele() {
                    }
                });
                viewHolder.smallViewPager.setAdapter(viewHolder.sadapter);
                viewHolder.smallViewPager.setOffscreenPageLimit(1);
                viewHolder.smallViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(final int position) {
                        loadSmallView(viewHolder,position);
                        viewHolder.sadapter.requestKeyBoard(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // ViewPager does not report the initial page to onPageSelected, so the label for
                // small question 0 is set here directly.
                loadSmallView(viewHolder,0);

            } else {
                // -1 is MATCH_PARENT, so a page without the nested pager gives the whole height to
                // the stem WebView.
                ViewGroup.LayoutParams params=viewHolder.layout_bigQues.getLayoutParams();
                params.height=-1;
                viewHolder.layout_bigQues.setLayoutParams(params);
            }

            // The holder stored as the tag is how pauseAudio, loadQues and onKeyEvent reach a
            // page's views after only its position is known.
            view.setTag(viewHolder);
            cacheView.put(position, new SoftReference<>(view));
        }
        container.addView(view);
        return view;
    }

    /**
     * Writes the type name and a label of the form "（n/total）" that uses full-width parentheses.
     * The span from index 1 to pos.length()+1 covers exactly the digits of the current number: for
     * selectPotion 1 of 5 the label is "（2/5）" and the span covers "2"; for selectPotion 9 it
     * covers "10".
     */
    private void loadSmallView(ViewHolder viewHolder, int selectPotion) {
        viewHolder.tv_title.setText(viewHolder.quesBean.getTypename());
        String pos = String.valueOf(selectPotion+1);
        String text = String.format(Locale.CHINA,"（%s/%d）",pos,viewHolder.quesBean.getQuestionWebModelList().size());
        SpannableString sp = new SpannableString(text);
        sp.setSpan(new RelativeSizeSpan(1.3f),1, pos.length()+1, 0);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#508DE8")),1, pos.length()+1, 0);
        viewHolder.tv_index.setText(sp);
    }
    /**
     * Applies the vertical movement since the last accepted Y to the view height, but only if the
     * result stays within the given range. A rejected step leaves lastY unchanged, so the movement
     * keeps accumulating from the last accepted point. For example, with lastY 500, height 160 and
     * startLimit 150, moving to 480 gives 140, which is rejected; moving back to 505 gives 165,
     * which is applied.
     */
    private void setParams(View view, int currentY, int startLimit,int endLimit){
        int dy = currentY - lastY;
        if(dy == 0){
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = params.height;
        height+=dy;
        // Integer arithmetic: a content height of 2000 and endLimit 300 give an upper bound of
        // 2000*4/5-300 = 1300.
        if(height>=startLimit && height<=getContentlayoutHeight()*4/5-endLimit){
            params.height=height;
            view.setLayoutParams(params);
            lastY=currentY;
        }
    }

    /**
     * Uses the larger screen dimension, so the bound does not depend on the current orientation.
     * The value is computed once and kept while it is positive.
     */
    public int getContentlayoutHeight() {
        if(contentlayoutHeight <= 0) {
            contentlayoutHeight = Math.max(AppConfig.getScreenHeight(),AppConfig.getScreenWidth());
        }
        return contentlayoutHeight;
    }

    @Override
    public int getCount() {
        return questionList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough here.
        return view==o;
    }

    /**
     * Only detaches the view. It stays in cacheView through its soft reference and can be re-added
     * by instantiateItem.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }


    /**
     * Per-page view references, kept as the page view's tag. smallViewPager and sadapter are set
     * only when the nested pager is built, and recyclerViewImg only for subjective questions;
     * quesBean is the same model object the bridge and the keyboard handler change.
     */
    private class ViewHolder{
        TiKuSimilarQuesItemModel quesBean;
        TextView tv_title;
        TextView tv_index;
        ViewPager smallViewPager;
        TikuSimilarSmallQuesViewPageAdapter sadapter;
        FrameLayout layout_bigQues;
        WebView bigQuesWebView;
        RelativeLayout switchlayout;
        RelativeLayout layout_myanswer;
        TextView tv_obj_answer;
        FrameLayout fl_obj_answer;
        FillEvaShowAnswerWebView wb_obj_answer;
        TextView tv_sim_ques_tip;
        RecyclerView recyclerViewImg;
        RelativeLayout rl_title;
        MicroLessonView view_micro_lesson;
    }

    /**
     * JavaScript bridge bound to one page. WebView calls its annotated methods off the main
     * thread, so each method posts its work to the main looper before it touches views or the
     * shared model.
     */
    private class AndroidInterface{
        private WebView webView;
        private TiKuSimilarQuesItemModel quesBean;
        private ViewHolder viewHolder;
        private int position;
        private Handler deliver = new Handler(Looper.getMainLooper());
        public AndroidInterface(WebView webView,TiKuSimilarQuesItemModel quesBean,ViewHolder viewHolder,int position) {
            this.webView=webView;
            this.quesBean=quesBean;
            this.viewHolder=viewHolder;
            this.position=position;
        }
        /**
         * 网页页面加载成功，调用原生传递数据
         */
        @JavascriptInterface
        public void callHtmlData() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    // Injecting the content only on this readiness call avoids evaluating script
                    // functions before the asset page has defined them.
                    reLoadWebView(quesBean,webView,viewHolder);
                }
            });
        }

        /**
         * 网页中更改小题答案，调用原生更改原数据，计算大题状态
         * @param stuAnswer
         */
        @JavascriptInterface
        public void setQuesStuAnswer(final String stuAnswer) {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    if (adapterItemClick!=null) {
                        // The answer is written both to the records and to the first web model, so
                        // that the JY reload path and other readers see the same value. This
                        // update, like the notification, happens only when a callback is set.
                        // Typeid 8, 1 and 2 notify the single-choice, multiple-choice and judgment
                        // callbacks with the question index; any other typeid updates the data
                        // without notifying.
                        quesBean.getStuSimilarRecords().setStuAnswer(stuAnswer);
                        quesBean.getQuestionWebModelList().get(0).setStuAnswer(stuAnswer);
                        if (quesBean.getTypeid()==8) {
                            adapterItemClick.onItemSingleChoiceClick(null,quesBean.getIndex());
                        } else if (quesBean.getTypeid()==1) {
                            adapterItemClick.onItemMultipleChoiceClick(null,quesBean.getIndex());
                        } else if (quesBean.getTypeid()==2) {
                            adapterItemClick.onItemJudgmentClick(null,quesBean.getIndex());
                        }
                    }
                }
            });
        }
        /**
         * 网页内容呼叫键盘
         * @param index
         * @param count
         * @param text
         * @param keep
         */
        @JavascriptInterface
        public void callKeyBoard(final int index, final int count, final String text, final String keep) {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    if(mKeyboardView!=null){
                        // The Param carries this page's position together with the blank index,
                        // blank count, current text and keep value from the page. onKeyEvent later
                        // uses that position to find the page again and the index and count to
                        // place the input.
                        mKeyboardView.customShow(new CustomKeyboardView.Param(position,index,count,text,keep),TikuSimilarQuesViewPageAdapter.this);
                    }
                }
            });
        }
    }

    /**
     * 按最新结构刷新webview,并把最新数据交给webview
     * @param quesBean
     * @param webView
     * @param viewHolder
     */
    private void reLoadWebView(TiKuSimilarQuesItemModel quesBean, WebView webView, ViewHolder viewHolder) {
        // Every branch below replaces this empty default before the script is evaluated.
        String loadStr = "";
        // Submitted JY questions first copy the recorded answer into the first web model and then
        // pass its serialized JSON to loadJYObjQuesStr; a null serialization gives an empty
        // argument. Other submitted questions pass the escaped HTML, taken from q_html for
        // objective and html for subjective questions, plus the tag ids JSON and the answer.
        if (quesBean.getStuSimilarRecords().isSubmit()){
            if (quesBean.isJYQues()) {
                quesBean.getQuestionWebModelList().get(0).setStuAnswer(quesBean.getStuSimilarRecords().getStuAnswer());
                String beanStr = GsonUtil.jsonCreate(quesBean.getQuestionWebModelList().get(0));
                loadStr="javascript:loadJYObjQuesStr("+(beanStr==null?"":beanStr)+")";
            } else {
                String html;
                if (quesBean.isObjQues()) {
                    html = quesBean.getStuSimilarQues().getQ_html();
                } else {
                    html = quesBean.getStuSimilarQues().getHtml();
                }
                // The first two arguments are wrapped in single quotes, but the third is inserted
                // as is, so whatever addApostrophe returns is used directly as a JavaScript
                // expression.
                loadStr = String.format("javascript:loadQuesHtmlWithAnswer('%s','%s',%s)"
                        ,TikuQuesHelper.replaceHtmlStr(html==null?"":html)
                        , GsonUtil.jsonCreate(new TikuQuesTagIdsModel(quesBean.getStuSimilarQues()))
                        ,TikuQuesHelper.addApostrophe(quesBean.getStuSimilarRecords().getStuAnswer(),quesBean.isFillEva()));
            }
            // Only objective JY questions show their answer natively. Typeid 2 shows one of two
            // texts depending on whether the answer is exactly "A", typeid 7 is parsed as fill-in
            // JSON, and any other type shows the raw answer string.
            if (quesBean.isObjQues()&&quesBean.isJYQues()) {
                viewHolder.tv_sim_ques_tip.setVisibility(View.VISIBLE);
                viewHolder.layout_myanswer.setVisibility(View.VISIBLE);
                viewHolder.fl_obj_answer.setVisibility(View.VISIBLE);
                if (viewHolder.quesBean.getTypeid()==2) {
                    if (TextUtils.equals("A",viewHolder.quesBean.getStuSimilarRecords().getStuAnswer())) {
                        viewHolder.tv_obj_answer.setText("正确");
                    } else {
                        viewHolder.tv_obj_answer.setText("错误");
                    }
                } else if (viewHolder.quesBean.getTypeid()==7) {
                    // If the JSON does not parse or holds no blanks, the answer text view is left
                    // unchanged.
                    FillEvaStuAnswerBean bean = GsonUtil.json2Bean(viewHolder.quesBean.getStuSimilarRecords().getStuAnswer(),FillEvaStuAnswerBean.class);
                    if (bean!=null && !bean.getAnswer().isEmpty()) {
                        // Any blank containing a formula switches the whole answer to the
                        // non-clickable answer WebView. Otherwise the answer is built as styled
                        // text in which each blank is coloured by whether getIsRight() is 1.
                        boolean isUseWeb=false;
                        for (FillEvaStuAnswerBean.AnswerBean answerBean : bean.getAnswer()) {
                            if (answerBean.isContainFormula()) {
                                isUseWeb=true;
                                break;
                            }
                        }
                        if (isUseWeb) {
                            String fillStr="";
                            for (int i = 0; i < bean.getAnswer().size(); i++) {
                                // Builds one segment per blank; two blanks with answers a and b
                                // give "空1：a；空2：b；".
                                fillStr+="空"+(i+1)+"："+bean.getAnswer().get(i).getStuAnswer()+"；";
                            }
                            viewHolder.tv_obj_answer.setVisibility(View.GONE);
                            viewHolder.wb_obj_answer.setVisibility(View.VISIBLE);
                            viewHolder.wb_obj_answer.reLoadWebView(new FillEvaShowAnswerBean(fillStr));
                            viewHolder.wb_obj_answer.setCanClick(false);
                        } else {
                            viewHolder.tv_obj_answer.setVisibility(View.VISIBLE);
                            viewHolder.wb_obj_answer.setVisibility(View.GONE);

                            SpanUtils spanUtils= SpanUtils.with(viewHolder.tv_obj_answer);
                            for (int i = 0; i < bean.getAnswer().size(); i++) {
                                spanUtils.append("空"+(i+1)).append("：").append(bean.getAnswer().get(i).getStuAnswer())
                                        .setForegroundColor(Color.parseColor(bean.getAnswer().get(i).getIsRight()==1?"#07C29D":"#EA5757"));
                                spanUtils.append("；");
                            }
                            spanUtils.create();
                        }
                    }
                } else {
                    viewHolder.tv_obj_answer.setText(viewHolder.quesBean.getStuSimilarRecords().getStuAnswer());
                }

                // The correct tip appears only when the score equals the student score and the
                // score is not zero. For example, score "5" with stuScore "5" gets the correct
                // tip, while a zero-score question always gets the practice tip.
                if (StringUtils.equalsFloat(viewHolder.quesBean.getStuSimilarRecords().getScore(),viewHolder.quesBean.getStuSimilarRecords().getStuScore())&&!StringUtils.equalsFloat(viewHolder.quesBean.getStuSimilarRecords().getScore(),"0")) {
                    viewHolder.tv_sim_ques_tip.setText("恭喜你，答对啦，要继续保持~");
                    viewHolder.tv_sim_ques_tip.setTextColor(0xff07c29d);
                    viewHolder.tv_sim_ques_tip.setBackgroundColor(0xffebf9f2);
                } else {
                    viewHolder.tv_sim_ques_tip.setText("加强练习，你会掌握的更牢固~");
                    viewHolder.tv_sim_ques_tip.setTextColor(0xfff56c6c);
                    viewHolder.tv_sim_ques_tip.setBackgroundColor(0xfffef0f0);
                }
            } else if (!quesBean.isObjQues()) {
                viewHolder.tv_sim_ques_tip.setVisibility(View.VISIBLE);
                viewHolder.layout_myanswer.setVisibility(View.VISIBLE);
                viewHolder.tv_sim_ques_tip.setText("请认真检查你的作答哦~");
            }
            // The image grid is rebuilt as read-only after submission, trimming the trailing add
            // entry in the same way as instantiateItem, so a page that was inflated before
            // submission switches to the display adapter when it reloads.
            if (viewHolder.recyclerViewImg != null) {
                List<HomeWorkAnswerResBean> answerResList = viewHolder.quesBean.getStuSimilarRecords().getAnswerResList();
                if (answerResList.size()>0&&answerResList.get(answerResList.size()-1).isAddButton()) {
                    answerResList.remove(answerResList.size()-1);
                }
                AnswerImageViewAdapt answerImageViewAdapt=new AnswerImageViewAdapt(answerResList,null,true,"",adapterItemClick);
                viewHolder.recyclerViewImg.setAdapter(answerImageViewAdapt);
                answerImageViewAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (adapterItemClick!=null) {
                            adapterItemClick.onItemImageClick(adapter,((AnswerImageViewAdapt)adapter).getData(),position);
                        }
                    }
                });
            }
            // Once submitted, the micro lesson is initialised again with the submitted flag set.
            viewHolder.view_micro_lesson.initMicroLesson(quesBean.getQueId(), UserInfoHelper.getUserId(),true);
        } else {
            // Unsubmitted JY questions send the web model without copying a recorded answer into
            // it; other unsubmitted questions load only the escaped HTML inside single quotes
            // through loadQuesHtml.
            if (quesBean.isJYQues()) {
                String beanStr = GsonUtil.jsonCreate(quesBean.getQuestionWebModelList().get(0));
                loadStr="javascript:loadJYObjQuesStr("+(beanStr==null?"":beanStr)+")";
            } else {
                if (quesBean.isObjQues()) {
                    loadStr = "javascript:loadQuesHtml('"+TikuQuesHelper.replaceHtmlStr(quesBean.getStuSimilarQues().getQ_html())+"')";
                } else {
                    loadStr = "javascript:loadQuesHtml('"+TikuQuesHelper.replaceHtmlStr(quesBean.getStuSimilarQues().getHtml())+"')";
                }
            }
        }
        // The script's return value is ignored.
        webView.evaluateJavascript(loadStr, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /**
     * 打断当前页面播放的音频
     * @param position
     */
    public void pauseAudio(int position) {
        // Does nothing if the page's view has been reclaimed. Otherwise it pauses audio in the
        // nested pager at index 0 and in the stem page.
        View view = null;
        if (cacheView.get(position)!=null) {
            view = cacheView.get(position).get();
        }
        if (view!=null) {
            ViewHolder viewHolder= (ViewHolder) view.getTag();
            if (viewHolder.sadapter!=null) {
                viewHolder.sadapter.pauseAudio(0);
            }
            if (viewHolder.bigQuesWebView!=null) {
                viewHolder.bigQuesWebView.evaluateJavascript("javascript:pauseAudio()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        }
    }

    /**
     * 小题数据变更时，通知刷新页面，保证数据一致
     * @param position
     */
    public void loadQues(int position) {
        // Refreshes the nested pager and injects the stem content again, so that both show the
        // current model data; it does nothing if the cached view is gone.
        View view = null;
        if (cacheView.get(position)!=null) {
            view = cacheView.get(position).get();
        }
        if (view!=null) {
            ViewHolder viewHolder= (ViewHolder) view.getTag();
            if (viewHolder.sadapter!=null) {
                viewHolder.sadapter.loadQues();
            }
            if (viewHolder.bigQuesWebView!=null) {
                reLoadWebView(viewHolder.quesBean,viewHolder.bigQuesWebView,viewHolder);
            }
        }
    }

    /**
     * 键盘输入时，通知webview更改页面
     * @param keyEvent
     */
    @Override
    public void onKeyEvent(CustomKeyboardView.KeyEvent keyEvent) {
        // The key's param position selects the cached page; if that view has been reclaimed, the
        // key is dropped.
        View view = null;
        if (cacheView.get(keyEvent.param.position)!=null) {
            view = cacheView.get(keyEvent.param.position).get();
        }
        if (view!=null) {
            ViewHolder viewHolder= (ViewHolder) view.getTag();
            // Every key is relayed to the stem page with its code, blank index, blank count and
            // escaped value, whatever the code.
            viewHolder.bigQuesWebView.evaluateJavascript("javascript:keyboardMsg("+keyEvent.code+","+keyEvent.param.index+","+keyEvent.param.count+",'"+ TikuQuesHelper.replaceStuAnswer(keyEvent.value)+"')", null);
            // For code -3 the value is merged into the fill-in answer JSON built from the stored
            // answer and the blank count. Only an index in the range [0, blankCount) changes a
            // blank, but the JSON is stored again in either case. For example, with count 3, index
            // 1 and value "x", blank 1 becomes "x" with the keep value as its prefix, and the
            // fill-in callback is told index 1.
            if (keyEvent.code == -3) {
                FillEvaStuAnswerBean bean = FillEvaHelper.getFillEvaStuBeanWhenNull(viewHolder.quesBean.getStuSimilarRecords().getStuAnswer(),keyEvent.param.count);
                if (keyEvent.param.index>=0 && bean.getBlankCount()>keyEvent.param.index) {
                    bean.getAnswer().get(keyEvent.param.index).setStuAnswer(keyEvent.value);
                    bean.getAnswer().get(keyEvent.param.index).setDefaultPrefix(keyEvent.param.keep);
                }
                // Both the records and the first web model receive the same JSON, matching what
                // the bridge's answer handler does.
                viewHolder.quesBean.getStuSimilarRecords().setStuAnswer(GsonUtil.jsonCreate(bean));
                viewHolder.quesBean.getQuestionWebModelList().get(0).setStuAnswer(GsonUtil.jsonCreate(bean));
                adapterItemClick.onItemFillEvaClick(null,null,"", keyEvent.param.index);
            }else if(keyEvent.code == -2 && keyEvent.param.index==(keyEvent.param.count-1)){
                mKeyboardView.customHide();
            }
        }
    }
}

/*
 * Builds the ViewPager pages for a list of small questions, one page per entry in mData. Each page
 * gets a layout chosen from four inputs: whether the question has sub-questions, the screen
 * orientation, the photo flag and the homework type code. The question stem is shown in a WebView
 * that is driven by JavaScript calls. Built pages are cached as soft references by position, and
 * each page's ViewHolder is stored as the view's tag. The public methods called with a question
 * index look up that cached page and act on it, and they do nothing when the page has been
 * collected. The WebView calls back through the "Android" bridge, which posts to the main thread.
 * Keyboard input goes either to the custom keyboard, which reports back through onKeyEvent, or to
 * requestAnswer. Both paths write the serialized answer into the question bean and push it back to
 * the page through keyboardMsg.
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
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.school.SchoolConfigHelper;
import com.brasavia.common.utils.AppConfig;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.view.CustomKeyboardView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.utils.ScreenOrientationHelper;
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
import com.brasavia.homework.history.HomeWorkBigSmallAdapter;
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
import java.util.Locale;

/**
 * Describe:题库小题viewpager页面适配器
 */

public class TikuHomeWorkSmallQuesViewPageAdapter extends PagerAdapter implements CustomKeyboardView.IKeyListener {
    private static final String TAG = TikuHomeWorkSmallQuesViewPageAdapter.class.getName();
    /**
     * Maps a page position to a soft reference to its inflated page. The system may clear an entry
     * under memory pressure, so every lookup handles a missing or cleared reference by returning
     * early or, in instantiateItem, by rebuilding the page.
     */
    private SparseArray<SoftReference<View>> cacheView;
    private TikuHomeWorkQuesViewPageAdapter.OnSmallQuesPageChangeListener mOnSmallQuesPageChangeListener;
    private List<HomeWorkSmallQuesBean> mData;
    private Context context;
    private HomeWorkInfoBean homeWorkInfoBean;
    /**
     * contentlayoutHeight is filled lazily by getContentlayoutHeight. lastY holds the last raw Y
     * of a drag on the divider and only moves when setParams accepts a new height.
     */
    private int contentlayoutHeight, lastY;
    private HomeWorkQuestionAdapterItemClick adapterItemClick;
    private String cardId;
    private CustomKeyboardView mKeyboardView;
    private OnChangeListener onChangeListener;
    private String hwTypeCode;
    /**
     * Boxed flag refreshed on every instantiateItem. Pages built earlier keep the layout that
     * matched the orientation at the time they were built.
     */
    private Boolean isLandScale;

    public void setOnListener(OnChangeListener onChangeListener) {
        this.onChangeListener = onChangeListener;
    }

    @Override
    public void onKeyEvent(CustomKeyboardView.KeyEvent keyEvent) {
        View view = null;
        if (cacheView.get(keyEvent.param.position) != null) {
            view = cacheView.get(keyEvent.param.position).get();
        }
        if (view == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.smallQuesWebView.evaluateJavascript(
                String.format("javascript:keyboardMsg(%s,%s,%s,'%s')"
                        , keyEvent.code, keyEvent.param.index, keyEvent.param.count
                        , TikuQuesHelper.replaceStuAnswer(keyEvent.value)), null);
        // A character key stores the typed value and its keep prefix in blank index. The whole
        // answer is then serialized into both the bean and its web model, so a later reload shows
        // it. Example: with count 3 and index 1, answer[1] changes, and index 3 would be skipped
        // by the bounds check.
        if (keyEvent.code == -3) {//有字符输入
            // Parses the stored answer for a fill-in with param.count blanks. The null and range
            // checks below guard the blank write.
            FillEvaStuAnswerBean stuAnswerBean = FillEvaHelper.getFillEvaStuBeanWhenNull(holder.quesBean.getStuAnswer(), keyEvent.param.count);
            if (stuAnswerBean != null && keyEvent.param.index >= 0 && stuAnswerBean.getBlankCount() > keyEvent.param.index) {
                stuAnswerBean.getAnswer().get(keyEvent.param.index).setStuAnswer(keyEvent.value);
                stuAnswerBean.getAnswer().get(keyEvent.param.index).setDefaultPrefix(keyEvent.param.keep);
            }
            holder.quesBean.setStuAnswer(GsonUtil.jsonCreate(stuAnswerBean));
            holder.quesBean.getQuestionWebModel().setStuAnswer(GsonUtil.jsonCreate(stuAnswerBean));
            // The listener learns which small question and which blank changed. It receives null
            // for the adapter and view arguments because no list item triggered the change.
            adapterItemClick.onItemFillEvaClick(null, null, holder.quesBean.getSmallId(), keyEvent.param.index);
        } else if (keyEvent.code == -2) {
            // The keyboard closes only when this key arrives on the last blank. Example: with
            // count 4, it closes at index 3 and stays open at 0 to 2.
            if (keyEvent.param.index == keyEvent.param.count - 1) {
                if (mKeyboardView != null) {
                    mKeyboardView.customHide();
                }
            }
        }
    }

    /**
     * Per-page view bindings kept as the page's tag. The fields subViewPager, subadapter,
     * rvSmallChange and mSmallAdapter stay null on pages built without a nested sub-question
     * pager. recyclerViewImg stays null unless the question is a photo question and not objective.
     */
    private class ViewHolder {
        HomeWorkSmallQuesBean quesBean;
        TextView tv_title;
        TextView tv_index;
        TextView tv_micro_lesson;
        TextView tv_history_answer;
        WebView smallQuesWebView;
        RelativeLayout switchlayout;
        RelativeLayout rl_title;
        FrameLayout layout_bigQues;
        FrameLayout layout_smallQues;
        RecyclerView recyclerViewImg;
        ViewPager subViewPager;
        TextView stv_topic_title;
        TikuHomeWorkSubQuesViewPageAdapter subadapter;

        RecyclerView rvSmallChange;
        HomeWorkBigSmallAdapter mSmallAdapter;
        ConstraintLayout cl_function;
        TextView tv_comment_mark;
    }

    /**
     * mData must be non-null because its size sets the cache capacity right away. Orientation is
     * not read here but on each instantiateItem.
     */
    public TikuHomeWorkSmallQuesViewPageAdapter(Context context, String cardId, HomeWorkInfoBean homeWorkInfoBean
            , List<HomeWorkSmallQuesBean> mData, HomeWorkQuestionAdapterItemClick adapterItemClick
            , TikuHomeWorkQuesViewPageAdapter.OnSmallQuesPageChangeListener mOnSmallQuesPageChangeListener
            , CustomKeyboardView keyboardView, String hwTypeCode) {
        this.context = context;
        this.homeWorkInfoBean = homeWorkInfoBean;
        this.mData = mData;
        this.adapterItemClick = adapterItemClick;
        this.cacheView = new SparseArray<>(mData.size());
        this.mOnSmallQuesPageChangeListener = mOnSmallQuesPageChangeListener;
        this.mKeyboardView = keyboardView;
        this.cardId = cardId;
        this.hwTypeCode = hwTypeCode;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the View itself, so identity is the whole match.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        isLandScale = ScreenOrientationHelper.getLandScape();
        View view = null;
        if (cacheView.get(position) != null) {
            view = cacheView.get(position).get();
        }
        // These three type codes pick the correction layouts and also keep the nested pager on
        // photo questions.
        boolean isEnglishTk = hwTypeCode.equals("104") || hwTypeCode.equals("112") || hwTypeCode.equals("110");
        if (view == null) {
            HomeWorkSmallQuesBean smallQuesBean = mData.get(position);
            final ViewHolder holder = new ViewHolder();
            holder.quesBean = smallQuesBean;
            // Layout choice, traced. With sub-questions, landscape, photo 1 and code "104", the
            // page uses tiku_hw_small_correct_land. With the same inputs but another code, it uses
            // do_tiku_hw_bigques_stem_land. With no sub-questions and photo 0, it uses
            // do_tiku_hw_fill_short_stem.
            if (holder.quesBean.getSmallSubQuesList() != null && holder.quesBean.getSmallSubQuesList().size() > 0) {
                if (isLandScale) {
                    if (holder.quesBean.getIsPhoto() == 1 && isEnglishTk) {
                        view = LayoutInflater.from(context).inflate(R.layout.tiku_hw_small_correct_land, container, false);
                    } else {
                        view = LayoutInflater.from(context).inflate(R.layout.do_tiku_hw_bigques_stem_land, container, false);
                    }
                } else {
                    if (holder.quesBean.getIsPhoto() == 1 && isEnglishTk) {
                        view = LayoutInflater.from(context).inflate(R.layout.tiku_hw_small_big_correct, container, false);
                    } else {
                        view = LayoutInflater.from(context).inflate(R.layout.do_tiku_hw_bigques_stem, container, false);
                    }
                }
            } else {
                if (holder.quesBean.getIsPhoto() == 1) {
                    view = LayoutInflater.from(context).inflate(R.layout.do_tiku_hw_bigques_stem, container, false);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.do_tiku_hw_fill_short_stem, container, false);
                }
            }
            holder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            holder.tv_index = (TextView) view.findViewById(R.id.tv_index);
            holder.layout_bigQues = (FrameLayout) view.findViewById(R.id.layout_bigQues);
            holder.rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
            holder.layout_smallQues = (FrameLayout) view.findViewById(R.id.layout_smallQues);
            holder.cl_function = view.findViewById(R.id.cl_function);
            holder.tv_comment_mark = view.findViewById(R.id.tv_comment_mark);
            holder.tv_history_answer = view.findViewById(R.id.tv_history_answer);
            holder.tv_micro_lesson = view.findViewById(R.id.tv_micro_lesson);
            // isObj decides whether the draggable divider is shown. hasSubPager decides whether
            // the nested sub-question pager is set up.
            boolean isObj = true, hasSubPager = true;
            //带拍照带题干，无小题-调整高度填满屏幕
            if (holder.quesBean.getSmallSubQuesList() != null && holder.quesBean.getSmallSubQuesList().size() > 0) {
                // Objective, non-photo or listed-code questions with sub-questions keep the pager.
                // The divider is shown only in portrait. A photo question that is subjective and
                // outside those codes gets a full-height stem and no pager.
                if (holder.quesBean.isObjQues() || holder.quesBean.getIsPhoto() != 1 || isEnglishTk) {
                    hasSubPager = true;
                    isObj = !isLandScale;
                } else {
                    hasSubPager = false;
                    ViewGroup.LayoutParams layoutParams = holder.layout_bigQues.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    holder.layout_bigQues.setLayoutParams(layoutParams);
                    isObj = false;
                }
            } else {
                hasSubPager = false;
                // Without sub-questions and without a photo, the stem container shrinks to the
                // dp_5 dimension.
                if (holder.quesBean.getIsPhoto() != 1) {
                    ViewGroup.LayoutParams layoutParams = holder.layout_bigQues.getLayoutParams();
                    layoutParams.height = ResKtxKt.dpOf(R.dimen.dp_5);
                    holder.layout_bigQues.setLayoutParams(layoutParams);
                } else {
                    if (isLandScale) {
                        ViewGroup.LayoutParams layoutParams = holder.layout_bigQues.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        holder.layout_bigQues.setLayoutParams(layoutParams);
                    } else {
                        ViewGroup.LayoutParams layoutParams = holder.layout_bigQues.getLayoutParams();
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        holder.layout_bigQues.setLayoutParams(layoutParams);
                    }
                }
                isObj = false;
            }
            // The topic title is only looked up and shown when a name exists, so stv_topic_title
            // may stay null.
            if (!TextUtils.isEmpty(holder.quesBean.getTopicName())) {
                holder.stv_topic_title = view.findViewById(R.id.stv_topic_title);
                holder.stv_topic_title.setVisibility(View.VISIBLE);
                holder.stv_topic_title.setText(holder.quesBean.getTopicName());
            }
            // Only the bundled asset page is loaded here. Question content is pushed later by
            // reLoadWebView, which runs from the bridge's callHtmlData or from loadSmallQuesStem.
            holder.smallQuesWebView = (WebView) view.findViewById(R.id.bigQuesWebView);
            holder.smallQuesWebView.getSettings().setJavaScriptEnabled(true);//支持js
            holder.smallQuesWebView.loadUrl("file:///android_asset/tikuweb/mathjax.html");
            // The bridge keeps the page position so that keyboard params it creates can find this
            // page again in cacheView.
            AndroidInterface anInterface = new AndroidInterface(holder.smallQuesWebView, holder.quesBean, position);
            holder.smallQuesWebView.addJavascriptInterface(anInterface, "Android");
            if (isObj) {
                holder.switchlayout = (RelativeLayout) view.findViewById(R.id.switchlayout);
                // On a press the start Y is recorded. Each move resizes the stem container through
                // setParams, with a 50dp minimum and a bound of four fifths of the content height
                // less 130dp. Returning true consumes every event on the divider.
                holder.switchlayout.setOnTouchListener((v, event) -> {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //按下的时候，记录 Y轴坐标值
                            lastY = (int) event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            //移动的时候，动态控制view的高度
                            setParams(holder.layout_bigQues, (int) event.getRawY(), ResKtxKt.dpOf(50F), ResKtxKt.dpOf(130F));
                            break;
                    }
                    return true;
                });
            } else {
                holder.switchlayout = (RelativeLayout) view.findViewById(R.id.switchlayout);
                holder.switchlayout.setVisibility(View.GONE);
            }
            //判断学生是否拍照
            if (holder.quesBean.getIsPhoto() == 1 && !smallQuesBean.isObjQues()) {//客观题不展示小题图片
                holder.recyclerViewImg = (RecyclerView) view.findViewById(R.id.recyclerViewImg);
                int imgRowCount = ToolUtils.getPicCountCompat(R.dimen.dp_20, R.dimen.dp_100);
                GridLayoutManager layoutManager = new GridLayoutManager(context, imgRowCount);
                holder.recyclerViewImg.setLayoutManager(layoutManager);
                holder.recyclerViewImg.addItemDecoration(new DoHomeWorkImageItemSpaces(imgRowCount, ResKtxKt.dpOf(R.dimen.dp_5)));

                // This flag is passed to the image adapter. It reads the sub-question list without
                // a null check.
                boolean isChangeAnwser = holder.quesBean.getSmallSubQuesList().size() > 0 && isEnglishTk;
                HomeWorkQuestionItemImageViewAdapt imageViewAdapt = new HomeWorkQuestionItemImageViewAdapt(context, holder.quesBean.getAnswerResListWithAdd(), homeWorkInfoBean
                        , holder.quesBean.getComment(), adapterItemClick, isChangeAnwser);
                holder.recyclerViewImg.setAdapter(imageViewAdapt);
                // The add tile hands the full image list to onItemImageClick. Any other tile opens
                // the comment viewer at that image with the question's comment.
                imageViewAdapt.setOnItemClickListener((adapter, view1, splitPosition) -> {
                    HomeWorkAnswerResBean item = imageViewAdapt.getItem(splitPosition);
                    if (item == null) {
                        return;
                    }
                    if (item.isAddButton()) {//新增按钮
                        if (adapterItemClick != null) {
                            adapterItemClick.onItemImageClick(adapter, ((HomeWorkQuestionItemImageViewAdapt) adapter).getData(), splitPosition);
                        }
                    } else {

                        HomeWorkResCommentFragment.Companion.openComment(context, imageViewAdapt.getData(), splitPosition, holder.quesBean.getComment());
                    }
                });
            }
            // Sets the function bar visibility and click handlers before any sub-question
            // switching wires later refreshes.
            resetFunction(holder);
            //只有带题干的(小题在方格作答中展示)大题才需要小题tab展示
            if (hasSubPager) {
                HomeWorkSmallQuesBean quesBean = holder.quesBean;
                ViewPager subPagerView = (ViewPager) view.findViewById(R.id.smallViewPager);
                holder.subViewPager = subPagerView;
                holder.subadapter = new TikuHomeWorkSubQuesViewPageAdapter(context, cardId, homeWorkInfoBean, quesBean.getSmallSubQuesList(), mKeyboardView, adapterItemClick);
                holder.subViewPager.setAdapter(holder.subadapter);
                // Keeps one neighbour page on each side of the current sub-question alive.
                subPagerView.setOffscreenPageLimit(1);
                holder.rl_title.setVisibility(View.GONE);
                view.findViewById(R.id.cl_small_change).setVisibility(View.VISIBLE);
                holder.rvSmallChange = view.findViewById(R.id.rv_small_change);
                holder.mSmallAdapter = new HomeWorkBigSmallAdapter(quesBean.getSmallSubQuesList());
                // Tapping the index strip saves the new index first, so that resetPhoto and
                // setCurrentItem both read it. The resulting page change then runs onPageSelected
                // as well.
                holder.mSmallAdapter.setOnItemClickListener((adapter, view1, subPosition) -> {
                    holder.quesBean.setSelectSmallQuesIndex(subPosition);

                    resetPhoto(holder);
                    holder.subViewPager.setCurrentItem(holder.quesBean.getSelectSmallQuesIndex(), true);
                });
                holder.mSmallAdapter.modifyPos(holder.quesBean.getSelectSmallQuesIndex());
                LinearLayoutManager llm = new LinearLayoutManager(context);
                llm.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rvSmallChange.setLayoutManager(llm);
                holder.rvSmallChange.setAdapter(holder.mSmallAdapter);
                //为小题ViewPager添加滑动监听
                holder.subViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        holder.quesBean.setSelectSmallQuesIndex(position);
                        //前端显示小题标题
                        resetPhoto(holder);
                        loadSmallView(holder);
                        holder.subadapter.autoRequestKeyBoard(position);
                        if (mOnSmallQuesPageChangeListener != null) {
                            mOnSmallQuesPageChangeListener.onPageSelected();
                        }
                        if (holder.mSmallAdapter != null) {
                            holder.mSmallAdapter.modifyPos(position);
                        }
                    }

                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });
                // Restores the saved sub-question without animation. The title is loaded directly
                // because ViewPager fires no selection event when the saved index is already the
                // current item, for example index 0 on a fresh pager.
                resetPhoto(holder);
                holder.subViewPager.setCurrentItem(holder.quesBean.getSelectSmallQuesIndex());
                loadSmallView(holder);
            } else {
                // Without a pager, the small-question area is hidden for questions that have
                // sub-questions, unless the type is one of the three codes above.
                if (!isEnglishTk && holder.quesBean.getSmallSubQuesList().size() > 0) {
                    holder.layout_smallQues.setVisibility(View.GONE);
                }
            }
            // The tag and cache entry are set only after the page is fully built, so lookups never
            // see a half-built holder.
            view.setTag(holder);
            cacheView.put(position, new SoftReference<>(view));

        }
        container.addView(view);

        return view;
    }

    /**
     * Shows the image grid only when the selected sub-question is not objective, then rebuilds the
     * function bar. It returns right away for questions without sub-questions.
     */
    private void resetPhoto(ViewHolder holder) {
        if (holder.quesBean.getSmallSubQuesList().size() == 0) return;
        HomeWorkSmallQuesBean smallQuesBean = holder.quesBean.getSmallSubQuesList().get(holder.quesBean.getSelectSmallQuesIndex());
        if (holder.recyclerViewImg != null) {
            if (smallQuesBean.isObjQues()) {
                holder.recyclerViewImg.setVisibility(View.GONE);
            } else {
                holder.recyclerViewImg.setVisibility(View.VISIBLE);
            }
        }
        resetFunction(holder);
    }

    /**
     * Runs only for photo questions. The bar shows when a resubmission count is above zero or the
     * question has a comment. The comment mark shows for a question comment, or, when
     * correctMethod is 1, for a comment on the selected sub-question, and is hidden when that
     * sub-question is objective. Example: a question comment on an objective sub-question shows
     * the bar but hides the mark.
     */
    private void resetFunction(ViewHolder holder) {
        HomeWorkSmallQuesBean quesBean = holder.quesBean;
        if (quesBean.getIsPhoto() == 1) {
            boolean hasComment = !TextUtils.isEmpty(holder.quesBean.getComment());
            boolean smallComment = false;

            holder.tv_micro_lesson.setVisibility(View.GONE);
            if (homeWorkInfoBean.getRepulseNum() > 0 || hasComment) {
                holder.cl_function.setVisibility(View.VISIBLE);

                //是否是客观题
                boolean isObj = holder.quesBean.getSmallSubQuesList().size() > 0 && holder.quesBean.getSmallSubQuesList().get(holder.quesBean.getSelectSmallQuesIndex()).isObjQues();
                if (hasComment || quesBean.getCorrectMethod() != 1) {
                    smallComment = false;
                } else {
                    List<HomeWorkSmallQuesBean> smallquesList = quesBean.getSmallSubQuesList();
                    if (smallquesList != null && smallquesList.size() > 0) {
                        int selectIndex = holder.quesBean.getSelectSmallQuesIndex();
                        smallComment = smallquesList.size() > selectIndex && !TextUtils.isEmpty(smallquesList.get(selectIndex).getComment());
                    } else {
                        smallComment = false;
                    }
                }
                if (hasComment || smallComment) {
                    if (!isObj) {
                        holder.tv_comment_mark.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_comment_mark.setVisibility(View.GONE);
                    }
                } else {
                    holder.tv_comment_mark.setVisibility(View.GONE);
                }

                if (homeWorkInfoBean.getRepulseNum() > 0) {
                    holder.tv_history_answer.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_history_answer.setVisibility(View.GONE);
                }
            } else {
                holder.cl_function.setVisibility(View.GONE);
            }

            // Both click handlers are replaced on every call, so they use the selection that was
            // current at the last refresh.
            boolean finalSmallComment = smallComment;
            // The history entry is built at click time with level "2". A default sub-question id
            // is added only when sub-questions exist and one is selected.
            holder.tv_history_answer.setOnClickListener(v -> {
                LookHistoryEntity entity = new LookHistoryEntity();
                entity.setCardId(cardId);
                entity.setRepulseNum(homeWorkInfoBean.getRepulseNum());
                entity.setQueId(quesBean.getSmallId());
                entity.setQueLevel("2");
                //有小题
                if (quesBean.getSmallSubQuesList().size() > 0) {
                    int selectIndex = quesBean.getSelectSmallQuesIndex();
                    if (selectIndex > -1) {//已选小题
                        entity.setDefaultId(quesBean.getSmallSubQuesList().get(selectIndex).getSmallSubId());
                    }
                }
                entity.setShwId(homeWorkInfoBean.getShwId());
                HwHistoryAnswerFragment.Companion.openHistory(context, GsonUtil.jsonCreate(entity));
            });
            // Shows the selected sub-question's comment when that was the reason the mark
            // appeared, otherwise the question's own comment.
            holder.tv_comment_mark.setOnClickListener(v -> {
                HwCommentDialog hwCommentDialog;
                if (finalSmallComment) {
                    int selectIndex = holder.quesBean.getSelectSmallQuesIndex();
                    hwCommentDialog = new HwCommentDialog(
                            context, holder.quesBean.getSmallSubQuesList().get(selectIndex).getComment(),
                            new ArrayList<>(), true, -1);
                } else {
                    hwCommentDialog = new HwCommentDialog(
                            context, holder.quesBean.getComment(), new ArrayList<>(), true, -1);
                }
                hwCommentDialog.showDialog();
            });
        }
    }


    public interface OnChangeListener {
        void onClick(int position);
    }

    /**
     * Adds the drag distance since lastY to the current height. The new height is accepted only
     * inside [total, 4/5 of the content height − grande]. lastY advances only on acceptance, so
     * rejected moves keep adding up their offset. Example: with a content height of 2000, the
     * upper bound is 1600 − grande. A height of 300 dragged down by 20 becomes 320.
     */
    private void setParams(View view, int rawY, int total, int grande) {
        int offset = rawY - lastY;
        if (offset != 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int newHeight = params.height + offset;
            if (newHeight >= total && newHeight <= ((getContentlayoutHeight() * 4 / 5) - grande)) {
                params.height = newHeight;
                view.setLayoutParams(params);
                lastY = rawY;
            }
        }
    }

    /**
     * Computed once, as the larger screen side, so the value is the same in either orientation.
     * Example: a 1080×2340 screen gives 2340.
     */
    public int getContentlayoutHeight() {
        if (contentlayoutHeight <= 0) {
            contentlayoutHeight = Math.max(AppConfig.getScreenHeight(), AppConfig.getScreenWidth());
        }
        return contentlayoutHeight;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /***
     * 小题变更,需要修改viewpager的状态
     * @param quesIndex
     * @param isSmoothScroll
     */
    public void onSubQuesPageChanged(int quesIndex, boolean isSmoothScroll) {
        View view = null;
        if (cacheView.get(quesIndex) != null) {
            view = cacheView.get(quesIndex).get();
        }
        if (view == null) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder.subViewPager != null) {
            resetPhoto(viewHolder);
            viewHolder.subViewPager.setCurrentItem(viewHolder.quesBean.getSelectSmallQuesIndex(), isSmoothScroll);
        }
    }

    /**
     * Sets the type title from the numeric typeId and writes the index as "（n/total）". The digits
     * of n are enlarged 1.3 times and coloured, with the span starting after the opening bracket.
     * Example: selected index 9 of 12 gives "（10/12）", and the span covers characters 1 to 3.
     */
    private void loadSmallView(ViewHolder holder) {
        HomeWorkSmallQuesBean smallQues = holder.quesBean.getSmallSubQuesList().get(holder.quesBean.getSelectSmallQuesIndex());
        holder.tv_title.setText(TikuQuesHelper.getQuesTypeName(Integer.parseInt(smallQues.getTypeId())));
        String str = String.valueOf(holder.quesBean.getSelectSmallQuesIndex() + 1);
        str = String.format(Locale.CHINA, "（%s/%d）", str, holder.quesBean.getSmallSubQuesList().size());
        SpannableString ss = new SpannableString(str);
        //设置字体大小（相对值,单位：像素） 参数表示为默认字体大小的多少倍
        ss.setSpan(new RelativeSizeSpan(1.3f), 1, String.valueOf(holder.quesBean.getSelectSmallQuesIndex() + 1).length() + 1, 0);
        ss.setSpan(new ForegroundColorSpan(
                        Color.parseColor("#508DE8")),
                1, String.valueOf(holder.quesBean.getSelectSmallQuesIndex() + 1).length() + 1, 0);
        holder.tv_index.setText(ss);
    }

    /**
     * Returns true after moving the nested pager back one sub-question. It returns false when the
     * page is gone, has no nested pager, or is already on the first sub-question, leaving the
     * caller to handle the step.
     */
    public boolean setCurrentItemToBack(int quesIndex) {
        View view = null;
        if (cacheView.get(quesIndex) != null) {
            view = cacheView.get(quesIndex).get();
        }
        if (view == null) {
            return false;
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder.subViewPager != null) {
            if (viewHolder.subViewPager.getCurrentItem() - 1 >= 0) {
                resetPhoto(viewHolder);
                viewHolder.subViewPager.setCurrentItem(viewHolder.subViewPager.getCurrentItem() - 1, true);
                return true;
            }
        }
        return false;
    }

    /**
     * The forward counterpart, bounded by the sub adapter's page count rather than by the bean's
     * list.
     */
    public boolean setCurrentItemToNext(int quesIndex) {
        View view = null;
        if (cacheView.get(quesIndex) != null) {
            view = cacheView.get(quesIndex).get();
        }
        if (view == null) {
            return false;
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder.subViewPager != null) {
            if (viewHolder.subViewPager.getCurrentItem() + 1 < viewHolder.subadapter.getCount()) {
                resetPhoto(viewHolder);
                viewHolder.subViewPager.setCurrentItem(viewHolder.subViewPager.getCurrentItem() + 1, true);
                return true;
            }
        }
        return false;
    }

    /**
     * Works from data only, with no cached view needed. It returns true for a null list or an
     * out-of-range index, for a question without sub-questions, or when the selected sub-question
     * is the last. Example: 3 sub-questions with index 2 selected gives 3 ≥ 3, which is true.
     */
    public boolean currentItemIsLast(int quesIndex) {
        if (mData == null || quesIndex >= mData.size()) {
            return true;
        }
        HomeWorkSmallQuesBean smallQues = mData.get(quesIndex);
        if (smallQues.getSmallSubQuesList() != null && smallQues.getSmallSubQuesList().size() > 0) {
            return smallQues.getSmallSubQuesList() != null && smallQues.getSelectSmallQuesIndex() + 1 >= smallQues.getSmallSubQuesList().size();
        } else {
            return true;
        }
    }

    /**
     * Pushes the stem into this page's WebView, then asks the sub adapter to load each
     * sub-question's stem.
     */
    public void loadSmallQuesStem(int quesIndex) {
        View view = null;
        if (cacheView.get(quesIndex) != null) {
            view = cacheView.get(quesIndex).get();
        }
        if (view == null) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder.smallQuesWebView != null) {
            reLoadWebView(viewHolder.quesBean, viewHolder.smallQuesWebView);
        }
        if (viewHolder.subadapter != null) {
            for (int i = 0; i < viewHolder.subadapter.getCount(); i++) {
                //小题加载题干
                viewHolder.subadapter.loadSubQuesStem(i);
            }
        }
    }

    /**
     * Runs the page's pauseAudio function and ignores its result.
     */
    public void pauseAudio(int quesIndex) {
        View view = null;
        if (cacheView.get(quesIndex) != null) {
            view = cacheView.get(quesIndex).get();
        }
        if (view == null) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder.smallQuesWebView != null) {
            viewHolder.smallQuesWebView.evaluateJavascript("javascript:pauseAudio()", value -> {
            });
        }
    }

    /***
     * 自动弹起键盘
     * @param quesIndex
     */
    public void autoRequestKeyBoard(int quesIndex) {
        if (!homeWorkInfoBean.isEnglish()) {
            return;
        }
        if (!SchoolConfigHelper.showCustomKeyboard()) {
            return;
        }
        View view = null;
        if (cacheView.get(quesIndex) != null) {
            view = cacheView.get(quesIndex).get();
        }
        if (view == null) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (viewHolder.smallQuesWebView != null) {
            viewHolder.smallQuesWebView.evaluateJavascript("javascript:requestKeyBoard()", value -> {
            });
        }
        if (viewHolder.subViewPager != null && viewHolder.subadapter != null) {
            view.post(() -> viewHolder.subadapter.autoRequestKeyBoard(viewHolder.quesBean.getSelectSmallQuesIndex()));
        }
    }

    /**
     * Used when the custom keyboard is not shown. It validates the blank, then opens the answer
     * flow for that blank. The returned bean replaces the blank, the whole answer is reserialized
     * into the bean and its web model, and the page is told with key code -4. The bean goes in as
     * a bare JSON argument, along with a formula flag of 1 or 0.
     */
    public void requestAnswer(final CustomKeyboardView.Param param) {
        View view = null;
        if (cacheView.get(param.position) != null) {
            view = cacheView.get(param.position).get();
        }
        if (view == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        FillEvaStuAnswerBean stuAnswerBean = FillEvaHelper.getFillEvaStuBeanWhenNull(holder.quesBean.getStuAnswer(), param.count);
        if (stuAnswerBean == null || param.index < 0 || stuAnswerBean.getBlankCount() <= param.index) {
            return;
        }
        HomeWorkFillEvaActivity.requestAnswer(context, stuAnswerBean.getAnswer().get(param.index)
                , homeWorkInfoBean.getSubjectId()).subscribe(bean -> {
            stuAnswerBean.getAnswer().set(param.index, bean);
            holder.quesBean.setStuAnswer(GsonUtil.jsonCreate(stuAnswerBean));
            holder.quesBean.getQuestionWebModel().setStuAnswer(GsonUtil.jsonCreate(stuAnswerBean));
            holder.smallQuesWebView.evaluateJavascript(
                    String.format("javascript:keyboardMsg(%s,%s,%s,%s,%s)"
                            , -4
                            , param.index, param.count, GsonUtil.jsonCreate(bean), bean.isContainFormula() ? "1" : "0"), null);
        });
    }

    /***
     * 通过evaluateJavascript向webview加载题干或客观题数据
     */
    private void reLoadWebView(HomeWorkSmallQuesBean smallQuesBean, WebView smallQuesWebView) {
        String requestJson = "";
        boolean isStemHtml = false;
        if ("108".equals(homeWorkInfoBean.getHwTypeCode())) {
            if (smallQuesBean.isObjQues() && (smallQuesBean.getSmallSubQuesList() == null || smallQuesBean.getSmallSubQuesList().size() == 0)) {//客观题
                String resultJson = GsonUtil.jsonCreate(smallQuesBean.getQuestionWebModel());
                // A null serialization becomes empty, which yields a call with no argument, such
                // as loadJYObjQuesStr().
                resultJson = resultJson != null ? resultJson : "";
                requestJson = "javascript:loadJYObjQuesStr(" + resultJson + ")";
            } else {
                String result = smallQuesBean.getQuestionStem();
                if (smallQuesBean.getIsPhoto() == 1) {
                    result = smallQuesBean.getQuestionStemHtml();
                }
                result = result != null ? result : "";
                requestJson = buildQuesHtmlScript(smallQuesBean, result);
                isStemHtml = true;
            }
        } else if ("103".equals(homeWorkInfoBean.getHwTypeCode())) {
            String resultJson = GsonUtil.jsonCreate(smallQuesBean.getQuestionWebModel());
            resultJson = resultJson != null ? resultJson : "";
            requestJson = "javascript:loadJYObjQuesStr(" + resultJson + ")";
        } else {
            if (smallQuesBean.isObjQues() && (smallQuesBean.getSmallSubQuesList() == null || smallQuesBean.getSmallSubQuesList().size() == 0)) {//客观题
                String resultJson = GsonUtil.jsonCreate(smallQuesBean.getQuestionWebModel());
                resultJson = resultJson != null ? resultJson : "";
                requestJson = "javascript:loadObjQuesStr(" + resultJson + ")";
            } else {
                String result = smallQuesBean.getQuestionStem();
                // Outside "108", an empty sub-question list also switches to the HTML stem, and
                // this list is read without a null check.
                if (smallQuesBean.getIsPhoto() == 1 || smallQuesBean.getSmallSubQuesList().isEmpty()) {
                    result = smallQuesBean.getQuestionStemHtml();
                }
                result = result != null ? result : "";
                requestJson = buildQuesHtmlScript(smallQuesBean, result);
                isStemHtml = true;
            }
        }
        // Object-data scripts for photo questions get the contenteditable rewrite here. Stem
        // scripts already got it in buildQuesHtmlScript, and isStemHtml keeps them from getting it
        // twice.
        if (smallQuesBean.getIsPhoto() == 1 && !isStemHtml) {//webView兼容-实线可输入
            requestJson = TikuQuesHelper.replaceContenteditable(requestJson);
        }
        LogUtils.iTag("evaluateJavascript", requestJson);
        smallQuesWebView.evaluateJavascript(requestJson, value -> {
        });
    }

    /**
     * Serializing the HTML to JSON turns it into a quoted, escaped JavaScript string literal. A
     * null result falls back to an empty string literal, so loadQuesHtml always receives one
     * argument.
     */
    private String buildQuesHtmlScript(HomeWorkSmallQuesBean smallQuesBean, String html) {
        if (smallQuesBean.getIsPhoto() == 1) {//webView兼容-实线可输入
            html = TikuQuesHelper.replaceContenteditable(html);
        }
        String literal = GsonUtil.jsonCreate(html);
        return "javascript:loadQuesHtml(" + (literal != null ? literal : "\"\"") + ")";
    }

    /**
     * Bridge registered as "Android". WebView calls these methods on a background thread, so each
     * method posts its work to a main-looper Handler before touching views or beans.
     */
    private class AndroidInterface {
        private WebView webView;
        private HomeWorkSmallQuesBean quesBean;
        private Handler deliver = new Handler(Looper.getMainLooper());
        private int position;

        public AndroidInterface(WebView webView, HomeWorkSmallQuesBean quesBean, int position) {
            this.webView = webView;
            this.quesBean = quesBean;
            this.position = position;
        }

        /***
         * 重新加载题目数据
         */
        @JavascriptInterface
        public void callHtmlData() {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    reLoadWebView(quesBean, webView);
                }
            });
        }

        /***
         * 设置题目学生作答，这个就包括填空
         * @param stuAnswer
         */
        @JavascriptInterface
        public void setQuesStuAnswer(final String stuAnswer) {
            deliver.post(() -> {
                if (adapterItemClick != null) {
                    quesBean.setStuAnswer(stuAnswer);
                    quesBean.getQuestionWebModel().setStuAnswer(stuAnswer);
                    if (quesBean.getTypeId().equals("8")) {
                        adapterItemClick.onItemSingleChoiceClick(quesBean, quesBean.getSmallIndex());
                    } else if (quesBean.getTypeId().equals("1")) {
                        adapterItemClick.onItemMultipleChoiceClick(quesBean, quesBean.getSmallIndex());
                    } else if (quesBean.getTypeId().equals("2")) {
                        adapterItemClick.onItemJudgmentClick(quesBean, quesBean.getSmallIndex());
                    }
                }
            });
        }

        /***
         * 激活键盘输入
         * @param index
         * @param count
         * @param stuAnswer
         */
        @JavascriptInterface
        public void callKeyBoard(final int index, final int count, final String stuAnswer, String keepQuesCount) {
            deliver.post(() -> {
                final CustomKeyboardView.Param param = new CustomKeyboardView.Param(position, index, count, stuAnswer, keepQuesCount);
                if (mKeyboardView != null && homeWorkInfoBean.isEnglish()) {
                    mKeyboardView.customShow(param, TikuHomeWorkSmallQuesViewPageAdapter.this);
                } else {
                    requestAnswer(param);
                }
            });
        }
    }
}

/*
 * Builds one pager page per big question and keeps the built pages so outside callers can drive
 * them later. Depending on the question, a page shows a stem in a WebView, a nested ViewPager of
 * small questions backed by TikuHomeWorkSmallQuesViewPageAdapter, or both. Photo-answered
 * subjective questions also get a comment and history bar and a grid of answer images. Each built
 * view is stored in a position-keyed SparseArray of soft references, with its ViewHolder as the
 * view tag. The public helpers (navigation, stem reload, audio pause, keyboard request) look the
 * page up there and do nothing when it was never built or has been collected. The selected
 * small-question index stored in each big-question bean is the state that the nested pager, the
 * title text and these helpers all read.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.utils.AppConfig;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.view.CustomKeyboardView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.utils.ScreenOrientationHelper;
import com.brasavia.homework.dohomework.adapter.HomeWorkQuestionItemImageViewAdapt;
import com.brasavia.homework.dohomework.helper.DoHomeWorkImageItemSpaces;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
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
import java.util.Locale;

public class TikuHomeWorkQuesViewPageAdapter extends PagerAdapter {

    private static final String TAG = TikuHomeWorkQuesViewPageAdapter.class.getName();

    private Context mContext;
    private HomeWorkInfoBean homeWorkInfoBean;
    private List<HomeWorkBigQuesBean> mData;
    private HomeWorkQuestionAdapterItemClick adapterItemClick;
    /**
     * Soft references let the garbage collector drop pages under memory pressure. instantiateItem
     * then rebuilds the page, while the public helpers find null and skip their work.
     */
    private SparseArray<SoftReference<View>> cacheView;
    private OnSmallQuesPageChangeListener mOnSmallQuesPageChangeListener;
    /**
     * Set lazily by getContentlayoutHeight when zero or negative, and used as the base for the
     * drag-resize upper bound.
     */
    private int contentlayoutHeight;
    /**
     * Shared by every page's drag handle. It is set on ACTION_DOWN and moved forward only when
     * setParams accepts a new height.
     */
    private int lastY;//触摸点的Y值
    /**
     * Re-read on every instantiateItem, so only pages built after a rotation get the layout for
     * the new orientation. Cached pages keep the layout they were built with.
     */
    private boolean isLandScale;//是否是横屏
    private CustomKeyboardView mKeyboardView;
    private String cardId;
    private String hwTypeCode;

    public TikuHomeWorkQuesViewPageAdapter(Context context,
                                           String cardId,
                                           HomeWorkInfoBean homeWorkInfoBean,
                                           List<HomeWorkBigQuesBean> data,
                                           String hwTypeCode,
                                           CustomKeyboardView customKeyboardView,
                                           HomeWorkQuestionAdapterItemClick adapterItemClick,
                                           OnSmallQuesPageChangeListener smallQuesPageChangeListener) {
        mContext = context;
        this.homeWorkInfoBean = homeWorkInfoBean;
        this.mData = data;
        this.adapterItemClick = adapterItemClick;
        // data must be non-null, since its size sets the initial capacity of the cache.
        this.cacheView = new SparseArray<>(data.size());
        this.mOnSmallQuesPageChangeListener = smallQuesPageChangeListener;
        this.mKeyboardView = customKeyboardView;
        this.cardId = cardId;
        this.hwTypeCode = hwTypeCode;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        isLandScale = ScreenOrientationHelper.getLandScape();
        View itemView = null;
        // Reuse the cached page when its soft reference still holds it. This keeps its WebView and
        // small-pager state.
        if (cacheView.get(position) != null) {
            itemView = cacheView.get(position).get();
        }
        if (itemView == null) {
            boolean isCreateSmal = false;
            boolean isCreateSwitchLayout = false;
            HomeWorkBigQuesBean quesBean = mData.get(position);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.quesBean = quesBean;
            // Objective questions and questions with isPhoto other than 1 use the stem layout.
            // Photo-answered subjective questions use the landscape or portrait fill layout.
            if (quesBean.isObjQues() || viewHolder.quesBean.getIsPhoto() != 1) {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.do_tiku_hw_bigques_stem, container, false);
            } else if (isLandScale) {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.do_tiku_hw_fill_short_stem_land, container, false);
            } else {
                itemView = LayoutInflater.from(mContext).inflate(R.layout.do_tiku_hw_fill_short_stem, container, false);
            }
            viewHolder.tv_title = itemView.findViewById(R.id.tv_title);
            viewHolder.tv_index = itemView.findViewById(R.id.tv_index);
            viewHolder.layout_bigQues = itemView.findViewById(R.id.layout_bigQues);
            viewHolder.rl_title = itemView.findViewById(R.id.rl_title);

            // Three cases follow. With a questionId the stem goes into a WebView: objective ones
            // also get the small pager and drag handle, while subjective ones let the stem fill
            // the page and build no small pager. A photo-answered subjective question with no
            // questionId gets only the small pager. Anything else collapses the stem area to zero
            // height and hides the title.
            if (!TextUtils.isEmpty(viewHolder.quesBean.getQuestionId())) {
                //大题有题干
                if (viewHolder.quesBean.isObjQues()) {
                    isCreateSmal = true;
                    isCreateSwitchLayout = true;
                } else {
                    ViewGroup.LayoutParams layoutParams = viewHolder.layout_bigQues.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    viewHolder.layout_bigQues.setLayoutParams(layoutParams);
                }
                // JavaScript is enabled before loading the local MathJax page. The page is
                // expected to call Android.callHtmlData, which is what actually pushes the stem
                // content in.
                viewHolder.bigQuesWebView = itemView.findViewById(R.id.bigQuesWebView);
                viewHolder.bigQuesWebView.getSettings().setJavaScriptEnabled(true);
                viewHolder.bigQuesWebView.loadUrl("file:///android_asset/tikuweb/mathjax.html");//加载本地资源html
                viewHolder.bigQuesWebView.addJavascriptInterface(new AndroidInterface(viewHolder.bigQuesWebView, viewHolder.quesBean), "Android");
            } else if (!quesBean.isObjQues() && viewHolder.quesBean.getIsPhoto() == 1) {
                // 大题填空题
                if (!isLandScale) {
                    ViewGroup.LayoutParams layoutParams = viewHolder.layout_bigQues.getLayoutParams();
                    // Integer division happens first. For example, a 2000 px screen gives 2000 / 7
                    // = 285, then 285 * 4 = 1140 px for the stem area.
                    layoutParams.height = AppConfig.getScreenHeight() / 7 * 4;
                    viewHolder.layout_bigQues.setLayoutParams(layoutParams);
                    isCreateSwitchLayout = true;
                }
                isCreateSmal = true;
            } else {
                ViewGroup.LayoutParams layoutParams = viewHolder.layout_bigQues.getLayoutParams();
                layoutParams.height = 0;
                viewHolder.layout_bigQues.setLayoutParams(layoutParams);
                viewHolder.rl_title.setVisibility(View.GONE);
                isCreateSmal = true;
            }

            // The drag handle exists for objective questions with a stem, and for portrait
            // photo-answered subjective questions.
            if (isCreateSwitchLayout) {
                viewHolder.layout_smallQues = itemView.findViewById(R.id.layout_smallQues);
                viewHolder.switchlayout = itemView.findViewById(R.id.switchlayout);
                // ACTION_DOWN records the raw Y. Each ACTION_MOVE resizes the stem area by the
                // distance moved, with a 50dp minimum and 130dp used in the upper bound. Returning
                // true consumes the whole gesture, so the handle keeps receiving the move events.
                viewHolder.switchlayout.setOnTouchListener((v, event) -> {
                    //获取当前y坐标
                    int currentRawY = (int) event.getRawY();
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: //手指按下
                            //记录手指落点的y坐标
                            lastY = (int) event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE: //手指移动
                            setParams(viewHolder.layout_bigQues, currentRawY, ResKtxKt.dpOf(50.0F), ResKtxKt.dpOf(130.0F));
                            break;
                    }
                    return true;
                });
            } else {
                viewHolder.switchlayout = itemView.findViewById(R.id.switchlayout);
                viewHolder.switchlayout.setVisibility(View.GONE);
            }

            // The function bar and the answer image grid apply only to photo-answered subjective
            // questions.
            if (!quesBean.isObjQues() && viewHolder.quesBean.getIsPhoto() == 1) {
                viewHolder.cl_function = itemView.findViewById(R.id.cl_function);
                viewHolder.tv_comment_mark = itemView.findViewById(R.id.tv_comment_mark);
                viewHolder.tv_history_answer = itemView.findViewById(R.id.tv_history_answer);
                viewHolder.tv_micro_lesson = itemView.findViewById(R.id.tv_micro_lesson);
                viewHolder.tv_micro_lesson.setVisibility(View.GONE);//隐藏

                boolean hasComment;
                // Inside this block isPhoto is already 1. So a graded question (isCorrect 1)
                // checks its own whole-question comment, and any other isCorrect value checks the
                // small questions' comments.
                if (viewHolder.quesBean.getIsPhoto() == 1 && viewHolder.quesBean.getIsCorrect() == 1) {
                    hasComment = !TextUtils.isEmpty(viewHolder.quesBean.getComment());
                } else {
                    hasComment = getComment(viewHolder.quesBean);
                }
                // The bar is hidden only when there are no rejections and no comment. Otherwise
                // each button is shown or hidden on its own condition.
                if (homeWorkInfoBean.getRepulseNum() <= 0 && !hasComment) {
                    viewHolder.cl_function.setVisibility(View.GONE);
                } else {
                    viewHolder.cl_function.setVisibility(View.VISIBLE);
                    // 是否显示评语
                    if (hasComment) {
                        viewHolder.tv_comment_mark.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tv_comment_mark.setVisibility(View.GONE);
                    }
                    // 是否显示历史答案
                    if (homeWorkInfoBean.getRepulseNum() > 0) {
                        viewHolder.tv_history_answer.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.tv_history_answer.setVisibility(View.GONE);
                    }
                }
                // Opens the answer history for this big question at level "1", passing the card,
                // rejection count and shwId as a JSON string.
                viewHolder.tv_history_answer.setOnClickListener(temp -> {
                    // 历史答案
                    LookHistoryEntity lookHistoryEntity = new LookHistoryEntity();
                    lookHistoryEntity.setCardId(cardId);
                    lookHistoryEntity.setRepulseNum(homeWorkInfoBean.getRepulseNum());
                    lookHistoryEntity.setQueId(quesBean.getBigId());
                    lookHistoryEntity.setQueLevel("1");
                    lookHistoryEntity.setShwId(homeWorkInfoBean.getShwId());

                    HwHistoryAnswerFragment.Companion.openHistory(mContext, GsonUtil.jsonCreate(lookHistoryEntity));
                });

                // A graded question shows its single whole-question comment. An ungraded one
                // (isCorrect 0) passes the full small-question list starting at the selected
                // index. Other values show one small question's comment.
                viewHolder.tv_comment_mark.setOnClickListener(temp -> {
                    // 评语 整题
                    if (viewHolder.quesBean.getIsPhoto() == 1 && viewHolder.quesBean.getIsCorrect() == 1) {
                        new HwCommentDialog(mContext, viewHolder.quesBean.getComment(), new ArrayList<HomeWorkSmallQuesBean>(), true, -1).showDialog();
                    } else if (viewHolder.quesBean.getIsPhoto() == 1 && viewHolder.quesBean.getIsCorrect() == 0) {
                        new HwCommentDialog(mContext, "", viewHolder.quesBean.getSmallQuesList(), false, viewHolder.quesBean.getSelectSmallQuesIndex()).showDialog();
                    } else {
                        new HwCommentDialog(mContext, viewHolder.quesBean.getSmallQuesList().get(position).getComment(), new ArrayList<HomeWorkSmallQuesBean>(), true, -1).showDialog();
                    }
                });

                //初始化答案预览
                viewHolder.recyclerView = itemView.findViewById(R.id.recyclerViewImg);
                // Images per row. In landscape the comment area is half the screen width, minus
                // 20dp padding, divided by 100dp per image. For example, a 2400 px width with
                // dp_20 = 40 px and dp_100 = 200 px gives (1200 - 40) / 200 = 5.
                int maxCount;
                if (isLandScale) {
                    // 需计算大题评语的宽度,大题评语的宽度缩小了一半
                    int screenWidth = AppConfig.getScreenWidth();
                    int bigCommentWidth = screenWidth / 2;
                    int rowViewWidth = bigCommentWidth - ResKtxKt.dpOf(R.dimen.dp_20);
                    maxCount = rowViewWidth / ResKtxKt.dpOf(R.dimen.dp_100);//获取每行显示的图片数量
                } else {
                    maxCount = ToolUtils.getPicCountCompat(R.dimen.dp_20, R.dimen.dp_100);//获取每行显示的图片数量
                }
                viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mContext, maxCount));
                DoHomeWorkImageItemSpaces spaces = new DoHomeWorkImageItemSpaces(maxCount, ResKtxKt.dpOf(R.dimen.dp_5));
                viewHolder.recyclerView.addItemDecoration(spaces);
                // needAdd is false only when correctMethod is 2. It is passed to the image adapter
                // together with the list from getAnswerResListWithAdd.
                boolean needAdd = viewHolder.quesBean.getCorrectMethod() != 2;
                HomeWorkQuestionItemImageViewAdapt adapt = new HomeWorkQuestionItemImageViewAdapt(mContext, viewHolder.quesBean.getAnswerResListWithAdd(), homeWorkInfoBean, viewHolder.quesBean.getComment(), adapterItemClick, needAdd);
                viewHolder.recyclerView.setAdapter(adapt);
                // Null items are ignored. The add-button item is forwarded to adapterItemClick
                // along with the adapter's data. Any other image opens the comment view at that
                // image, with the big-question comment.
                adapt.setOnItemClickListener((adapter, v, position1) -> {
                    HomeWorkAnswerResBean item = adapt.getItem(position1);
                    if (item == null) {
                        return;
                    }
                    if (item.isAddButton()) {
                        if (adapterItemClick != null) {
                            adapterItemClick.onItemImageClick(adapter,
                                    ((HomeWorkQuestionItemImageViewAdapt) adapter).getData(), position1);
                        }
                        return;
                    }
                    HomeWorkResCommentFragment.Companion.openComment(mContext, adapt.getData(), position1, viewHolder.quesBean.getComment());// 评语
                });
            }

            // The nested adapter shares the page-change listener and custom keyboard. An offscreen
            // limit of 1 keeps one neighbouring small question alive on each side.
            if (isCreateSmal) {
                viewHolder.smallViewPager = itemView.findViewById(R.id.smallViewPager);
                viewHolder.sadapter = new TikuHomeWorkSmallQuesViewPageAdapter(mContext,
                        cardId,
                        homeWorkInfoBean,
                        viewHolder.quesBean.getSmallQuesList(),
                        adapterItemClick,
                        this.mOnSmallQuesPageChangeListener,
                        mKeyboardView,
                        hwTypeCode);
                viewHolder.smallViewPager.setAdapter(viewHolder.sadapter);
                viewHolder.smallViewPager.setOffscreenPageLimit(1);
                // 初始化小题位置
                viewHolder.smallViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        //pause ao
                        viewHolder.sadapter.pauseAudio(viewHolder.quesBean.getSelectSmallQuesIndex());

                        viewHolder.quesBean.setSelectSmallQuesIndex(position);
                        // After the index is saved: request the keyboard for the new small
                        // question, refresh the title and counter, then notify the outer listener.
                        viewHolder.sadapter.autoRequestKeyBoard(position);
                        loadSmallView(viewHolder);
                        // 小题切换
                        if (mOnSmallQuesPageChangeListener != null) {
                            mOnSmallQuesPageChangeListener.onPageSelected();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Restores the saved selection. The explicit loadSmallView covers the case where
                // no selection callback fires because the saved index equals the pager's current
                // page, such as 0.
                viewHolder.smallViewPager.setCurrentItem(viewHolder.quesBean.getSelectSmallQuesIndex());
                loadSmallView(viewHolder);
            }
            // Every public helper reads this tag back as a ViewHolder.
            itemView.setTag(viewHolder);
            cacheView.put(position, new SoftReference<>(itemView));
        }
        // A cached view is added again as-is, because destroyItem only detaches it. onPageLoad
        // fires for both new and reused pages.
        container.addView(itemView);
        if (mOnSmallQuesPageChangeListener != null) {
            mOnSmallQuesPageChangeListener.onPageLoad();
        }
        return itemView;
    }

    // 获取大题有没有评语
    private boolean getComment(HomeWorkBigQuesBean quesBean) {
        for (HomeWorkSmallQuesBean quesBean1 : quesBean.getSmallQuesList()) {
            if (!TextUtils.isEmpty(quesBean1.getComment())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Photo-answered subjective questions use the HTML stem and pass the script through
     * replaceContenteditable. A null stem becomes an empty string. The content is handed to the
     * page's loadQuesHtml inside single quotes, and the script's result is ignored.
     */
    private void reLoadWebView(HomeWorkBigQuesBean quesBean, WebView webView) {
        String quesContent = quesBean.getQuestionStem();
        if (quesBean.getIsPhoto() == 1 && !quesBean.isObjQues()) {
            quesContent = quesBean.getQuestionStemHtml();
        }
        if (quesContent == null) {
            quesContent = "";
        }
        String js = "javascript:loadQuesHtml('" + quesContent + "')";
        if (quesBean.getIsPhoto() == 1 && !quesBean.isObjQues()) {
            // 大题填空题
            js = TikuQuesHelper.replaceContenteditable(js);
        }
        webView.evaluateJavascript(js, value -> {

        });
    }

    // 刷新当前小题的题型和序号
    private void loadSmallView(ViewHolder viewHolder) {
        if (viewHolder.quesBean.getSelectSmallQuesIndex() >= viewHolder.quesBean.getSmallQuesList().size()) {
            LogUtils.e("错误的小题数量 bigId = " + viewHolder.quesBean.getBigId());
            return;
        }
        HomeWorkSmallQuesBean quesBean1 = viewHolder.quesBean.getSmallQuesList().get(viewHolder.quesBean.getSelectSmallQuesIndex());
        viewHolder.tv_title.setText(TikuQuesHelper.getQuesTypeName(Integer.parseInt(quesBean1.getTypeId())));
        String indexStr = String.valueOf(viewHolder.quesBean.getSelectSmallQuesIndex() + 1);
        // For example, index 1 of 5 gives "（2/5）". The span from 1 to indexStr.length() + 1 covers
        // just the digits after the full-width bracket, here "2", or "10" for "（10/12）". Those
        // digits are enlarged 1.3x and coloured.
        String formatStr = String.format(Locale.CHINA, "（%s/%d）", indexStr, viewHolder.quesBean.getSmallQuesList().size());
        SpannableString spannableString = new SpannableString(formatStr);
        spannableString.setSpan(new RelativeSizeSpan(1.3f), 1, indexStr.length() + 1, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#508DE8")), 1, indexStr.length() + 1, 0);
        viewHolder.tv_index.setText(spannableString);
    }

    /**
     * 手指滑动，topView的高度也跟着到改变
     */
    private void setParams(View recyclerView, int currentY, int limit, int dpOf100) {
        int dy = currentY - lastY;//获得y轴方向的移动距离
        if (dy == 0) {
            //数值没改变，无需重新设置.直接return
            return;
        }
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        int newHeight = layoutParams.height + dy;
        //限制高度的上下边界
        if (newHeight >= limit && newHeight <= (getContentlayoutHeight() * 4 / 5 - dpOf100)) {
            layoutParams.height = newHeight;
            recyclerView.setLayoutParams(layoutParams);
            lastY = currentY;
        }
    }

    /**
     * Uses the larger screen dimension, so the bound is based on the long side in either
     * orientation.
     */
    public int getContentlayoutHeight() {
        if (contentlayoutHeight <= 0) {
            contentlayoutHeight = Math.max(AppConfig.getScreenHeight(), AppConfig.getScreenWidth());
        }
        return contentlayoutHeight;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. The soft-referenced cache still holds it for reuse.
        container.removeView((View) object);
    }

    /**
     * 小题切换
     */
    public void onSmallQuesPageChanged(int bigIndex, boolean isScroll) {
        View cacheView = null;
        if (this.cacheView.get(bigIndex) != null) {
            cacheView = this.cacheView.get(bigIndex).get();
        }

        if (cacheView != null) {
            ViewHolder tag = (ViewHolder) cacheView.getTag();
            if (tag.smallViewPager != null) {
                tag.smallViewPager.setCurrentItem(tag.quesBean.getSelectSmallQuesIndex(), isScroll);
            }
            if (tag.sadapter != null) {
                tag.sadapter.onSubQuesPageChanged(tag.quesBean.getSelectSmallQuesIndex(), isScroll);
            }
        }
    }

    /**
     * 是否能跳转到上一个题
     */
    public boolean setCurrentItemToBack(int position) {
        View cacheView = null;
        if (this.cacheView.get(position) != null) {
            cacheView = this.cacheView.get(position).get();
        }

        if (cacheView != null) {
            ViewHolder tag = (ViewHolder) cacheView.getTag();
            if (tag.sadapter != null) {
                if (tag.sadapter.setCurrentItemToBack(tag.quesBean.getSelectSmallQuesIndex())) {
                    return true;
                }
            }
            if (tag.smallViewPager != null && tag.smallViewPager.getCurrentItem() - 1 >= 0) {
                tag.smallViewPager.setCurrentItem(tag.smallViewPager.getCurrentItem() - 1, true);
                return true;
            }
        }
        return false;
    }

    /**
     * 设置下一个小题或者大题
     */
    public boolean setCurrentItemToNext(int position) {
        View cacheView = null;
        if (this.cacheView.get(position) != null) {
            cacheView = this.cacheView.get(position).get();
        }

        if (cacheView != null) {
            ViewHolder tag = (ViewHolder) cacheView.getTag();
            if (tag.sadapter != null) {
                if (tag.sadapter.setCurrentItemToNext(tag.quesBean.getSelectSmallQuesIndex())) {
                    return true;
                }
            }
            if (tag.smallViewPager != null && tag.smallViewPager.getCurrentItem() + 1 < tag.sadapter.getCount()) {
                tag.smallViewPager.setCurrentItem(tag.smallViewPager.getCurrentItem() + 1, true);
                return true;
            }
        }
        return false;
    }


    /**
     * With a small adapter, returns true only when the adapter reports its last item and the small
     * pager is on its last page. An uncached page counts as last.
     */
    public boolean currentItemIsLast(int position) {
        View cacheView = null;
        if (this.cacheView.get(position) != null) {
            cacheView = this.cacheView.get(position).get();
        }

        if (cacheView != null) {
            ViewHolder tag = (ViewHolder) cacheView.getTag();
            if (tag.sadapter != null) {
                return tag.sadapter.currentItemIsLast(tag.quesBean.getSelectSmallQuesIndex()) && tag.smallViewPager != null && tag.smallViewPager.getCurrentItem() + 1 >= tag.sadapter.getCount();
            }
            return tag.smallViewPager == null || tag.smallViewPager.getCurrentItem() + 1 >= tag.sadapter.getCount();
        }
        return true;
    }

    /**
     * Re-sends the stem to the big WebView, reloads every small question's stem, then asks for the
     * keyboard on the selected small question.
     */
    public void loadBigQuesStem(int bigIndex) {
        View cacheView = null;
        if (this.cacheView.get(bigIndex) != null) {
            cacheView = this.cacheView.get(bigIndex).get();
        }
        if (cacheView != null) {
            ViewHolder tag = (ViewHolder) cacheView.getTag();
            if (tag.bigQuesWebView != null) {
                // 大题webView
                reLoadWebView(tag.quesBean, tag.bigQuesWebView);
            }
            if (tag.sadapter != null) {
                // 小题都重新加载题干
                for (int i = 0; i < tag.sadapter.getCount(); i++) {
                    tag.sadapter.loadSmallQuesStem(i);
                }
            }
            autoRequestKeyBoard(bigIndex);
        }
    }

    /**
     * Reloads a single small question's stem and requests the keyboard for that same index.
     */
    public void loadSmallQuesStem(int bigIndex, int smallIndex) {
        View cacheView = null;
        if (this.cacheView.get(bigIndex) != null) {
            cacheView = this.cacheView.get(bigIndex).get();
        }
        if (cacheView != null) {
            ViewHolder tag = (ViewHolder) cacheView.getTag();
            if (tag.sadapter != null) {
                tag.sadapter.loadSmallQuesStem(smallIndex);
                tag.sadapter.autoRequestKeyBoard(smallIndex);
            }
        }
    }

    /**
     * Pauses audio for the selected small question, and calls the stem page's pauseAudio script
     * when a stem WebView exists.
     */
    public void pauseAudio(int bigIndex) {
        View cacheView = null;
        if (this.cacheView.get(bigIndex) != null) {
            cacheView = this.cacheView.get(bigIndex).get();
        }
        if (cacheView != null) {
            ViewHolder tag = (ViewHolder) cacheView.getTag();
            if (tag.sadapter != null) {
                tag.sadapter.pauseAudio(tag.quesBean.getSelectSmallQuesIndex());
            }
            if (tag.bigQuesWebView != null) {
                tag.bigQuesWebView.evaluateJavascript("javascript:pauseAudio()", value -> {

                });
            }
        }
    }

    /**
     * Posted to the view's message queue, so the keyboard request runs after work already queued
     * there, such as pending layout.
     */
    public void autoRequestKeyBoard(int bigIndex) {
        View cacheView = null;
        if (this.cacheView.get(bigIndex) != null) {
            cacheView = this.cacheView.get(bigIndex).get();
        }
        if (cacheView != null) {
            ViewHolder tag = (ViewHolder) cacheView.getTag();
            if (tag.sadapter != null) {
                cacheView.post(() -> tag.sadapter.autoRequestKeyBoard(tag.quesBean.getSelectSmallQuesIndex()));
            }
        }
    }

    /**
     * 大题webView 和其他分开
     */
    private class ViewHolder {
        public HomeWorkBigQuesBean quesBean;

        public TextView tv_title, tv_index;
        public RecyclerView recyclerView;
        public FrameLayout layout_bigQues;
        public RelativeLayout rl_title;
        public ConstraintLayout cl_function;

        // 填空题组的评语及历史作答
        public TextView tv_comment_mark;// 评语
        public TextView tv_history_answer;// 历史作答
        public TextView tv_micro_lesson;// 微课
        public RecyclerView recyclerViewImg;// 图片预览控件

        // 填空题组的手动拖动布局
        public FrameLayout layout_smallQues;
        public RelativeLayout switchlayout;

        public TikuHomeWorkSmallQuesViewPageAdapter sadapter;
        public ViewPager smallViewPager;

        public WebView bigQuesWebView;

    }

    /**
     * Exposed to the stem page as "Android". JavaScript calls arrive off the main thread, so the
     * Handler posts the reload to the main looper, where the WebView may be touched.
     */
    private class AndroidInterface {
        private Handler deliver = new Handler(Looper.getMainLooper());
        private WebView webView;
        private HomeWorkBigQuesBean quesBean;

        public AndroidInterface(WebView webView, HomeWorkBigQuesBean quesBean) {
            this.webView = webView;
            this.quesBean = quesBean;
        }

        @JavascriptInterface
        public void callHtmlData() {
            deliver.post(() -> reLoadWebView(quesBean, webView));
        }
    }

    /**
     * onPageLoad fires after every instantiateItem. onPageSelected fires after a small-question
     * switch; this listener is also passed to the nested adapters.
     */
    public interface OnSmallQuesPageChangeListener {
        // 初始化时加载数据的回调
        void onPageLoad();

        // 小题切换回调
        void onPageSelected();
    }
}

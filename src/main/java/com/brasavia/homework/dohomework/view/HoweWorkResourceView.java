/*
 * Shows a homework's resources (images, audio, video, documents and converted courseware pages) in
 * a ViewPager. It adds a page counter, previous/next arrows, rotate, save and draft buttons, and
 * in portrait a drag handle that resizes the view's height. Call setShowDraft before
 * setResourceMin or setResourcePreview, because setResourceList reads showDraft and draftShwId
 * while it turns each bean into ResourceItems. The resulting images list is handed to the adapter.
 * Page selection then drives the counter and button visibility, and onPause and onDestroyView are
 * passed on to the adapter once one exists.
 */
package com.brasavia.homework.dohomework.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.config.WebPath;
import com.brasavia.common.utils.AppConfig;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkFilePath;
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper;
import com.brasavia.homework.common.utils.ScreenOrientationHelper;
import com.brasavia.homework.dohomework.adapter.HomeWorkResourceViewPageAdapter;
import com.brasavia.homework.dohomework.helper.DraftClickListener;
import com.brasavia.homework.dohomework.model.HomeWorkDraftBean;
import com.brasavia.homework.dohomework.model.HomeWorkResourceListBean;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HoweWorkResourceView extends FrameLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private String TAG = "HomeWorkResourceFragment";
    private ViewPager viewPager;
    private TextView hint;
    private TextView save;
    private ImageView preImg;
    private ImageView nextImg;
    private HomeWorkResourceViewPageAdapter adapter;
    private RelativeLayout switchlayout;
    /**
     * Flattened page list. One converted courseware bean adds one entry per page, so an index here
     * can differ from the index of its bean in the resource list. The adapter is built from this
     * list and told notifyDataSetChanged after it changes.
     */
    private List<HomeWorkResourceViewPageAdapter.ResourceItem> images = new ArrayList<>();
    /**
     * Raw Y of the last applied drag point. It moves only when setParams accepts a new height, so
     * a rejected move is measured again from the old anchor.
     */
    private int lastY;
    /**
     * Decides whether save shows on image pages. It starts false.
     */
    private boolean showSaveBtn = false;
    private boolean showDraft = false;
    /**
     * Empty whenever draft mode is off. At the end of setResourceList, an empty value picks
     * initImageBrowse and a non-empty one picks the draft branch.
     */
    private String draftShwId = "";//草稿提交id
    private TextView rotate, tvDraft;
    private DraftClickListener draftListener;

    public HoweWorkResourceView(@NonNull Context context) {
        this(context, null);
    }

    public HoweWorkResourceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so every construction path inflates and wires the
     * layout exactly once.
     */
    public HoweWorkResourceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_home_work_resource, this);
        viewPager = findViewById(R.id.viewPager);
        hint = findViewById(R.id.hint);
        save = findViewById(R.id.save);
        tvDraft = findViewById(R.id.tv_draft);
        rotate = findViewById(R.id.rotate);
        preImg = findViewById(R.id.pre);
        nextImg = findViewById(R.id.next);
        // Save starts hidden. checkSaveBtnState decides its visibility later, per page.
        save.setVisibility(GONE);
        preImg.setOnClickListener(this);
        nextImg.setOnClickListener(this);
        save.setOnClickListener(this);
        tvDraft.setOnClickListener(this);
        rotate.setOnClickListener(this);
        switchlayout = findViewById(R.id.switchlayout);
        // The drag handle only shows in portrait, so resizing is not offered in landscape.
        if (ScreenOrientationHelper.getLandScape()) {
            switchlayout.setVisibility(View.GONE);
        } else {
            switchlayout.setVisibility(View.VISIBLE);
        }
        // Returning true consumes every event, including ACTION_DOWN, so the handle keeps
        // receiving the ACTION_MOVE events that follow a touch-down.
        switchlayout.setOnTouchListener((v, event) -> {
            if (switchlayout == v) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastY = (int) event.getRawY();//获取初始坐标
                        resetAllImageViewAngle();//重置全部图片旋转
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //布局的高度
                        int curY = (int) event.getRawY();//触摸的实时坐标
                        // The height stays between dpOf(50) and screen height minus dpOf(100). For
                        // example, if these give 150 and 300 on a 2000 screen, allowed heights are
                        // 150 to 1700.
                        int minLayoutHeight = ResKtxKt.dpOf(50.0F);
                        int maxLayoutHeight = ResKtxKt.dpOf(100.0F);
                        setParams(curY, minLayoutHeight, maxLayoutHeight);
                        break;

                }
            }
            return true;
        });
    }

    /**
     * In portrait the view first sets itself to a third of getContentLayoutHeight, for example
     * 2000 / 3 = 666. The view must already have layout params from its parent. images is cleared,
     * so this call replaces rather than appends.
     */
    public void setResourceMin(List<HomeWorkResourceListBean> resourceList, int resourcePosition) {
        if (!ScreenOrientationHelper.getLandScape()) {
            //竖屏的时候
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = getContentLayoutHeight() / 3;
            setLayoutParams(lp);
        }
        images.clear();
        setResourceList(resourceList, resourcePosition);
    }

    /**
     * 设置是否显示草稿，显示需要提交id
     *
     * @param showDraft
     * @param draftShwId
     */
    public void setShowDraft(boolean showDraft, String draftShwId) {
        this.showDraft = showDraft;
        if (showDraft) {
            this.draftShwId = draftShwId;
        } else {
            this.draftShwId = "";
        }
    }

    public void setDraftListener(DraftClickListener draftListener) {
        this.draftListener = draftListener;
    }

    /**
     * 下发到设备预览资源
     *
     * @param resourceList
     * @param resourcePosition
     */
    public void setResourcePreview(List<HomeWorkResourceListBean> resourceList, int resourcePosition) {
        // images is not cleared here, so any items already in the list stay ahead of the newly
        // added ones.
        switchlayout.setVisibility(View.GONE);
        setResourceList(resourceList, resourcePosition);
    }

    /**
     * Beans are classified in this order: image (file type "4" or a png/jpg/jpeg URL), audio ("3"
     * or .mp3), video ("2" or .mp4), converted courseware ("1" with convertState 1), and otherwise
     * a document. The first match wins, so a type "2" bean whose URL ends in .png becomes an
     * image.
     */
    private void setResourceList(List<HomeWorkResourceListBean> resourceList, int currentPo) {
        //找到要选中图片的position
        int initPosition = 0;
        for (int i = 0; i < resourceList.size(); i++) {
            if (currentPo == i) {
                // This is read before bean i adds its items, so it points at that bean's first
                // item. With beans [3-page courseware, image] and currentPo 1, initPosition is 3.
                initPosition = images.size();
            }
            HomeWorkResourceListBean homeWorkResourceListBean = resourceList.get(i);
            // 头图 或webp转jpg
            if ("4".equals(homeWorkResourceListBean.getFileType())
                    || homeWorkResourceListBean.getFileUrl().endsWith(".png")
                    || homeWorkResourceListBean.getFileUrl().endsWith(".jpg")
                    || homeWorkResourceListBean.getFileUrl().endsWith(".jpeg")) {
                String imgPath = "";
                // In draft mode the image shows the saved draft's current path when a draft's
                // source URL matches this file's URL. Otherwise it shows the original URL.
                if (showDraft) {
                    List<HomeWorkDraftBean> homeWorkDraftBeans = PreferenceHomeWorkHelper.getHomeWorkDraftByShwId(this.draftShwId);//该作业草稿列表
                    String sourceUrl = WebPath.addAliYunUrlIfNeed(homeWorkResourceListBean.getFileUrl());//原文件地址
                    imgPath = sourceUrl;
                    for (HomeWorkDraftBean homeWorkDraftBean : homeWorkDraftBeans) {
                        if (sourceUrl.equals(homeWorkDraftBean.getSourceUrl())) {
                            imgPath = homeWorkDraftBean.getNowPath(); //当前地址（草稿）
                            break;
                        }
                    }
                    images.add(new HomeWorkResourceViewPageAdapter.ResourceItem(HomeWorkResourceViewPageAdapter.ResourceType.IMAGE, imgPath));
                } else {
                    imgPath = WebPath.addAliYunUrlIfNeed(homeWorkResourceListBean.getFileUrl());
                    images.add(new HomeWorkResourceViewPageAdapter.ResourceItem(HomeWorkResourceViewPageAdapter.ResourceType.IMAGE, imgPath));
                }
            }
            // 语音
            else if ("3".equals(homeWorkResourceListBean.getFileType()) || homeWorkResourceListBean.getFileUrl().endsWith(".mp3")) {
                HomeWorkResourceViewPageAdapter.ResourceItem audioItem = new HomeWorkResourceViewPageAdapter.ResourceItem(HomeWorkResourceViewPageAdapter.ResourceType.AUDIO, WebPath.addAliYunUrlIfNeed(homeWorkResourceListBean.getFileUrl()));
                audioItem.setDuration(homeWorkResourceListBean.getTimeLength());
                images.add(audioItem);
            }
            // 视频
            else if ("2".equals(homeWorkResourceListBean.getFileType()) || homeWorkResourceListBean.getFileUrl().endsWith(".mp4")) {
                images.add(new HomeWorkResourceViewPageAdapter.ResourceItem(HomeWorkResourceViewPageAdapter.ResourceType.VIDEO, WebPath.addAliYunUrlIfNeed(homeWorkResourceListBean.getFileUrl())));
            }
            // 课件(头图已转)
            else if ("1".equals(homeWorkResourceListBean.getFileType()) && homeWorkResourceListBean.getConvertState() == 1) {
                loadImage(homeWorkResourceListBean);
            }
            // 文档
            else {
                // 课件未转头图,展示word之类
                if (TextUtils.isEmpty(homeWorkResourceListBean.getFileLocalPath())) {
                    homeWorkResourceListBean.setFileLocalPath(HomeWorkFilePath.getHomeWorkResourceFilePath(homeWorkResourceListBean));
                }
                // The document item keeps the raw file URL. Its local path is filled in above when
                // the bean has none, and its thumbnail comes from imgUrl.
                HomeWorkResourceViewPageAdapter.ResourceItem docItem = new HomeWorkResourceViewPageAdapter.ResourceItem(HomeWorkResourceViewPageAdapter.ResourceType.DOC, homeWorkResourceListBean.getFileUrl());
                docItem.setLocalPath(homeWorkResourceListBean.getFileLocalPath());
                docItem.setThumbPath(WebPath.addAliYunUrlIfNeed(homeWorkResourceListBean.getImgUrl()));
                images.add(docItem);
            }
        }
        // The draft branch builds a new adapter on every call and positions by currentPo, not
        // initPosition. The non-draft branch reuses one adapter and uses initPosition.
        if (draftShwId.isEmpty()) {
            initImageBrowse(initPosition);
        } else {
            adapter = new HomeWorkResourceViewPageAdapter(getContext(), images);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentPo);
            // Removing before adding keeps exactly one registration of this listener across
            // repeated draft loads.
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
            //初始化顶部提示
            hint.setText(String.format(Locale.CHINA, "%d/%d", currentPo + 1, images.size()));//注意是currentPo
            adapter.notifyDataSetChanged();
            checkPreNextState(currentPo);
            checkSaveBtnState(currentPo);
        }

    }

    /**
     * 加载课件的图片
     *
     * @param homeWorkResourceListBean
     */
    public void loadImage(HomeWorkResourceListBean homeWorkResourceListBean) {
        if (showDraft) {
            List<HomeWorkDraftBean> homeWorkDraftTestBeans = new ArrayList<>();
            List<HomeWorkDraftBean> homeWorkDraftBeans = PreferenceHomeWorkHelper.getHomeWorkDraftByShwId(draftShwId);
            // 草稿数量足够时，按草稿加载
            if (homeWorkDraftBeans.size() >= homeWorkResourceListBean.getImgCount()) {
                for (int i = 1; i <= homeWorkResourceListBean.getImgCount(); i++) {
                    String sourceUrl = WebPath.addAliYunUrlIfNeed(homeWorkResourceListBean.getResultUrl()) + WebPath.getAliyunImgNameFromResultUrl(i);//第i页的sourceUrl
                    String imgPath = sourceUrl;
                    for (HomeWorkDraftBean hwDraftBean : homeWorkDraftBeans) {
                        if (sourceUrl.equals(hwDraftBean.getSourceUrl())) {
                            imgPath = hwDraftBean.getNowPath();//当前地址（草稿）
                            break;
                        }
                    }
                    images.add(new HomeWorkResourceViewPageAdapter.ResourceItem(HomeWorkResourceViewPageAdapter.ResourceType.IMAGE, imgPath));
                }
            } else {
                //草稿数量不足，清空草稿后加载原图
                PreferenceHomeWorkHelper.delHomeWorkDraftByShwId(draftShwId);
                for (int i = 1; i <= homeWorkResourceListBean.getImgCount(); i++) {
                    String sourceUrl = WebPath.addAliYunUrlIfNeed(homeWorkResourceListBean.getResultUrl()) + WebPath.getAliyunImgNameFromResultUrl(i);//第i页的地址
                    images.add(new HomeWorkResourceViewPageAdapter.ResourceItem(HomeWorkResourceViewPageAdapter.ResourceType.IMAGE, sourceUrl));
                }
            }
        } else {
            for (int i = 1; i <= homeWorkResourceListBean.getImgCount(); i++) {
                String sourceUrl = WebPath.addAliYunUrlIfNeed(homeWorkResourceListBean.getResultUrl()) + WebPath.getAliyunImgNameFromResultUrl(i);//第i页的地址
                images.add(new HomeWorkResourceViewPageAdapter.ResourceItem(HomeWorkResourceViewPageAdapter.ResourceType.IMAGE, sourceUrl));
            }
        }
    }

    public void initImageBrowse(int currentPo) {
        // The adapter is created only once. On later calls the list is refreshed in place, and
        // currentPo and the hint are applied again. If images is empty, no adapter is made and
        // the buttons below are hidden.
        if (adapter == null && images.size() != 0) {
            adapter = new HomeWorkResourceViewPageAdapter(getContext(), images);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentPo);
            // The listener is added only when the adapter is first created, so later calls do not
            // register it again.
            viewPager.addOnPageChangeListener(this);
            //初始化顶部提示
            hint.setText(String.format(Locale.CHINA, "%d/%d", currentPo + 1, images.size()));
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
            if (images.size() != 0) {
                viewPager.setCurrentItem(currentPo);
                hint.setText(String.format(Locale.CHINA, "%d/%d", currentPo + 1, images.size()));
            }
        }
        // These run on every path, so an empty list still hides the arrows, save and rotate.
        checkPreNextState(currentPo);
        checkSaveBtnState(currentPo);
    }

    /**
     * 上一页、下一页按钮的状态
     *
     * @param currentPo 当前索引position
     */
    private void checkPreNextState(int currentPo) {
        if (images.size() < 2) {
            preImg.setVisibility(View.GONE);
            nextImg.setVisibility(View.GONE);
        } else {
            if (currentPo == 0) {
                preImg.setVisibility(View.GONE);
            } else {
                preImg.setVisibility(View.VISIBLE);
            }
            if (currentPo == images.size() - 1) {
                nextImg.setVisibility(View.GONE);
            } else {
                nextImg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        hint.setText(String.format(Locale.CHINA, "%d/%d", position + 1, images.size()));
        checkPreNextState(position);
        checkSaveBtnState(position);
    }

    /**
     * 图片添加保存按钮
     *
     * @param position 页码
     */
    private void checkSaveBtnState(int position) {
        if (images.isEmpty()) {
            save.setVisibility(GONE);
            rotate.setVisibility(GONE);
            return;
        }
        if (images.get(position).getType() == HomeWorkResourceViewPageAdapter.ResourceType.IMAGE) {
            save.setVisibility(showSaveBtn ? VISIBLE : GONE);
            rotate.setVisibility(VISIBLE);
            tvDraft.setVisibility(showDraft ? VISIBLE : GONE);
        } else {
            save.setVisibility(GONE);
            rotate.setVisibility(GONE);
            tvDraft.setVisibility(GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Does nothing until an adapter has been created.
     */
    public void onDestroyView() {
        if (adapter != null) {
            adapter.onDestroyView();
        }
    }

    /**
     * Does nothing until an adapter has been created.
     */
    public void onPause() {
        if (adapter != null) {
            adapter.onPause();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Previous and next are bounds-checked against the current item, so taps at either end do
        // nothing.
        if (viewId == R.id.pre) {
            //上一页
            if (viewPager.getCurrentItem() > 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            }
        } else if (viewId == R.id.next) {
            //下一页
            if (viewPager.getCurrentItem() < images.size() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        } else if (viewId == R.id.save) {
            HomeWorkResourceViewPageAdapter.ResourceItem resourceItem = images.get(viewPager.getCurrentItem());

        } else if (viewId == R.id.rotate) {
            HomeWorkResourceViewPageAdapter.ResourceItem resourceItem = images.get(viewPager.getCurrentItem());
            // Rotation is handed to the adapter for the current page, and only image pages are
            // rotated.
            if (resourceItem.getType() == HomeWorkResourceViewPageAdapter.ResourceType.IMAGE) {
                adapter.rotateImageView(viewPager.getCurrentItem());
            }
        } else if (viewId == R.id.tv_draft) {
            // The check is on item 0, not the current page. When it passes, the file path of every
            // item and the current index go to the listener.
            if (draftListener != null && !images.isEmpty() &&
                    images.get(0).getType() == HomeWorkResourceViewPageAdapter.ResourceType.IMAGE) {
                //去作答,判断有没有图片
                List<String> imgUrls = new ArrayList<>();
                for (HomeWorkResourceViewPageAdapter.ResourceItem resourceItem : images) {
                    imgUrls.add(resourceItem.getFilePath());
                }
                int currentItem = viewPager.getCurrentItem();
                draftListener.onClick(imgUrls, currentItem);
            }
        }
    }

    /**
     * New height is lp.height + (curY - lastY), applied only inside [min, screenH - max]. For
     * example, height 600, lastY 1000 and curY 1040 give 640. On a 2000 screen with max 300 that
     * is within 1700, so it is applied and lastY becomes 1040. This relies on lp.height holding a
     * pixel value, such as the one setResourceMin sets.
     */
    private void setParams(int curY, int minLayoutHeight, int maxLayoutHeight) {
        int move = curY - lastY;
        if (move == 0) return;
        ViewGroup.LayoutParams lp = getLayoutParams();
        int initHeight = lp.height + move;
        int screenH = getContentLayoutHeight();
        if (initHeight >= minLayoutHeight && initHeight <= screenH - maxLayoutHeight) {
            lp.height = initHeight;
            setLayoutParams(lp);
            lastY = curY;
        }
    }

    /**
     * Called on each touch-down of the drag handle. It is public and non-final, so a subclass can
     * override it.
     */
    public void resetAllImageViewAngle() {
    }

    /**
     * Gives the full height used for the one-third default and for the resize upper bound. It is
     * public, so a subclass can override it.
     */
    public int getContentLayoutHeight() {
        return AppConfig.getScreenHeight();
    }
}

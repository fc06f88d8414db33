/*
 * Shows one resource at a time from a list passed in the launching intent, and lets the user
 * switch items through a horizontal thumbnail popup. onCreate reads the list, the start index and
 * a source type, then changeSsyUrl closes whatever ScreenManager has open, opens the chosen item's
 * URL there at the display size, shows Loading and asks the presenter for the resource details.
 * The presenter answers through getUrlInfoSuccess, which puts a fragment matched to the resource
 * category into resource_frame and closes the popup. currentIndex is shared by the start-up load
 * and by popup clicks, and Constant's save and more flags are toggled across lifecycle callbacks.
 */
package com.rallevel.resourcecenter.app.zjy.newresource.review;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabelia.c30Online.screen.dialog.Loading;
import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.prinono.widget.popupwindow.HorizontalRecycleViewPop;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.ResContract;
import com.rallevel.resourcecenter.ResPresenter;
import com.rallevel.resourcecenter.app.zjy.blackboard.BlackBoardFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoFragment;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.fragment.TeaH5PPTFragment;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.fragment.TeaOfficeFragment;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.drabelia.c30Online.screen.ScreenManager;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;

/**
 * Reached by this route string; the intent should carry resourceList, and may carry currentIndex
 * and ykt_type, which both default to 0.
 */
@Route(path = "/resource_center/NewBlackBoardResourceActivity")
public class NewBlackBoardResourceActivity extends BaseMvpActivity<ResPresenter> implements ResContract.IView {
    @BindView(R2.id.resource_frame)
    FrameLayout resourceFrame;
    @BindView(R2.id.show_pop)
    RelativeLayout showPop;
    @BindView(R2.id.arrow)
    TextView arrow;
    @BindView(R2.id.first_img)
    ImageView firstImg;
    /**
     * Null when the intent has no such extra; the first changeSsyUrl call then finishes the
     * activity.
     */
    private ArrayList<ZjyNineGridBean> resourceList;
    private FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * Created on the first tap of show_pop and dismissed and dropped in onDestroy.
     */
    private HorizontalRecycleViewPop pop;
    /**
     * Position of the item on screen; a popup click on this same position only closes the popup.
     */
    private int currentIndex;
    /**
     * Picks the presenter request in changeSsyUrl: 0 getData, 1 getMoocData, 3 getIcveData; any
     * other value sends no request.
     */
    private int type;

    @Override
    protected boolean autoLoading() {
        // Loading is driven by hand here, shown in changeSsyUrl and dismissed in
        // getUrlInfoSuccess.
        return false;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ResPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_review_resource);
        // Extras are read before initView because initView loads the item at currentIndex straight
        // away.
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        resourceList = getIntent().getParcelableArrayListExtra("resourceList");
        type = getIntent().getIntExtra("ykt_type", 0);
        // Binding must come before initView, which touches firstImg and showPop.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        // Must precede changeSsyUrl, which calls Loading.show; onDestroy pairs this with
        // Loading.unInit.
        Loading.init(this);
        changeSsyUrl(currentIndex);
        if (resourceList != null) {
            if (resourceList.size() > 1) {
                // With two or more items, firstImg shows the first item's thumbnail; posting runs
                // the load after the view has been attached and laid out.
                firstImg.post(new Runnable() {
                    @Override
                    public void run() {
                        Rpicasso.getPicasso(getApplicationContext()).load(resourceList.get(0).getThumbnail())
                                .fit().placeholder(R.drawable.ic_default_image).into(firstImg);
                    }
                });
            }
            // A single item leaves nothing to switch to, so the popup toggle is hidden; an empty
            // list reaches neither branch, as changeSsyUrl(0) has already finished the activity.
            if (resourceList.size() == 1) {
                showPop.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R2.id.show_pop)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.show_pop) {
            // Built lazily, so a one-item list, whose toggle is hidden, never creates it.
            if (pop == null) {
                initPop();
            }
            // Opening points the arrow right and hides firstImg; closing leaves their restoring to
            // the dismiss listener set in initPop.
            if (!pop.isShowing()) {
                arrow.setBackground(getDrawable(R.drawable.ic_svg_arrow_right_white));
                firstImg.setVisibility(View.GONE);
                pop.showLocation(showPop);
            } else {
                pop.close();
            }
        }
    }

    private void initPop() {
        // Each popup row uses res_item_resource and is filled by convert below; a click on a row
        // lands in itemClick.
        pop = new HorizontalRecycleViewPop<ZjyNineGridBean>(this,
                resourceList, R.layout.res_item_resource, new HorizontalRecycleViewPop.BindViewListener<ZjyNineGridBean>() {
            @Override
            public void convert(Context context, BaseViewHolder holder, ZjyNineGridBean item) {
                ImageView imageView = holder.getView(R.id.imageView);
                // The thumbnail load is posted so it runs after the row view is laid out.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        Rpicasso.getPicasso(context).load(item.getThumbnail())
                                .fit().placeholder(R.drawable.ic_default_image).into(imageView);
                    }
                });
                ImageView mediaImage = holder.getView(R.id.image);
                RelativeLayout itemLayout = holder.getView(R.id.nine_grid_item);
                // Only a category name equal to the escaped literal gets the play icon and the
                // nine-grid background; null, empty or other names keep the row layout's defaults.
                if (!TextUtils.isEmpty(item.getCategoryName())) {
                    switch (item.getCategoryName()) {
                        case "\u89c6\u9891":
                            mediaImage.setImageDrawable(context.getDrawable(R.drawable.ic_svg_media_play));
                            itemLayout.setBackgroundResource(R.drawable.bg_zjy_nine_grid_bg);
                            break;
                    }
                }
            }

            @Override
            public void itemClick(BaseAdapter adapter, View view, int position) {
                // Picking the item already shown reloads nothing.
                if (currentIndex == position){
                    pop.close();
                    return;
                }
                // The index is stored before loading; the popup stays open until getUrlInfoSuccess
                // closes it after the new fragment is committed.
                currentIndex = position;
                changeSsyUrl(position);
            }
        });
        // Runs on every dismissal of the popup, so the arrow and firstImg return to their
        // closed-state look however it was closed.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow.setBackground(getDrawable(R.drawable.ic_svg_arrow_left_white));
                firstImg.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads item index into ScreenManager and asks the presenter for its details; any invalid
     * input finishes the activity.
     */
    private void changeSsyUrl(int index) {
        // The previous resource is closed first, even when the index then proves invalid.
        ScreenManager.closeResource();
        // The index must lie in 0 to size minus one: with three items, index 3 or -1 finishes the
        // activity.
        if (resourceList == null || !(index >= 0 && index < resourceList.size())) {
            finish();
            return;
        }
        ZjyNineGridBean nineGridBean = resourceList.get(index);
        // Width and height are read from the default display each time, so a switch uses the
        // current size.
        Display display = this.getWindowManager().getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        KLog.e(screenWidth + "  " + screenHeight);
        // The saved save flag is passed in and then cleared, so later switches in this activity
        // pass false until onDestroy sets it back to true.
        ScreenManager.openCourseResource(nineGridBean.getSsyUrl(), screenWidth, screenHeight, screenWidth, Constant.isbIsSave());
        Constant.setbIsSave(false);
        String ssyUrl = nineGridBean.getSsyUrl();
        if (TextUtils.isEmpty(ssyUrl)) {
            finish();
            return;
        }
        // Stays up until getUrlInfoSuccess dismisses it.
        Loading.show(this);
        switch (type) {
            case 0:
                mPresenter.getData(ssyUrl);
                break;
            case 1:
                mPresenter.getMoocData(ssyUrl);
                break;
            case 3:
                mPresenter.getIcveData(ssyUrl);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup window is dismissed so it does not outlive the activity.
        if (pop != null) {
            pop.dismiss();
            pop = null;
        }
        // Pairs with Loading.init in initView, and the save flag goes back to true for the next
        // resource opened.
        Loading.unInit();
        Constant.setbIsSave(true);
    }

    @Override
    public void setCurrentPage(PageType type) {

    }

    /**
     * Empty override, so calls to this activity's setRequestedOrientation change nothing.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.e("onResume");
        // The more flag is true only while this activity is in the foreground; onPause clears it.
        Constant.setIsMore(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KLog.e("onPause");
        Constant.setIsMore(false);
    }

    /**
     * Presenter callback for a loaded resource; a null result finishes the activity.
     */
    @Override
    public void getUrlInfoSuccess(BeanResource beanResource) {
        if (beanResource == null) {
            finish();
            return;
        }
        Loading.dismiss();
        // Each load replaces whatever fragment sits in resource_frame, so only one resource view
        // exists at a time.
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        Bundle bundle = new Bundle();
        switch (beanResource.getCategory()) {
            case "video":
            case "mp3":
                VideoFragment videoFragment = new VideoFragment();
                bundle.putParcelable(BeanResource.TAG, beanResource);
                videoFragment.setArguments(bundle);
                transaction.replace(R.id.resource_frame, videoFragment);
                break;
            case "img":
                BlackBoardFragment imgFragment = new BlackBoardFragment();
                // The image viewer gets only the preview URL string rather than the whole
                // resource.
                bundle.putString("ykt_url", beanResource.getUrls().getPreview_oss_ori());
                bundle.putBoolean("ykt_video_show_answer_layout", false);
                imgFragment.setArguments(bundle);
                transaction.replace(R.id.resource_frame, imgFragment);
                break;
            case "ppt":
            case "office":
                // An isH5 value of 1 picks the H5 viewer; any other value picks the plain office
                // viewer.
                if (beanResource.getIsH5() == 1) {
                    TeaH5PPTFragment ppt = new TeaH5PPTFragment();
                    bundle.putParcelable(BeanResource.TAG, beanResource);
                    bundle.putBoolean("ykt_video_show_answer_layout", false);
                    ppt.setArguments(bundle);
                    transaction.replace(R.id.resource_frame, ppt);
                } else {
                    TeaOfficeFragment word = new TeaOfficeFragment();
                    bundle.putParcelable(BeanResource.TAG, beanResource);
                    bundle.putBoolean("ykt_video_show_answer_layout", false);
                    word.setArguments(bundle);
                    transaction.replace(R.id.resource_frame, word);
                }
                break;
            // An unknown category commits an empty transaction, so the previous fragment stays in
            // place.
            default:
                break;
        }
        transaction.commit();
        // The popup is closed only after the new fragment is committed; it is null if the popup
        // was never opened.
        if (pop != null) {
            pop.close();
        }
    }

    @Override
    public void getIcveUrlInfoSuccess(BeanResource beanResource) {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }
}

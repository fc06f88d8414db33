/*
 * Shows one resource at a time from a list passed in the launching intent, and lets the user
 * switch items through a horizontal thumbnail popup. onCreate reads the list, the start index and
 * a source type; changeSsyUrl validates the chosen item and asks the presenter for its details.
 * The presenter answers through getUrlInfoSuccess, which puts a fragment matched to the resource
 * category into resource_frame and closes the popup. currentIndex is shared by the start-up load
 * and popup clicks, and the img_back view triggers the back action.
 */
package com.rallevel.resourcecenter.app.zjy.newresource.review;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinono.widget.ninegridnew.zjy.ZjyNineGridBean;
import com.prinono.widget.popupwindow.HorizontalRecycleViewPop;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.ResContract;
import com.rallevel.resourcecenter.ResPresenter;
import com.rallevel.resourcecenter.app.zjy.video.SimpleVideoFragment;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuH5OfficeFragment;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;

/**
 * Reached by this route string; the intent should carry resourceList, and may carry currentIndex
 * and ykt_type, which both default to 0.
 */
@Route(path = "/resource_center/ZjyReviewResourceActivity")
public class ZjyStuReviewResourceActivity extends BaseMvpActivity<ResPresenter> implements ResContract.IView {
    @BindView(R2.id.resource_frame)
    FrameLayout resourceFrame;
    @BindView(R2.id.show_pop)
    RelativeLayout showPop;
    @BindView(R2.id.img_back)
    FrameLayout imgBack;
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
        // Extras are read before initView, which loads the item at currentIndex at once.
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        resourceList = getIntent().getParcelableArrayListExtra("resourceList");
        type = getIntent().getIntExtra("ykt_type", 0);
        // Binding must come before initView, which touches firstImg and showPop.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        changeSsyUrl(currentIndex);
        if (resourceList != null) {
            if (resourceList.size() > 1) {
                // With two or more items, firstImg shows the first item's thumbnail, loaded after
                // the view is laid out.
                firstImg.post(new Runnable() {
                    @Override
                    public void run() {
                        Rpicasso.getPicasso(getApplicationContext()).load(resourceList.get(0).getThumbnail())
                                .fit().placeholder(R.drawable.ic_default_image).into(firstImg);
                    }
                });
            }
            // A single item hides the toggle; an empty list has already finished the activity in
            // changeSsyUrl(0).
            if (resourceList.size() == 1) {
                showPop.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R2.id.show_pop, R2.id.img_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.show_pop) {
            // Built lazily, so a one-item list never creates it.
            if (pop == null) {
                initPop();
            }
            // Opening points the arrow right and hides firstImg; the dismiss listener restores
            // both.
            if (!pop.isShowing()) {
                arrow.setBackground(getDrawable(R.drawable.ic_svg_arrow_right_white));
                firstImg.setVisibility(View.GONE);
                pop.showLocation(showPop);
            } else {
                pop.close();
            }
        } else if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }

    private void initPop() {
        pop = new HorizontalRecycleViewPop<ZjyNineGridBean>(this,
                resourceList, R.layout.res_item_resource, new HorizontalRecycleViewPop.BindViewListener<ZjyNineGridBean>() {
            @Override
            public void convert(Context context, BaseViewHolder holder, ZjyNineGridBean item) {
                ImageView imageView = holder.getView(R.id.imageView);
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
                // nine-grid background; other names keep the row layout's defaults.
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
                KLog.e(position);
                // Picking the item already shown reloads nothing.
                if (currentIndex == position) {
                    pop.close();
                    return;
                }
                // The popup stays open until getUrlInfoSuccess closes it after the new fragment is
                // committed.
                currentIndex = position;
                changeSsyUrl(position);
            }
        });
        // Runs on every dismissal of the popup, so the arrow and firstImg return to their
        // closed-state look.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrow.setBackground(getDrawable(R.drawable.ic_svg_arrow_left_white));
                firstImg.setVisibility(View.VISIBLE);
            }
        });
    }

    private void changeSsyUrl(int index) {
        // The index must lie in 0 to size minus one: with three items, index 3 finishes the
        // activity, as does a null list.
        if (resourceList == null || !(index >= 0 && index < resourceList.size())) {
            finish();
            return;
        }
        ZjyNineGridBean nineGridBean = resourceList.get(index);
        String ssyUrl = nineGridBean.getSsyUrl();
        // An item with a null or empty URL cannot be loaded, so the activity finishes.
        if (TextUtils.isEmpty(ssyUrl)) {
            finish();
            return;
        }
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
    public void setCurrentPage(PageType type) {

    }

    /**
     * Empty override, so calls to this activity's setRequestedOrientation change nothing.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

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
        manager = getSupportFragmentManager();
        // Each load replaces the fragment in resource_frame, so one resource view exists at a
        // time.
        transaction = manager.beginTransaction();
        Bundle bundle = new Bundle();
        switch (beanResource.getCategory()) {
            case "video":
            case "mp3":
                SimpleVideoFragment videoFragment = new SimpleVideoFragment();
                bundle.putParcelable(BeanResource.TAG, beanResource);
                videoFragment.setArguments(bundle);
                transaction.replace(R.id.resource_frame, videoFragment);
                break;
            // Images share the office viewers here; an isH5 value of 1 picks the H5 one, any other
            // value the plain one.
            case "img":
            case "ppt":
            case "office":
                if (beanResource.getIsH5() == 1) {
                    StuH5OfficeFragment ppt = new StuH5OfficeFragment();
                    bundle.putParcelable(BeanResource.TAG, beanResource);
                    bundle.putBoolean("ykt_video_show_answer_layout", false);
                    ppt.setArguments(bundle);
                    transaction.replace(R.id.resource_frame, ppt);
                } else {
                    StuOfficeFragment word = new StuOfficeFragment();
                    bundle.putParcelable(BeanResource.TAG, beanResource);
                    bundle.putBoolean("ykt_video_show_answer_layout", false);
                    word.setArguments(bundle);
                    transaction.replace(R.id.resource_frame, word);
                }
                break;
            // An unknown category commits an empty transaction and the previous fragment stays.
            default:
                break;
        }
        transaction.commit();
        // Null if the popup was never opened.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup window is dismissed so it does not outlive the activity.
        if (pop != null) {
            pop.dismiss();
            pop = null;
        }
    }
}

/*
 * Shows one course resource to a teacher. The resource is parsed from JSON in the Intent, a viewer
 * goes into R.id.videoframe by category, and a discussion fragment goes into R.id.frame. Audio and
 * video are handed to VideoActivity, and unknown categories show a toast; both paths then finish.
 * Unlike the student screen, it commits with commit() and sets Constant flags for full screen and
 * office viewing. An event can swap the discussion area for a reply panel.
 */
package com.rallevel.resourcecenter.app.zjy.newresource;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.ZjyCourseWareDiscussFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsnew.NewAddCellBBSFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanAddCellBBSReplyItem;
import com.rallevel.resourcecenter.app.zjy.graphic.GraphicFragment;
import com.rallevel.resourcecenter.app.zjy.link.LinkFragment;
import com.rallevel.resourcecenter.app.zjy.video.VideoActivity;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal.OfficeH5Fragment;
import com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal.OfficeNorFragment;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.drabelia.c30Online.screen.ScreenManager;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.StringUtils;

public class ZjyNewTeaResourceActivity extends BaseActivity {

    /**
     * Bound to R.id.frame, the container that holds the discussion fragment.
     */
    @BindView(R2.id.frame)
    FrameLayout bottomFrame;
    @BindView(R2.id.bottom_cell)
    FrameLayout mLayoutCell;

    private FragmentManager manager;
    private FragmentTransaction transaction;
    private BeanResource resource;
    BeanAddCellBBSReplyItem beanAddCellBBSReplyItem;
    /**
     * These "" defaults are replaced by the extras in onCreate, and become null if an extra is
     * absent.
     */
    private String courseOpenId="";
    private String openClassId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faceteach_fragment_courseware_new);
        ButterKnife.bind(this);

        Gson gson = new Gson();
        // The result is null when the extra is missing. changeTopFragment and changeBottomFragment
        // read resource without a check, so a parsable extra is a precondition.
        resource = gson.fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);
        if (getIntent() != null) {
            courseOpenId = getIntent().getStringExtra("ykt_course_open_id");
            openClassId = getIntent().getStringExtra("ykt_open_class_id");
        }
        initTopView();
        initView();
    }


    @Override
    protected void initTopView() {
        super.initTopView();
        if (resource != null) {
            mToolTitle.setText(resource.getTitle());
        }

        mRightButton.setVisibility(View.VISIBLE);
        // The button reads "full screen".
        mRightButton.setText("全屏");
        mRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resource == null) {
                    return;
                }
                // Sets the shared full-screen flag before opening the teacher route, which
                // receives only the re-serialized resource and no ids.
                Constant.setIsFull(true);
                ARouter.getInstance().build("/resource_center/ZjyTeacherResourceActivity")
                        .withString(BeanResource.TAG, new Gson().toJson(resource)).navigation();
            }
        });
    }

    @Override
    public void initView() {
        changeTopFragment();
        // changeBottomFragment still runs after the top step, even when that step has already
        // called finish().
        changeBottomFragment();
    }

    private void changeTopFragment() {

        // Also sets the manager that onEventMainThread reuses later.
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        if ("音频".equals(resource.getCategory()) || "视频".equals(resource.getCategory())){
            // The student view time is set to the largest int before the resource is handed to
            // VideoActivity.
            resource.setStuCellViewTime(Integer.MAX_VALUE);

            Intent intent = new Intent(this, VideoActivity.class);
            intent.putExtra(BeanResource.TAG, resource);
            intent.putExtra("ykt_top_fragment_id", "VideoFragment");
            intent.putExtra("ykt_bottom_fragment_id", "ZjyCourseWareDiscussFragment");
            intent.putExtra("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            intent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            startActivity(intent);
            finish();
        }else if ("文档".equals(resource.getCategory()) || "ppt".equalsIgnoreCase(resource.getCategory()) || "图片".equals(resource.getCategory()) || "office".equals(resource.getCategory())) {
            // Set for both office fragments, H5 and native alike.
            Constant.setOpenVedio(true);
            if (resource.getIsH5() == 1) {
                OfficeH5Fragment officeH5Fragment = new OfficeH5Fragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanResource.TAG, resource);
                officeH5Fragment.setArguments(bundle);
                transaction.replace(R.id.videoframe, officeH5Fragment);
                // commit() throws IllegalStateException if called after the activity has saved its
                // state.
                transaction.commit();
            }else{
                OfficeNorFragment officeNorFragment = new OfficeNorFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(BeanResource.TAG, resource);
                officeNorFragment.setArguments(bundle);
                transaction.replace(R.id.videoframe, officeNorFragment);
                transaction.commit();
            }
        }else if ("ziph".equals(resource.getCategory())){
            // 压缩包
            LinkFragment linkFragment = new LinkFragment();
            Bundle bundle = new Bundle();
            // Builds the link from the preview base plus "/index.html", so "p" becomes
            // "p/index.html".
            resource.setLinkUrl(resource.getUrls().getPreview_oss_gen()+"/index.html");
            bundle.putParcelable(BeanResource.TAG, resource);
            // The zip and link fragments get only the resource: no ids and no title-bar flag.
            linkFragment.setArguments(bundle);
            transaction.replace(R.id.videoframe,linkFragment);
            transaction.commit();
        } else if ("图文".equals(resource.getCategory())){
            //图文
            GraphicFragment graphicFragment = new GraphicFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            bundle.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            bundle.putParcelable(BeanResource.TAG, resource);
            bundle.putBoolean("ykt_video_show_answer_layout",true);
            bundle.putBoolean("isHideToolbar",true);
            graphicFragment.setArguments(bundle);
            transaction.replace(R.id.videoframe,graphicFragment);
            transaction.commit();
        }else if ("链接".equals(resource.getCategory())){
            //链接
            LinkFragment linkFragment = new LinkFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(BeanResource.TAG, resource);
            linkFragment.setArguments(bundle);
            transaction.replace(R.id.videoframe,linkFragment);
            transaction.commit();
        }else {
            // Shows "this resource type is not supported yet, please view it on the web", then
            // closes the screen.
            showToast("暂不支持该资源类型，请从网页端查看");
            finish();
        }
    }

    private void changeBottomFragment() {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        transaction.replace(R.id.frame,
                ZjyCourseWareDiscussFragment.newInstance(courseOpenId, openClassId, resource.getCellId(), false));
        transaction.commit();
    }

    /**
     * Only the reply-panel key is known; any other key returns null.
     */
    public Fragment createClassFragment(String fragmentId) {
        Fragment baseMvpFragment = null;
        switch (fragmentId) {
            case "NewAddCellBBSFragment":
                baseMvpFragment =
                        NewAddCellBBSFragment.newInstance(beanAddCellBBSReplyItem, beanAddCellBBSReplyItem.getPosition());
                break;
        }
        return baseMvpFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

    }
    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (StringUtils.isEqual("NewAddCellBBSFragment", event.getKey())) {
            // The payload must be a BeanAddCellBBSReplyItem, or the cast throws.
            beanAddCellBBSReplyItem = (BeanAddCellBBSReplyItem) event.getObj();
            transaction = manager.beginTransaction();
            transaction.replace(R.id.bottom_cell,
                    createClassFragment("NewAddCellBBSFragment"));
            transaction.commit();
            // The discussion container is only hidden. "reset_fragment" shows it again and hides
            // the reply panel.
            bottomFrame.setVisibility(View.GONE);
            mLayoutCell.setVisibility(View.VISIBLE);
        } else if (StringUtils.isEqual("reset_fragment", event.getKey())) {
            bottomFrame.setVisibility(View.VISIBLE);
            mLayoutCell.setVisibility(View.GONE);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells ScreenManager to close the resource when this screen goes away.
        ScreenManager.closeResource();
    }
}

/*
 * Shows one course resource to a student. The resource arrives as JSON in the launching Intent and
 * is parsed into a BeanResource. Its category decides what goes into the top frame, and a
 * discussion fragment fills the bottom frame. Audio and video are handed to VideoActivity, and
 * unknown categories show a toast; both paths then finish this screen. Every fragment change
 * reuses the shared manager and transaction fields. The event handler relies on manager having
 * been set by initView, and it swaps the bottom area between the discussion and a reply panel.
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
import butterknife.Unbinder;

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
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuH5OfficeFragment;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal.StuOfficeFragment;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.bean.StuCellBean;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.StringUtils;

public class ZjyNewStuResourceActivity extends BaseActivity{

    @BindView(R2.id.top_frame)
    FrameLayout topFrame;
    @BindView(R2.id.bottom_frame)
    FrameLayout bottomFrame;
    /**
     * Holds the reply panel. Its visibility is always set opposite to bottomFrame by
     * onEventMainThread.
     */
    @BindView(R2.id.bottom_layout_cell)
    FrameLayout layoutCell;
    /**
     * Taken from the event payload just before createClassFragment("NewAddCellBBSFragment") reads
     * it, so it must be non-null at that point.
     */
    BeanAddCellBBSReplyItem beanAddCellBBSReplyItem;

    /**
     * Kept so onDestroy can release the view bindings. It stays null if onCreate never reached
     * ButterKnife.bind.
     */
    protected Unbinder unbinder;
    private BeanResource resource;
    private FragmentManager manager;
    /**
     * A FragmentTransaction can be committed only once, so each change begins a fresh one and
     * overwrites this field.
     */
    private FragmentTransaction transaction;

    /**
     * Both ids come from Intent extras and are null when an extra is absent. They are passed on to
     * the fragments and to the full-screen route.
     */
    private String openClassId;
    private String courseOpenId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_new_resource);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        unbinder = ButterKnife.bind(this);



        Gson gson = new Gson();
        // Gson returns null when the extra is missing, so every later step that uses resource
        // checks it for null first.
        resource = gson.fromJson(getIntent().getStringExtra(BeanResource.TAG), BeanResource.class);
        openClassId=getIntent().getStringExtra("ykt_open_class_id");
        courseOpenId=getIntent().getStringExtra("ykt_course_open_id");

        // The title is set before initView, which may finish the activity for audio, video or
        // unsupported types.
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
                // Opens the student full-screen route with the same two ids and the resource
                // serialized back to JSON; this activity is not finished.
                ARouter.getInstance().build("/resource_center/ZjyStudentResourceActivity")
                        .withString("ykt_open_class_id",openClassId)
                        .withString("ykt_course_open_id",courseOpenId)
                        .withString(BeanResource.TAG, new Gson().toJson(resource)).navigation();
            }
        });
    }

    @Override
    public void initView() {
        // changeBottomFragment still runs after changeTopFragment, even when the top step has
        // already called finish().
        changeTopFragment();
        changeBottomFragment();
    }

    private void changeBottomFragment() {
        // manager is assigned before the null check, so the event handler finds it set even when
        // resource is null.
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        if (resource==null) {
            return;
        }
        transaction.replace(R.id.bottom_frame, ZjyCourseWareDiscussFragment.newInstance(courseOpenId, openClassId, resource.getCellId(), false));
        // commitAllowingStateLoss commits even after the state has been saved; such a change can
        // be missing when the activity is restored.
        transaction.commitAllowingStateLoss();
    }
    private void changeTopFragment() {
        if (resource==null) {
            return;
        }
        // Registers a fresh StuCellBean under this cell id in the shared Constant map, which
        // onDestroy empties.
        Constant.mapStuPut(resource.getCellId(), new StuCellBean());
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // Categories are matched exactly, except "ppt" and "简单文本", which ignore case. The
        // transaction begun above is never committed in the audio/video branch.
        if ("音频".equals(resource.getCategory()) || "视频".equals(resource.getCategory())){
            Intent intent = new Intent(this, VideoActivity.class);
            intent.putExtra(BeanResource.TAG, resource);
            intent.putExtra("ykt_top_fragment_id", "VideoFragment");
            intent.putExtra("ykt_bottom_fragment_id", "ZjyCourseWareDiscussFragment");
            intent.putExtra("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            intent.putExtra("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));

            startActivity(intent);
            // VideoActivity takes this screen's place. It receives the resource and the names of
            // the top and bottom fragments it should show.
            finish();
        }else if ("文档".equals(resource.getCategory()) || "ppt".equalsIgnoreCase(resource.getCategory()) || "简单文本".equalsIgnoreCase(resource.getCategory()) || "图片".equals(resource.getCategory())){
            // Only isH5 == 1 selects the H5 office fragment; any other value uses the native one.
            if (resource.getIsH5() == 1) {
                transaction.replace(R.id.top_frame, createClassFragment("StuH5OfficeFragment"));
            }else {
                // The key "MoocPPTFragment" maps to StuOfficeFragment in createClassFragment.
                transaction.replace(R.id.top_frame, createClassFragment("MoocPPTFragment"));
            }
            transaction.commitAllowingStateLoss();
        }else if ("ziph".equals(resource.getCategory())) {
            // 压缩包
            LinkFragment linkFragment = new LinkFragment();
            Bundle bundle = new Bundle();
            // Overwrites the resource's link with the preview base plus "/index.html" before it is
            // parcelled. For example, a base of "p" becomes "p/index.html".
            resource.setLinkUrl(resource.getUrls().getPreview_oss_gen() + "/index.html");
            bundle.putParcelable(BeanResource.TAG, resource);
            bundle.putString("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            bundle.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            bundle.putBoolean("showTitleBar",false);
            linkFragment.setArguments(bundle);
            transaction.replace(R.id.top_frame,linkFragment);
            transaction.commitAllowingStateLoss();
        } else if ("图文".equals(resource.getCategory())) {
            //图文
            GraphicFragment graphicFragment = new GraphicFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            bundle.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            bundle.putParcelable(BeanResource.TAG, resource);
            bundle.putBoolean("ykt_video_show_answer_layout",true);
            bundle.putBoolean("isHideToolbar",true);
            graphicFragment.setArguments(bundle);
            transaction.replace(R.id.top_frame,graphicFragment);
            transaction.commitAllowingStateLoss();
        } else if ("链接".equals(resource.getCategory())){
            //链接
            LinkFragment linkFragment = new LinkFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ykt_open_class_id", getIntent().getStringExtra("ykt_open_class_id"));
            bundle.putString("ykt_course_open_id", getIntent().getStringExtra("ykt_course_open_id"));
            bundle.putParcelable(BeanResource.TAG, resource);
            bundle.putBoolean("showTitleBar",false);
            linkFragment.setArguments(bundle);
            transaction.replace(R.id.top_frame,linkFragment);
            transaction.commitAllowingStateLoss();
        }else {
            // Unsupported categories show "this resource type is not supported yet, please view it
            // on the web" and close the screen.
            showToast("暂不支持该资源类型，请从网页端查看");
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the requested orientation is reset to unspecified if anything had
        // changed it.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Empties the whole shared map, not only this cell's entry.
        Constant.mapStuClear();
    }

    /**
     * Maps a key to a new fragment and returns null for any unknown key.
     */
    public Fragment createClassFragment(String fragmentId) {

        Fragment baseMvpFragment = null;
        switch (fragmentId) {
            case "NewAddCellBBSFragment":
                baseMvpFragment =
                        NewAddCellBBSFragment.newInstance(beanAddCellBBSReplyItem, beanAddCellBBSReplyItem.getPosition());
                break;

            case "StuH5OfficeFragment":
                // Both office fragments get the same arguments: resource, courseOpenId,
                // openClassId and two false flags.
                baseMvpFragment = StuH5OfficeFragment.newInstance(resource,courseOpenId,openClassId,false,false);
                break;
            case "MoocPPTFragment":
                baseMvpFragment = StuOfficeFragment.newInstance(resource,courseOpenId,openClassId,false,false);
                break;
        }
        return baseMvpFragment;
    }


    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        if (StringUtils.isEqual("NewAddCellBBSFragment", event.getKey())){
            // The payload must be a BeanAddCellBBSReplyItem, or the cast throws
            // ClassCastException.
            beanAddCellBBSReplyItem =(BeanAddCellBBSReplyItem) event.getObj();
            transaction = manager.beginTransaction();
            transaction.replace(R.id.bottom_layout_cell,
                    createClassFragment("NewAddCellBBSFragment"));
            transaction.commitAllowingStateLoss();
            // The discussion fragment stays attached and is only hidden. "reset_fragment" reverses
            // the swap without removing the reply fragment.
            bottomFrame.setVisibility(View.GONE);
            layoutCell.setVisibility(View.VISIBLE);
        }else if (StringUtils.isEqual("reset_fragment", event.getKey())){
            bottomFrame.setVisibility(View.VISIBLE);
            layoutCell.setVisibility(View.GONE);
        }
    }
}

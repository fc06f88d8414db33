/*
 * Hosts a resource page split into top and bottom containers, each filled from a fragment id
 * passed in the intent. onCreate reads the resource, the course and class ids, both fragment ids
 * and the simple-video flag before initView, because createClassFragment builds fragments from
 * those fields. The fragment that plays video is kept in mVideoFragment, so a back press can first
 * let it leave full-window playback. Event-bus messages swap a reply fragment into a third
 * container over the bottom area and back. On destroy the screen manager closes the resource
 * unless the simple player was used.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.mooc.video.MoocCourseWareDiscussFragment;
import com.rallevel.resourcecenter.app.mooc.video.MoocVideoFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.ZjyCourseWareDiscussFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsnew.NewAddCellBBSFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanAddCellBBSReplyItem;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.drabelia.c30Online.screen.ScreenManager;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.StringUtils;

/**
 * 课程资源页
 */
public class VideoActivity extends BaseActivity {
    public static String TAG = "VideoActivity";


    /**
     * The values under these keys are ids that createClassFragment understands, such as
     * "VideoFragment".
     */
    public static final String TOP_FRAGMENT_ID = "ykt_top_fragment_id";//顶部fragment id
    public static final String BOTTOM_FRAGMENT_ID = "ykt_bottom_fragment_id";//底部fragment id

    @BindView(R2.id.top_layout)
    FrameLayout mTopLayout;
    @BindView(R2.id.bottom_layout)
    FrameLayout mBottomLayout;

    /**
     * Third container that takes the bottom area's place while a reply fragment is shown.
     */
    @BindView(R2.id.bottom_layout_cell)
    FrameLayout mBottomLayoutCell;
    private BeanResource mZjyResource;
    private String mCourseOpenId;//课程ID
    private String mOpenClassId;//班课ID
    /**
     * Set only by the video cases in createClassFragment; back handling and onDestroy both read
     * it.
     */
    private BaseFragment mVideoFragment;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private String mTopFragmentId;
    private String mBottomFragmentId;

    /**
     * Set by onEventMainThread before the reply fragment is created, because creating it reads
     * this item's position.
     */
    BeanAddCellBBSReplyItem beanAddCellBBSReplyItem;

    private boolean isSimpleVideo = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.res_fragment_video_palyer);
        ButterKnife.bind(this);

        mZjyResource = getIntent().getParcelableExtra(BeanResource.TAG);
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        mOpenClassId = getIntent().getStringExtra("ykt_open_class_id");
        mTopFragmentId = getIntent().getStringExtra(TOP_FRAGMENT_ID);
        mBottomFragmentId = getIntent().getStringExtra(BOTTOM_FRAGMENT_ID);
        isSimpleVideo = getIntent().getBooleanExtra("ykt_is_simple_video",false);
        initView();
    }

    //初始化VIEW
    @Override
    public void initView() {
        findOrCreateViewFragment();
    }

    public void findOrCreateViewFragment() {
        mFragmentManager = getSupportFragmentManager();
        // All replacements go into one transaction that is committed once at the end.
        mFragmentTransaction = mFragmentManager.beginTransaction();

        // With no top id, the bottom container is stretched to fill and the top one hidden; the
        // bottom block does the reverse, so a single id gives one full-size pane.
        if (!TextUtils.isEmpty(mTopFragmentId)) {
            mFragmentTransaction.replace(R.id.top_layout, createClassFragment(mTopFragmentId));
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            mBottomLayout.setLayoutParams(params);
            mTopLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mBottomFragmentId)) {
            mFragmentTransaction.replace(R.id.bottom_layout, createClassFragment(mBottomFragmentId));
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            mTopLayout.setLayoutParams(params);
            mBottomLayout.setVisibility(View.GONE);
        }

        // Commits even if the activity state may already be saved, which avoids an exception but
        // lets this change be lost on restore.
        mFragmentTransaction.commitAllowingStateLoss();
    }

    //创建章节学习Fragment
    public Fragment createClassFragment(String id) {
        // Unknown ids, and the discussion ids while the resource is null, fall through to return
        // null.
        switch (id) {
            case "VideoFragment":
                //视频播放器
                if (isSimpleVideo) {
                    mVideoFragment = SimpleVideoFragment.newInstance(mZjyResource);
                }else if (GlobalVariables.getRole() == 1) {
                    mVideoFragment = VideoFragment.newInstance(mCourseOpenId, mOpenClassId, mZjyResource);
                } else {
                    mVideoFragment = VideoByTeacherFragment.newInstance(mCourseOpenId, mOpenClassId, mZjyResource);
                }
                return mVideoFragment;
            case "ZjyCourseWareDiscussFragment":
                if (mZjyResource != null) {
                    //课件讨论
                    return ZjyCourseWareDiscussFragment.newInstance(mCourseOpenId, mOpenClassId, mZjyResource.getCellId(), false);
                }
                break;
            case "MoocCourseWareDiscussFragment":
                if (mZjyResource != null) {
                    //MOOC课件讨论
                    return MoocCourseWareDiscussFragment.newInstance(mCourseOpenId, mZjyResource.getCellId(), false);
                }
                break;
            case "MOOCVideoFragment":
                //视频播放器
                mVideoFragment = MoocVideoFragment.newInstance(mCourseOpenId, mZjyResource);
                return mVideoFragment;
            case "NewAddCellBBSFragment":
                // Reads the item that onEventMainThread stored, so it must be set before this
                // call.
                return NewAddCellBBSFragment.newInstance(beanAddCellBBSReplyItem, beanAddCellBBSReplyItem.getPosition());
        }
        return null;
    }

    @Override
    public void onBackPressedSupport() {
        // With no video fragment the default back runs, and none of the type checks below match.
        if (null == mVideoFragment)
            super.onBackPressedSupport();
        // Each fragment's onBackPressed returns true when it consumed the press, for example by
        // closing full-window playback; otherwise the default back runs.
        if (isSimpleVideo){
            if (mVideoFragment instanceof SimpleVideoFragment) {
                if (!((SimpleVideoFragment) mVideoFragment).onBackPressed()) {
                    super.onBackPressedSupport();
                }
            }else if (mVideoFragment instanceof MoocVideoFragment) {
                if (!((MoocVideoFragment) mVideoFragment).onBackPressed()) {
                    super.onBackPressedSupport();
                }
            }
        }else {
            if (mVideoFragment instanceof VideoByTeacherFragment) {
                if (!((VideoByTeacherFragment) mVideoFragment).onBackPressed()) {
                    super.onBackPressedSupport();
                }
            } else if (mVideoFragment instanceof VideoFragment) {
                // A NullPointerException from the fragment is printed and treated as not consumed,
                // so the default back still runs.
                try {
                    if (!((VideoFragment) mVideoFragment).onBackPressed()) {
                        super.onBackPressedSupport();
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    super.onBackPressedSupport();
                }
            } else if (mVideoFragment instanceof MoocVideoFragment) {
                if (!((MoocVideoFragment) mVideoFragment).onBackPressed()) {
                    super.onBackPressedSupport();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The resource is closed in every case except the simple player, including when no video
        // fragment exists.
        if (!(mVideoFragment instanceof SimpleVideoFragment)){
            ScreenManager.closeResource();
        }

    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // A reply request stores the event's object, builds the reply fragment in the cell
        // container and shows that container instead of the bottom one.
        if (StringUtils.isEqual("NewAddCellBBSFragment", messageEvent.getKey())) {
            beanAddCellBBSReplyItem = (BeanAddCellBBSReplyItem) messageEvent.getObj();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.bottom_layout_cell, createClassFragment("NewAddCellBBSFragment"));
            mFragmentTransaction.commitAllowingStateLoss();
            mBottomLayout.setVisibility(View.GONE);
            mBottomLayoutCell.setVisibility(View.VISIBLE);
        } else if (StringUtils.isEqual("reset_fragment", messageEvent.getKey())) {
            mBottomLayout.setVisibility(View.VISIBLE);
            mBottomLayoutCell.setVisibility(View.GONE);
        }
    }
}

/*
 * Hosts a ViewPager of homework or exam list fragments, together with a tab indicator, a subject
 * picker and a user header popup. start records the mode both in HomeWorkGlobalVar and in the
 * intent, and initView reads the intent to build the adapter, the title and the opening tab. A
 * subject choice or a LoginEvent from EventBus makes the fragments reload their lists, and page
 * selection tells the chosen fragment it is shown. The screen orientation follows a shared
 * LiveData, and onResume refreshes the school config when not running as the student app.
 */
package com.brasavia.homework.stuhomeworklist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.event.LoginEvent;
import com.brasavia.common.school.SchoolConfigHelper;
import com.brasavia.common.subjecthelper.SubjectBean;
import com.brasavia.common.subjecthelper.SubjectPopupHelper;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.CustomNavigatorAdapter;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.common.utils.ScreenOrientationHelper;
import com.brasavia.homework.stuhomeworklist.adapter.StuHomeWorkListFragmentAdapter;
import com.brasavia.homework.stuhomeworklist.fragment.StuHomeWorkListFragment;
import com.brasavia.homework.stuhomeworklist.view.HeadPopupView;
import com.drabelia.mkbase.base.BaseActivity;
import com.drabelia.mkbase.pointreport.model.PointNormal;
import com.drabelia.mkbase.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tabbed list of the student's homework or exams. The mode comes from the intent extra set in
 * start.
 */
public class StuHomeWorkListActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Intent extra keys read back in initView: the tab index to open and the exam-mode flag.
     */
    private static final String INTENT_OPEN_POSITION = "INTENT_OPEN_POSITION";
    private static final String INTENT_HOMEWORK_EXAMINATION = "INTENT_HOMEWORK_EXAMINATION";
    private CommonHeaderView mHeaderView;
    private ViewPager hwListViewPager;
    private MagicIndicator hwListIndicator;
    private StuHomeWorkListFragmentAdapter fragmentAdapter;
    private SubjectPopupHelper subjectPopHelper;
    private TextView mSubjectScreenTv;
    /**
     * Subject id last picked, passed back into showSubjectPop on the next open; it is null until
     * the first pick.
     */
    private String lastSubjectId;
    /**
     * Pending school-config request started in onResume, kept so that a request still running is
     * not started again.
     */
    private Disposable mConfigDisposable;
    private HeadPopupView headPopupView;
    private LinearLayout layout_user;
    private ImageView iv_avatar;
    private TextView tv_user_name;
    private PopupWindow mPopWindow;
    /**
     * Copy of the intent flag, read again in onDestroy to pick the point code.
     */
    private boolean mIsExamination;

    /**
     * Both shortcuts open the first tab.
     */
    public static void startExamination(Context context) {
        start(context, 0, true);
    }

    public static void startHomework(Context context) {
        start(context, 0, false);
    }

    public static void startHomework(Context context, int pos) {
        start(context, pos, false);
    }

    /**
     * The flag is set before launching for code that reads HomeWorkGlobalVar; this screen itself
     * reads INTENT_HOMEWORK_EXAMINATION. A later start in the other mode also changes the flag.
     */
    public static void start(Context context,int pos, boolean isExamination) {
        HomeWorkGlobalVar.INSTANCE.setHomework(!isExamination);
        Intent starter = new Intent(context, StuHomeWorkListActivity.class);
        starter.putExtra(INTENT_OPEN_POSITION, pos);
        starter.putExtra(INTENT_HOMEWORK_EXAMINATION, isExamination);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stu_home_work_list;
    }

    @Override
    protected void initView() {
        mHeaderView = findViewById(R.id.mHeaderView);
        hwListViewPager = findViewById(R.id.hwListViewPager);
        hwListIndicator = findViewById(R.id.hwListIndicator);
        mSubjectScreenTv = findViewById(R.id.tv_subject);
        layout_user = findViewById(R.id.layout_user);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_user_name = findViewById(R.id.tv_user_name);

        mSubjectScreenTv.setOnClickListener(this);
        layout_user.setOnClickListener(this);
        mSubjectScreenTv.setOnClickListener(this);

        mHeaderView.setListener(new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.iv_back) {
                    finish();
                }
            }
        });

        headPopupView = new HeadPopupView(StuHomeWorkListActivity.this);

        // A missing intent or extra falls back to homework mode.
        mIsExamination = getIntent() != null && getIntent().getBooleanExtra(INTENT_HOMEWORK_EXAMINATION, false);
        if(mIsExamination){
            mHeaderView.setTitle("云考试");
        }

        boolean isExamination=mIsExamination;
        fragmentAdapter = new StuHomeWorkListFragmentAdapter(this, getSupportFragmentManager(),isExamination);
        hwListViewPager.setAdapter(fragmentAdapter);
        hwListViewPager.addOnPageChangeListener(this);

        // Keeps two pages on each side of the current one alive, so switching between nearby tabs
        // does not destroy them.
        hwListViewPager.setOffscreenPageLimit(2);
        //创建CommonNavigator对象
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //设置背景颜色
        commonNavigator.setBackgroundColor(getResources().getColor(R.color.color_background_white));
        commonNavigator.setAdjustMode(true);
        //关联viewpager
        commonNavigator.setAdapter(new CustomNavigatorAdapter(hwListViewPager,fragmentAdapter.getTitles()));
        //magicindicatdor与commonNavigator关联
        hwListIndicator.setNavigator(commonNavigator);
        //viewpager与magicindicatdor关联
        ViewPagerHelper.bind(hwListIndicator, hwListViewPager);

        // Registered for subscribeLoginEvent; onDestroy unregisters only if the screen is still
        // registered.
        EventBus.getDefault().register(this);

        // As the student app, the user header is hidden and the back arrow is shown; otherwise it
        // is the reverse.
        if(AppInfoHelper.StudentApp.isApp){
            layout_user.setVisibility(View.GONE);
            mHeaderView.showBackView(true);
        }else{
            layout_user.setVisibility(View.VISIBLE);
            mHeaderView.showBackView(false);
        }
        refreshUserInfo();
        // A long press uploads the logs tagged with the user's real name.
        layout_user.setOnLongClickListener((v)->{
            LogUtils.INSTANCE.uploadLog2OSS(UserInfoHelper.getRealname());
            return true;
        });

        int openPosition = 0;
        if (getIntent() != null) {
            openPosition = getIntent().getIntExtra(INTENT_OPEN_POSITION, 0);
        }
        // An out-of-range index is left to ViewPager, which clamps it.
        hwListViewPager.setCurrentItem(openPosition);

        // Records a point code chosen by mode, and onDestroy records a second code chosen the same
        // way.
        if(!mIsExamination){
            PointNormal.save("0007");
        }else{
            PointNormal.save("0067");
        }

        // Bound to this activity's lifecycle. Each change swaps the popup's switch label and icon
        // to offer the opposite orientation, then applies the orientation.
        ScreenOrientationHelper.ScreenLandscapeLiveData.observe(this, isLandscape -> {
            LogUtils.eTag("ScreenOrientationHelper",isLandscape);
            if(isLandscape){
                headPopupView.tv_orientation_switch.setText(R.string.screen_portrait);
                headPopupView.iv_orientation_switch.setBackgroundResource(R.mipmap.icon_shupin_blue);
            }else{
                headPopupView.tv_orientation_switch.setText(R.string.screen_landscape);
                headPopupView.iv_orientation_switch.setBackgroundResource(R.mipmap.icon_heng_blue);
            }

            ScreenOrientationHelper.setRequestedOrientation(StuHomeWorkListActivity.this);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When not the student app, each return to the screen fetches the school config again
        // unless the previous request is still running. Results and errors are discarded here.
        if (!AppInfoHelper.StudentApp.isApp) {
            ///返回此页面再次请求一次数据
            if (mConfigDisposable != null && !mConfigDisposable.isDisposed()) {
                return;
            }
            mConfigDisposable = SchoolConfigHelper.requestConfigRxJava().subscribe((list) -> {

            }, (e) -> {

            });
        }
    }

    @Override
    public void onDestroy() {
        // Logs a stack trace of the destroy call.
        LogUtils.eTag("onDestroy","StuHomeWorkListActivity",Log.getStackTraceString(new Throwable()));
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        if(!mIsExamination){
            PointNormal.save("0008");
        }else{
            PointNormal.save("0070");
        }
    }

    /**
     * Delivered on the main thread, so the views can be changed directly. Every fragment reloads
     * its list after a login change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeLoginEvent(LoginEvent loginEvent) {
        refreshUserInfo();
        if(fragmentAdapter!=null){
            for (StuHomeWorkListFragment fragment : fragmentAdapter.getFragmentList()) {
                fragment.getDataList(false,false);
            }
        }
    }

    public void refreshUserInfo(){
        // The popup shows the raw name, which may be empty, while the header shows a login prompt
        // instead when the name is empty.
        headPopupView.tv_user_name.setText(UserInfoHelper.getRealname());
        if (!TextUtils.isEmpty(UserInfoHelper.getRealname())) {
            tv_user_name.setText(UserInfoHelper.getRealname());
        } else {
            tv_user_name.setText("请登录");
        }

        // The avatar is circle-cropped, and the default avatar shows while loading and when
        // loading fails.
        Glide.with(this)
                .asBitmap()
                .load(UserInfoHelper.getAvatar())
                .placeholder(R.mipmap.home_avatar)
                .error(R.mipmap.home_avatar)
                .apply(new RequestOptions().circleCrop())
                .into(iv_avatar);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_subject) {
            // The helper is created on the first tap and reused afterwards.
            if (subjectPopHelper == null) {
                subjectPopHelper = new SubjectPopupHelper();
            }
            View highLightView = findViewById(R.id.tv_subject);
            subjectPopHelper.showSubjectPop(this, highLightView, new Function1<SubjectBean, Unit>() {
                @Override
                public Unit invoke(SubjectBean subjectBean) {
                    lastSubjectId = subjectBean.getId();
                    mSubjectScreenTv.setText(subjectBean.getSubject_name());
                    // Only fragments whose subject differs are switched and reloaded: with
                    // fragments on subjects A and B, picking A reloads just the B one.
                    for (StuHomeWorkListFragment fragment : fragmentAdapter.getFragmentList()) {
                        if (!TextUtils.equals(subjectBean.getId(), fragment.getSubjectId())) {
                            fragment.setInstance(subjectBean.getId());
                            fragment.getDataList(true, false);
                        }
                    }
                    // The Unit result is not used, so null is returned.
                    return null;
                }
            }, lastSubjectId);
        } else if (v.getId() == R.id.layout_user) {
            headPopupView.showPopupWindow(v);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity closes the tracked popup and clears the reference, so
        // later touches skip this step.
        if (mPopWindow!=null && mPopWindow.isShowing()) {
            mPopWindow.dismiss();
            mPopWindow = null;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checks that the position is within the fragment list before telling that fragment it was
        // selected.
        if(fragmentAdapter !=null && fragmentAdapter.getFragmentList().size()>position){
            fragmentAdapter.getFragmentList().get(position).pageSelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}

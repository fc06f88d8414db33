/*
 * Hosts the answering screen for one homework item and reacts to submission progress. initView
 * locks the screen to its current orientation and reads the list bean from the intent. It then
 * loads either the native question fragment or a web fragment whose URL is built from the bean and
 * the signed-in user. While alive it receives SubmitHomeWorkEvent on the main thread. For items
 * whose first type is 2, it copies each event into the bean and drives a loading popup through the
 * begin, loading, fail and success states; on StateNull it finishes, opening the report first
 * after a submit.
 */
package com.brasavia.homework.dotikuhomework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.brasavia.common.config.environment.EnvironmentSwitcher;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.homework.R;
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper;
import com.brasavia.homework.dohomework.event.SubmitHomeWorkEvent;
import com.brasavia.homework.dohomework.helper.SubmitHomeWorkHelper;
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel;
import com.brasavia.homework.dohomework.model.HomeWorkSubmitInfo;
import com.brasavia.homework.dotikuhomework.fragment.DoHomeWorkWebViewFragment;
import com.brasavia.homework.dotikuhomework.fragment.DoTikuHomeWorkQuesFragment;
import com.brasavia.homework.dotikuhomework.view.HWLoadingPopupView;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.drabelia.mkbase.base.BaseActivity;
import com.drabelia.mkbase.utils.TDevice;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;
import com.drabelia.mkbase.view.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：做题的Activity</p>
 */
public class DoTikuHomeWorkQuesActivity extends BaseActivity {
    /**
     * Read from the intent in initView. The event handler changes its submit, revise and
     * correct-state flags, and this same object is handed to the report screen when the activity
     * finishes.
     */
    HomeWorkListBean homeWorkListBean;

    /**
     * Created by the first state-1 event and cleared on state 0 or when the popup closes itself
     * with type 0. States 2, 3 and 4 set its title only while it exists.
     */
    HWLoadingPopupView hwLoadingPopupView;

    /**
     * This entry always marks the launch as not coming from a classroom. On the native path these
     * extras reach the question fragment unchanged.
     */
    public static void start(Context context, HomeWorkListBean homeWorkListBean) {
        Intent intent = new Intent(context, DoTikuHomeWorkQuesActivity.class);
        intent.putExtra("KEY_HOMEWORK_LIST_BEAN", homeWorkListBean);
        intent.putExtra("KEY_FROM_CLASS_ROOM", false);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_tiku_home_work_ques;
    }

    @Override
    protected void initView() {
        // Locks the orientation to whatever TDevice reports now, so the screen does not rotate
        // away from it while the student answers.
        if (TDevice.isLandscape()) {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        homeWorkListBean = getIntent().getParcelableExtra("KEY_HOMEWORK_LIST_BEAN");
        // Seven type codes use the native question fragment; any other code goes to the web page.
        // TextUtils.equals returns false when comparing null with a literal, so a missing code
        // fails every check and lands in this branch.
        if (!TextUtils.equals(homeWorkListBean.getHwTypeCode(), "105") &&
                !TextUtils.equals(homeWorkListBean.getHwTypeCode(), "104")&&
                !TextUtils.equals(homeWorkListBean.getHwTypeCode(), "103")&&
                !TextUtils.equals(homeWorkListBean.getHwTypeCode(), "102")&&
                !TextUtils.equals(homeWorkListBean.getHwTypeCode(), "101")&&
                !TextUtils.equals(homeWorkListBean.getHwTypeCode(), "110")&&
                !TextUtils.equals(homeWorkListBean.getHwTypeCode(), "112"))
        {
            //是否测试环境
            String baseUrl = "";
            if (EnvironmentSwitcher.isTest()||EnvironmentSwitcher.isXwTest()) {
                baseUrl = "https://test.example:3000";
            } else {
                baseUrl = "https://web.example";
            }

            // The query carries the bean's first type, shwId, type code and redo flag. It also
            // carries the current user's id under two key spellings, the token and the school id.
            String url = baseUrl + "/doHomeWork" + "?opendirectlyhomework=1&cloudExam=" + homeWorkListBean.getFirstType() + "&shwId=" + homeWorkListBean.getShwId()
                    + "&hwTypeCode=" + homeWorkListBean.getHwTypeCode() + "&isRedo=" + homeWorkListBean.getIsRepulse()
                    + "&userId=" + UserInfoHelper.getUserId() + "&userid=" + UserInfoHelper.getUserId() + "&token=" + UserInfoHelper.getToken()
                    + "&schoolId=" + UserInfoHelper.getSchoolId();
            // findFragment keeps a second root fragment from being added when the fragment manager
            // has already restored one after recreation.
            if (findFragment(DoHomeWorkWebViewFragment.class) == null) {
                loadRootFragment(R.id.fl_container, DoHomeWorkWebViewFragment.newInstanceHomework(url,null));
            }
        }else {
            if (findFragment(DoTikuHomeWorkQuesFragment.class) == null) {
                // All intent extras are passed on, so the fragment sees the list bean and
                // KEY_FROM_CLASS_ROOM under the same keys.
                loadRootFragment(R.id.fl_container, DoTikuHomeWorkQuesFragment.newInstance(getIntent().getExtras()));
            }
        }

        //注册EventBus
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister runs only if the register call at the end of
        // initView was reached.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 监听是否提交中或提交成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeSubmitHomeWorkEvent(SubmitHomeWorkEvent event) {
        // Only items with first type 2 track submission here. For any other item the event changes
        // neither the bean nor the popup.
        if (homeWorkListBean.getFirstType() != 2) {
            return;
        }
        // State and type are recorded before branching, so the bean holds the latest event even in
        // the StateNull case that closes the screen.
        homeWorkListBean.setSubmitState(event.mState);
        homeWorkListBean.setSubmitType(event.submitType);

        // Final state: the popup is dismissed and cleared, and the activity finishes in every
        // case. A submitType of 0 opens the report with the updated bean first.
        if (event.mState == SubmitHomeWorkEvent.StateNull) {
            if (hwLoadingPopupView != null) hwLoadingPopupView.dismiss();
            hwLoadingPopupView = null;
            if (event.submitType == 0) {
                TikuHomeWorkReportActivity.start(this, homeWorkListBean);
            }
            finish();
            return;
        }
        // The first begin event creates the popup, and later begin events reuse it. The title
        // reads as submitting for submitType 0 and saving for any other value.
        if (event.mState == SubmitHomeWorkEvent.StateBeging) {
            if (hwLoadingPopupView == null) {
                hwLoadingPopupView = HWLoadingPopupView.show(this, new HWLoadingPopupView.PopCompleteListener() {
                    @Override
                    public void onComplete(int type) {
                        // Type 0 drops the popup, so the next begin event builds a new one. Type 1
                        // retries submission from the answers stored locally for this shwId.
                        if (type == 0) {
                            hwLoadingPopupView.dismiss();
                            hwLoadingPopupView = null;
                        } else if (type == 1) {
                            //去提交一下
                            HomeWorkDetailModel homeWorkDetailModel = PreferenceHomeWorkHelper.getDoHomeWorkModelByShwId(homeWorkListBean.getShwId()) ;
                            if (homeWorkDetailModel != null && homeWorkDetailModel.getBigQuesList() != null) {
                                HomeWorkSubmitInfo homeWorkSubmitInfo = SubmitHomeWorkHelper.getAnswerState(homeWorkDetailModel);
                                // If questions are unanswered and autoSubmit is off, a dialog
                                // names the count (3 left gives a prompt with 3) and nothing is
                                // submitted. Otherwise submission starts with the application
                                // context.
                                if (homeWorkSubmitInfo.unDoNum > 0 && !homeWorkDetailModel.autoSubmit) {
                                    CommonDialog.javaShowAll(DoTikuHomeWorkQuesActivity.this, "还有 " + homeWorkSubmitInfo.unDoNum + "题 尚未作答，请全部作答后再提交", null, "继续作答",
                                            "取消", new Function0<Unit>() {
                                                @Override
                                                public Unit invoke() {

                                                    return null;
                                                }
                                            }, new Function0<Unit>() {
                                                @Override
                                                public Unit invoke() {

                                                    return null;
                                                }
                                            });
                                } else {
                                    SubmitHomeWorkHelper.startSubmit(Utils.getApp(), homeWorkListBean.getShwId(), homeWorkListBean,true);
                                }
                            } else {
                                // Reached when no stored model exists for the shwId, or when the
                                // model has no big-question list.
                                ToastUtil.showToast("没有作业数据");
                            }
                        }
                    }
                });
            }
            hwLoadingPopupView.setTitle(event.submitType == 0 ? "开始提交\n请稍等..." : "开始保存\n请稍等...");
            return;
        }
        // Fail and loading states only pass the event's message to an existing popup. Without a
        // popup, only the state recorded above changes.
        if (event.mState == SubmitHomeWorkEvent.StateFail) {
            if (hwLoadingPopupView != null) hwLoadingPopupView.setTitle(event.msg);
            return;
        }
        if (event.mState == SubmitHomeWorkEvent.StateLoading) {
            if (hwLoadingPopupView != null) hwLoadingPopupView.setTitle(event.msg);
            return;
        }
        // A pending revision (isRevise 1, reviseState 0) becomes revised and leaves the submit
        // flags alone. Otherwise isSubmit becomes 1 for submitType 0 and 0 for submitType 1, and
        // objOrSub 1 also sets correctState to 2. The screen stays open until StateNull arrives.
        if (event.mState == SubmitHomeWorkEvent.StateSuccess) {
            if (hwLoadingPopupView != null) hwLoadingPopupView.setTitle(event.submitType == 0 ? "提交成功\n请稍等..." : "保存成功\n请稍等...");
            if (homeWorkListBean.getIsRevise() == 1 && homeWorkListBean.getReviseState() == 0) {
                homeWorkListBean.setReviseState(1);
            } else {
                homeWorkListBean.setIsSubmit(event.submitType == 1 ? 0 : 1);
                if (homeWorkListBean.getObjOrSub()==1)
                    homeWorkListBean.setCorrectState(2);
            }

            return;
        }
    }
}

/*
 * Shows the lock screen page and keeps its header in step with class and connection events. It
 * registers on the default EventBus in onCreate and unregisters in onDestroy. Control events
 * refresh class info or the lock icon, and they close the page when class ends. Connection
 * messages switch between the centre message and a reminder. onResume replays the current
 * connection state through the same handler, and while PhoneLockManager reports a lock, every key
 * event is consumed.
 */
package com.brasavia.classroom.interaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.brasavia.classroom.common.base.BaseClassActivity;
import com.brasavia.classroom.common.clsconnect.event.ControlEvent;
import com.brasavia.classroom.common.phone.lock.PhoneLockManager;
import com.brasavia.classroom.common.view.ClassRoomHeaderView;
import com.brasavia.classroom.lib.R;
import com.brasavia.lib_connect.event.ConnectClsMsg;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 锁屏页
 */
public class BlackLockScreenActivity extends BaseClassActivity implements
        ClassRoomHeaderView.OnTopButtonClickListener {

    public static String TAG = "BlackLockScreenActivity";
    private TextView mTxtCenterMsg;
    private TextView mTxtremind;

    public static int BLACK_SCREEN_STATE = 2; //黑屏
    public static int DEBLOCK_STATE = 3; //解锁

    private ClassRoomHeaderView mHeaderView;

    public static void start(Context context) {
        Intent intent = new Intent(context, BlackLockScreenActivity.class);
        context.startActivity(intent);
    }

    public static boolean isLive() {
        return ActivityUtils.isTopActivity(BlackLockScreenActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        LogUtils.iTag(TAG, "onDestroy");
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While locked, returning true marks every key event as handled, so keys such as back do
        // not reach the activity's normal handling.
        if (PhoneLockManager.instance().isLock()) {
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_screen;
    }

    @Override
    protected void initView() {
        LogUtils.iTag(TAG, "启动锁屏");
        mTxtCenterMsg = findViewById(R.id.txt_center_msg);
        mTxtremind = findViewById(R.id.txt_remind);
        mHeaderView = findViewById(R.id.mHeaderView);
        mHeaderView.setClassInfo();
        //设置锁屏图标
        if (!PhoneLockManager.instance().isLock()) {
            mHeaderView.setStateImgWithState(new ControlEvent(ControlEvent.LOCK_SCREEN));
        } else {
            mHeaderView.setStateImgWithState(new ControlEvent(ControlEvent.UNLOCK_SCREEN));
        }
        mHeaderView.setOnTopButtonClickListener(this);
        // Refreshes the Wi-Fi name on each change of the observed Wi-Fi state, delivered only
        // while this activity is at least started.
        WiFiStateLiveData.INSTANCE.observe(this, b -> {
            if (mHeaderView != null) {
                mHeaderView.setWifiName();
            }
        });
    }

    /**
     * Runs on the main thread. Start, end and set-class events refresh class info, and an end
     * event then finishes the page. Lock and unlock events only update the icon; other states are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeControlEvent(ControlEvent controlEvent) {
        if (controlEvent.mState == ControlEvent.START_CLASS || controlEvent.mState == ControlEvent.END_CLASS ||
                controlEvent.mState == ControlEvent.SET_CLASS) {
            mHeaderView.setClassInfo();
            if (controlEvent.mState == ControlEvent.END_CLASS) {
                finish();
            }
        } else if (controlEvent.mState == ControlEvent.LOCK_SCREEN || controlEvent.mState == ControlEvent.UNLOCK_SCREEN) {
            mHeaderView.setStateImgWithState(controlEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeConnectNsMsg(ConnectClsMsg msg) {
        // The icon is recomputed from the lock manager on every connection message, before the
        // texts are switched.
        if (PhoneLockManager.instance().isLock()) {
            mHeaderView.setStateImgWithState(new ControlEvent(ControlEvent.LOCK_SCREEN));
        } else {
            mHeaderView.setStateImgWithState(new ControlEvent(ControlEvent.UNLOCK_SCREEN));
        }
        // A result other than "success" or "fail" leaves both texts unchanged.
        if (msg.getResult().equals("success")) {
            mTxtCenterMsg.setVisibility(View.VISIBLE);
            mTxtremind.setVisibility(View.GONE);
        } else if (msg.getResult().equals("fail")) {
            mTxtCenterMsg.setVisibility(View.GONE);
            mTxtremind.setVisibility(View.VISIBLE);
            // On failure outside a class, the lock is ended through postEndLock; during a class,
            // the page stays with the reminder shown.
            if (!ClsConnectManger.getInstance().isInClass) {
                PhoneLockManager.instance().postEndLock();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds a message from the current connection state, so the texts and icon are right each
        // time the page returns, not only when an event arrives.
        subscribeConnectNsMsg(new ConnectClsMsg(ClsConnectManger.getInstance().isConnect() ? "success" : "fail"));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes getIntent return the newest launch intent when an existing instance is reused.
        setIntent(intent);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // After a restore with no live connection, the page closes itself instead of staying
        // locked.
        if (!ClsConnectManger.getInstance().isConnect()) {
            LogUtils.iTag(TAG, "onRestoreInstanceState finish");
            finish();
        }
    }

    @Override
    public void onStateImgWiFiClick(View v) {
        // Tapping the header Wi-Fi icon asks the connection manager to reconnect, with this
        // activity as context.
        ClsConnectManger.getInstance().reConnectLightClass(this, true);
    }

}

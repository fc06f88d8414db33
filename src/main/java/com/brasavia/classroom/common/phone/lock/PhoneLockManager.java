/*
 * Process-wide singleton that holds the current IPhone and forwards lock, unlock and lock-state
 * calls to it. It also has static helpers that open or close a full-screen black activity.
 * register must come before postBeginLock, postEndLock or isLock, since these dereference mPhone
 * and throw before register or after unRegister. Calling register again replaces the phone without
 * unregistering the old one.
 */
package com.brasavia.classroom.common.phone.lock;

import android.content.Context;
import android.content.Intent;

import com.brasavia.classroom.common.phone.api.IPhone;
import com.brasavia.classroom.common.phone.api.PhoneFactory;
import com.brasavia.classroom.interaction.BlackLockScreenActivity;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.Utils;

public class PhoneLockManager {
    private static final String TAG = "PhoneLockManager";

    private static PhoneLockManager mInstance;
    private IPhone mPhone;

    public static void postStartBlackLockActivity() {
        LogUtils.eTag(TAG, "postStartBlackLockActivity 黑屏");
        // The guard stops a second black screen from stacking on top of one that is already
        // showing.
        if (!BlackLockScreenActivity.isLive()) {
            Intent intent = new Intent();
            intent.putExtra("blockState", BlackLockScreenActivity.BLACK_SCREEN_STATE);
            intent.setClass(Utils.getApp(), BlackLockScreenActivity.class);
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        } else {
            LogUtils.iTag(TAG, "postStartBlackLockActivity is Live,return");
        }
    }

    public static void postEndBlackLockActivity() {
        LogUtils.iTag(TAG, "解除黑屏");
        ActivityUtils.finishActivity(BlackLockScreenActivity.class);
    }

    /**
     * Synchronized so that two threads on first use cannot each create their own instance.
     */
    public static synchronized PhoneLockManager instance() {
        if (mInstance == null) mInstance = new PhoneLockManager();
        return mInstance;
    }

    public void postBeginLock() {
        mPhone.lockDevice();
    }

    public void postEndLock() {
        mPhone.unlockDevice();
    }

    public boolean isLock() {
        return mPhone.isLock();
    }

    public void unRegister(Context context) {
        if (mPhone != null) {
            mPhone.unRegister(context);
        }
        mPhone = null;
    }

    public void register(Context context) {
        mPhone = PhoneFactory.getCurrPhone();
        mPhone.register(context);
    }
}

/*
 * Shares one MediaProjection between screen recording and pushing, asking the user for
 * screen-capture consent only when none is cached. request either returns the cached projection or
 * starts the transparent ScreenShotActivity, whose result arrives through a static PublishSubject.
 * Each user registers its action in a set, and closeMediaProjection stops the projection only when
 * the last action is removed. The activity ends the request with an error if consent yields no
 * projection or the user presses Home.
 */
package com.brasavia.screenrecorder.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import com.brasavia.common.broadcast.receiver.HomeWatcherReceiver;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class RxMediaProjection {
    public enum ACTION {
        ACTION_PUSH, ACTION_RECORD
    }

    private static MediaProjection mMediaProjection;
    /**
     * Being a set, requesting the same action twice counts once, so a single close releases it.
     */
    private static Set<ACTION> sAction = new HashSet<>();

    public synchronized static Observable<MediaProjection> request(final Context context, final ACTION action) {

        if (mMediaProjection != null) {
            sAction.add(action);
            return Observable.just(mMediaProjection);
        }

        // A fresh subject is made per request; a PublishSubject delivers only to current
        // subscribers, so the caller must subscribe before the user answers.
        ScreenShotActivity.sSubject = PublishSubject.create();
        Intent intent = new Intent(context, RxMediaProjection.ScreenShotActivity.class);
        // NEW_TASK is required when context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The action is registered and the projection cached only when a projection arrives, so an
        // error leaves no claim.
        return ScreenShotActivity.sSubject.doOnNext(new Consumer<MediaProjection>() {
            @Override
            public void accept(MediaProjection mediaProjection) throws Exception {
                sAction.add(action);
                mMediaProjection = mediaProjection;
            }
        });
    }

    public synchronized static void closeMediaProjection(ACTION action) {
        sAction.remove(action);
        if (sAction.isEmpty()) {
            if (mMediaProjection != null) {
                mMediaProjection.stop();
                mMediaProjection = null;
            }
        }
        LogUtils.iTag("RxMediaProjection", "closeMediaProjection  action = " + action + "  sAction size = " + sAction.size());
    }

    public static class ScreenShotActivity extends Activity implements HomeWatcherReceiver.HomeListener{
        private static final int REQUEST_CODE = 101;
        private static final String TAG = "ScreenShotActivity";

        public static PublishSubject<MediaProjection> sSubject;

        private MediaProjectionManager mMediaProjectionManager;
        private HomeWatcherReceiver mHomeKeyReceiver = null;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            //注册点击Home按钮的监听器
            registerHomeKeyReceiver(this);
            mMediaProjectionManager = (MediaProjectionManager) Utils.getApp().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (mMediaProjectionManager != null) {
                startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), REQUEST_CODE);
            } else {
                finish();
                sSubject.onError(new Throwable("MediaProjectionManager == null!!!"));
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // getMediaProjection returns null when resultCode is not RESULT_OK, as when the user
            // declines.
            MediaProjection mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
            if (mediaProjection == null) {
                LogUtils.iTag(TAG, "media projection is null");
                sSubject.onError(new Throwable("MediaProjection == null !!!"));
                finish();
                return;
            }
            sSubject.onNext(mediaProjection);
            // Completing after the single value ends the observable for subscribers.
            sSubject.onComplete();
            finish();
        }

        @Override
        protected void onDestroy() {
            mMediaProjectionManager = null;
            unregisterHomeKeyReceiver(this);
            super.onDestroy();
        }
        
        private void registerHomeKeyReceiver(Context context) {
            mHomeKeyReceiver = new HomeWatcherReceiver();
            mHomeKeyReceiver.setHomeListener(this);
            // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the Home key is pressed, letting the
            // activity notice the user leaving.
            final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.registerReceiver(mHomeKeyReceiver, homeFilter);
        }

        private void unregisterHomeKeyReceiver(Context context) {
            if (null != mHomeKeyReceiver) {
                mHomeKeyReceiver.setHomeListener(null);
                context.unregisterReceiver(mHomeKeyReceiver);
            }
        }

        @Override
        public void onHomeClick() {
            LogUtils.iTag(TAG, "onHomeClick: 点击home键");
            // The request fails instead of waiting forever for a result.
            sSubject.onError(new Throwable("onHomeClick"));
            finish();
        }
    }
}

/*
 * Base Activity that feeds each lifecycle callback into a BehaviorSubject, so RxLifecycle
 * transformers can end streams at a chosen event. It registers with the default EventBus from
 * onCreate to onDestroy. It also offers toolbar lookup, toasts, a transparent status bar and
 * launching ContainerActivity. The toolbar back view and the system back key both route to
 * onBackPressedSupport, which finishes the activity unless overridden.
 */
package com.seltavex.libraryframework.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.seltavex.compentservice.R;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Activity 基类：子类在 onCreate 里 setContentView 并调用 initTopView()/initView()。
 * 提供通用标题栏控件、生命周期绑定、EventBus 消息、Toast 和 ContainerActivity 跳转。
 */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {
    /**
     * BehaviorSubject replays the latest event to new subscribers, so a transformer created after
     * onResume still sees RESUME as the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    protected View mToolbar;
    protected TextView mToolTitle;
    protected TextView mRightButton;

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** 找出标题栏控件（需在 setContentView 之后调用），返回键关闭界面。 */
    @CallSuper
    protected void initTopView() {
        mToolbar = findViewById(R.id.toolbar);
        mToolTitle = findViewById(R.id.toolbar_title);
        mRightButton = findViewById(R.id.toolbar_right_button);
        // Layouts without these ids leave the fields null and skip the listener, so subclasses
        // must null-check mToolbar, mToolTitle and mRightButton.
        View back = findViewById(R.id.toolbar_back);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    /** 是否按设计稿做屏幕适配；默认适配。 */
    public boolean displayAdapter() {
        return true;
    }

    /** 返回键：交给子类处理，默认关闭界面。 */
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Sends system back through onBackPressedSupport, so subclasses override a single method
        // for both the toolbar button and the back key.
        onBackPressedSupport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
    }

    public void showToast(String message) {
        if (message != null) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** 沉浸式：内容延伸到状态栏下面，状态栏透明。 */
    public void fullScreen(android.app.Activity activity) {
        android.view.Window window = activity.getWindow();
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content draw under the status bar and LAYOUT_STABLE keeps insets
        // fixed as bars show or hide; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for
        // setStatusBarColor to take effect.
        window.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, ContainerActivity.class);
        // ContainerActivity instantiates the fragment from this class name and finishes at once if
        // the extra is absent.
        intent.putExtra(ContainerActivity.FRAGMENT, canonicalName);
        if (bundle != null) {
            intent.putExtra(ContainerActivity.BUNDLE, bundle);
        }
        startActivity(intent);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // Pause, stop and destroy are emitted before super, so a stream bound to PAUSE is disposed
        // before the activity actually pauses.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Pairs with the register in onCreate so EventBus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @NonNull
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events read-only, so callers cannot push their own lifecycle events.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindActivity ends a stream at the event opposite to the current one; for example,
        // subscribing after START ends it at STOP, and after RESUME ends it at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}

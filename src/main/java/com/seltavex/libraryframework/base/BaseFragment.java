/*
 * Base Fragment that inflates the layout id from setLayout, binds ButterKnife views and finds the
 * shared toolbar views, then calls initView from onViewCreated. Like BaseActivity, it pushes each
 * lifecycle callback into a BehaviorSubject for RxLifecycle and stays registered with EventBus
 * from onCreate to onDestroy. ButterKnife bindings are released in onDestroyView, so a recreated
 * view binds afresh. The navigation helpers build Intents from the context saved in onAttach.
 */
package com.seltavex.libraryframework.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seltavex.compentservice.R;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Fragment 基类：按 setLayout() 建界面并绑定 ButterKnife，找出通用标题栏
 * （R.id.toolbar / toolbar_title / toolbar_right_button / toolbar_back），提供生命周期绑定、
 * EventBus 消息、Toast 和在 ContainerActivity 中打开另一个 Fragment。
 */
public abstract class BaseFragment extends Fragment implements LifecycleProvider<FragmentEvent> {
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Set in onAttach and null before the fragment is first attached; showToast checks for this.
     */
    protected Context mContext;
    protected View mRootView;
    protected View mToolbar;
    protected TextView mToolbarTitle;
    protected TextView mRightButton;
    private Unbinder mUnbinder;

    /** 界面布局；返回 0 时子类自己覆盖 onCreateView。 */
    protected abstract int setLayout();

    public abstract void initView();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the FragmentManager adds the returned view to
        // the container itself.
        mRootView = inflater.inflate(setLayout(), container, false);
        // Binding happens before initTopView and before onViewCreated, so @BindView fields are
        // ready when initView runs.
        mUnbinder = ButterKnife.bind(this, mRootView);
        initTopView(mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // initView runs after CREATE_VIEW is emitted, so a stream bound with bindToLifecycle
        // inside it ends at DESTROY_VIEW.
        initView();
    }

    /** 找出标题栏控件，返回键关闭当前界面。子类可先调 super 再设标题。 */
    @CallSuper
    public void initTopView(View rootView) {
        if (rootView == null) {
            return;
        }
        mToolbar = rootView.findViewById(R.id.toolbar);
        mToolbarTitle = rootView.findViewById(R.id.toolbar_title);
        mRightButton = rootView.findViewById(R.id.toolbar_right_button);
        View back = rootView.findViewById(R.id.toolbar_back);
        if (back != null) {
            // Delegates to the host's onBackPressed; in ContainerActivity that first asks this
            // fragment's onBackPressedSupport.
            back.setOnClickListener(v -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });
        }
    }

    /** 返回 true 表示 Fragment 自己处理了返回键。 */
    public boolean onBackPressedSupport() {
        // The default false lets ContainerActivity fall through to normal back handling.
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
    }

    public void showToast(String message) {
        if (mContext != null && message != null) {
            Toast.makeText(mContext.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** 打开 clz 指定的 Activity，bundle 作为 Intent 的附加参数。 */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            // putExtras copies the bundle's entries directly into the Intent, unlike
            // startContainerActivity, which nests the bundle under BUNDLE.
            intent.putExtras(bundle);
        }
        // Calls the framework startActivity(Intent) overload, not this two-argument one.
        startActivity(intent);
    }

    /** 在 ContainerActivity 中打开 canonicalName 指定的 Fragment，bundle 作为它的参数。 */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(mContext, ContainerActivity.class);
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
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        // The null check and reset keep a second onDestroyView from unbinding twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @NonNull
    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindFragment pairs events; for example, subscribing after RESUME ends the stream at
        // PAUSE, and after CREATE_VIEW ends it at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}

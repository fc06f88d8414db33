// Stand-in for SFragmentation (com.weikaiyun.fragmentation), written from this project's callers.
package com.weikaiyun.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.weikaiyun.fragmentation.animation.FragmentAnimator;

/**
 * Fragment in a Fragmentation stack. Visibility is tracked from resume/pause, hide/show, the
 * user-visible hint and the parent fragment: {@link #lazyInit()} runs the first time the fragment
 * is visible with its current view, then {@link #onVisible()} / {@link #onInvisible()} follow
 * every change. {@link #start} adds a fragment on top of this one in the same container.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    /** The hosting activity, set on attach when it is a SupportActivity. */
    protected SupportActivity _mActivity;

    private final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);

    private boolean mVisible;
    private boolean mLazyInitDone;
    private Bundle mNewBundle;

    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;
    private Fragment mResultTarget;

    /**
     * The delegate in this stub only answers isCanPop and isVisible, unlike SFragmentation, whose
     * SupportFragmentDelegate carries the fragment's lifecycle handling and its start, pop and
     * soft-keyboard operations.
     */
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        if (activity instanceof SupportActivity) {
            _mActivity = (SupportActivity) activity;
        }
    }

    // ---- visibility --------------------------------------------------------------------------

    /** Runs once, the first time the fragment is visible (again after its view was recreated). */
    public void lazyInit() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onDestroyView() {
        if (mVisible) {
            mVisible = false;
            onInvisible();
        }
        mLazyInitDone = false;
        super.onDestroyView();
    }

    @SuppressWarnings("deprecation")
    private boolean computeVisible() {
        if (!isResumed() || isHidden() || !getUserVisibleHint() || getView() == null) {
            return false;
        }
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent.isHidden() || !parent.getUserVisibleHint()) {
                return false;
            }
            parent = parent.getParentFragment();
        }
        return true;
    }

    void updateVisibility() {
        boolean visible = computeVisible();
        if (visible != mVisible) {
            mVisible = visible;
            if (visible) {
                if (!mLazyInitDone) {
                    mLazyInitDone = true;
                    lazyInit();
                }
                deliverNewBundleIfVisible();
                onVisible();
            } else {
                onInvisible();
            }
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateVisibility();
                }
            }
        }
    }

    // ---- new bundle --------------------------------------------------------------------------

    @Override
    public void onNewBundle(Bundle args) {
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        mNewBundle = newBundle;
    }

    Bundle peekNewBundle() {
        return mNewBundle;
    }

    void deliverNewBundleIfVisible() {
        if (mNewBundle != null && mVisible) {
            Bundle bundle = mNewBundle;
            mNewBundle = null;
            onNewBundle(bundle);
        }
    }

    // ---- back --------------------------------------------------------------------------------

    /** @return true to consume the back press; false lets the stack pop (or the activity finish). */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    // ---- stack operations --------------------------------------------------------------------

    @Nullable
    private FragmentAnimator animator() {
        return _mActivity != null ? _mActivity.getFragmentAnimator() : null;
    }

    @Nullable
    private FragmentManager stackManager() {
        return isAdded() ? getParentFragmentManager() : null;
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = stackManager();
        if (fm == null) {
            return;
        }
        TransactionHelper.start(fm, this, toFragment, launchMode, animator(), getId());
    }

    /** When {@code toFragment} is popped, this fragment gets onFragmentResult(requestCode, ...). */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        Fragment to = (Fragment) toFragment;
        Bundle args = to.getArguments();
        if (args == null) {
            args = new Bundle();
            to.setArguments(args);
        }
        args.putInt(TransactionHelper.ARG_REQUEST_CODE, requestCode);
        args.putString(TransactionHelper.ARG_RESULT_TARGET, getTag());
        if (to instanceof SupportFragment) {
            ((SupportFragment) to).mResultTarget = this;
        }
        start(toFragment);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void pop() {
        FragmentManager fm = stackManager();
        if (fm != null) {
            TransactionHelper.pop(fm);
        }
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment,
                      @Nullable Runnable afterPopTransactionRunnable) {
        FragmentManager fm = stackManager();
        if (fm != null) {
            TransactionHelper.popTo(fm, targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
        }
    }

    /** Looks in this fragment's own stack first, then among its child fragments. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        T found = TransactionHelper.find(stackManager(), fragmentClass);
        if (found == null && isAdded()) {
            found = TransactionHelper.find(getChildFragmentManager(), fragmentClass);
        }
        return found;
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return isAdded() ? TransactionHelper.find(getChildFragmentManager(), fragmentClass) : null;
    }

    /** Adds a root fragment to this fragment's child stack. */
    public void loadRootFragment(@IdRes int containerId, ISupportFragment toFragment) {
        TransactionHelper.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(@IdRes int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionHelper.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        TransactionHelper.showHide(showFragment);
    }

    /** Runs {@code runnable} on the main thread after the pending transactions. */
    /** Hides the soft keyboard from this fragment's view. */
    public void hideSoftInput() {
        View view = getView();
        if (view == null && _mActivity != null) {
            view = _mActivity.getWindow().getDecorView();
        }
        SupportHelper.hideSoftInput(view);
    }

    /** Shows the soft keyboard for the given view. */
    public void showSoftInput(View view) {
        SupportHelper.showSoftInput(view);
    }

    public void post(Runnable runnable) {
        TransactionHelper.MAIN.post(runnable);
    }

    // ---- result delivery ---------------------------------------------------------------------

    @Override
    public void onDestroy() {
        if (isRemoving()) {
            deliverResult();
        }
        super.onDestroy();
    }

    private void deliverResult() {
        Bundle args = getArguments();
        if (args == null || !args.containsKey(TransactionHelper.ARG_REQUEST_CODE)) {
            return;
        }
        final int requestCode = args.getInt(TransactionHelper.ARG_REQUEST_CODE);
        String targetTag = args.getString(TransactionHelper.ARG_RESULT_TARGET);
        args.remove(TransactionHelper.ARG_REQUEST_CODE);
        Fragment target = mResultTarget;
        if (target == null && targetTag != null) {
            try {
                target = getParentFragmentManager().findFragmentByTag(targetTag);
            } catch (IllegalStateException e) {
                target = null;
            }
        }
        if (!(target instanceof ISupportFragment)) {
            return;
        }
        final ISupportFragment resultTarget = (ISupportFragment) target;
        final int resultCode = mResultCode;
        final Bundle data = mResultData;
        TransactionHelper.MAIN.post(new Runnable() {
            @Override
            public void run() {
                resultTarget.onFragmentResult(requestCode, resultCode, data);
            }
        });
    }
}

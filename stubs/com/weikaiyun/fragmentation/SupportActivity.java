// Stand-in for SFragmentation (com.weikaiyun.fragmentation), written from this project's callers.
package com.weikaiyun.fragmentation;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.weikaiyun.fragmentation.animation.FragmentAnimator;

/**
 * Activity hosting a stack of {@link SupportFragment}s in its support FragmentManager.
 * Back presses go to {@link #onBackPressedSupport()}: the shown fragment (children first) may
 * consume it, otherwise the top started fragment is popped, and with nothing left to pop the
 * activity handles back as usual (finishes).
 */
public class SupportActivity extends AppCompatActivity {

    private FragmentAnimator mFragmentAnimator;

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        if (TransactionHelper.dispatchBackPressed(fm)) {
            return;
        }
        if (fm.getBackStackEntryCount() > 0) {
            TransactionHelper.pop(fm);
        } else {
            super.onBackPressed();
        }
    }

    /** Animations of later start / pop transactions; null means none. */
    public void setFragmentAnimator(@Nullable FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }

    @Nullable
    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    public void loadRootFragment(@IdRes int containerId, ISupportFragment toFragment) {
        TransactionHelper.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(@IdRes int containerId, int showPosition, ISupportFragment... toFragments) {
        TransactionHelper.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        TransactionHelper.showHide(showFragment);
    }

    /** Starts {@code toFragment} on top of the current top fragment, in the same container. */
    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = getSupportFragmentManager();
        TransactionHelper.start(fm, TransactionHelper.top(fm), toFragment, launchMode,
                mFragmentAnimator, android.R.id.content);
    }

    /** Replaces the top fragment by {@code toFragment}; back then returns to what was below it. */
    public void replaceFragment(ISupportFragment toFragment) {
        TransactionHelper.replaceTop(getSupportFragmentManager(), toFragment, mFragmentAnimator,
                android.R.id.content);
    }

    public void pop() {
        TransactionHelper.pop(getSupportFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        popTo(targetFragmentClass, includeTargetFragment, null);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment,
                      @Nullable Runnable afterPopTransactionRunnable) {
        TransactionHelper.popTo(getSupportFragmentManager(), targetFragmentClass, includeTargetFragment,
                afterPopTransactionRunnable);
    }

    /** The shown fragment on top of this activity's stack, or null. */
    @Nullable
    public ISupportFragment getTopFragment() {
        Fragment top = TransactionHelper.top(getSupportFragmentManager());
        return top instanceof ISupportFragment ? (ISupportFragment) top : null;
    }

    /** The most recently added fragment of exactly this class in this activity, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return TransactionHelper.find(getSupportFragmentManager(), fragmentClass);
    }
}

// Stand-in for SFragmentation (com.weikaiyun.fragmentation), written from this project's callers.
package com.weikaiyun.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weikaiyun.fragmentation.animation.FragmentAnimator;

import java.util.List;

/**
 * The fragment transactions behind SupportActivity and SupportFragment.
 * Every started fragment is added on top of the one it starts from (which is hidden) in one
 * back-stack entry named after the new fragment's tag; root fragments are added without an entry.
 */
final class TransactionHelper {

    static final String TAG = "Fragmentation";
    static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";
    static final String ARG_RESULT_TARGET = "fragmentation_arg_result_target";

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TransactionHelper() {
    }

    static String newTag(Fragment fragment) {
        return fragment.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(fragment));
    }

    // ---- lookup ------------------------------------------------------------------------------

    /** The most recently added fragment of exactly this class, or null. */
    @Nullable
    static Fragment findExact(@Nullable FragmentManager fm, Class<?> fragmentClass) {
        if (fm == null || fragmentClass == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.getClass() == fragmentClass && !f.isRemoving()) {
                return f;
            }
        }
        return null;
    }

    @Nullable
    static <T extends ISupportFragment> T find(@Nullable FragmentManager fm, Class<T> fragmentClass) {
        Fragment f = findExact(fm, fragmentClass);
        return f == null ? null : fragmentClass.cast(f);
    }

    /** The last added fragment that is shown; the last added one if all are hidden. */
    @Nullable
    static Fragment top(@Nullable FragmentManager fm) {
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        Fragment last = null;
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f == null || f.isRemoving() || !(f instanceof ISupportFragment)) {
                continue;
            }
            if (last == null) {
                last = f;
            }
            if (!f.isHidden()) {
                return f;
            }
        }
        return last;
    }

    static boolean hasEntry(FragmentManager fm, @Nullable String name) {
        if (name == null) {
            return false;
        }
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    // ---- root fragments ----------------------------------------------------------------------

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(containerId, to, newTag(to));
        commit(fm, ft, "loadRootFragment " + to.getClass().getSimpleName());
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition,
                                 ISupportFragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            ft.add(containerId, to, newTag(to));
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        commit(fm, ft, "loadMultipleRootFragment");
    }

    /** Shows {@code showFragment} and hides the other fragments of its container. */
    static void showHide(@Nullable ISupportFragment showFragment) {
        if (!(showFragment instanceof Fragment)) {
            return;
        }
        Fragment show = (Fragment) showFragment;
        if (!show.isAdded()) {
            return;
        }
        FragmentManager fm = show.getParentFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            if (f != null && f != show && f.getId() == show.getId() && !f.isHidden()) {
                ft.hide(f);
            }
        }
        ft.show(show);
        commit(fm, ft, "showHideFragment " + show.getClass().getSimpleName());
    }

    // ---- start / pop -------------------------------------------------------------------------

    static void start(FragmentManager fm, @Nullable Fragment from, ISupportFragment toFragment,
                      int launchMode, @Nullable FragmentAnimator animator, int fallbackContainerId) {
        Fragment to = (Fragment) toFragment;
        if (launchMode == ISupportFragment.SINGLETOP) {
            Fragment top = top(fm);
            if (top != null && top.getClass() == to.getClass()) {
                reuse(top, to);
                return;
            }
        } else if (launchMode == ISupportFragment.SINGLETASK || to.isAdded()) {
            Fragment existing = to.isAdded() ? to : findExact(fm, to.getClass());
            if (existing != null) {
                popAbove(fm, existing);
                reuse(existing, to);
                return;
            }
        }
        int containerId = from != null && from.getId() != 0 ? from.getId() : fallbackContainerId;
        String tag = newTag(to);
        FragmentTransaction ft = fm.beginTransaction();
        if (animator != null) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(),
                    animator.getPopEnter(), animator.getPopExit());
        }
        ft.add(containerId, to, tag);
        if (from != null && from.isAdded()) {
            ft.hide(from);
        }
        ft.addToBackStack(tag);
        commit(fm, ft, "start " + to.getClass().getSimpleName());
    }

    /** The reused fragment gets the new arguments through onNewBundle once it is shown again. */
    private static void reuse(final Fragment existing, Fragment to) {
        if (!(existing instanceof SupportFragment)) {
            return;
        }
        final SupportFragment target = (SupportFragment) existing;
        if (existing != to) {
            Bundle args = to instanceof SupportFragment && ((SupportFragment) to).peekNewBundle() != null
                    ? ((SupportFragment) to).peekNewBundle() : to.getArguments();
            target.putNewBundle(args);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                target.deliverNewBundleIfVisible();
            }
        });
    }

    /** Pops every entry above {@code existing}. */
    private static void popAbove(FragmentManager fm, Fragment existing) {
        if (!canPop(fm)) {
            return;
        }
        String name = existing.getTag();
        if (hasEntry(fm, name)) {
            fm.popBackStack(name, 0);
        } else if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        log(fm, "pop to " + existing.getClass().getSimpleName());
    }

    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0 && canPop(fm)) {
            fm.popBackStack();
            log(fm, "pop");
        }
    }

    static void popTo(FragmentManager fm, Class<?> targetClass, boolean includeTarget,
                      @Nullable Runnable afterPop) {
        Fragment target = findExact(fm, targetClass);
        if (target == null) {
            Log.w(TAG, "popTo: no " + (targetClass == null ? null : targetClass.getName()) + " in the stack");
            return;
        }
        if (!canPop(fm)) {
            return;
        }
        String name = target.getTag();
        if (hasEntry(fm, name)) {
            fm.popBackStack(name, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        } else {
            // The target is a root fragment: pop every entry, and remove it too when asked.
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            if (includeTarget) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(target);
                commit(fm, ft, "remove " + target.getClass().getSimpleName());
            }
        }
        log(fm, "popTo " + targetClass.getSimpleName());
        if (afterPop != null) {
            // Pops run on the main thread in order, so this runs once they are done.
            MAIN.post(afterPop);
        }
    }

    /** Replaces the top fragment with {@code toFragment} at the same place in the stack. */
    static void replaceTop(FragmentManager fm, ISupportFragment toFragment,
                           @Nullable FragmentAnimator animator, int fallbackContainerId) {
        Fragment top = top(fm);
        Fragment to = (Fragment) toFragment;
        if (top == null) {
            loadRoot(fm, fallbackContainerId, toFragment);
            return;
        }
        int containerId = top.getId();
        if (hasEntry(fm, top.getTag()) && canPop(fm)) {
            Fragment below = null;
            List<Fragment> fragments = fm.getFragments();
            for (int i = fragments.indexOf(top) - 1; i >= 0; i--) {
                Fragment f = fragments.get(i);
                if (f != null && f.getId() == containerId && !f.isRemoving()) {
                    below = f;
                    break;
                }
            }
            fm.popBackStack();
            start(fm, below, toFragment, ISupportFragment.STANDARD, animator, containerId);
        } else {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(top);
            ft.add(containerId, to, newTag(to));
            commit(fm, ft, "replaceFragment " + to.getClass().getSimpleName());
        }
    }

    // ---- back key ----------------------------------------------------------------------------

    /**
     * Offers the back press to the shown fragment of {@code fm}: first to its own children
     * (their handler, then their back stack), then to the fragment itself.
     */
    static boolean dispatchBackPressed(FragmentManager fm) {
        Fragment top = top(fm);
        if (top == null || top.isHidden() || !top.isAdded()) {
            return false;
        }
        FragmentManager child = top.getChildFragmentManager();
        if (dispatchBackPressed(child)) {
            return true;
        }
        if (child.getBackStackEntryCount() > 0 && canPop(child)) {
            child.popBackStack();
            return true;
        }
        return top instanceof ISupportFragment && ((ISupportFragment) top).onBackPressedSupport();
    }

    // ---- commit ------------------------------------------------------------------------------

    private static boolean canPop(FragmentManager fm) {
        if (fm.isStateSaved() || fm.isDestroyed()) {
            Log.w(TAG, "pop ignored: the fragment manager state is already saved");
            return false;
        }
        return true;
    }

    static void commit(FragmentManager fm, FragmentTransaction ft, String what) {
        if (fm.isDestroyed()) {
            return;
        }
        if (fm.isStateSaved()) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
        log(fm, what);
    }

    private static void log(final FragmentManager fm, final String what) {
        if (!Fragmentation.getDefault().isDebug()) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                StringBuilder sb = new StringBuilder(what).append(" -> [");
                for (Fragment f : fm.getFragments()) {
                    sb.append(' ').append(f.getClass().getSimpleName()).append(f.isHidden() ? "(hidden)" : "");
                }
                sb.append(" ] back stack ").append(fm.getBackStackEntryCount());
                Log.d(TAG, sb.toString());
            }
        });
    }
}

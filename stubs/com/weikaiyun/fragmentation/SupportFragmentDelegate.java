// Stand-in for SFragmentation (com.weikaiyun.fragmentation), written from this project's callers.
package com.weikaiyun.fragmentation;

/** Stack queries about one {@link SupportFragment}. */
public class SupportFragmentDelegate {

    private final SupportFragment mFragment;

    SupportFragmentDelegate(SupportFragment fragment) {
        mFragment = fragment;
    }

    /** True when the fragment's stack has a started fragment that pop() would remove. */
    public boolean isCanPop() {
        return mFragment.isAdded() && mFragment.getParentFragmentManager().getBackStackEntryCount() > 0;
    }

    /** True while the fragment is resumed, not hidden and visible to the user. */
    @SuppressWarnings("deprecation")
    public boolean isVisible() {
        return mFragment.isResumed() && !mFragment.isHidden() && mFragment.getUserVisibleHint();
    }
}

// Stand-in for SFragmentation (com.weikaiyun.fragmentation), written from this project's callers.
package com.weikaiyun.fragmentation;

import android.os.Bundle;

/**
 * What a fragment managed by {@link SupportActivity} / {@link SupportFragment} offers.
 * The launch modes are passed to {@code start(fragment, launchMode)}.
 */
public interface ISupportFragment {
    /** Always add a new fragment on top. */
    int STANDARD = 0;
    /** Reuse the top fragment when it is of the same class (it gets onNewBundle). */
    int SINGLETOP = 1;
    /** Reuse a fragment of the same class anywhere in the stack, popping what is above it. */
    int SINGLETASK = 2;

    /** @return true when the fragment consumed the back press. */
    boolean onBackPressedSupport();

    /** Delivered to a reused fragment (SINGLETOP / SINGLETASK start, or after putNewBundle). */
    void onNewBundle(Bundle args);

    /** Keeps a bundle to be delivered through onNewBundle when this fragment is shown again. */
    void putNewBundle(Bundle newBundle);

    /** Result handed back to the fragment that called startForResult, when this one is popped. */
    void setFragmentResult(int resultCode, Bundle bundle);

    void onFragmentResult(int requestCode, int resultCode, Bundle data);
}

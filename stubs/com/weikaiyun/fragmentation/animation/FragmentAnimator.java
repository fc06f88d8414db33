// Stand-in for SFragmentation (com.weikaiyun.fragmentation), written from this project's callers.
package com.weikaiyun.fragmentation.animation;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;

/**
 * The four animations used by start / pop transactions of a {@code SupportActivity}.
 * The argument order follows the project's calls:
 * {@code FragmentAnimator(enter, popExit, popEnter, exit)} where
 * enter = the started fragment coming in, exit = the fragment it covers,
 * popEnter = the fragment shown again on pop, popExit = the popped fragment leaving.
 */
public class FragmentAnimator {

    private final int enter;
    private final int popExit;
    private final int popEnter;
    private final int exit;

    public FragmentAnimator(@AnimatorRes @AnimRes int enter, @AnimatorRes @AnimRes int popExit,
                            @AnimatorRes @AnimRes int popEnter, @AnimatorRes @AnimRes int exit) {
        this.enter = enter;
        this.popExit = popExit;
        this.popEnter = popEnter;
        this.exit = exit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}

/*
 * Declares a contract that returns the animators to run on a given view.
 */
package com.drabelia.c30Online.screen.widge.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}

/*
 * Plays a like animation in a centered popup over a translucent dark backdrop and closes itself
 * when the animation ends. The constructor sets up the popup and the Lottie view. showPopupWindow
 * then shows the popup and starts playback, and the animator's end callback dismisses it.
 */
package com.brasavia.classroom.interaction.dialog;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.brasavia.classroom.lib.R;
import com.drabelia.mkbase.ext.ResKtxKt;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description 点赞动画弹窗，动画结束后自动关闭
 */
public class StuLikeAnimDialog extends BasePopupWindow {
    private LottieAnimationView animationView;
    public StuLikeAnimDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        setBackgroundColor(ResKtxKt.colorOf("#66000000"));
        animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        animationView.setAnimation("like.json");
        animationView.setImageAssetsFolder("images/");
        // Half size at 1.5x speed, so one run lasts two thirds of the animation's authored length;
        // for example, 3 s becomes 2 s.
        animationView.setScale(0.5f);
        animationView.setSpeed(1.5f);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
                // Outside touches and the back key are turned off, so unless a caller dismisses
                // the popup, this end callback is what closes it.
                dismiss();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animator) {

            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_student_like_anim);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        animationView.playAnimation();
    }

    /**
     * This reflects the Lottie view's own state, which turns false once the run that triggers the
     * dismiss has ended.
     */
    public boolean isAnimating(){
        return animationView.isAnimating();
    }
}

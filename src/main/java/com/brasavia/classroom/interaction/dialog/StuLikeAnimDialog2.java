/*
 * Shows the same like animation in a plain Dialog with no dimming, closing itself when playback
 * ends. The views only exist after onCreate, which the framework runs during the first show.
 * showPopupWindow therefore calls show before playAnimation so animationView is set by then.
 * isAnimating returns false for a dialog that was never shown, because the view is still null.
 */
package com.brasavia.classroom.interaction.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.brasavia.classroom.lib.R;

/**
 * @description 点赞动画对话框，动画结束后自动关闭
 */
public class StuLikeAnimDialog2 extends Dialog {
    private LottieAnimationView animationView;
    public StuLikeAnimDialog2(@NonNull Context context) {
        super(context, R.style.DialogMircoTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_student_like_anim);
        // A dim amount of 0 leaves the screen behind the dialog at full brightness.
        getWindow().setDimAmount(0);
        // Back and outside touches are both blocked, so the end listener or an explicit dismiss is
        // the only way the dialog closes.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        animationView.setAnimation("like.json");
        animationView.setImageAssetsFolder("images/");
        animationView.setScale(0.5f);
        animationView.setSpeed(1.5f);
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animator) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animator) {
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

    public void showPopupWindow() {
        super.show();
        animationView.playAnimation();
    }

    public boolean isAnimating(){
        return animationView != null && animationView.isAnimating();
    }
}

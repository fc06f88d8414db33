/*
 * Applies fling momentum to a WheelView as a repeating timer task. Each run moves the view's
 * totalScrollY by a step derived from the current velocity, lowers the velocity's size by 20 and
 * posts message 1000 to the view's handler. When the velocity is 20 or less in size, it calls the
 * view's cancelFuture and posts message 2000 instead of moving.
 */
package com.sybelio.library.wheelview.lib;

import java.util.TimerTask;

/**
 * 惯性滚动的task
 */
final class InertiaTimerTask extends TimerTask {
    final float velocityY;
    final WheelView loopView;

    InertiaTimerTask(WheelView loopview, float velocityY) {
        super();
        this.loopView = loopview;
        this.velocityY = velocityY;
    }

    // Integer.MAX_VALUE marks a velocity that has not been initialised yet
    float currentVelocity = Integer.MAX_VALUE;

    @Override
    public final void run() {
        // The first run clamps the fling to ±2000, so 3000 becomes 2000 and -2500 becomes -2000.
        if (currentVelocity == Integer.MAX_VALUE) {
            //当前速度的大小不能超过2000
            if (Math.abs(velocityY) > 2000) {
                if (velocityY > 0.0f) {
                    currentVelocity = 2000;

                } else {
                    currentVelocity = -2000;
                }
            } else {
                currentVelocity = velocityY;
            }
        }

        if (Math.abs(currentVelocity) >= 0 && Math.abs(currentVelocity) <= 20) {
            loopView.cancelFuture();
            loopView.handler.sendEmptyMessage(2000);
            return;
        }
        // Velocity is scaled by 10/1000, so 2000 moves 20 pixels and 500 moves 5; a positive
        // velocity lowers totalScrollY.
        int dy = (int) (currentVelocity * 10 / 1000);
        loopView.totalScrollY -= dy;

        if (!loopView.isLoop) {
            float itemHeight = loopView.itemHeight;
            //上下限设定
            float top = -loopView.initPosition * itemHeight;
            float bottom = (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;

            // Within 0.3 of an item of either end, that end is moved to the position before this
            // step, so the wheel is held there.
            if (loopView.totalScrollY - itemHeight * 0.3 < top) {
                top = loopView.totalScrollY + dy;
            } else if (loopView.totalScrollY + itemHeight * 0.3 > bottom) {
                bottom = loopView.totalScrollY + dy;
            }


            // Hitting an end sets the velocity to ±40, which the decay below cuts to ±20, so the
            // next run ends the fling.
            if (loopView.totalScrollY <= top) {
                currentVelocity = 40;
                loopView.totalScrollY = (int) top;
            } else if (loopView.totalScrollY >= bottom) {
                loopView.totalScrollY = (int) bottom;
                currentVelocity = -40;
            }
        }
        if (currentVelocity < 0.0f) {
            currentVelocity = currentVelocity + 20;
        } else {
            currentVelocity = currentVelocity - 20;
        }
        loopView.handler.sendEmptyMessage(1000);
    }
}

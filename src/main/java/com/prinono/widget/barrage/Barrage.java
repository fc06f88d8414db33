/*
 * A single line of scrolling text for a barrage view: each draw call moves it left by its speed
 * and then paints its text at the new spot. Builder collects the text, the speed (default 5) and
 * the auto-reset flag. The three-argument constructor copies those values, places the item at the
 * parent's right edge and gives it a random row.
 */
package com.prinono.widget.barrage;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * @Package: com.prinono.widget.barrage
 * @Description: 弹幕实体类
 */
public class Barrage {

    public Builder mBuilder;

    private int parentWidth;
    private int parentHeight;

    /**
     * 当前X坐标
     */
    private int currentX;

    /**
     * 垂直方向Y坐标
     */
    private int currentY;

    /**
     * 移动速度
     */
    private int speed;

    /**
     * 内容
     */
    private String text;

    /**
     * 是否自动重置
     */
    private boolean autoReset;

    public Barrage(Builder builder) {
        this.mBuilder = builder;
    }

    /**
     * Starts at x = parentWidth and picks y in [0, parentHeight); parentHeight must be positive or
     * Random.nextInt throws IllegalArgumentException.
     */
    public Barrage(int parentWidth, int parentHeight, Builder builder) {
        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;

        currentX = parentWidth;
        currentY = new Random().nextInt(parentHeight);

        speed = builder.speed;
        text = builder.text;
        autoReset = builder.autoReset;
    }

    /**
     * Moves before painting, so the first frame appears at parentWidth - speed rather than at the
     * edge itself.
     */
    public void draw(Canvas canvas, Paint mPaint) {
        moveX();
        canvas.drawText(text, currentX, currentY, mPaint);
    }

    /**
     * With width 100 and speed 5, x reaches 0 after 20 moves and jumps back to 100 when autoReset
     * is set; otherwise it keeps going negative, off screen.
     */
    private void moveX() {
        currentX -= speed;
        if (currentX <= 0 && autoReset) {
            currentX = parentWidth;
        }
    }

    public static class Builder {
        private String text;
        private int speed = 5;

        private boolean autoReset;

        public Builder setText(String text){
            this.text = text;
            return this;
        }

        public Builder setSpeed(int speed){
            this.speed = speed;
            return this;
        }

        public Builder setAutoReset(boolean autoReset){
            this.autoReset = autoReset;
            return this;
        }

        public Barrage build(){
            return new Barrage(this);
        }
    }
}

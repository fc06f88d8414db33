/*
 * Draws a score gauge: a 270-degree background arc with 101 tick marks, a progress arc with a
 * pointer and lit ticks up to curValue, and the score text in the center. setMaxValue stores the
 * score and animates curValue linearly from 0 to the given value, redrawing on each frame. During
 * the animation the text shows the score scaled by curValue/100; once it ends, the raw score
 * string is shown. onSizeChanged derives the center and radius that every draw pass uses, and
 * measuring falls back to 220dp per side.
 */
package com.brasavia.homework.homeworkreport.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.brasavia.homework.R;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.Locale;

/**
 * 描述: 成绩展示view
 */
public class ScoreView extends View {
    /**
     * Zero padding means the radius is half the smaller side.
     */
    private final int DEFAULT_PADDING = dp2Px(0);
    private final int DEFAULT_WIDTH = dp2Px(220);
    private final int DEFAULT_HEIGHT = dp2Px(220);

    private int viewWidth, viewHeight;//控件宽高
    private int halfViewWidth, halfViewHeight;//控件宽高一半
    private int radius;//半径
    /**
     * Runs from 0 to the value given to the last setMaxValue call and drives the arc sweep, the
     * pointer angle and the number of lit ticks.
     */
    private int curValue;//当前显示位置

    /**
     * 100 steps of 2.7 degrees give 270 degrees, which matches the sweep of the background arc.
     */
    private float degree = 2.7f;//弧线对应角度  如果不足刻度 整体弧线增大或减小 手动调整即可
    private float lineLength;//刻度长度
    private int lineColor;//已划过刻度颜色
    private int bgColor;//刻度背景色

    //画笔
    private Paint arrowPaint;//指针
    private Paint arcPaint;//弧
    private Paint bgPaint;//刻度背景
    private Paint reachProgressPaint;//已划过刻度
    private Paint arcReachPaint;//当前进度
    private Paint scoreTextPaint;//成绩文字

    private ValueAnimator valueAnimator;//动画
    /**
     * Starts true, so before any animation the text shows the raw score, "--" by default.
     */
    private boolean isFinished = true;//是否结束
    private String score = "--";//最终得分

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainAttrs(context, attrs);
        init();
    }

    /**
     * 读取自定义属性
     *
     * @param context  App
     * @param attrs    属性集合
     */
    private void obtainAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScoreView);
        // Defaults apply when the attribute is absent: 10dp ticks and white colors.
        lineLength = ta.getDimension(R.styleable.ScoreView_lineLength, dp2Px(10));
        lineColor = ta.getColor(R.styleable.ScoreView_lineColor, Color.WHITE);
        bgColor = ta.getColor(R.styleable.ScoreView_bgColor, Color.WHITE);
        ta.recycle();
    }

    /**
     * 初始化画笔
     */
    private void init() {
        // The paints read bgColor and lineColor, so init must run after obtainAttrs.
        arrowPaint = createPaint(Color.WHITE, 0, Paint.Style.FILL, 0);
        arcPaint = createPaint(bgColor, dp2Px(1), Paint.Style.STROKE, 0);
        bgPaint = createPaint(bgColor, dp2Px(1), Paint.Style.FILL, 0);
        reachProgressPaint = createPaint(lineColor, dp2Px(1), Paint.Style.FILL, 0);
        arcReachPaint = createPaint(Color.WHITE, dp2Px(1), Paint.Style.STROKE, 0);
        // The stroke style set here is switched to FILL in drawScoreText before each draw.
        scoreTextPaint = createPaint(Color.WHITE, 0, Paint.Style.STROKE, ResKtxKt.dpOf(R.dimen.dp_40));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size chosen by super is replaced by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureSize(widthMeasureSpec, DEFAULT_WIDTH);
        int height = measureSize(heightMeasureSpec, DEFAULT_HEIGHT);
        setMeasuredDimension(width, height);
    }

    /**
     * Example with the 220dp default: AT_MOST with 150dp gives 150dp, AT_MOST with 300dp gives
     * 220dp, EXACTLY gives the spec size, UNSPECIFIED gives 220dp.
     */
    private int measureSize(int measureSpec, int defaultSize) {
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                defaultSize = defaultSize;
                break;
            case MeasureSpec.AT_MOST:
                defaultSize = Math.min(defaultSize, specSize);
                break;
            case MeasureSpec.EXACTLY:
                defaultSize = specSize;
                break;
            default:
                break;
        }
        return defaultSize;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        halfViewHeight = viewHeight / 2;
        halfViewWidth = viewWidth / 2;
        // Example: 220x180 px gives a center of (110, 90) and a radius of 90.
        radius = (Math.min(viewWidth, viewHeight) - DEFAULT_PADDING * 2) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画弧背景和刻度
        drawArcBackground(canvas);
        //画弧进度和指针
        drawArcProgress(canvas);
        //画分数
        drawScoreText(canvas);
    }

    /**
     * 画分数
     *
     * @param canvas 画板
     */
    private void drawScoreText(Canvas canvas) {
        Rect textRect = new Rect();
        String s = getScoreText();
        scoreTextPaint.setStyle(Paint.Style.FILL);
        scoreTextPaint.getTextBounds(s, 0, s.length(), textRect);
        canvas.save();
        // With the origin at the center, x is minus half the text width and the baseline sits half
        // the text height below the center, so the text is roughly centered.
        canvas.translate(halfViewWidth, halfViewHeight);
        float textWidth = scoreTextPaint.measureText(s);
        canvas.drawText(s, -textWidth / 2, (textRect.bottom - textRect.top) / 2, scoreTextPaint);
        canvas.restore();
    }

    /**
     * 画弧进度和指针
     *
     * @param canvas 画弧进度和指针
     */
    private void drawArcProgress(Canvas canvas) {

        // 画当前进度
        {
            canvas.save();
            canvas.translate(halfViewWidth, halfViewHeight);
            float offset = dp2Px(5);
            // The arc is inset 5dp from the radius, leaving room for its stroke and the pointer.
            RectF rectF = new RectF(offset - radius, offset - radius, radius - offset, radius - offset);
            // Android angles start at 3 o'clock and run clockwise, so 135 is the lower-left start;
            // curValue 50 gives a sweep of 135 degrees.
            canvas.drawArc(rectF, 135, degree * curValue, false, arcReachPaint);
            //画指针
            {
                // The pointer path points along +y, which is 90 degrees; adding 45 lines it up
                // with the arc start at 135, and degree*curValue moves it to the arc end.
                canvas.rotate(45 + degree * curValue);
                Path path = new Path();
                // A 10dp-wide pentagon reaching from the rim inward to a tip at radius minus 15dp,
                // where the ticks begin.
                path.moveTo(dp2Px(5), radius);
                path.lineTo(dp2Px(5), radius - dp2Px(10));
                path.lineTo(0, radius - dp2Px(15));
                path.lineTo(-dp2Px(5), radius - dp2Px(10));
                path.lineTo(-dp2Px(5), radius);
                path.close();
                canvas.drawPath(path, arrowPaint);
            }
            canvas.restore();
        }

        // 画已过刻度
        {
            canvas.save();
            canvas.translate(halfViewWidth, halfViewHeight);
            // The same 45-degree turn places the first tick at the arc start; the loop lights
            // curValue+1 ticks, so curValue 0 still lights one.
            canvas.rotate(45);
            for (int i = 0; i <= curValue; i++) {
                canvas.drawLine(0, radius - dp2Px(15), 0, radius - dp2Px(15) - lineLength, reachProgressPaint);
                canvas.rotate(degree);
            }
            canvas.restore();
        }


    }

    /**
     * 画弧背景和刻度
     *
     * @param canvas 画板
     */
    private void drawArcBackground(Canvas canvas) {
        //画刻度线
        canvas.save();
        canvas.translate(halfViewWidth, halfViewHeight);
        float offset = dp2Px(5);
        RectF rectF = new RectF(offset - radius, offset - radius, radius - offset, radius - offset);
        canvas.drawArc(rectF, 135, 270, false, arcPaint);//背景弧
        canvas.rotate(45);
        // i runs from 0 to 100, giving 101 ticks from 45 up to 315 degrees of rotation.
        for (int i = 0; i <= 100; i++) {
            canvas.drawLine(0, radius - dp2Px(15), 0, radius - dp2Px(15) - lineLength, bgPaint);
            canvas.rotate(degree);
        }
        canvas.restore();
    }

    /**
     * 画笔
     *
     * @param color       颜色
     * @param strokeWidth 线宽
     * @param style       风格
     * @param textSize    文字大小
     * @return 画笔
     */
    private Paint createPaint(int color, int strokeWidth, Paint.Style style, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);//笔尖形状
        paint.setTextSize(textSize);
        return paint;
    }

    private int dp2Px(int dp) {
        // The pixel value is truncated to an int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private String getScoreText() {
        if (isFinished) {
            return score;
        } else {
            try {
                // Example: score "85" and curValue 50 give "42.5". A score that does not parse,
                // such as "--", is shown unchanged. The locale fixes the decimal point as '.'.
                float cur = Float.valueOf(score) * curValue / 100;
                return String.format(Locale.CHINA, "%.1f", cur);
            } catch (NumberFormatException e) {
                return score;
            }
        }
    }

    /**
     * 设置最大值
     *
     * @param maxValue 分值
     * @param score    成绩
     */
    public void setMaxValue(int maxValue, String score) {
        this.score = score;
        // The animator is built on the first call and reused by later calls with the new end value.
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofInt(0, maxValue);
        } else {
            // Old listeners are removed so callbacks from earlier calls do not stack on the reused
            // animator.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.removeAllListeners();
            valueAnimator.setIntValues(0, maxValue);
        }
        valueAnimator.setInterpolator(new LinearInterpolator());
        // 10ms per unit: maxValue 85 runs for 850ms, and maxValue 0 ends at once.
        valueAnimator.setDuration(maxValue * 10);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //更新圆环进度
                isFinished = false;
                // The animated value is an int because the animator was built with ofInt.
                curValue = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //结束
                isFinished = true;
                // Redraw once more so the final frame shows the raw score instead of the scaled
                // one.
                invalidate();
            }
        });
        valueAnimator.start();
    }
}

/*
 * Shows a page image with a PaintView drawing layer on top and lets two fingers zoom and pan the
 * whole layout. Once the image has loaded, every touch is also passed to the drawing layer.
 * onTouchEvent updates scale and translation, and resetTranslation then clamps the translation
 * against the parent's padded size. setImage loads the picture with Glide, retries on failure, and
 * resizes this view to fit the parent at the bitmap's aspect ratio. loadBitmap renders the view
 * onto a white bitmap. Call reset before reusing the view so old zoom, pan and rotation do not
 * carry over.
 */
package com.brasavia.lib_mutral_correct.widget.graffiti2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brasavia.lib_mutral_correct.R;
import com.drabelia.mkbase.image.LongPictureTransform;
import com.drabelia.mkbase.utils.BitmapUtils;

public class TouchView extends RelativeLayout {
    //最大缩放比例
    private static final float MAX_ZOOM = 3.0f;
    //最小缩放比例
    private static final float MIN_ZOOM = 1f;
    //默认缩放比例
    private float scale = MIN_ZOOM;
    //两点之间的距离
    private float spacing;
    //两指角度
    private float degree;
    /**
     * Rotation in degrees, set by setRotate; any value that is not a multiple of 180 makes
     * resetTranslation swap width and height.
     */
    private float rotation;
    //x方向的偏移量
    private float translationX;
    //y方向的偏移量
    private float translationY;
    //处理手势冲突的标识位
    private int moveType;
    /**
     * Last raw screen position, used as the pan origin. Raw coordinates are not moved by this
     * view's own scale and translation.
     */
    private float actionX;
    private float actionY;
    //相对布局的空间的宽、高
    private int parentWidth;
    private int parentHeight;
    private ImageView mImageView;
    private PaintView mPaintView;
    private PageModel model;
    /**
     * False from each setImage call until Glide delivers the bitmap; touches reach the PaintView
     * only while this is true.
     */
    private boolean imageReady = false;
    /**
     * Latest requested url; a pending retry runs only if it still matches.
     */
    private String imageUrl;

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TouchView(Context context, PageModel model) {
        super(context);
        this.model = model;
        init(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The drawing layer gets every event before zoom and pan are handled, including two-finger
        // ones, and the method returns true either way.
        if (imageReady) {
            mPaintView.dispatchEvent(event);
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // moveType is 1 for one finger, 2 once a second finger lands, and 0 after any
                // finger lifts.
                moveType = 1;
                actionX = event.getRawX();
                actionY = event.getRawY();
                break;
            //第二根手指接触到屏幕
            case MotionEvent.ACTION_POINTER_DOWN:
                //处于移动状态
                moveType = 2;
                //初始化两根手指之间的距离和角度
                spacing = getSpacing(event);
                degree = getDegree(event);
                break;
            //监听两指的开合情况
            case MotionEvent.ACTION_MOVE:
                // A one-finger move changes neither zoom nor pan; only the PaintView acts on it.
                if (moveType == 1) {
                    //单指触摸不做处理
                } else if (moveType == 2) {
                    // A spacing change of more than 10 px counts as a pinch, otherwise as a pan.
                    // For example, scale 1.5 with spacing going from 200 to 260 gives 1.5 * 260 /
                    // 200 = 1.95, which is then clamped to the range 1 to 3.
                    if (Math.abs(getSpacing(event) - spacing) > 10f) {
                        //处理缩放事件
                        scale = scale * getSpacing(event) / spacing;
                        scale = Math.min(scale, MAX_ZOOM);
                        scale = Math.max(scale, MIN_ZOOM);
                        setScaleX(scale);
                        setScaleY(scale);
                    } else {
                        //处理移动事件
                        translationX = translationX + event.getRawX() - actionX;
                        translationY = translationY + event.getRawY() - actionY;
                        setTranslationX(translationX);
                        setTranslationY(translationY);
                        actionX = event.getRawX();
                        actionY = event.getRawY();
                    }
                    // Runs after both branches, so neither a zoom nor a pan can push the scaled
                    // view past its bounds.
                    resetTranslation();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; later moves are ignored until another
                // finger goes down.
                moveType = 0;
                break;
        }
        return true;
    }

    //获取两根手指之间的距离
    private float getSpacing(MotionEvent event) {
        // Reads pointer indices 0 and 1, so it needs at least two pointers. It is only reached
        // after ACTION_POINTER_DOWN has set moveType to 2.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    //获取两根手指之间的角度
    private float getDegree(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // atan2 gives the angle of the line between the two fingers, from -180 to 180 degrees.
        return (float) Math.toDegrees(Math.atan2(y, x));
    }


    private void init(Context context) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, lp);
        // With the AttributeSet constructor, model is still null here until setModel is called.
        mPaintView = new PaintView(context, model);
        addView(mPaintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Default pen settings with a fixed colour, size 4, pen mode and marking on.
        // bindPenBarView can replace them later.
        mPaintView.bindPenBarView(new PenToolBar() {
            @Override
            public String getCurrentColorMode() {
                return "#FF5c5c";
            }

            @Override
            public int getCurrentSizeMode() {
                return 4;
            }

            @Override
            public String getCurrentPenMode() {
                return "pen";
            }

            @Override
            public boolean isMark() {
                return true;
            }
        });
    }

    public void setModel(PageModel m) {
        model = m;
        mPaintView.setPageModel(m);
    }

    public PaintView getPaintView() {
        return mPaintView;
    }

    private void updateLayoutParams(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Does nothing until the view has layout params, for example before it is added to a
        // parent.
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    public void reset() {
        scale = 1f;
        setScaleX(1f);
        setScaleY(1f);
        translationX = 0;
        translationY = 0;
        setTranslationX(0f);
        setTranslationY(0f);
        rotation = 0f;
        setRotation(0f);
    }

    public void resetTranslation() {
        //缩放后左右滑动重新设置边界
        calculationParent();
        // When rotated by a value that is not a multiple of 180, the view's width and height swap
        // roles on screen.
        boolean change = rotation % 180 != 0;
        int originWidth = change ? getHeight() : getWidth();
        int originHeight = change ? getWidth() : getHeight();
        //缩放后的宽度
        int scaleWidth = (int) (originWidth * scale);
        //缩放后的高度
        int scaleHeight = (int) (originHeight * scale);
        // If the scaled content is narrower than the parent it is centred. Otherwise it may shift
        // by half the extra width: width 800 at scale 2 gives 1600, so translationX is limited to
        // -400 to 400.
        if (scaleWidth < parentWidth) {
            translationX = 0;
        } else {
            //宽缩放的一半减去图片宽的一半
            int width = (scaleWidth - getWidth()) / 2;
            if (translationX > width) {
                translationX = width;
            } else if (translationX < -width) {
                translationX = -width;
            }
        }

        // Same rule as the horizontal case, applied to the vertical axis.
        if (scaleHeight < parentHeight) {
            translationY = 0;
        } else {
            //高缩放的一半减去图片高的一半
            int height = (scaleHeight - getHeight()) / 2;
            if (translationY > height) {
                translationY = height;
            } else if (translationY < -height) {
                translationY = -height;
            }
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }

    private void calculationParent() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            // Uses the parent's content area without padding. With no parent, the previous values
            // are kept, which start at 0.
            parentWidth = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            parentHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
        }
    }

    public void setRotate(float rotation) {
        // Wraps by only one 360 step: 450 becomes 90 and -450 becomes -90, while exactly 360 and
        // -360 stay as they are.
        if (rotation > 360f) {
            rotation -= 360f;
        }
        if (rotation < -360) {
            rotation += 360;
        }
        this.rotation = rotation;
        setRotation(rotation);
    }

    public void setImage(String url) {
        imageUrl = url;
        // Starts with 3 attempts.
        setImage(url, 3);
    }

    /**
     * count is the number of attempts left. The public overload allows 3, and each failure retries
     * after 2 s with one fewer, while no other image has been set since.
     */
    private void setImage(final String url, int count) {
        if (count <= 0) return;

        // The context is cast to Activity, so this view expects an Activity context. Loading stops
        // once that Activity is destroyed.
        if (getContext() == null || ((Activity) getContext()).isDestroyed()) {
            return;
        }
        // An empty url hides the image and returns without changing imageReady.
        if (TextUtils.isEmpty(url)) {
            mImageView.setVisibility(GONE);
            return;
        }
        mImageView.setVisibility(VISIBLE);
        // Drawing input stays blocked until the new bitmap arrives.
        imageReady = false;
        // Kept in a separate local because the retry lambda needs an effectively final value.
        int tempCount = count - 1;
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.bg_loading)
                        .error(R.mipmap.bg_failed)
                        .transform(new LongPictureTransform(2248)))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                        // Retries after 2000 ms only if no other url has been set since. Returning
                        // false lets Glide show its error image meanwhile.
                        postDelayed(() -> {
                            if (url.equals(imageUrl)) {
                                setImage(url, tempCount);
                            }
                        }, 2000);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        imageReady = true;
                        int bw = resource.getWidth();
                        int bh = resource.getHeight();
                        calculationParent();
                        int w, h;
                        // Fits the bitmap inside the parent while keeping its aspect ratio. A
                        // 1000x2000 bitmap (0.5) in a 1080x1920 parent (0.5625) takes the else
                        // branch and gives h = 1920 and w = 960.
                        if ((float) bw / bh >= (float) parentWidth / parentHeight) {
                            w = parentWidth;
                            h = (int) (w / ((float) bw / bh));
                        } else {
                            h = parentHeight;
                            w = (int) (h * ((float) bw / bh));
                        }
                        updateLayoutParams(w, h);
                        // Returning false lets Glide put the bitmap into mImageView itself.
                        return false;
                    }
                })
                .into(mImageView);
    }

    public Bitmap loadBitmap() {
        // The bitmap matches the view's laid-out size. draw() paints in the view's own
        // coordinates, so the current zoom and pan are not in the capture, and the white fill
        // shows through any transparent areas.
        Bitmap bitmap = BitmapUtils.getBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }
}

// Stand-in for BasePopup 2.x (razerdp.basepopup), written from this project's callers.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * A popup that covers its host window with a (optionally dimmed) background and places the view
 * returned by {@link #onCreateContentView()} on it: centred or by {@link #setPopupGravity(int)}
 * when shown without an anchor, next to the anchor when shown with one. It is an
 * {@link android.widget.PopupWindow} underneath.
 */
public abstract class BasePopupWindow {

    private static final String TAG = "BasePopupWindow";
    private static final long BACKGROUND_FADE_MS = 200;

    private final Context mHostContext;
    private final HostPopupWindow mPopupWindow;
    private final PopupRootLayout mRootView;
    private final View mBackgroundView;
    private View mContentView;

    private int mPopupGravity = Gravity.NO_GRAVITY;
    private GravityMode mGravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private int mOffsetX;
    private int mOffsetY;
    private int mMaxHeight;
    private boolean mOutSideDismiss = true;
    private boolean mOutSideTouchable;
    private boolean mBackPressEnable = true;
    private boolean mAlignBackground;
    private int mAlignBackgroundGravity = Gravity.NO_GRAVITY;

    private View mAnchorView;
    private boolean mShowAtLocation;
    private int mLocationX;
    private int mLocationY;
    private boolean mDismissing;
    private int mDismissToken;

    private OnDismissListener mOnDismissListener;
    private OnBeforeShowCallback mOnBeforeShowCallback;
    private OnPopupWindowShowListener mOnPopupWindowShowListener;

    public BasePopupWindow(Context context) {
        mHostContext = context;
        mRootView = new PopupRootLayout(context);
        mBackgroundView = new View(context);
        mBackgroundView.setBackgroundColor(Color.parseColor("#8f000000"));
        mRootView.addView(mBackgroundView);

        mPopupWindow = new HostPopupWindow(mRootView);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOnDismissListener(() -> {
            mDismissing = false;
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
            }
        });

        // As in BasePopup 2.x the content is created inside the constructor, so subclasses can
        // call findViewById right after super(context).
        View content = onCreateContentView();
        setContentView(content);
    }

    public BasePopupWindow(Fragment fragment) {
        this(fragment.getContext());
    }

    /** Returns the view shown by this popup, usually {@code createPopupById(R.layout.xxx)}. */
    public abstract View onCreateContentView();

    /** Inflates a layout keeping the layout_width/layout_height of its root. */
    public View createPopupById(int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        return LayoutInflater.from(mHostContext).inflate(layoutId, new FrameLayout(mHostContext), false);
    }

    private void setContentView(View content) {
        if (mContentView != null) {
            mRootView.removeView(mContentView);
        }
        mContentView = content;
        if (content == null) {
            return;
        }
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        FrameLayout.LayoutParams flp;
        if (lp == null) {
            flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            flp = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            flp = new FrameLayout.LayoutParams(lp);
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        mRootView.addView(content, flp);
    }

    // ---------------------------------------------------------------- accessors

    public Context getContext() {
        return mHostContext;
    }

    public View getContentView() {
        return mContentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (mContentView == null || id == 0) {
            return null;
        }
        return (T) mContentView.findViewById(id);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    // ---------------------------------------------------------------- options

    public BasePopupWindow setPopupGravity(int gravity) {
        return setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, gravity);
    }

    /** Gravity with a mode saying how it is read against the anchor, see {@link GravityMode}. */
    public BasePopupWindow setPopupGravity(GravityMode mode, int gravity) {
        mGravityMode = mode == null ? GravityMode.RELATIVE_TO_ANCHOR : mode;
        mPopupGravity = gravity;
        requestLayoutIfShowing();
        return this;
    }

    public int getPopupGravity() {
        return mPopupGravity;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        mOffsetX = offsetX;
        requestLayoutIfShowing();
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        mOffsetY = offsetY;
        requestLayoutIfShowing();
        return this;
    }

    public BasePopupWindow setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayoutIfShowing();
        return this;
    }

    /** Gives the content view this fixed height (pixels or a LayoutParams constant). */
    public BasePopupWindow setHeight(int height) {
        if (mContentView != null) {
            mContentView.getLayoutParams().height = height;
        }
        requestLayoutIfShowing();
        return this;
    }

    /** Whether a touch outside the content dismisses the popup. */
    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    /** Whether a touch outside the content is passed on to the window underneath. */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        mOutSideTouchable = touchable;
        return this;
    }

    /** Whether the back key dismisses the popup. */
    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
        return this;
    }

    /** Back key while showing: dismisses when enabled; return true when the key was handled. */
    public boolean onBackPressed() {
        if (mBackPressEnable) {
            dismiss();
            return true;
        }
        return false;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        mBackgroundView.setBackground(new ColorDrawable(color));
        return this;
    }

    /** A drawable resource for the background; 0 removes the background. */
    public BasePopupWindow setBackground(int drawableRes) {
        if (drawableRes == 0) {
            return setBackground((Drawable) null);
        }
        return setBackground(ContextCompat.getDrawable(mHostContext, drawableRes));
    }

    public BasePopupWindow setBackground(Drawable drawable) {
        mBackgroundView.setBackground(drawable);
        return this;
    }

    /** When shown at an anchor, the background only covers the side of the anchor the popup is on. */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        mAlignBackground = alignBackground;
        requestLayoutIfShowing();
        return this;
    }

    /** Which side of the anchor the aligned background covers (Gravity.TOP or Gravity.BOTTOM). */
    public BasePopupWindow setAlignBackgroundGravity(int gravity) {
        mAlignBackgroundGravity = gravity;
        requestLayoutIfShowing();
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public OnDismissListener getOnDismissListener() {
        return mOnDismissListener;
    }

    public BasePopupWindow setOnBeforeShowCallback(OnBeforeShowCallback callback) {
        mOnBeforeShowCallback = callback;
        return this;
    }

    public BasePopupWindow setOnPopupWindowShowListener(OnPopupWindowShowListener listener) {
        mOnPopupWindowShowListener = listener;
        return this;
    }

    // ---------------------------------------------------------------- animations

    /** Played on the content when it shows; null for none. */
    protected Animation onCreateShowAnimation() {
        // BasePopup also offers Animator-based show and dismiss hooks. This stub plays only these
        // Animation objects, and the background always fades on its own fixed timing.
        return null;
    }

    /** Played on the content before it goes away; null for none. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    /** Ties the popup to an anchor view; the callers still pass the anchor when showing. */
    public BasePopupWindow linkTo(View anchorView) {
        // In BasePopup, linkTo also keeps the popup following the anchor as it moves. This stub
        // only stores the anchor, and its position is read again only when the root layout is next
        // laid out.
        mAnchorView = anchorView;
        return this;
    }

    // ---------------------------------------------------------------- show / dismiss

    public void showPopupWindow() {
        mAnchorView = null;
        mShowAtLocation = false;
        tryToShow(null);
    }

    public void showPopupWindow(View anchorView) {
        mAnchorView = anchorView;
        mShowAtLocation = false;
        tryToShow(anchorView);
    }

    /** Shows anchored to the view with this id in the host activity's window. */
    public void showPopupWindow(int anchorViewResid) {
        View decor = hostDecorView();
        showPopupWindow(decor != null ? decor.findViewById(anchorViewResid) : null);
    }

    /** Shows the content with its top-left corner at (x, y) on screen. */
    public void showPopupWindow(int x, int y) {
        mAnchorView = null;
        mShowAtLocation = true;
        mLocationX = x;
        mLocationY = y;
        tryToShow(null);
    }

    private void tryToShow(View anchorView) {
        if (mContentView == null) {
            Log.w(TAG, "no content view, nothing to show");
            return;
        }
        View parent = anchorView != null ? anchorView.getRootView() : hostDecorView();
        if (parent == null) {
            Log.w(TAG, "no window to show the popup on (context is not an Activity)");
            return;
        }
        Activity activity = findActivity(mHostContext);
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        if (parent.getWindowToken() == null) {
            // The host window is not attached yet (e.g. show() from onCreate); try once it is.
            final View p = parent;
            p.post(() -> {
                if (p.getWindowToken() != null) {
                    tryToShow(anchorView);
                }
            });
            return;
        }
        if (mOnBeforeShowCallback != null
                && !mOnBeforeShowCallback.onBeforeShow(mRootView, anchorView, onCreateShowAnimation() != null)) {
            return;
        }
        if (mDismissing) {
            // Showing again while the dismiss animation runs: keep the popup.
            mDismissing = false;
            mDismissToken++;
            mContentView.clearAnimation();
            mBackgroundView.clearAnimation();
        }
        if (mPopupWindow.isShowing()) {
            mRootView.requestLayout();
        } else {
            mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
            Animation show = onCreateShowAnimation();
            if (show != null) {
                mContentView.startAnimation(show);
            }
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(BACKGROUND_FADE_MS);
            mBackgroundView.startAnimation(fadeIn);
        }
        if (mOnPopupWindowShowListener != null) {
            mOnPopupWindowShowListener.onShowing();
        }
    }

    /** Dismisses the popup, playing the dismiss animation first when there is one. */
    public void dismiss() {
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        Animation exit = onCreateDismissAnimation();
        if (exit == null) {
            dismissNow();
            return;
        }
        mDismissing = true;
        final int token = ++mDismissToken;
        exit.setFillAfter(true);
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mRootView.post(() -> {
                    if (mDismissing && token == mDismissToken) {
                        dismissNow();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(Math.max(exit.getDuration(), BACKGROUND_FADE_MS));
        fadeOut.setFillAfter(true);
        mBackgroundView.startAnimation(fadeOut);
        mContentView.startAnimation(exit);
    }

    private void dismissNow() {
        if (mContentView != null) {
            mContentView.clearAnimation();
        }
        mBackgroundView.clearAnimation();
        if (mPopupWindow.isShowing()) {
            try {
                mPopupWindow.dismissBySelf();
            } catch (IllegalArgumentException e) {
                // The host window went away before the popup.
                Log.w(TAG, "dismiss after host window was removed", e);
            }
        }
        mDismissing = false;
    }

    private void requestLayoutIfShowing() {
        if (mPopupWindow.isShowing()) {
            mRootView.requestLayout();
        }
    }

    private View hostDecorView() {
        Activity activity = findActivity(mHostContext);
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView();
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    // ---------------------------------------------------------------- window

    /**
     * The PopupWindow underneath. Its own dismiss() is only reached from outside this class (the
     * back key), so it is honoured only when back press is enabled.
     */
    private class HostPopupWindow extends PopupWindow {
        private boolean mDismissBySelf;

        HostPopupWindow(View content) {
            super(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }

        void dismissBySelf() {
            mDismissBySelf = true;
            try {
                super.dismiss();
            } finally {
                mDismissBySelf = false;
            }
        }

        @Override
        public void dismiss() {
            if (mDismissBySelf) {
                super.dismiss();
            } else {
                // The system dismisses a focusable PopupWindow on the back key.
                BasePopupWindow.this.onBackPressed();
            }
        }
    }

    // ---------------------------------------------------------------- root layout

    /** Full-window layout: background view plus the content placed by gravity/anchor. */
    private class PopupRootLayout extends FrameLayout {
        private final Rect mContentRect = new Rect();
        private final int[] mTmp = new int[2];

        PopupRootLayout(Context context) {
            super(context);
            setFocusableInTouchMode(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            mBackgroundView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            if (mContentView != null && mContentView.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
                int availW = width - lp.leftMargin - lp.rightMargin;
                int availH = height - lp.topMargin - lp.bottomMargin;
                if (mMaxHeight > 0) {
                    availH = Math.min(availH, mMaxHeight);
                }
                int ws = childSpec(lp.width, availW);
                int hs = childSpec(lp.height, availH);
                mContentView.measure(ws, hs);
            }
        }

        private int childSpec(int size, int available) {
            available = Math.max(0, available);
            if (size == LayoutParams.MATCH_PARENT) {
                return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
            } else if (size == LayoutParams.WRAP_CONTENT) {
                return MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
            }
            return MeasureSpec.makeMeasureSpec(Math.min(size, available), MeasureSpec.EXACTLY);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int width = right - left;
            int height = bottom - top;
            getLocationOnScreen(mTmp);
            int rootX = mTmp[0];
            int rootY = mTmp[1];

            Rect anchor = null;
            if (mAnchorView != null && mAnchorView.isAttachedToWindow()) {
                mAnchorView.getLocationOnScreen(mTmp);
                anchor = new Rect(mTmp[0] - rootX, mTmp[1] - rootY,
                        mTmp[0] - rootX + mAnchorView.getWidth(),
                        mTmp[1] - rootY + mAnchorView.getHeight());
            }

            if (mContentView != null && mContentView.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
                int cw = mContentView.getMeasuredWidth();
                int ch = mContentView.getMeasuredHeight();
                int gravity = mPopupGravity;
                int hGravity = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                        & Gravity.HORIZONTAL_GRAVITY_MASK;
                int vGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                int x;
                int y;
                if (mShowAtLocation) {
                    x = mLocationX - rootX;
                    y = mLocationY - rootY;
                } else if (anchor != null && mGravityMode == GravityMode.ALIGN_TO_ANCHOR_SIDE) {
                    switch (hGravity) {
                        case Gravity.RIGHT:
                            x = anchor.right - cw;
                            break;
                        case Gravity.CENTER_HORIZONTAL:
                            x = anchor.centerX() - cw / 2;
                            break;
                        default:
                            x = anchor.left;
                            break;
                    }
                    switch (vGravity) {
                        case Gravity.TOP:
                            y = anchor.top;
                            break;
                        case Gravity.BOTTOM:
                            y = anchor.bottom - ch;
                            break;
                        case Gravity.CENTER_VERTICAL:
                            y = anchor.centerY() - ch / 2;
                            break;
                        default:
                            y = anchor.bottom;
                            break;
                    }
                } else if (anchor != null) {
                    switch (hGravity) {
                        case Gravity.LEFT:
                            x = anchor.left - cw;
                            break;
                        case Gravity.RIGHT:
                            x = anchor.right;
                            break;
                        case Gravity.CENTER_HORIZONTAL:
                            x = anchor.centerX() - cw / 2;
                            break;
                        default:
                            x = anchor.left;
                            break;
                    }
                    switch (vGravity) {
                        case Gravity.TOP:
                            y = anchor.top - ch;
                            break;
                        case Gravity.CENTER_VERTICAL:
                            y = anchor.centerY() - ch / 2;
                            break;
                        default:
                            y = anchor.bottom;
                            break;
                    }
                } else {
                    switch (hGravity) {
                        case Gravity.LEFT:
                            x = lp.leftMargin;
                            break;
                        case Gravity.RIGHT:
                            x = width - cw - lp.rightMargin;
                            break;
                        default:
                            x = (width - cw) / 2;
                            break;
                    }
                    switch (vGravity) {
                        case Gravity.TOP:
                            y = lp.topMargin;
                            break;
                        case Gravity.BOTTOM:
                            y = height - ch - lp.bottomMargin;
                            break;
                        default:
                            y = (height - ch) / 2;
                            break;
                    }
                }
                x += mOffsetX;
                y += mOffsetY;
                x = Math.max(0, Math.min(x, width - cw));
                y = Math.max(0, Math.min(y, height - ch));
                mContentView.layout(x, y, x + cw, y + ch);
                mContentRect.set(x, y, x + cw, y + ch);
            } else {
                mContentRect.setEmpty();
            }

            int bgTop = 0;
            int bgBottom = height;
            if (mAlignBackground && anchor != null) {
                int side = mAlignBackgroundGravity & Gravity.VERTICAL_GRAVITY_MASK;
                if (side != Gravity.TOP && side != Gravity.BOTTOM) {
                    side = (mPopupGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                            ? Gravity.TOP : Gravity.BOTTOM;
                }
                if (side == Gravity.TOP) {
                    bgBottom = Math.max(0, anchor.top);
                } else {
                    bgTop = Math.min(height, anchor.bottom);
                }
            }
            mBackgroundView.layout(0, bgTop, width, bgBottom);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only reached when the touch is not taken by the content, i.e. it is outside it.
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (mContentRect.contains(x, y)) {
                return true;
            }
            if (mOutSideDismiss) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            if (mOutSideTouchable) {
                Activity activity = findActivity(mHostContext);
                if (activity != null) {
                    View decor = activity.getWindow().getDecorView();
                    getLocationOnScreen(mTmp);
                    int ox = mTmp[0];
                    int oy = mTmp[1];
                    decor.getLocationOnScreen(mTmp);
                    MotionEvent copy = MotionEvent.obtain(event);
                    copy.offsetLocation(ox - mTmp[0], oy - mTmp[1]);
                    activity.dispatchTouchEvent(copy);
                    copy.recycle();
                }
            }
            return true;
        }
    }

    // ---------------------------------------------------------------- listeners

    /** How the popup gravity is read when showing at an anchor. */
    public enum GravityMode {
        /** The popup sits beside the anchor on the gravity side (LEFT: left of it, TOP: above it). */
        RELATIVE_TO_ANCHOR,
        /** The popup lines its edge up with the same edge of the anchor (END: both right edges). */
        ALIGN_TO_ANCHOR_SIDE
    }

    /** Called once the popup has gone away. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    /** Called right before showing; returning false cancels the show. */
    public interface OnBeforeShowCallback {
        boolean onBeforeShow(View popupRootView, View anchorView, boolean hasShowAnimation);
    }

    /** Called each time the popup is shown. */
    public interface OnPopupWindowShowListener {
        void onShowing();
    }
}

/*
 * Builds a pull-to-refresh indicator view that holds an image, a spinner, a main label and an
 * optional sub-label, laid out for a horizontal or vertical scroll direction and for the start or
 * end edge. The constructor reads padding, gap, labels, drawables and text styles from
 * PTRResources, builds the child views in initScroll, then applies the loading drawable and calls
 * reset. Child views therefore exist before any label or drawable is set. The final state methods
 * change the main label, then either start or stop a frame animation on the image or call the
 * abstract *Impl hooks that subclasses implement. getScrollPadding turns measured sizes, padding
 * and gap into a scroll distance.
 */
package com.sybelio.library.pulltorefresh.internal;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sybelio.library.pulltorefresh.PullToRefreshBase.ScrollDirection;

public abstract class LoadingLayout extends RelativeLayout {

    static final String LOG_TAG = "PullToRefresh_LoadingLayout";

    /**
     * View id given to the text LinearLayout in initScroll; in vertical layouts the image
     * container is placed LEFT_OF this id, so both uses must share the value.
     */
    static final int REFRESHTEXTID = 123123;

    static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();

	protected ImageView mRefreshImage = null;
	
	protected ProgressBar mRefreshProgress = null;
	/**
	 * Only overwritten when refresh_progress_visable is present in the attributes; otherwise it
	 * stays true.
	 */
	protected boolean mRefreshProgressVisable = true;

	/**
	 * Read from refresh_progress_type, defaulting to 0; setProgressBarDrawable only replaces the
	 * spinner drawable when this is 1.
	 */
	protected int mRefreshProgressType = 0;
	
    /**
     * Set by setLoadingDrawable when the image is an AnimationDrawable. While true, refreshing and
     * reset start and stop that drawable, and onPullImpl, refreshingImpl and resetImpl are not
     * called.
     */
    private boolean mUseIntrinisicAnimation = false;

    private RelativeLayout mFloatRelativeLayout = null;
    private RotateableTextView mRefreshText = null;
    private RotateableTextView mSubRefreshText = null;

    /**
     * Pixel padding and gap for this layout's edge, chosen in the constructor from the start or
     * end attributes and combined with measured sizes in getScrollPadding.
     */
    private int mScrollPadding = 0;
    private int mScrollGap = 0;

    private Mode mMode = null;
    private ScrollDirection mScrollDirection = null;

    // 拉动刷新文字指示
    private String mPullLabel = "Pull to refresh...";

    // 刷新文字提示
    private String mRefreshLabel = "Loading...";

    // 释放刷新时的文字提示
    private String mReleaseLabel = "Release to refresh...";

    /**
     * Mode and direction are stored first because every later layout choice, including those in
     * initScroll, reads them.
     */
    public LoadingLayout(Context context, Mode mode, ScrollDirection scrollDirection, PTRResources ptrResources) {
        super(context);
        mMode = mode;
        mScrollDirection = scrollDirection;

        // Each dimension is read as an int, passed through UnitConvert.d2p and floored. An absent
        // attribute reads as 0, so padding and gap default to 0.
        UnitConvert unitConvert = new UnitConvert(context.getResources().getDisplayMetrics());

        int sPadding = (int) Math.floor(unitConvert.d2p(ptrResources.getInt(Attrs.refresh_start_padding.getValue())));
        int ePadding = (int) Math.floor(unitConvert.d2p(ptrResources.getInt(Attrs.refresh_end_padding.getValue())));
        int sGap = (int) Math.floor(unitConvert.d2p(ptrResources.getInt(Attrs.refresh_start_gap.getValue())));
        int eGap = (int) Math.floor(unitConvert.d2p(ptrResources.getInt(Attrs.refresh_end_gap.getValue())));

        // Only one leading padding is applied: left for horizontal scrolling, top for vertical.
        // PULL_FROM_START uses the start values, and every other mode, including BOTH, uses the
        // end values.
        switch (mMode) {
            case PULL_FROM_START:
                switch (mScrollDirection) {
                    case HORIZONTAL_SCROLL:
                        setPadding(sPadding, 0, 0, 0);
                        break;
                    case VERTICAL_SCROLL:
                    default:
                        setPadding(0, sPadding, 0, 0);
                        break;
                }
                
                mScrollPadding = sPadding;
                mScrollGap = sGap;
                break;
            case PULL_FROM_END:
            default:
                switch (mScrollDirection) {
                    case HORIZONTAL_SCROLL:
                        setPadding(ePadding, 0, 0, 0);
                        break;
                    case VERTICAL_SCROLL:
                    default:
                        setPadding(0, ePadding, 0, 0);
                        break;
                }
                
                mScrollPadding = ePadding;
                mScrollGap = eGap;
                break;
        }

        if (ptrResources.hasValue(Attrs.refresh_progress_visable.getValue())) {
        	mRefreshProgressVisable = ptrResources.getBoolean(Attrs.refresh_progress_visable.getValue(), true);
        }
        
        if (ptrResources.hasValue(Attrs.refresh_progress_type.getValue())) {
        	mRefreshProgressType = ptrResources.getInt(Attrs.refresh_progress_type.getValue());
        }
        
        
        // A generic pull label is read first and a mode-specific one then overrides it when
        // present. For example, PULL_FROM_START with both attributes set shows the start label.
        if (ptrResources.hasValue(Attrs.refresh_pull_label.getValue())) {
            mPullLabel = ptrResources.getString(Attrs.refresh_pull_label.getValue());
        }

        if (mMode == Mode.PULL_FROM_START) {
            if (ptrResources.hasValue(Attrs.refresh_pull_start_label.getValue())) {
                mPullLabel = ptrResources.getString(Attrs.refresh_pull_start_label.getValue());
            }
        } else if (mMode == Mode.PULL_FROM_END) {
            if (ptrResources.hasValue(Attrs.refresh_pull_end_label.getValue())) {
                mPullLabel = ptrResources.getString(Attrs.refresh_pull_end_label.getValue());
            }
        }

        if (ptrResources.hasValue(Attrs.refresh_refresh_label.getValue())) {
            mRefreshLabel = ptrResources.getString(Attrs.refresh_refresh_label.getValue());
        }

        if (ptrResources.hasValue(Attrs.refresh_release_label.getValue())) {
            mReleaseLabel = ptrResources.getString(Attrs.refresh_release_label.getValue());
        }

        // Only PULL_FROM_START and PULL_FROM_END pick an image and background. Other modes leave
        // imageDrawable null, so setLoadingDrawable keeps the image empty but still calls its
        // hook.
        Drawable imageDrawable = null;
        switch (mMode) {
            case PULL_FROM_START:
                if (ptrResources.hasValue(Attrs.drawable_start.getValue())) {
                    imageDrawable = ptrResources.getDrawable(Attrs.drawable_start.getValue());
                }

                if (ptrResources.hasValue(Attrs.refresh_start_background.getValue())) {
                    // getDrawable falls back to a ColorDrawable parsed from the attribute text
                    // when it is not a resource reference, so a hex color works as a background
                    // here.
                    Drawable background = ptrResources.getDrawable(Attrs.refresh_start_background.getValue());
                    if (background != null) {
                        setBackgroundDrawable(background);
                    }
                }
                break;
            case PULL_FROM_END:
                if (ptrResources.hasValue(Attrs.drawable_end.getValue())) {
                    imageDrawable = ptrResources.getDrawable(Attrs.drawable_end.getValue());
                }

                if (ptrResources.hasValue(Attrs.refresh_end_background.getValue())) {
                    Drawable background = ptrResources.getDrawable(Attrs.refresh_end_background.getValue());
                    if (background != null) {
                        setBackgroundDrawable(background);
                    }
                }
                break;
            default:
                break;
        }

        // Must run before the text styles and setLoadingDrawable below, because those use
        // mRefreshText and mRefreshImage, which initScroll creates.
        initScroll(context, ptrResources);

        if (ptrResources.hasValue(Attrs.refresh_text_style.getValue())) {
            setTextAppearance(ptrResources.getAttributeResourceValue(Attrs.refresh_text_style.getValue()));
        }

        if (ptrResources.hasValue(Attrs.refresh_subtext_style.getValue())) {
            setSubTextAppearance(ptrResources.getAttributeResourceValue(Attrs.refresh_subtext_style.getValue()));
        }

        setLoadingDrawable(imageDrawable);
        // The subclass hooks onLoadingDrawableSet and resetImpl run here, from the superclass
        // constructor, so they execute before the subclass constructor body.
        reset();
    }

    /**
     * Builds the child tree. mFloatRelativeLayout holds a FrameLayout that stacks the image with a
     * centered spinner, and a centered LinearLayout that holds the main and sub labels.
     */
    private void initScroll(Context context, PTRResources ptrResources) {
        mFloatRelativeLayout = new RelativeLayout(context);

        FrameLayout frameLayoutImage = new FrameLayout(context);

        // When animation_style equals the CLIP style value, a ClipImageView is used; any other or
        // missing value gives a plain ImageView.
        if (ptrResources.getString(Attrs.animation_style.getValue()) != null
                && ptrResources.getString(Attrs.animation_style.getValue()).equals(AnimationStyle.CLIP.getValue())) {
            mRefreshImage = new ClipImageView(context);
        } else {
            mRefreshImage = new ImageView(context);
        }

        frameLayoutImage.addView(mRefreshImage, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The spinner starts hidden, so only the image shows until something changes its
        // visibility.
        mRefreshProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mRefreshProgress.setIndeterminate(true);
        mRefreshProgress.setVisibility(View.GONE);

        if (ptrResources.hasValue(Attrs.refresh_progress_drawable.getValue())) {
            Drawable progressDrawable = ptrResources.getDrawable(Attrs.refresh_progress_drawable.getValue());
            if (progressDrawable != null) {
                // The custom drawable is set both as the indeterminate drawable and as the
                // background.
                mRefreshProgress.setIndeterminateDrawable(progressDrawable);
                mRefreshProgress.setBackgroundDrawable(progressDrawable);
            }
        }

        FrameLayout.LayoutParams lpHeaderProgressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpHeaderProgressParams.gravity = Gravity.CENTER;
        frameLayoutImage.addView(mRefreshProgress, lpHeaderProgressParams);

        RelativeLayout.LayoutParams lpImageViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // margin is reused below for the sub-label gap; when refresh_text_gap is absent, the
        // sub-label keeps this image margin value.
        int margin = 0;
        if (ptrResources.hasValue(Attrs.refresh_image_margin.getValue())) {
            UnitConvert unitConvert = new UnitConvert(context.getResources().getDisplayMetrics());
            margin = (int) Math.floor(unitConvert.d2p(ptrResources.getInt(Attrs.refresh_image_margin.getValue())));
        }

        // Horizontal: the image is centered horizontally, pinned to the bottom, with the margin
        // below it. Vertical: it is centered vertically and sits left of the text block, with the
        // margin on its right.
        switch (mScrollDirection) {
            case HORIZONTAL_SCROLL:
                lpImageViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                lpImageViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                lpImageViewParams.setMargins(0, 0, 0, margin);
                break;
            case VERTICAL_SCROLL:
            default:
                lpImageViewParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                lpImageViewParams.addRule(RelativeLayout.LEFT_OF, REFRESHTEXTID);
                lpImageViewParams.setMargins(0, 0, margin, 0);
                break;
        }

        mFloatRelativeLayout.addView(frameLayoutImage, lpImageViewParams);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(REFRESHTEXTID);
        linearLayout.setOrientation(mScrollDirection == ScrollDirection.HORIZONTAL_SCROLL ? LinearLayout.HORIZONTAL
                : LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        // In horizontal layouts both labels are rotated 90 degrees and placed side by side, so
        // they read along the scroll edge.
        mRefreshText = new RotateableTextView(context, mScrollDirection == ScrollDirection.HORIZONTAL_SCROLL ? RotateableTextView.Degrees.POSITIVE_90
                : RotateableTextView.Degrees.DEFAULT_0);
        LinearLayout.LayoutParams lpHeaderTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(mRefreshText, lpHeaderTextParams);

        mSubRefreshText = new RotateableTextView(context, mScrollDirection == ScrollDirection.HORIZONTAL_SCROLL ? RotateableTextView.Degrees.POSITIVE_90
                : RotateableTextView.Degrees.DEFAULT_0);
        LinearLayout.LayoutParams lpHeaderSubParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Hidden until setRefreshSubText receives non-empty text.
        mSubRefreshText.setVisibility(View.GONE);

        if (ptrResources.hasValue(Attrs.refresh_text_gap.getValue())) {
            UnitConvert unitConvert = new UnitConvert(context.getResources().getDisplayMetrics());
            margin = (int) Math.floor(unitConvert.d2p(ptrResources.getInt(Attrs.refresh_text_gap.getValue())));
        }

        switch (mScrollDirection) {
            case HORIZONTAL_SCROLL:
                lpHeaderSubParams.setMargins(margin, 0, 0, 0);
                break;
            case VERTICAL_SCROLL:
            default:
                lpHeaderSubParams.setMargins(0, margin, 0, 0);
                break;
        }

        linearLayout.addView(mSubRefreshText, lpHeaderSubParams);

        RelativeLayout.LayoutParams lpTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTextParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        mFloatRelativeLayout.addView(linearLayout, lpTextParams);

        RelativeLayout.LayoutParams lpRelativeLayout;

        // The float layout fills the cross axis: full height for horizontal scrolling and full
        // width for vertical.
        switch (mScrollDirection) {
            case HORIZONTAL_SCROLL:
                lpRelativeLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            case VERTICAL_SCROLL:
            default:
                lpRelativeLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
        }

        addView(mFloatRelativeLayout, lpRelativeLayout);
    }

    /**
     * Ignored while a frame animation drives the image; scaleOfLayout is passed to the hook
     * unchanged.
     */
    public final void onPull(float scaleOfLayout) {
        if (!mUseIntrinisicAnimation) {
            onPullImpl(scaleOfLayout);
        }
    }

    public final void pullToRefresh() {
        if (null != mRefreshText) {
            mRefreshText.setText(mPullLabel);
        }

        pullToRefreshImpl();
    }

    public final void refreshing() {
        if (null != mRefreshText) {
            mRefreshText.setText(mRefreshLabel);
        }

        // The flag is only true after setLoadingDrawable stored an AnimationDrawable in
        // mRefreshImage, which is what this cast relies on.
        if (mUseIntrinisicAnimation) {
            ((AnimationDrawable) mRefreshImage.getDrawable()).start();
        } else {
            // Now call the callback
            refreshingImpl();
        }
    }

    public final void releaseToRefresh() {
        if (null != mRefreshText) {
            mRefreshText.setText(mReleaseLabel);
        }

        releaseToRefreshImpl();
    }

    /**
     * Clears the main label to an empty string; the sub-label text and visibility are left as they
     * are.
     */
    public final void reset() {
        if (null != mRefreshText) {
            mRefreshText.setText("");
        }

        if (mUseIntrinisicAnimation) {
            ((AnimationDrawable) mRefreshImage.getDrawable()).stop();
        } else {
            // Now call the callback
            resetImpl();
        }
    }

    /**
     * A null drawable leaves the current image and the animation flag unchanged, yet
     * onLoadingDrawableSet is still called with null.
     */
    public final void setLoadingDrawable(Drawable imageDrawable) {
        // Set Drawable
        if (null != imageDrawable) {
            mRefreshImage.setImageDrawable(imageDrawable);
            mUseIntrinisicAnimation = (imageDrawable instanceof AnimationDrawable);
        }

        // Now call the callback
        onLoadingDrawableSet(imageDrawable);
    }

    /**
     * Does nothing unless the drawable is non-null and mRefreshProgressType is 1.
     */
    public final void setProgressBarDrawable(Drawable imageDrawable) {
    	
    	if(null != imageDrawable && mRefreshProgressType == 1){
    		mRefreshProgress.setIndeterminateDrawable(imageDrawable);
            mRefreshProgress.setBackgroundDrawable(imageDrawable);
            return;
    	}
    }
    
    /**
     * The label setters only store text; it is shown the next time the matching state method runs,
     * not immediately.
     */
    public void setPullLabel(String pullLabel) {
        mPullLabel = pullLabel;
    }

    public void setRefreshingLabel(String refreshLabel) {
        mRefreshLabel = refreshLabel;
    }

    public void setReleaseLabel(String releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    /**
     * Null or empty text hides the sub-label and keeps its previous text; any other text is shown.
     */
    public void setRefreshSubText(String label) {
        if (null != mSubRefreshText) {
            if (TextUtils.isEmpty(label)) {
                mSubRefreshText.setVisibility(View.GONE);
            } else {
                mSubRefreshText.setText(label);
                mSubRefreshText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTextAppearance(int value) {
        if (null != mRefreshText) {
            mRefreshText.setTextAppearance(getContext(), value);
        }
    }

    public void setSubTextAppearance(int value) {
        if (null != mSubRefreshText) {
            mSubRefreshText.setTextAppearance(getContext(), value);
        }
    }

    /**
     * Needs a measured layout, otherwise the sizes read 0. Start, vertical: height 120, padding
     * 20, gap 10 gives 120-20+10=110. The end modes, including BOTH, add padding to the inner
     * layout size: 20+80+10=110.
     */
    public int getScrollPadding() {
        switch (mMode) {
            case PULL_FROM_START:
                switch (mScrollDirection) {
                    case HORIZONTAL_SCROLL:
                        return getMeasuredWidth() - mScrollPadding + mScrollGap;
                    case VERTICAL_SCROLL:
                        return getMeasuredHeight() - mScrollPadding + mScrollGap;
                    default:
                        return 0;
                }
            case PULL_FROM_END:
            default:
                switch (mScrollDirection) {
                    case HORIZONTAL_SCROLL:
                        return mScrollPadding + mFloatRelativeLayout.getMeasuredWidth() + mScrollGap;
                    case VERTICAL_SCROLL:
                        return mScrollPadding + mFloatRelativeLayout.getMeasuredHeight() + mScrollGap;
                    default:
                        return 0;
                }
        }
    }

    /**
     * Subclass hooks, each called from the matching final method above.
     */
    protected abstract void onLoadingDrawableSet(Drawable imageDrawable);

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void resetImpl();
}

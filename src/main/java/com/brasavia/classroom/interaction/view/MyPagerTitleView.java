/*
 * Title view for a pager indicator that restyles itself when the selection changes. The owner
 * stores two typefaces and two colors through the setters, and the indicator's onSelected and
 * onDeselected calls then apply the matching pair.
 */
package com.brasavia.classroom.interaction.view;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyPagerTitleView extends SimplePagerTitleView {

    /**
     * Fields start unset, and the colors default to 0, which as an ARGB int is fully transparent,
     * so a color that is never set draws invisible text.
     */
    protected Typeface mSelectedTypeface;
    protected Typeface mNormalTypeface;
    protected int mSelectedColor;
    protected int mNormalColor;

    public MyPagerTitleView(Context context) {
        super(context);
    }

    /**
     * Does not call the base class, so selection changes only the typeface and the color; index
     * and totalCount are ignored.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        setTypeface(mSelectedTypeface);
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTypeface(mNormalTypeface);
        setTextColor(mNormalColor);
    }


    public Typeface getmSelectedTypeface() {
        return mSelectedTypeface;
    }

    public void setmSelectedTypeface(Typeface mSelectedTypeface) {
        this.mSelectedTypeface = mSelectedTypeface;
    }

    public Typeface getmNormalTypeface() {
        return mNormalTypeface;
    }

    public void setmNormalTypeface(Typeface mNormalTypeface) {
        this.mNormalTypeface = mNormalTypeface;
    }

    public int getmSelectedColor() {
        return mSelectedColor;
    }

    public void setmSelectedColor(int mSelectedColor) {
        this.mSelectedColor = mSelectedColor;
    }

    public int getmNormalColor() {
        return mNormalColor;
    }

    public void setmNormalColor(int mNormalColor) {
        this.mNormalColor = mNormalColor;
    }
}

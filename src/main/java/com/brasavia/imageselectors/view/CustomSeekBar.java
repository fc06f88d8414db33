/*
 * Wraps a SeekBar inflated from a layout, with a range of 0 to 100 and a starting value of 30. The
 * value goes to an optional listener only when a touch drag ends. Every constructor runs the same
 * setup. A null listener means no reports.
 */
package com.brasavia.imageselectors.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.brasavia.imageselectors.R;

public class CustomSeekBar extends RelativeLayout {

    private IOnSeekBarChangeListener mChangeListener;

    public CustomSeekBar(Context context) {
        super(context);

        initViews(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_seek_bar, this);
        SeekBar textSbar = view.findViewById(R.id.bright_sbar);
        // The range is fixed at 0 to 100 whatever the layout sets.
        textSbar.setMax(100);

        //默认大小
        textSbar.setProgress(30);

        textSbar.setOnSeekBarChangeListener(new ShowSeekBarProgress());
    }

    private class ShowSeekBarProgress implements SeekBar.OnSeekBarChangeListener {

        //拖动中

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        //开始

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        //结束

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Reports once per drag: moving the thumb from 30 to 70 gives a single call with 70,
            // and setProgress calls give none.
            if (mChangeListener != null)
                mChangeListener.onProgressChange(seekBar.getProgress());
        }
    }

    public interface IOnSeekBarChangeListener {
        void onProgressChange(int progress);
    }

    /**
     * Can be replaced or cleared at any time; the next drag end reads the current value.
     */
    public void setChangeListener(IOnSeekBarChangeListener changeListener) {
        mChangeListener = changeListener;
    }
}

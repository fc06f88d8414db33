/*
 * Shows AudioFile rows with the name plus its file suffix, the formatted size, and a checkbox.
 * Tapping the checkbox selects or clears the item, up to mMaxNumber selections. mCurrentNumber
 * counts only the changes made through these taps, so callers seed it with setCurrentNumber. Each
 * change updates the item and notifies the OnSelectStateListener.
 */
package com.seltavex.imagepicker.filepicker.chooseaudio;

import android.view.View;
import android.widget.ImageView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.seltavex.imagepicker.R;
import com.seltavex.imagepicker.filepicker.ToastUtil;
import com.seltavex.imagepicker.filepicker.Util;
import com.drabelia.c30Online.screen.bean.AudioFile;
import com.drabelia.c30Online.screen.chooseimage.OnSelectStateListener;
import com.seltavex.library_utils.FileUtils;

import java.util.List;

public class AudioPickAdapter extends BaseAdapter<AudioFile, BaseViewHolder> {
    private int mCurrentNumber = 0;
    private int mMaxNumber;
    private OnSelectStateListener mListener;

    public AudioPickAdapter(int layoutResId, List<AudioFile> data, int maxnumber) {
        super(layoutResId, data);
        mMaxNumber = maxnumber;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AudioFile item) {
        helper.setText(R.id.tv_audio_title, item.getName() + FileUtils.getSuffixName(item.getPath()));
        helper.setText(R.id.tv_duration, Util.getFormatSize(item.getSize()));
        final ImageView mCbx = helper.getView(R.id.cbx);
        // With a maximum of one, the checkbox is hidden, so no row can be selected through it.
        if (mMaxNumber == 1) {
            helper.setVisible(R.id.cbx, false);
        } else {
            helper.setVisible(R.id.cbx, true);
        }
        // Rows are recycled, so the checked state is restored from the item on each bind.
        if (item.isSelected()) {
            mCbx.setSelected(true);
        } else {
            mCbx.setSelected(false);
        }
        mCbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks only new selections at the limit; clearing a selection is always allowed.
                // For example, with max 3 and count 3, tapping an unchecked box shows the toast,
                // while tapping a checked box lowers the count to 2.
                if (!view.isSelected() && isUpToMax()) {
                    ToastUtil.getInstance(mContext).showToast(R.string.vw_up_to_max);
                    return;
                }
                if (view.isSelected()) {
                    mCbx.setSelected(false);
                    mCurrentNumber--;
                } else {
                    mCbx.setSelected(true);
                    mCurrentNumber++;
                }
                item.setSelected(mCbx.isSelected());
                if (mListener != null) {
                    mListener.OnSelectStateChanged(mCbx.isSelected(), item);
                }
            }
        });
    }

    public boolean isUpToMax() {
        return mCurrentNumber >= mMaxNumber;
    }

    public void setCurrentNumber(int currentNumber) {
        this.mCurrentNumber = currentNumber;
    }

    public void setOnSelectStateListener(OnSelectStateListener listener) {
        mListener = listener;
    }

}

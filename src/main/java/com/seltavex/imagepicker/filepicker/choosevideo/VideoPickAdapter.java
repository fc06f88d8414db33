/*
 * Binds video entries into picker cells, with an optional camera cell pinned at the front. Each
 * video cell shows a Glide-loaded thumbnail, the name, the formatted duration and a checkbox.
 * Tapping the checkbox, or the thumbnail when no player is wanted, runs changeState. changeState
 * flips the checkbox and shadow, stores the selected flag on the item, adjusts a running count
 * capped by the constructor's maximum, and notifies the listener.
 */
package com.seltavex.imagepicker.filepicker.choosevideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.seltavex.imagepicker.R;
import com.seltavex.imagepicker.filepicker.ToastUtil;
import com.seltavex.imagepicker.filepicker.Util;
import com.drabelia.c30Online.screen.bean.VideoFile;
import com.drabelia.c30Online.screen.chooseimage.OnSelectStateListener;

import java.io.File;
import java.util.List;

public class VideoPickAdapter extends BaseAdapter<VideoFile,BaseViewHolder> {

    private boolean isNeedCamera;
    private boolean isNeedVideoPlayer;
    private int mMaxNumber;
    /**
     * Running count of selected videos. Each successful toggle in changeState moves it by one, and
     * isUpToMax compares it with mMaxNumber.
     */
    private int mCurrentNumber = 0;
    public  String mVideoPath;
    private OnSelectStateListener mListener;


    public VideoPickAdapter(int layout, List<VideoFile> data, boolean isNeedCamera,
                            boolean isNeedVideoPlayer,int maxNumber) {
        super(layout, data);
        this.isNeedCamera = isNeedCamera;
        this.isNeedVideoPlayer = isNeedVideoPlayer;
        mMaxNumber = maxNumber;
    }

    @Override
    public void setNewData(List<VideoFile> data) {
        // The caller's list is modified in place: an empty VideoFile is inserted at index 0 so
        // that position becomes the camera cell.
        if (isNeedCamera) {
            data.add(0, new VideoFile());  //这里是加入占位数据
        }
        super.setNewData(data);
    }
    @Override
    protected void convert(BaseViewHolder helper, VideoFile item) {
        int position = helper.getAdapterPosition();
        // The camera cell is recognised by adapter position only, so it depends on the placeholder
        // added in setNewData.
        if (isNeedCamera && position == 0) {
            helper.setVisible(R.id.iv_camera,true);
            helper.setVisible(R.id.iv_thumbnail,false);
            helper.setVisible(R.id.cbx,false);
            helper.setVisible(R.id.shadow,false);
            helper.setVisible(R.id.layout_duration,false);
        } else {
            helper.setVisible(R.id.iv_camera,false);
            helper.setVisible(R.id.iv_thumbnail,true);
            helper.setText(R.id.video_name,item.getName());
            // With a maximum of one the checkbox is hidden, so a tap on the thumbnail with no
            // player is the only way to select.
            if (mMaxNumber == 1) {
                helper.setVisible(R.id.cbx,false);
            } else {
                helper.setVisible(R.id.cbx,true);
            }


            ImageView mCbx = helper.getView(R.id.cbx);

            helper.setVisible(R.id.layout_duration,true);
            RequestOptions options = new RequestOptions();
            Glide.with(mContext)
                    .load(item.getPath())
                    .apply(options.centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())   // 动画显示
                    .into((ImageView) helper.getView(R.id.iv_thumbnail));

            // Cells are recycled, so checkbox and shadow are reset from the item's stored flag on
            // every bind instead of keeping a previous item's state.
            if (item.isSelected()) {
                mCbx.setSelected(true);
                helper.setVisible(R.id.shadow,true);
            } else {
                mCbx.setSelected(false);
                helper.setVisible(R.id.shadow,false);
            }
            mCbx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeState(mCbx,helper,item);
                }
            });
            ((ImageView)helper.getView(R.id.iv_thumbnail)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File imageFile = new File(item.getPath());
                    // A video deleted since the list was built only shows a message and is neither
                    // played nor selected.
                    if (!imageFile.exists()) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.not_exist_file), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (isNeedVideoPlayer) {
                        Toast.makeText(mContext,"xxxxx",Toast.LENGTH_SHORT).show();
                    } else {
                        changeState(mCbx,helper,item);
                    }
                }
            });

            String duration = Util.getDurationString(item.getDuration());
            helper.setText(R.id.txt_duration, duration);
        }

    }
    private void changeState(ImageView cbx,BaseViewHolder helper,VideoFile item) {
        // Deselecting is always allowed, but selecting only while the count is below the maximum.
        // With mMaxNumber 3 and mCurrentNumber 3, tapping an unselected cell shows the up-to-max
        // toast and changes nothing. Tapping a selected cell drops the count to 2.
        if (cbx.isSelected() || !isUpToMax()) {
            if (cbx.isSelected()) {
                helper.setVisible(R.id.shadow,false);
                cbx.setSelected(false);
                mCurrentNumber--;
            } else {
                helper.setVisible(R.id.shadow,true);
                cbx.setSelected(true);
                mCurrentNumber++;
            }
            // The flag is copied back to the item so that a later rebind in convert shows the same
            // state.
            item.setSelected(cbx.isSelected());
            if (mListener != null) {
                mListener.OnSelectStateChanged(cbx.isSelected(), item);
            }
        } else {
            ToastUtil.getInstance(mContext).showToast(R.string.vw_up_to_max);
        }
    }
    public boolean isUpToMax() {
        return mCurrentNumber >= mMaxNumber;
    }
    /**
     * The adapter never counts selected flags in the data itself, so a caller restoring an earlier
     * selection must seed the count here.
     */
    public void setCurrentNumber(int number) {
        mCurrentNumber = number;
    }
    public void setOnSelectStateListener(OnSelectStateListener listener) {
        mListener = listener;
    }
}

/*
 * Binds a grid of image thumbnails with per-item selection toggles, optionally reserving the first
 * slot as a camera tile. setNewData inserts a placeholder at index 0 when the camera is enabled,
 * and convert treats adapter position 0 as that tile. Tapping the checkbox, or the thumbnail when
 * paging is off, routes to changeState. changeState flips the item's selected flag, keeps a
 * running count within the maximum and reports the change to the listener if one is set. The count
 * lives in the adapter and can be overwritten through setCurrentNumber.
 */
package com.drabelia.c30Online.screen.chooseimage;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.drabelia.c30Online.R;
import com.drabelia.c30Online.screen.bean.ImageFile;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.drabelia.mkbase.utils.ToastUtil;

import java.io.File;
import java.util.List;

public class ImagePickAdapter extends BaseAdapter<ImageFile,BaseViewHolder> {


    /**
     * Changed by changeState and setCurrentNumber, and compared against mMaxNumber in isUpToMax.
     */
    private int mCurrentNumber=0;   //当前选图的数量
    private int mMaxNumber;         //可选图片的最大数量
    private boolean isNeedCamera;
    private boolean isNeedImagePager;
    public String mImagePath;
    public Uri mImageUri;
    private OnSelectStateListener mListener;

    //修改当前选图的数量
    public void setCurrentNumber(int num) {
        // Overwrites the count directly, so callers must keep it matching the items' selected
        // flags or the limit check will misjudge.
        this.mCurrentNumber = num;
    }


    public ImagePickAdapter(int layoutResId, List<ImageFile> data, boolean isNeedCamera, boolean isNeedImagePager, int mMaxNumber) {
        super(layoutResId, data);
        this.isNeedCamera = isNeedCamera;
        this.mMaxNumber = mMaxNumber;
        this.isNeedImagePager = isNeedImagePager;
    }

    /**
     * 更新图片列表的数据集
     * @param data              图片列表
     */
    @Override
    public void setNewData(List<ImageFile> data) {
        if (isNeedCamera) {
            // Mutates the caller's list: the empty ImageFile at index 0 stands for the camera
            // tile, so real images shift by one position.
            data.add(0, new ImageFile());
        }
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper,ImageFile item) {
        // Adapter position, not the item, decides whether this row is the camera tile.
        final  int position=helper.getAdapterPosition();
        //若需要相机功能，第一个item用来显示相机图标
        if (isNeedCamera && position == 0) {
            helper.setVisible(R.id.iv_camera,true);
            helper.setVisible(R.id.iv_thumbnail,false);
            helper.setVisible(R.id.cbx,false);
            helper.setVisible(R.id.shadow,false);
            helper.setVisible(R.id.image_name,false);

        } else {
            helper.setVisible(R.id.image_name,true);
            helper.setVisible(R.id.iv_camera,false);
            helper.setVisible(R.id.iv_thumbnail,true);
            helper.setVisible(R.id.cbx,true);
            helper.setGone(R.id.image_name, false);
            helper.setText(R.id.image_name, item.getName());
            final ImageView mCbx=helper.getView(R.id.cbx);
            RequestOptions options=new RequestOptions();
            Glide.with(mContext).load(item.getPath()).apply(options.centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((ImageView) helper.getView(R.id.iv_thumbnail));
            // The checkbox and shadow are set in both branches because recycled views would
            // otherwise keep the previous item's look.
            if (item.isSelected()) {
                mCbx.setSelected(true);
                helper.setVisible(R.id.shadow,true);
            } else {
                mCbx.setSelected(false);
                helper.setVisible(R.id.shadow,false);
            }

            // Listeners are reattached on every bind so they act on the item and holder currently
            // shown.
            mCbx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeState(mCbx,helper,item);
                }
            });
            ImageView img = helper.getView(R.id.iv_thumbnail);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(item.getPath());
                    // A file missing on disk blocks both preview and selection.
                    if(!file.exists()) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.not_exist_file), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // 如果需要图片浏览，则只弹出提示
                    // 如果不需要图片浏览，则直接“选中”图片。更改选图个数以及状态
                    if (isNeedImagePager) {
                        Toast.makeText(mContext,"to seee image",Toast.LENGTH_SHORT).show();
                    } else {
                        changeState(mCbx,helper,item);
                    }
                }
            });

        }

    }

    //响应checkbox的选中状态
    private  void changeState(ImageView mCbx,BaseViewHolder helper,ImageFile item){
        //如果是选中状态，执行取消
        if (mCbx.isSelected()) {
            helper.setVisible(R.id.shadow,false);
            mCbx.setSelected(false);
            mCurrentNumber--;
            item.setSelected(false);
            //如果是未选中状态 并且没有到最大值，执行选中
        } else if(!mCbx.isSelected() && !isUpToMax()) {
            helper.setVisible(R.id.shadow,true);
            mCbx.setSelected(true);
            mCurrentNumber++;
            item.setSelected(true);
        }else {
            ToastUtil.showToast(R.string.vw_up_to_max);
            // Returning here keeps the listener from hearing about a change that did not happen.
            return;
        }

        //响应状态数据改变的回调
        if (null != mListener) {
            // The state is read back from the checkbox, so true means just selected and false just
            // deselected.
            mListener.OnSelectStateChanged(mCbx.isSelected(), item);
        }
    }

    public  boolean isUpToMax(){
        // Uses >= so a count set above the maximum through setCurrentNumber still blocks new
        // selections.
        return mCurrentNumber >= mMaxNumber;
    }
    public void setOnSelectStateListener(OnSelectStateListener listener) {
        this.mListener = listener;
    }

}

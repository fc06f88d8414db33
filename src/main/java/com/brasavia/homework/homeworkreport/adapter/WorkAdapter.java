/*
 * Shows one thumbnail per homework resource in item_work_view_body, choosing between a remote
 * image and a bundled music icon by file type. convert registers img_work as a clickable child,
 * works out what to load, then hands it to Glide with loading and failure images.
 */
package com.brasavia.homework.homeworkreport.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.common.config.WebPath;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.model.HomeWorkResourceListBean;
import com.drabelia.mkbase.glide.RoundBorderTransform;

import java.util.List;

public class WorkAdapter extends BaseQuickAdapter<HomeWorkResourceListBean, BaseViewHolder> {
    public WorkAdapter(List<HomeWorkResourceListBean> data) {
        super(R.layout.item_work_view_body, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWorkResourceListBean item) {
        helper.addOnClickListener(R.id.img_work);
        ImageView imageView = helper.getView(R.id.img_work);
        // Despite its name, placeholder carries the URL to load. resId stays -1 unless a bundled
        // icon is chosen.
        String placeholder = "";
        int resId = -1;
        // getFileType must not return null, because a switch on a null String throws
        // NullPointerException. Type 1 uses the image URL, types 2 and 3 use the music icon, and
        // type 4 or any other value uses the file URL.
        switch (item.getFileType()) {
            case "1":
                placeholder = WebPath.addAliYunUrlIfNeed(item.getImgUrl());
                break;
            case "2":
            case "3":
                resId = R.mipmap.img_music;
                break;
            case "4":
                placeholder = WebPath.addAliYunUrlIfNeed(item.getFileUrl());
                break;
            default:
                placeholder = WebPath.addAliYunUrlIfNeed(item.getFileUrl());
                break;
        }
        // The bundled icon is shown without transformation. Remote images are first center-cropped
        // and then passed through RoundBorderTransform, in the order given to MultiTransformation.
        if (resId != -1) {
            Glide.with(mContext).load(Integer.valueOf(resId))
                    .placeholder(R.mipmap.img_loading)
                    .error(R.mipmap.img_failed)
                    .into(imageView);
        } else {
            Glide.with(mContext).load(placeholder)
                    .placeholder(R.mipmap.img_loading)
                    .error(R.mipmap.img_failed)
                    .apply(new RequestOptions()
                            .transform(new MultiTransformation<>(new CenterCrop(), new RoundBorderTransform())))
                    .into(imageView);
        }
    }
}

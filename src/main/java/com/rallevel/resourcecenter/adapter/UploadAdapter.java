/*
 * Binds each uploaded document entry to a list row: it loads a small thumbnail, reports taps on
 * the delete icon to the adapter's owner, and on a thumbnail tap opens the document URL through
 * the resource viewer route.
 */
package com.rallevel.resourcecenter.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.drabelia.c30Online.screen.upload.BeanDocBase;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class UploadAdapter extends BaseAdapter<BeanDocBase, BaseViewHolder> {

    public UploadAdapter(int layoutResId, List<BeanDocBase> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BeanDocBase bean) {
        // A null or empty preview URL falls back to the OSS preview, so an entry that has only an
        // OSS preview still shows a thumbnail.
        String url = bean.getPreviewUrl();
        if (TextUtils.isEmpty(url)) {
            url = bean.getDocOssPreview();
        }
        // The image is decoded at 100x100 pixels and delivered through a SimpleTarget wrapping the
        // same ImageView.
        Rpicasso.getPicasso(mContext)
                .load(url)
                .resize(100, 100)
                .into(helper.getView(R.id.iv_content), new SimpleTarget((ImageView) helper.getView(R.id.iv_content)));
        // Delete taps go through the adapter's child-click listener, so the owner decides how to
        // remove the item.
        helper.addOnClickListener(R.id.iv_delete);
        helper.getView(R.id.iv_content).setOnClickListener(v -> {
            // Rapid repeated taps are dropped, and entries with an empty doc URL open nothing.
            if (!CommonUtil.isNotFastClick()) return;
            if (!TextUtils.isEmpty(bean.getDocUrl())) {
                ARouter.getInstance().build("/resource_center/ResActivity").withString("ykt_url", bean.getDocUrl()).navigation();
            }
        });
    }
}

/*
 * Renders each uploaded student document as a thumbnail with a delete icon for the horizontal list
 * in AnnexHomeworkFragment. Deletion is only reported as a child click for the fragment to handle,
 * while tapping the thumbnail opens the resource viewer directly.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class AnnexHomeworkUploadAdapter extends BaseAdapter<AnnexHomework.DataBean.StudentDocsBean, BaseViewHolder> {


    public AnnexHomeworkUploadAdapter(int layoutResId, List<AnnexHomework.DataBean.StudentDocsBean> data){
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AnnexHomework.DataBean.StudentDocsBean item) {

        String url = item.getPreviewUrl();
        // Registering the delete icon sends its taps to the adapter's child-click listener, where
        // the fragment removes the item.
        helper.addOnClickListener(R.id.iv_delete);
        helper.setVisible(R.id.iv_delete, true);
        helper.getView(R.id.iv_content).setOnClickListener(view -> {
            // Quick repeated taps are ignored through CommonUtil.isNotFastClick, and the viewer is
            // given the document URL, not the preview URL.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            ARouter.getInstance().build("/resource_center/ResActivity")
                    .withString("ykt_url", item.getUrl())
                    .withInt("ykt_type", 3)
                    .navigation();
        });
        // The thumbnail is loaded from the preview URL and scaled to 100 by 100 pixels.
        Rpicasso.getPicasso(mContext)
                .load(url)
                .resize(100, 100)
                .into(((ImageView) helper.getView(R.id.iv_content)), new SimpleTarget(((ImageView) helper.getView(R.id.iv_content))));
    }

}

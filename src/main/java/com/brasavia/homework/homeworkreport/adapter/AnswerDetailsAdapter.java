/*
 * Binds the resources of an excellent answer as rows that are either an image or an audio clip. It
 * toggles the two views by resource type and first passes each file URL through
 * WebPath.addAliYunUrlIfNeed.
 */
package com.brasavia.homework.homeworkreport.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.common.config.WebPath;
import com.brasavia.homework.R;
import com.brasavia.homework.homeworkreport.entity.ExcellentAnswerEntity;
import com.drabelia.mkbase.glide.RoundBorderTransform;

import java.util.List;

public class AnswerDetailsAdapter extends BaseQuickAdapter<ExcellentAnswerEntity.ResourceListBean, BaseViewHolder> {
    public AnswerDetailsAdapter(List<ExcellentAnswerEntity.ResourceListBean> data) {
        super(R.layout.item_answer_details_body, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExcellentAnswerEntity.ResourceListBean item) {
        // Type 2 is an image: Glide center-crops it, then applies RoundBorderTransform, showing
        // the loading image until done and the failure image on error. Types other than 2 and 3
        // change neither view.
        if (item.getResType() == 2) {
            helper.setGone(R.id.img_answer_details, true);
            helper.setGone(R.id.hwap_play_view, false);

            ImageView imgAnswerDetails = helper.getView(R.id.img_answer_details);

            Glide.with(mContext)
                    .load(WebPath.addAliYunUrlIfNeed(item.getFileUrl()))
                    .error(R.mipmap.img_failed)
                    .placeholder(R.mipmap.img_loading)
                    .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundBorderTransform())))
                    .into(imgAnswerDetails);
        } else if (item.getResType() == 3) {
            helper.setGone(R.id.img_answer_details, false);
            helper.setGone(R.id.hwap_play_view, true);
            HorAudioPlayView horAudioPlayView = helper.getView(R.id.hwap_play_view);
            // The duration is multiplied by 1000 before it reaches the play view, e.g. 8 becomes
            // 8000.
            horAudioPlayView.initData(WebPath.addAliYunUrlIfNeed(item.getFileUrl()), item.getDuration() * 1000);
        }
    }
}

/*
 * Binds each high-score record to a row of item_high_score_body, showing avatar, display name,
 * submission time and a result. The base adapter calls convert once for each bound row. convert
 * reads the global HomeWorkGlobalVar.isShowWorkLevel flag at bind time: when it is set the row
 * shows totalLevel, otherwise it shows the score styled by getSpannable.
 */
package com.brasavia.homework.homeworkreport.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.homeworkreport.entity.HighScoreEntity;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.TimeUtils;

import java.util.List;

public class HighScoreAdapter extends BaseQuickAdapter<HighScoreEntity, BaseViewHolder> {

    public HighScoreAdapter(List<HighScoreEntity> data) {
        super(R.layout.item_high_score_body, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HighScoreEntity item) {
        // A null or empty avatar loads the bundled default image. Both branches load into
        // img_avatar, so a recycled row gets a fresh image either way.
        if (TextUtils.isEmpty(item.getAvatar())) {
            ImageView imgDefault = helper.getView(R.id.img_avatar);
            Glide.with(mContext).load(R.mipmap.home_avatar_login).into(imgDefault);
        } else {
            ImageView imageView = helper.getView(R.id.img_avatar);
            Glide.with(mContext).load(item.getAvatar()).into(imageView);
        }
        // submitTimeStamp is taken as milliseconds and formatted to the minute. A totalScore of 95
        // becomes the text 95 followed by the unit character.
        helper.setText(R.id.tv_name, item.getDisplayName())
                .setText(R.id.tv_time, String.format("提交时间: %s", TimeUtils.millis2String(item.getSubmitTimeStamp(), "yyyy-MM-dd HH:mm")))
                .setText(R.id.tv_score_number, HomeWorkGlobalVar.isShowWorkLevel ? item.getTotalLevel() : getSpannable(String.format("%s分", item.getTotalScore())));
    }

    /**
     * Shrinks only the last character. false makes AbsoluteSizeSpan treat the dpOf result as
     * pixels. The text must be non-empty, or the span start would be -1.
     */
    private SpannableString getSpannable(String text) {
        SpannableString spannableString = new SpannableString(text);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ResKtxKt.dpOf(R.dimen.sp_12), false);
        spannableString.setSpan(sizeSpan, text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}

/*
 * Binds each student row to its name, student code and avatar, loading the avatar through Rpicasso
 * or falling back to the default drawable.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statisticsDetail;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.bean.BeanCourseWareStudy;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class StudyStatisticsDetailAdapter extends BaseAdapter<BeanCourseWareStudy, BaseViewHolder> {

    /**
     * The data list may be null: the detail fragment starts with null and fills the list later
     * through setNewData.
     */
    public StudyStatisticsDetailAdapter(@LayoutRes int layoutResId, @Nullable List<BeanCourseWareStudy> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCourseWareStudy item) {
        helper.setText(R.id.tv_stu_name, item.getName());
        helper.setText(R.id.tv_stu_member, item.getStuCode());
        // An empty or null avatar skips loading and shows the default avatar. While a load is pending or after it fails, the
        // default avatar is shown.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            Rpicasso.getPicasso(mContext).load(item.getAvatar()).
                    error(R.drawable.defult_avatar)
                    .placeholder(R.drawable.defult_avatar)
                    .into((ImageView) helper.getView(R.id.img_stu_avator));
        } else {
            ImageView avatarView = (ImageView) helper.getView(R.id.img_stu_avator);
            // Row views are recycled, so a load started for an earlier row's avatar is cancelled
            // here. Otherwise it could finish later and put that student's picture into this row.
            Rpicasso.getPicasso(mContext).cancelRequest(avatarView);
            avatarView.setImageResource(R.drawable.defult_avatar);
        }
    }
}

/*
 * Fills each course row with its title, study hours, either a progress bar or a completion icon,
 * and a cover image loaded through a shared Picasso instance.
 */
package com.rallevel.app_icve.app.maindetail.course;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.course.bean.BeanIcveMyCourseBase;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class IcveMyCourseAdapter extends BaseAdapter<BeanIcveMyCourseBase.BeanIcveCourse, BaseViewHolder> {

    public IcveMyCourseAdapter(int layoutResId, @Nullable List<BeanIcveMyCourseBase.BeanIcveCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanIcveMyCourseBase.BeanIcveCourse item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_teacher_name, "学时："+item.getStudyhours());
        // Progress is written even when the next lines hide the bar.
        helper.setProgress(R.id.progress_bar, (int) item.getSCHEDULE());
        // getSch() equal to 1 marks a finished course: the bar hides and the completion icon
        // shows, while any other value does the reverse. Both visibilities are set on every bind
        // because rows are recycled.
        helper.setVisible(R.id.progress_bar,item.getSch()!=1);
        helper.setVisible(R.id.iv_complete,item.getSch()==1);
        // A null or empty cover skips the load and clears the recycled ImageView.
        if (!TextUtils.isEmpty(item.getCover())) {
            Rpicasso.getPicasso(mContext).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_cover), new SimpleTarget((ImageView) helper.getView(R.id.iv_cover)));
        } else {
            Rpicasso.getPicasso(mContext).cancelRequest((ImageView) helper.getView(R.id.iv_cover));
            ((ImageView) helper.getView(R.id.iv_cover)).setImageDrawable(null);
        }
    }
}

/*
 * Fills one course row with its unit name, title and cover image. A non-empty cover address is
 * loaded through the shared Picasso instance into the row's image view.
 */
package com.rallevel.app_icve.app.maindetail.searchcourse;

import android.text.TextUtils;
import android.widget.ImageView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class IcveSearchCourseAdapter extends BaseAdapter<BeanIcveAllCourseBase.BeanIcveAllCourse, BaseViewHolder> {
    public IcveSearchCourseAdapter(int layoutResId, List<BeanIcveAllCourseBase.BeanIcveAllCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanIcveAllCourseBase.BeanIcveAllCourse item) {
        helper.setText(R.id.tv_school_name, item.getUnitname());
        helper.setText(R.id.tv_title, item.getTitle());
        // Rows are recycled, so the empty-cover branch is needed. Without it, a row reused from a
        // course that had a cover could show the old picture, or receive it later from a load
        // still in flight.
        if (!TextUtils.isEmpty(item.getCover())) {
            Rpicasso.getPicasso(mContext).load
                    (item.getCover()).into((ImageView) helper.getView(R.id.iv_cover),
                    new SimpleTarget((ImageView) helper.getView(R.id.iv_cover)));
        } else {
            Rpicasso.getPicasso(mContext).cancelRequest((ImageView) helper.getView(R.id.iv_cover));
            ((ImageView) helper.getView(R.id.iv_cover)).setImageDrawable(null);
        }
    }
}

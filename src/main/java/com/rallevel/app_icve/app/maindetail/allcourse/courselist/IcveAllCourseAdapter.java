/*
 * Fills each course row from a course entry with the unit name, the title and a cover image loaded
 * through the shared Picasso instance.
 */
package com.rallevel.app_icve.app.maindetail.allcourse.courselist;

import android.text.TextUtils;
import android.widget.ImageView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.seltavex.compentservice.utils.Rpicasso;
import com.seltavex.compentservice.utils.SimpleTarget;

import java.util.List;

public class IcveAllCourseAdapter extends BaseAdapter<BeanIcveAllCourseBase.BeanIcveAllCourse, BaseViewHolder> {
    public IcveAllCourseAdapter(int layoutResId, List<BeanIcveAllCourseBase.BeanIcveAllCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanIcveAllCourseBase.BeanIcveAllCourse item) {
        helper.setText(R.id.tv_school_name, item.getUnitname());
        helper.setText(R.id.tv_title, item.getTitle());
        if (!TextUtils.isEmpty(item.getCover()))
            Rpicasso.getPicasso(mContext).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_cover), new SimpleTarget((ImageView) helper.getView(R.id.iv_cover)));
        else {
            Rpicasso.getPicasso(mContext).cancelRequest((ImageView) helper.getView(R.id.iv_cover));
            ((ImageView) helper.getView(R.id.iv_cover)).setImageDrawable(null);
        }
    }
}

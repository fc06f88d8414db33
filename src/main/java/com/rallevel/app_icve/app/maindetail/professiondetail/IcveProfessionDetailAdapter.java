/*
 * Fills one list row per course with the school name and title, and shows the cover image through
 * Rpicasso, using default_coursecover as both the placeholder and the error image. Rows are
 * reused, so both branches must leave the cover view in a known state.
 */
package com.rallevel.app_icve.app.maindetail.professiondetail;

import android.text.TextUtils;
import android.widget.ImageView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class IcveProfessionDetailAdapter extends BaseAdapter<BeanIcveAllCourseBase.BeanIcveAllCourse, BaseViewHolder> {
    public IcveProfessionDetailAdapter(int layoutResId, List<BeanIcveAllCourseBase.BeanIcveAllCourse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanIcveAllCourseBase.BeanIcveAllCourse item) {
        helper.setText(R.id.tv_school_name, item.getUnitname())
                .setText(R.id.tv_title, item.getTitle());
        // An empty cover URL makes no request and shows the default cover.
        if (!TextUtils.isEmpty(item.getCover())) {
            Rpicasso.getPicasso(mContext).load(item.getCover()).error(R.drawable.default_coursecover).placeholder(R.drawable.default_coursecover).into((ImageView) helper.getView(R.id.iv_cover));
        } else {
            // Cancelling any pending load on this reused view keeps an earlier row's image from
            // arriving later and replacing the default cover.
            ImageView cover = helper.getView(R.id.iv_cover);
            Rpicasso.getPicasso(mContext).cancelRequest(cover);
            cover.setImageResource(R.drawable.default_coursecover);
        }
    }
}

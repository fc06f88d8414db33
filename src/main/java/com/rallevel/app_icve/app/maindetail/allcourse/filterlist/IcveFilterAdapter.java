/*
 * Binds each filter entry to a row by writing its project name into the title view of the layout
 * the caller passes in.
 */
package com.rallevel.app_icve.app.maindetail.allcourse.filterlist;

import androidx.annotation.Nullable;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveFilterBase;

import java.util.List;

public class IcveFilterAdapter extends BaseAdapter<BeanIcveFilterBase.BeanIcveFilter,BaseViewHolder>{

    public IcveFilterAdapter(int layoutResId, @Nullable List<BeanIcveFilterBase.BeanIcveFilter> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanIcveFilterBase.BeanIcveFilter item) {
        helper.setText(R.id.tv_title,item.getProjectName());
    }
}

/*
 * Shows ClassRoomModel items as rows of item_device_layout, writing each item's getClsname value
 * into tv_class_name.
 */
package com.brasavia.classroom.connroom.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.classroom.lib.R;
import com.brasavia.lib_connect.multicast.ClassRoomModel;

public class DeviceFragmentAdapter extends BaseQuickAdapter<ClassRoomModel, BaseViewHolder> {
    public DeviceFragmentAdapter() {
        super(R.layout.item_device_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassRoomModel item) {
        helper.setText(R.id.tv_class_name, item.getClsname());
    }
}

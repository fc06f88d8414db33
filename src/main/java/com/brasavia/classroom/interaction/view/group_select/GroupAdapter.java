/*
 * Adapter for a group picker list that shows each group's name and number and marks the row
 * selected from the bean's flag.
 */
package com.brasavia.classroom.interaction.view.group_select;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.classroom.lib.R;

class GroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {

    public GroupAdapter() {
        super(R.layout.item_dialog_select_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        helper.setText(R.id.tv_group_name, item.getGroupName())
                .setText(R.id.tv_group_num, String.valueOf(item.getGroupNum()));
        // Set on every bind, true or false, so a recycled row does not keep another group's
        // selection.
        helper.itemView.setSelected(item.isSelected());
    }
}

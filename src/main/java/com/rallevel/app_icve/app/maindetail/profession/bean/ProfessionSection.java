/*
 * Represents one collapsible group header in the majors list. It holds its title and, through
 * AbstractExpandableItem, the majors shown when the group is expanded.
 */
package com.rallevel.app_icve.app.maindetail.profession.bean;

import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.app.maindetail.profession.IcveProfessionAdapter;

/**
 * 专业列表的分组头（国家级、省级、校级…），展开后显示其下的专业。
 */
public class ProfessionSection extends AbstractExpandableItem<BeanProfessionBase.BeanProfession> implements MultiItemEntity {
    private final String header;

    public ProfessionSection(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }

    @Override
    public int getItemType() {
        // Tells IcveProfessionAdapter to draw this entry with its parent-cell layout.
        return IcveProfessionAdapter.PARENT_CELL;
    }

    @Override
    public int getLevel() {
        // Level 0 marks a top-level entry in the expandable list.
        return 0;
    }
}

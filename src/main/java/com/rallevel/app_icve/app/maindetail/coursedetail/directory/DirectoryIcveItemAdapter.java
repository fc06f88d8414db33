/*
 * Binds a four-level course directory list in a RecyclerView: module rows, chapter rows and two
 * kinds of resource rows. The constructor registers one layout per view type. convert picks a
 * branch by the holder's view type, casts the item to the matching bean, and fills in the title,
 * type label, study-status colours and arrow icon. Each branch registers one clickable child view,
 * so its clicks reach the adapter's child-click listener. selectItem lets the caller expand or
 * collapse an expandable row at a given position.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.directory;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.prinono.widget.recyclerview.entity.AbstractExpandableItem;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.BeanDirectoryBase;

import java.util.List;

public class DirectoryIcveItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * View-type keys passed to addItemType and matched in convert. An item's type must be one of
     * these four, and the item must be the bean class its branch casts to, or the cast fails.
     */
    public static final int PARENT_CELL = 0;     //父节点
    public static final int CHILD_CELL = 1;      //子节点
    public static final int LEAF_CELL = 2;       //叶子节点
    /**
     * LEAF2_CELL rows take only KnowledgeBean items, while LEAF_CELL rows accept either a
     * SourselistBean or a KnowledgeBean.
     */
    public static final int LEAF2_CELL = 3;       //叶子节点

    public DirectoryIcveItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each type gets its own layout, so every view id that a branch of convert uses must exist
        // in the layout registered for that branch's type.
        addItemType(PARENT_CELL, R.layout.item_directory_parent_layout);
        addItemType(CHILD_CELL, R.layout.item_directory_child_layout);
        addItemType(LEAF_CELL, R.layout.item_directory_leaf_layout);
        addItemType(LEAF2_CELL, R.layout.item_directory_leaf2_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Branching on the holder's view type, not on instanceof, ties each branch to the layout
        // that was inflated for that type.
        switch (helper.getItemViewType()) {
            case PARENT_CELL:
                BeanIcveCourseDetailBase.SlistBean cellData = (BeanIcveCourseDetailBase.SlistBean) item;
                helper.setBackgroundRes(R.id.fl_module, R.drawable.shape_stroke_corner_5dp_grey);
                // A non-empty cell type marks a module row that is itself a resource: its title
                // gets a type label and four spaces in front, and the arrow is hidden. Example:
                // cell type "docx" with title "Intro" shows "word    Intro".
                if (!TextUtils.isEmpty(cellData.getCellType())) {
                    String cellType = cellData.getCellType();
                    String type = cellData.getCellType();
                    // Known types map to a short label. Any other value falls through to default
                    // and is shown as the raw cell type string.
                    switch (type) {
                        case "text":
                            cellType = "文档";
                            break;
                        case "video":
                            cellType = "视频";
                            break;
                        case "doc":
                        case "docx":
                            cellType = "word";
                            break;
                        case "xls":
                        case "xlsx":
                            cellType = "excel";
                            break;
                        case "ppt":
                        case "pptx":
                            cellType = "ppt";
                            break;
                        case "audio":
                            cellType = "音频";
                            break;
                        case "image":
                            cellType = "图片";
                            break;
                        case "question":
                            cellType = "测验";
                            break;
                        default:
                            break;
                    }
                    helper.setText(R.id.tv_cell_title, cellType + "    " + cellData.getTitle());
                    helper.setVisible(R.id.iv_arrow, false);
                } else {
                    // Without a cell type the row is a plain container, so only the title shows
                    // and the arrow is visible.
                    helper.setText(R.id.tv_cell_title, cellData.getTitle());
                    helper.setVisible(R.id.iv_arrow, true);
                }
                // Status "1" draws the title in the main colour. Anything else, including null
                // (the literal is the receiver of equals), uses the light font colour.
                if ("1".equals(cellData.getStatus())) {
                    helper.setTextColor(R.id.tv_cell_title, ContextCompat.getColor(mContext, R.color.mainColor));
                } else {
                    helper.setTextColor(R.id.tv_cell_title, ContextCompat.getColor(mContext, R.color.font_color_light));
                }
                // Registers fl_module as a clickable child, so its clicks go to the adapter's
                // child-click listener.
                helper.addOnClickListener(R.id.fl_module);
                // The arrow icon is set from the expanded state even when the arrow is hidden:
                // down means expanded, right means collapsed.
                if (cellData.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                break;
            case CHILD_CELL:
                BeanDirectoryBase.ChapterList.ChapterBean childCellData = (BeanDirectoryBase.ChapterList.ChapterBean) item;
                helper.setText(R.id.tv_child_cell_title, childCellData.getTitle());
                // fl_topic is the clickable child for chapter rows.
                helper.addOnClickListener(R.id.fl_topic);
                // Chapter type 2 hides the arrow. Other types show it.
                if (childCellData.getChapterType() == 2) {
                    helper.setVisible(R.id.iv_arrow, false);
                } else {
                    helper.setVisible(R.id.iv_arrow, true);
                }
                if (childCellData.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));
                break;
            case LEAF_CELL:
                // Defaults for an item that is neither bean type: no title is set, resType 0 falls
                // to the default label, and cellType stays empty.
                String cellType = "";
                int resType = 0;
                BeanDirectoryBase.ChapterList.SourselistBean sourseBean = null;
                BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean knowledgeBean = null;
                // LEAF_CELL rows can hold either bean, so the item is tested with instanceof
                // instead of being cast directly.
                if (item instanceof BeanDirectoryBase.ChapterList.SourselistBean) {
                    sourseBean = (BeanDirectoryBase.ChapterList.SourselistBean) item;
                } else if (item instanceof BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) {
                    knowledgeBean = (BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) item;
                }
                if (sourseBean != null) {
                    helper.setText(R.id.tv_child_cell_title, sourseBean.getTitle());
                    resType = sourseBean.getResType();
                    cellType = sourseBean.getCellType();
                    // Status "1" uses the filled study badge with white text. Other values use the
                    // outlined badge in the main colour.
                    if (sourseBean.getStatus().equals("1")) {
                        helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_study);
                        helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.white));
                    } else  {
                        helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_no_study);
                        helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.mainColor));
                    }
                } else if (knowledgeBean != null) {
                    helper.setText(R.id.tv_child_cell_title, knowledgeBean.getTitle());
                    resType = knowledgeBean.getResType();
                    cellType = knowledgeBean.getCellType();
                    // Knowledge items in this branch always get the unstudied badge, whatever
                    // their status. Only LEAF2_CELL rows read a KnowledgeBean's status.
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_no_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.mainColor));
                }
                // resType picks the badge label. Only type 4 looks further, at the cell type,
                // which holds a file extension or media kind.
                switch (resType) {
                    case 1:
                        helper.setText(R.id.tv_cell_type, "视频");
                        break;
                    case 2:
                        helper.setText(R.id.tv_cell_type, "测验");
                        break;
                    case 3:
                        helper.setText(R.id.tv_cell_type, "讨论");
                        break;
                    case 4:
                        // Example: resType 4 with cell type "xlsx" shows "excel". An extension not
                        // listed, such as "pdf", falls to default and shows the generic document
                        // label.
                        switch (cellType) {
                            case "doc":
                            case "docx":
                                helper.setText(R.id.tv_cell_type, "word");
                                break;
                            case "xls":
                            case "xlsx":
                                helper.setText(R.id.tv_cell_type, "excel");
                                break;
                            case "ppt":
                            case "pptx":
                                helper.setText(R.id.tv_cell_type, "ppt");
                                break;
                            case "image":
                                helper.setText(R.id.tv_cell_type, "图片");
                                break;
                            case "audio":
                                helper.setText(R.id.tv_cell_type, "音频");
                                break;
                            case "flash":
                                helper.setText(R.id.tv_cell_type, "Flash");
                                break;
                            default:
                                helper.setText(R.id.tv_cell_type, "文档");

                        }
                        break;
                    case 5:
                        helper.setText(R.id.tv_cell_type, "富文本");
                        break;
                    case 6:
                        helper.setText(R.id.tv_cell_type, "知识点");
                        break;
                    // Any resType outside 1 to 6 shows the "other" label, including the 0 left
                    // when the item matched neither bean.
                    default:
                        helper.setText(R.id.tv_cell_type, "其它");
                        break;
                }
                // fl_cell is the clickable child for LEAF_CELL rows.
                helper.addOnClickListener(R.id.fl_cell);
                break;
            case LEAF2_CELL:
                // Uses the same badge and label rules as LEAF_CELL, but only for KnowledgeBean
                // items. Here the status is honoured, and fl_child_cell is the clickable child.
                BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean cellData2 = (BeanDirectoryBase.ChapterList.SourselistBean.KnowledgeBean) item;
                helper.setText(R.id.tv_child_cell_title, cellData2.getTitle());
                if (cellData2.getStatus().equals("1")) {
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.white));
                } else  {
                    helper.setBackgroundRes(R.id.tv_cell_type, R.drawable.res_shapes_no_study);
                    helper.setTextColor(R.id.tv_cell_type, ContextCompat.getColor(mContext, R.color.mainColor));
                }
                switch (cellData2.getResType()) {
                    case 1:
                        helper.setText(R.id.tv_cell_type, "视频");
                        break;
                    case 2:
                        helper.setText(R.id.tv_cell_type, "测验");
                        break;
                    case 3:
                        helper.setText(R.id.tv_cell_type, "讨论");
                        break;
                    case 4:
                        switch (cellData2.getCellType()) {
                            case "doc":
                            case "docx":
                                helper.setText(R.id.tv_cell_type, "word");
                                break;
                            case "xls":
                            case "xlsx":
                                helper.setText(R.id.tv_cell_type, "excel");
                                break;
                            case "ppt":
                            case "pptx":
                                helper.setText(R.id.tv_cell_type, "ppt");
                                break;
                            case "image":
                                helper.setText(R.id.tv_cell_type, "图片");
                                break;
                            case "audio":
                                helper.setText(R.id.tv_cell_type, "音频");
                                break;
                            case "flash":
                                helper.setText(R.id.tv_cell_type, "Flash");
                                break;
                            default:
                                helper.setText(R.id.tv_cell_type, "文档");

                        }
                        break;
                    case 5:
                        helper.setText(R.id.tv_cell_type, "富文本");
                        break;
                    case 6:
                        helper.setText(R.id.tv_cell_type, "知识点");
                        break;
                    default:
                        helper.setText(R.id.tv_cell_type, "其它");
                        break;
                }
                helper.addOnClickListener(R.id.fl_child_cell);
                break;
        }
    }

    /**
     * 点击部分子项目收缩展开
     */
    public void selectItem(AbstractExpandableItem item, int pos) {
        // The item's expanded flag decides the direction, while pos decides which row is changed,
        // so both must refer to the same row.
        if (item.isExpanded()) {
            collapse(pos, true);
        } else {
            expand(pos, true);
        }
    }
}

/*
 * Binds a two-level list of profession entries: section headers that expand or collapse when
 * tapped, and child cells showing a project name and a cover image. The constructor maps each
 * view-type code to a layout. convert switches on the holder's view type and casts the item to
 * match, so any list passed in must hold ProfessionSection items under PARENT_CELL and
 * BeanProfessionBase.BeanProfession items under CHILD_CELL.
 */
package com.rallevel.app_icve.app.maindetail.profession;

import android.text.TextUtils;
import android.widget.ImageView;

import com.prinono.widget.recyclerview.BaseViewHolder;
import com.prinono.widget.recyclerview.adapter.BaseMultiItemQuickAdapter;
import com.prinono.widget.recyclerview.entity.MultiItemEntity;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.profession.bean.BeanProfessionBase;
import com.rallevel.app_icve.app.maindetail.profession.bean.ProfessionSection;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class IcveProfessionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type codes registered in the constructor; the fragment's span lookup gives CHILD_CELL
     * one grid column and any other type the full row.
     */
    public static final int PARENT_CELL = 0;
    public static final int CHILD_CELL = 1;

    public IcveProfessionAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(PARENT_CELL, R.layout.item_directory_parent_layout);
        addItemType(CHILD_CELL, R.layout.icve_item_main_course_profession);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case PARENT_CELL:
                ProfessionSection professionSection = (ProfessionSection) item;
                helper.setText(R.id.tv_cell_title, professionSection.getHeader());
                // isExpanded is read at click time, not bind time, and getLayoutPosition gives the
                // row's current place after earlier expands have inserted rows above it; true asks
                // the base adapter to animate the change.
                helper.itemView.setOnClickListener(v -> {
                    if (professionSection.isExpanded()) {
                        collapse(helper.getLayoutPosition(), true);
                    } else {
                        expand(helper.getLayoutPosition(), true);
                    }

                });

                // The arrow shows the state at bind time, pointing down when expanded and right
                // when collapsed.
                if (professionSection.isExpanded()) {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_down_arrow));
                } else {
                    helper.setImageDrawable(R.id.iv_arrow, mContext.getResources().getDrawable(R.drawable.ic_svg_right_arrow));

                }
                break;
            case CHILD_CELL:
                BeanProfessionBase.BeanProfession childItemType = (BeanProfessionBase.BeanProfession) item;
                helper.setText(R.id.tv_name, childItemType.getProjectName());
                // An empty image URL skips loading; any pending load for the view is cancelled and
                // the cover is cleared.
                if (!TextUtils.isEmpty(childItemType.getProImg())) {
                    // A failed download shows ic_load_error in place of the cover.
                    Rpicasso.getPicasso(mContext).load(childItemType.getProImg()).error(R.drawable.ic_load_error).into((ImageView) helper.getView(R.id.im_cover));
                } else {
                    Rpicasso.getPicasso(mContext).cancelRequest((ImageView) helper.getView(R.id.im_cover));
                    helper.setImageDrawable(R.id.im_cover, null);
                }
                break;
            // Any other view type is left unbound.
            default:
        }
    }
}

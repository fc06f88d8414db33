/*
 * Binds each search result to a single layout showing the project name and its cover image. The
 * fragment supplies the rows through replaceData.
 */
package com.rallevel.app_icve.app.maindetail.profession;

import android.text.TextUtils;
import android.widget.ImageView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.profession.bean.BeanProfessionBase;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.List;

public class IcveProfessionSearchAdapter extends BaseAdapter<BeanProfessionBase.BeanProfession, BaseViewHolder> {

    public IcveProfessionSearchAdapter(int layoutResId, List<BeanProfessionBase.BeanProfession> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanProfessionBase.BeanProfession item) {
        helper.setText(R.id.tv_pfname, item.getProjectName());
        // An empty image URL skips loading and clears the cover view.
        if (!TextUtils.isEmpty(item.getProImg())) {
            // A failed download shows ic_load_error in place of the cover.
            Rpicasso.getPicasso(mContext).load(item.getProImg()).error(R.drawable.ic_load_error).into((ImageView) helper.getView(R.id.ipb_cover));
        } else {
            Rpicasso.getPicasso(mContext).cancelRequest((ImageView) helper.getView(R.id.ipb_cover));
            ((ImageView) helper.getView(R.id.ipb_cover)).setImageDrawable(null);
        }
    }
}

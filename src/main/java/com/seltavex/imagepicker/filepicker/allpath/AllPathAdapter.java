package com.seltavex.imagepicker.filepicker.allpath;

import android.content.res.Resources;
import android.widget.ImageView;

import com.drabelia.c30Online.screen.bean.FileBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.seltavex.imagepicker.R;

import java.util.List;

public class AllPathAdapter extends BaseAdapter<FileBean, BaseViewHolder> {

    public AllPathAdapter(int layoutResId, List<FileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        // The suffix match ignores the dot and is case-sensitive. "report.PDF" falls through,
        // while a folder named "mydoc" gets the Word icon. "xls" does not match "xlsx", so both
        // suffixes are listed.
        if (item.getFileName().endsWith("xls") || item.getFileName().endsWith("xlsx")) {
            helper.setImageDrawable(R.id.file_icon, mContext.getResources().getDrawable(R.drawable.vw_ic_excel));
        } else if (item.getFileName().endsWith("doc") || item.getFileName().endsWith("docx")) {
            helper.setImageDrawable(R.id.file_icon, mContext.getResources().getDrawable(R.drawable.vw_ic_word));
        } else if (item.getFileName().endsWith("ppt") || item.getFileName().endsWith("pptx")) {
            helper.setImageDrawable(R.id.file_icon, mContext.getResources().getDrawable(R.drawable.vw_ic_ppt));
        } else if (item.getFileName().endsWith("pdf")) {
            helper.setImageDrawable(R.id.file_icon, mContext.getResources().getDrawable(R.drawable.vw_ic_pdf));
        } else if (item.getFileName().endsWith("txt")) {
            helper.setImageDrawable(R.id.file_icon, mContext.getResources().getDrawable(R.drawable.vw_ic_txt));
        } else if (item.getFileName().endsWith("png") || item.getFileName().endsWith("jpg") || item.getFileName().endsWith("jpeg") || item.getFileName().endsWith("gif") || item.getFileName().endsWith("bmp") || item.getFileName().endsWith("mp4")) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext)
                    .load(item.getFilePath())
                    .apply(requestOptions.centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((ImageView) helper.getView(R.id.file_icon));
        } else {
            // Uses the icon chosen when the list was built. A folder whose listing failed never
            // had one set, so a missing resource is caught here.
            try {
                helper.setImageDrawable(R.id.file_icon, mContext.getResources().getDrawable(item.getFileIcon()));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        helper.setText(R.id.file_name, item.getFileName());
    }

}

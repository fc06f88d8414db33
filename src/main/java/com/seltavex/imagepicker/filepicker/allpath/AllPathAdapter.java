/*
 * Binds each FileBean to a row that shows its name and an icon. The icon is chosen by file suffix:
 * office, PDF and text files get fixed drawables. Images and mp4 files are loaded from their path
 * by Glide as thumbnails. Everything else, including directories, uses the icon id that
 * AllPathActivity stored in the bean.
 */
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
import java.util.Locale;

public class AllPathAdapter extends BaseAdapter<FileBean, BaseViewHolder> {

    public AllPathAdapter(int layoutResId, List<FileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        // The suffix match includes the dot and ignores case. ".xls" does not match ".xlsx",
        // so both suffixes are listed.
        Glide.with(mContext).clear((ImageView) helper.getView(R.id.file_icon));
        // Lower-casing with Locale.ROOT makes "PHOTO.JPG" match ".jpg", and it works the same
        // under any device locale.
        String name = item.getFileName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
            helper.setImageDrawable(R.id.file_icon, mContext.getResources().getDrawable(R.drawable.vw_ic_excel));
        } else if (name.endsWith(".doc") || name.endsWith(".docx")) {
            helper.setImageDrawable(R.id.file_icon, mContext.getResources().getDrawable(R.drawable.vw_ic_word));
        } else if (name.endsWith(".ppt") || name.endsWith(".pptx")) {
            helper.setImageDrawable(R.id.file_icon, mContext.getResources().getDrawable(R.drawable.vw_ic_ppt));
        } else if (name.endsWith(".pdf")) {
            helper.setImageDrawable(R.id.file_icon, mContext.getResources().getDrawable(R.drawable.vw_ic_pdf));
        } else if (name.endsWith(".txt")) {
            helper.setImageDrawable(R.id.file_icon, mContext.getResources().getDrawable(R.drawable.vw_ic_txt));
        } else if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".mp4")) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(mContext)
                    .load(item.getFilePath())
                    .apply(requestOptions.centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((ImageView) helper.getView(R.id.file_icon));
        } else {
            // Directories and unrecognised files fall through to the id set in list_init. If that
            // id does not resolve to a resource, the icon is cleared instead of the bind failing.
            try {
                helper.setImageDrawable(R.id.file_icon, mContext.getResources().getDrawable(item.getFileIcon()));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                helper.setImageDrawable(R.id.file_icon, null);
            }
        }
        helper.setText(R.id.file_name, item.getFileName());
    }

}

/*
 * Shows a list of image paths or URLs as Glide thumbnails, each with a delete icon whose
 * visibility follows one flag shared by the whole adapter. Taps on that icon go to the library's
 * child-click listener.
 */
package com.brasavia.classroom.interaction.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.classroom.lib.R;

public class AnswerImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	private boolean showDelete = true;

	public AnswerImageAdapter() {
		super(R.layout.item_answer_image);
	}

	/**
	 * Every row is redrawn, so rows already on screen pick up the new flag.
	 */
	public void setShowDelete(boolean showDelete) {
		this.showDelete = showDelete;
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		ImageView iv = helper.getView(R.id.iv_answer_img);
		helper.setGone(R.id.iv_answer_delete, showDelete);
		Glide.with(mContext).load(item)
			 .thumbnail(0.2f)
			 .into(iv);
		helper.addOnClickListener(R.id.iv_answer_delete);
	}
}

/*
 * Renders one checkbox per answer choice from a plain model, with an optional right or wrong
 * marker beside it. All state lives in each model, so a change to a model shows only once its row
 * is bound again.
 */
package com.brasavia.classroom.interaction.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brasavia.classroom.lib.R;

public class CheckBoxGroupAdapter extends BaseQuickAdapter<CheckBoxGroupAdapter.CheckBoxModel, BaseViewHolder> {


	public CheckBoxGroupAdapter() {
		super(R.layout.view_answer_checkbox);
	}

	@Override
	protected void convert(BaseViewHolder helper, CheckBoxModel item) {
		// setVisible hides with INVISIBLE rather than GONE, so the marker keeps its space. The row
		// layout does not shift when results are shown, and the right or wrong image is already
		// set when it appears.
		helper.setText(R.id.cb_choice, item.letter)
			  .setVisible(R.id.imv_result, item.bShowResult)
			  .setImageResource(R.id.imv_result, item.result ? R.mipmap.answer_right
					  : R.mipmap.answer_wrong)
			  .setChecked(R.id.cb_choice, item.isChecked);
	}

	public static class CheckBoxModel {
		public boolean bShowResult;
		public String letter;
		public boolean result;
		public boolean isChecked;
	}
}

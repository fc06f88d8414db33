/*
 * Binds each Directory to a row that shows its name in the folder title view. Taps on that title
 * are passed to the FolderListListener most recently given to setListener, and do nothing while no
 * listener is set.
 */
package com.drabelia.c30Online.screen.widge.choosefolder;

import android.view.View;
import android.widget.TextView;

import com.drabelia.c30Online.R;
import com.drabelia.c30Online.screen.bean.Directory;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;

import java.util.List;

public class FolderListAdapter extends BaseAdapter<Directory, BaseViewHolder> {

	public FolderListAdapter(int layoutResId, List<Directory> data) {
		super(layoutResId, data);
	}

	/**
	 * Receives the Directory whose row title was tapped.
	 */
	public interface FolderListListener {
		 void onFolderListClick(Directory item);

	}

	@Override
	protected void convert(BaseViewHolder holder,  Directory item) {
		holder.setText(R.id.tv_folder_title,item.getName());
		((TextView) holder.getView(R.id.tv_folder_title)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mListener != null) {
					mListener.onFolderListClick(item);
				}
			}
		});
	}

	/**
	 * The listener is read at click time, so one set or replaced after binding still takes effect.
	 */
	private FolderListListener mListener;

	public void setListener(FolderListListener listener) {
		mListener = listener;
	}
}

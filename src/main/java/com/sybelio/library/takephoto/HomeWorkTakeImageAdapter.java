/*
 * Backs the thumbnail strip with its own copy of the path list, drawing each path as a square cell
 * a quarter of the screen width, with a delete button. A tap on the delete button and an image
 * that fails to load both report the path to DelImgListener, which is expected to remove it and
 * call refreshImageLists again. Tapping a cell opens ImageActivity on the whole list, starting at
 * that position. The adapter is the shared click and download listener for every cell, so views
 * are told apart by their id and tag.
 */
package com.sybelio.library.takephoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.sybelio.library.takephoto.utils.TakePhotoToast;
import com.sybelio.library.views.AutoDownloadImgView;
import com.sybelio.utils.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkTakeImageAdapter extends BaseAdapter implements
		View.OnClickListener, AutoDownloadImgView.OnDownLoadListener {

	private static class ViewHolder {
		private AutoDownloadImgView imageView;

		private ImageButton deleteBtn;

		private RelativeLayout mrlImageLayout;
	}

	private Context mContext;
	/**
	 * A private copy: changes to the caller's list show only after the next refreshImageLists.
	 */
	private List<String> mImageUrlList = new ArrayList<String>();
	private LayoutInflater inflater;
	private DelImgListener mListener;

	/**
	 * -1 means the delete button keeps the icon from the layout.
	 */
	private int mDeleteBtnDrawableId = -1;

	public HomeWorkTakeImageAdapter(Context context) {
		this.mContext = context;
		inflater = LayoutInflater.from(context);
	}

	public void refreshImageLists(List<String> imageUrlList) {
		mImageUrlList.clear();
		mImageUrlList.addAll(imageUrlList);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mImageUrlList.size();
	}

	@Override
	public Object getItem(int position) {
		return mImageUrlList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String url = mImageUrlList.get(position);
		ViewHolder holder = null;
		// Inflated views are reused through the ViewHolder stored in the tag, so each bind below
		// must reset every per-row value.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.student_item_homework_img, null);
			holder.imageView = (AutoDownloadImgView) convertView
					.findViewById(R.id.student_photo_img);
			holder.deleteBtn = (ImageButton) convertView
					.findViewById(R.id.student_delete_btn);
			holder.mrlImageLayout = (RelativeLayout) convertView
					.findViewById(R.id.student_image_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Applied only for a custom icon; with -1 a reused view keeps whatever icon it already
		// has.
		if (mDeleteBtnDrawableId != -1) {
			holder.deleteBtn.setImageResource(mDeleteBtnDrawableId);
		}
		
		ViewGroup.LayoutParams params = holder.mrlImageLayout.getLayoutParams();
		params.width = DeviceInfo.getScreenWidth()/4;
		params.height = params.width;
		holder.mrlImageLayout.setLayoutParams(params);

		holder.imageView.setOnDownLoadListener(this);
		holder.deleteBtn.setOnClickListener(this);
		holder.mrlImageLayout.setOnClickListener(this);
		
		holder.imageView.setUrl(url);
		// onClick reads these tags back: the delete button carries the path and the cell carries
		// its position, so both are set again on every bind.
		holder.deleteBtn.setTag(url);
		holder.mrlImageLayout.setTag(position);
		return convertView;
	}

	public void setDelImageListener(DelImgListener listener) {
		this.mListener = listener;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Without a listener a delete tap does nothing.
		if (id == R.id.student_delete_btn && mListener != null) {
			String url = (String) v.getTag();
			mListener.deleteImage(url);
		} else if (id == R.id.student_image_item) {
			int pos = (Integer) v.getTag();
			Intent imgShow = new Intent(mContext, ImageActivity.class);
			ArrayList<ImageActivity.ImagePagerItem> imgList = new ArrayList<ImageActivity.ImagePagerItem>();
			// Each viewer item uses the same local path for the large image, the small image and
			// the id.
			List<String> tempImageUrlList = mImageUrlList;
			if(tempImageUrlList != null){
				for(String str : tempImageUrlList){
					ImageActivity.ImagePagerItem item = new ImageActivity.ImagePagerItem();
					item.mBigUrl = str;
					item.mSmallUrl = str;
					item.mId = str;
					imgList.add(item);
				}
			}
			imgShow.putExtra("key_intent_data",imgList);
			imgShow.putExtra("smblog.extra.begin_postion",pos);
			mContext.startActivity(imgShow);
		}
	}

	public interface DelImgListener {
		public void deleteImage(String fileName);
	}

	@Override
	public void onDownLoadFinish(String url, Drawable drawable) {
		if (!TextUtils.isEmpty(url)) {
			// A null drawable means the image could not be decoded; the path is removed through
			// the listener and a toast is shown, but only if a listener is set.
			if (drawable == null) {
				if(mListener!=null){
					mListener.deleteImage(url);
					TakePhotoToast.getCustomToast(R.string.student_pic_parse_fail)
						.show();
				}
			}
		}
	}

	public void setDelDrawableId(int id) {
		mDeleteBtnDrawableId = id;
	}
}

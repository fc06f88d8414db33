/*
 * Image viewer that takes its picture list from a JSON string in the "params" intent extra, rather
 * than from the extras ImageActivity uses. handleIntent parses that JSON, converts each picture
 * into an ImagePagerItem, and writes the list and the start index back into the intent under the
 * "key_intent_data" and "smblog.extra.begin_postion" keys.
 */
package com.sybelio.library.thirdhome.takephoto;

import android.os.Bundle;

import com.sybelio.library.takephoto.ImageActivity;
import com.sybelio.library.thirdhome.bean.ThirdHomeworkPreviewPicsFromJS;
import com.sybelio.utils.GsonUtils;
import com.sybelio.utils.Utils;

import java.util.ArrayList;

public class ThirdPhotoBrowerActivity extends ImageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void handleIntent(Bundle savedInstanceState) {
		String params = getIntent().getStringExtra("params");
		// When params is missing or empty, the intent is left untouched.
		if (!Utils.isStringEmpty(params)) {
			try {
				ThirdHomeworkPreviewPicsFromJS res = GsonUtils.getGsson().fromJson(params, ThirdHomeworkPreviewPicsFromJS.class);
				ArrayList<ImagePagerItem> childImageList = new ArrayList<ImagePagerItem>();
				// Each picture's single URL serves as the large URL, the small URL and the id, so
				// two entries with the same URL share an id.
				for (ThirdHomeworkPreviewPicsFromJS.PreviewPic item : res.getPics()) {
					ImagePagerItem imagePagerItem = new ImagePagerItem();
					imagePagerItem.mBigUrl = item.getUrl();
					imagePagerItem.mSmallUrl = item.getUrl();
					imagePagerItem.mId = item.getUrl();
					imagePagerItem.mTitle = item.getTitle();
					imagePagerItem.mComment = item.getDesc();
					childImageList.add(imagePagerItem);
				}
						
				getIntent().putExtra("key_intent_data", childImageList);
				getIntent().putExtra("smblog.extra.begin_postion", res.getIndex());

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}

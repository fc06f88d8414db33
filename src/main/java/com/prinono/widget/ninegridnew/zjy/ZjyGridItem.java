/*
 * Binds each cell of a three-column resource grid and opens a detail screen when a cell is tapped.
 * convert loads the item's thumbnail into the cell image and sets the play icon and framed
 * background from the item's category. itemClick passes the whole list and the tapped index to an
 * ARouter route, and the route depends on the user's role.
 */
package com.prinono.widget.ninegridnew.zjy;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.R;
import com.prinono.widget.ninegridnew.zjy.nine.NineGridItem;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.seltavex.compentservice.constant.sp.GlobalVariables;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.Rpicasso;

import java.util.ArrayList;
import java.util.List;

/**
 * describe ：资源中心的九宫格列表
 */

public class ZjyGridItem extends NineGridItem<ZjyNineGridBean> {
    @Override
    public void convert(final Context context, BaseViewHolder helper, final ZjyNineGridBean item) {
        final ImageView imageView = helper.getView(R.id.imageView);
        // Loading runs in a posted runnable so the image view has already been laid out. Before
        // layout, getWidth and getHeight can both be zero, and resize needs the real size.
        imageView.post(new Runnable() {
            @Override
            public void run() {
                Rpicasso.getPicasso(context)
                    .load(item.getThumbnail())
                    .resize(imageView.getWidth(), imageView.getHeight())
                    .centerCrop()
                    .placeholder(R.drawable.ic_default_image)
                    .into(imageView);
            }
        });
        final ImageView mediaIcon = helper.getView(R.id.image);
        final RelativeLayout itemLayout = helper.getView(R.id.nine_grid_item);
        // Recycled cells start with the icon hidden and no framed background.
        mediaIcon.setVisibility(View.GONE);
        itemLayout.setBackgroundResource(0);
        // An empty or null category keeps the reset state set above, so the cell shows no icon and
        // no frame.
        if (!TextUtils.isEmpty(item.getCategoryName())) {
            String categoryName = item.getCategoryName();
            switch (categoryName) {
                // Only this category shows the play icon and sets the framed background.
                case "视频":
                    mediaIcon.setVisibility(View.VISIBLE);
                    mediaIcon.setImageDrawable(context.getDrawable(R.drawable.ic_svg_media_play));
                    itemLayout.setBackgroundResource(R.drawable.bg_zjy_nine_grid_bg);
                    break;
                default:
                    mediaIcon.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void itemClick(BaseAdapter baseAdapter, View view, int position, List<ZjyNineGridBean> itemList) {
        // A tap that CommonUtil reports as coming too soon after the previous one is dropped
        // before any navigation.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }

        if (itemList == null) {
            return;
        }

        // The index must fall inside the list. For example, position 3 with a three-item list is
        // ignored.
        if (itemList.size() > 0 && position < itemList.size()) {

            // Role value 1 opens the review route, and every other value opens the blackboard
            // resource route, with the same two extras. The casts need the list to be an ArrayList
            // of Parcelable elements at runtime, or they throw ClassCastException.
            if (GlobalVariables.getRole() == 1) {
                ARouter.getInstance().build("/resource_center/ZjyReviewResourceActivity")
                    .withInt("currentIndex", position)
                    .withParcelableArrayList("resourceList", (ArrayList<? extends Parcelable>) itemList)
                    .navigation();
            } else {
                ARouter.getInstance().build("/resource_center/NewBlackBoardResourceActivity")
                    .withInt("currentIndex", position)
                    .withParcelableArrayList("resourceList", (ArrayList<? extends Parcelable>) itemList)
                    .navigation();
            }


        }

    }
}

/*
 * Shows a full-screen popup that lays out the whiteboard types given to the constructor as a grid
 * of round colored icons, and reports the tapped type to an ISelectWhiteBoard callback. The
 * constructor inflates the layout and wires the root tap, then initView sizes the window and
 * initGridView maps each type to a label, icon and color through parallel lookup arrays. The grid
 * scales up from its center on creation; item taps and root taps both go through close, which
 * shrinks the grid and then dismisses the window.
 */
package com.prinono.widget.other.paint;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.R;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopupAddWhiteBoard extends PopupWindow implements View.OnClickListener {

    private View mLlRoot;
    private Context mContext;
    private ISelectWhiteBoard mInterfaces;
    private View mView;
    private RecyclerView gview;

    private int[] icon = {R.drawable.whiteboard, R.drawable.image,
            R.drawable.camera};

    private int[] color_2 = {R.color.active_color1, R.color.active_color2, R.color.active_color3
            , R.color.active_color4, R.color.active_color6, R.color.active_color5};

    private String[] iconName = {"空白板", "照片", "拍照"};

    private int numColumns = 4;
    private WhiteBoardType[] types;
    /**
     * A type's position in this list is the shared index into icon, iconName and color_2, so this
     * order, not the enum's declaration order, decides which label, icon and color a type gets.
     */
    private List<WhiteBoardType> typeList = Arrays.asList(
            WhiteBoardType.blank, WhiteBoardType.image, WhiteBoardType.camera, WhiteBoardType.video
            , WhiteBoardType.courseware, WhiteBoardType.connect);
    private BaseAdapter<ActiveItem, BaseViewHolder> baseAdapter;

    /**
     * The order of types sets the grid order, and a tapped position is mapped back through this
     * same array.
     */
    public PopupAddWhiteBoard(Context mContext, ISelectWhiteBoard mInterfaces, WhiteBoardType[] types) {
        this.mContext = mContext;
        this.mInterfaces = mInterfaces;
        this.types = types;
        LayoutInflater mLiLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        mView = mLiLayoutInflater.inflate(R.layout.ppw_add_white_board, null);
        mLlRoot = mView.findViewById(R.id.rl_select_board_ppwRoot);
        // A tap on the root area around the grid closes the popup without selecting anything.
        mLlRoot.setOnClickListener(this);
        this.setContentView(mView);
        initView();
    }

    private void initView() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // Color 0 is fully transparent ARGB, so whatever lies behind the popup shows through
        // wherever the layout draws nothing.
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);
        gview = (RecyclerView) mView.findViewById(R.id.gvAddBoard);
        initGridView();
    }

    private void initGridView() {
        gview.setLayoutManager(new GridLayoutManager(mContext, numColumns));
        List<ActiveItem> list = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            // For example, camera is at position 2 in typeList, so its item gets icon[2],
            // iconName[2] and the resolved color of color_2[2].
            int index = typeList.indexOf(types[i]);
            // The resource id is resolved here, so ActiveItem.color holds a color value and not an
            // id.
            int color = mContext.getResources().getColor(color_2[index]);
            list.add(new ActiveItem(iconName[index], icon[index], color));
        }
        baseAdapter = new BaseAdapter<ActiveItem, BaseViewHolder>(R.layout.item_board_select, null) {
            @Override
            protected void convert(BaseViewHolder holder, ActiveItem item) {
                holder.setText(R.id.text, item.name);
                holder.setImageResource(R.id.image, item.icon);
                // A new oval drawable is built per bind so each item's background takes its own
                // color.
                GradientDrawable gd = new GradientDrawable();
                gd.setColor(item.color);
                gd.setCornerRadius(10);
                gd.setShape(GradientDrawable.OVAL);
                holder.getView(R.id.image).setBackground(gd);
            }
        };
        gview.setAdapter(baseAdapter);
        baseAdapter.setNewData(list);
        // Scales from zero to full size around the grid's center (pivot 0.5 of its own width and
        // height) over 500 ms.
        ScaleAnimation alphaAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(500);
        gview.startAnimation(alphaAnimation);
        baseAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                boardSelect(position);
            }
        });
    }

    private void boardSelect(int position) {
        // Items are added one per type in types order, so a valid position indexes types directly;
        // close runs in either case.
        if (position < types.length) {
            mInterfaces.selectBoardType(types[position]);
        }
        close();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_select_board_ppwRoot) {
            // Detaching the listener stops further taps during the 500 ms shrink from starting
            // another close.
            mLlRoot.setOnClickListener(null);
            close();
        }
    }

    private void close() {
        ScaleAnimation alphaAnimation = new ScaleAnimation(1.0f, 0f, 1.0f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(500);
        gview.startAnimation(alphaAnimation);
        // The delay matches the animation duration so the window is dismissed only after the
        // shrink finishes; the no-argument Handler posts to the looper of the thread calling
        // close.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 500);
    }

    private class GridViewItemListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            boardSelect(position);
        }
    }

    /**
     * One grid cell's label, drawable resource id and resolved background color.
     */
    private class ActiveItem {
        public String name;
        public int icon;
        public int color;

        public ActiveItem(String name, int icon, int color) {
            this.name = name;
            this.icon = icon;
            this.color = color;
        }
    }

    /**
     * Receives the chosen type before the popup starts closing.
     */
    public interface ISelectWhiteBoard {
        void selectBoardType(WhiteBoardType type);
    }

    public enum WhiteBoardType {
        blank, image, camera, video, connect, courseware
    }
}

/*
 * Shows a full-screen popup with a grid of ten pen colors and a grid of five stroke widths for the
 * whiteboard. The constructor inflates the layout, and initView builds both adapters. The color
 * and width passed in decide which cell starts with the filled ring. Tapping a cell dismisses the
 * popup, reports the choice through IselectedPaintColorOrWidth and saves it in SPUtils under
 * "paintColor" or "paintWidth". The static getLastColor reads those saved values back. Both
 * adapters read mPaintColor, because the width rings are drawn in the current color.
 */
package com.drabelia.c30Online.screen.widge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabelia.c30Online.R;
import com.drabelia.mkbase.utils.SPUtils;

/**
 * 白板画笔颜色差异选择
 */
public class PoupPaintColorSize extends PopupWindow implements View.OnClickListener {

    private View mView;
    private Context mContext;
    private GridView gvPaintColor, gvPaintSize;
    /**
     * Receives each chosen color or width from the cell click handlers.
     */
    private IselectedPaintColorOrWidth mOpration;
    private int mPaintColor, mPaintWidth;
    private Resources mRes;
    /**
     * Ten color resources that initView resolves into mPaintColorArr, so both arrays must keep the
     * same length.
     */
    private int[] mColorRes = {R.color.paint_01,
            R.color.paint_02, R.color.paint_03, R.color.paint_04, R.color.paint_05,
            R.color.paint_06, R.color.paint_07, R.color.paint_08, R.color.paint_09, R.color.paint_10};
    private int[] mPaintColorArr = new int[10];
    private PaintColorAdapter mColorAdapter;
    private PaintSizeAdapter mSizeAdapter;
    /**
     * Stroke widths offered, matched by position with paintSizeFontIconArr, which holds the text
     * size of each width's ring icon; both arrays must stay the same length.
     */
    private int[] paintSize = {1, 2, 3, 5, 9};
    private int[] paintSizeFontIconArr = {8, 12, 18, 25, 30};

    //选择颜色和宽度的回调
    public interface IselectedPaintColorOrWidth {
        void selectedPaintColor(int color);

        void selectedPaintWidth(int width);
    }

    public PoupPaintColorSize(Context context, int paintColor, int paintWidth, IselectedPaintColorOrWidth listener) {
        super();
        mContext = context;
        mPaintColor = paintColor;
        mOpration = listener;
        mPaintWidth = paintWidth;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.ppw_paint_color_size, null);
        setContentView(mView);
        ((RelativeLayout) mView.findViewById(R.id.rl_select_photo_ppwRoot)).setOnClickListener(this);
        initView();
    }

    private void initView() {
        gvPaintColor = mView.findViewById(R.id.gvPaintColor);
        gvPaintSize = mView.findViewById(R.id.gvPaintSize);
        // The popup fills the screen so its root view can catch taps beside the grids, which
        // onClick turns into a dismiss.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // Color 0 is fully transparent ARGB, so only the inflated layout is seen.
        setBackgroundDrawable(new ColorDrawable(0));
        mRes = mContext.getResources();
        // Resolves each resource id to an ARGB int once, so getView can compare it directly with
        // mPaintColor.
        for (int i = 0; i < mColorRes.length; i++) {
            mPaintColorArr[i] = mRes.getColor(mColorRes[i]);
        }
        if (mColorAdapter == null) {
            mColorAdapter = new PaintColorAdapter(mPaintColorArr);
        }
        gvPaintColor.setAdapter(mColorAdapter);
        if (mSizeAdapter == null) {
            mSizeAdapter = new PaintSizeAdapter();
        }
        gvPaintSize.setAdapter(mSizeAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_select_photo_ppwRoot) {
            dismiss();
        }
    }

    //颜色适配器
    private class PaintColorAdapter extends BaseAdapter {

        private int[] listColor;

        public PaintColorAdapter(int[] colors) {
            listColor = colors;
        }

        @Override
        public int getCount() {
            return listColor.length;
        }

        @Override
        public Object getItem(int position) {
            return listColor[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused when the grid passes one; every property that depends on
            // position is set again below.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ppw_paint_color, null);
            }
            final TextView tvOuter = convertView.findViewById(R.id.itemPaintColorOut);
            final TextView tvSelected = convertView.findViewById(R.id.itemPaintColorInner);
            // The boxed Integer from getItem unboxes to this cell's ARGB color.
            final int color = (int) getItem(position);
            // Uses the icon font that the TextViewEx constructor loads into its static field.
            tvOuter.setTypeface(TextViewEx.font);
            tvSelected.setTypeface(TextViewEx.font);
            tvSelected.setTextColor(color);
            tvSelected.setText(mContext.getResources().getString(R.string.icon_inner_ring));
            tvOuter.setTextColor(color);
            tvOuter.setText(mContext.getResources().getString(R.string.icon_circle_ring));
            // The cell whose color equals mPaintColor shows the inner ring; if the passed color
            // matches none of the ten, every cell shows the outer ring.
            if (mPaintColor == color) {
                tvSelected.setVisibility(View.VISIBLE);
                tvOuter.setVisibility(View.GONE);
            } else {
                tvSelected.setVisibility(View.GONE);
                tvOuter.setVisibility(View.VISIBLE);
            }
            // Only the outer ring has a listener, and it is gone on the selected cell, so tapping
            // the current color does nothing.
            tvOuter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvSelected.setVisibility(View.VISIBLE);
                    tvOuter.setVisibility(View.GONE);
                    dismiss();
                    mOpration.selectedPaintColor(color);
                    //作为用户习惯缓存到本地
                    SPUtils.getInstance().put("paintColor", color);
                    // The size adapter is refreshed because its rings are tinted with mPaintColor.
                    mPaintColor = color;
                    if (mSizeAdapter != null) {
                        mSizeAdapter.notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }
    }

    //画笔宽度适配器
    private class PaintSizeAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return paintSize.length;
        }

        @Override
        public Object getItem(int position) {
            return paintSize[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ppw_paint_size, null);
            }
            final TextView tvWidth = convertView.findViewById(R.id.item_ppw_paint_size_paintWidth);
            final TextView tvSelected = convertView.findViewById(R.id.item_ppw_paint_size_selected);
            TextView tvWidthNumber = convertView.findViewById(R.id.item_ppw_paint_size_paintWidthTv);
            // Shows the width as two digits, e.g. width 5 gives "05".
            tvWidthNumber.setText("0" + paintSize[position]);
            tvWidth.setTypeface(TextViewEx.font);
            tvSelected.setTypeface(TextViewEx.font);
            tvWidth.setTextColor(mPaintColor);
            tvSelected.setTextColor(mPaintColor);
            tvWidth.setText(mContext.getResources().getString(R.string.icon_circle_ring));
            tvSelected.setText(mContext.getResources().getString(R.string.icon_inner_ring));
            final int width = (int) getItem(position);
            // The icon grows with the width, e.g. position 3 pairs width 5 with a 25sp ring.
            tvWidth.setTextSize(paintSizeFontIconArr[position]);
            // As with colors, only a width equal to mPaintWidth shows the inner ring.
            if (mPaintWidth == width) {
                tvWidth.setVisibility(View.GONE);
                tvSelected.setVisibility(View.VISIBLE);
            } else {
                tvWidth.setVisibility(View.VISIBLE);
                tvSelected.setVisibility(View.GONE);
            }
            tvWidth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvWidth.setVisibility(View.GONE);
                    tvSelected.setVisibility(View.VISIBLE);
                    dismiss();
                    mOpration.selectedPaintWidth(width);
                    SPUtils.getInstance().put("paintWidth", width);
                    mPaintWidth = width;
                    if (mSizeAdapter != null) {
                        mSizeAdapter.notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * 作为用户上一个操作动作颜色进行初始化
     */
    public static void getLastColor(int defMoreShadeColor, int defMoreStrokeWidth, IselectedPaintColorOrWidth listener) {
        // Falls back to the given defaults when nothing was saved.
        int color = SPUtils.getInstance().getInt("paintColor", defMoreShadeColor);
        int width = SPUtils.getInstance().getInt("paintWidth", defMoreStrokeWidth);
        // The listener is called only when a stored value differs from its default, so a saved
        // value equal to the default causes no call.
        if (color != defMoreShadeColor)
            listener.selectedPaintColor(color);
        if (width != defMoreStrokeWidth)
            listener.selectedPaintWidth(width);
    }
}

/*
 * A bottom-anchored dialog lets the user pick one WheelBean entry on a non-cyclic WheelView and
 * hands its name and value to IOnDialogClickListener on confirm. Entries are loaded into mList
 * through setData or the Builder, and onCreate gives that list to the wheel's adapter. Android
 * runs onCreate during the first show(), so mWheelView exists only after the dialog has been shown
 * once. The selection helpers therefore work only after showing, which show(String) handles by
 * showing first and selecting afterwards.
 */
package com.brasavia.pptAssistant.widget.bottom_wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.contrarywind.view.WheelView;
import com.brasavia.pptAssistant.R;

import java.util.ArrayList;
import java.util.List;

public class BottomWheelDialog extends Dialog implements View.OnClickListener {

    /**
     * Backing list for the wheel adapter created in onCreate; setData refills this same instance
     * instead of assigning a new list.
     */
    private List<WheelBean> mList = new ArrayList<>();
    private WheelView mWheelView;
    private Context mContext;
    private IOnDialogClickListener mClickListener;

    public BottomWheelDialog(Context context, IOnDialogClickListener clickListener) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        mClickListener = clickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score_select);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        mWheelView = findViewById(R.id.wv_score_select);
        mWheelView.setCyclic(false);
        mWheelView.setAdapter(new ArrayWheelAdapter<>(mList));
        mWheelView.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The selection is read after dismiss(); getCurrentItem indexes mList by the wheel
                // position, so an empty list fails here with IndexOutOfBoundsException.
                dismiss();
                if (mClickListener != null) {
                    WheelBean bean = getCurrentItem();
                    mClickListener.onConfirmClick(bean.getName(), bean.getValue());
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // Layout is changed after super.show(): bottom gravity, full width, wrapped height and
        // zero decor padding, so the sheet spans the screen edges.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(lp);
        }
    }

    /**
     * Order matters: show() triggers onCreate, which creates mWheelView before
     * setCurrentItemByName uses it.
     */
    public void show(String name) {
        show();
        setCurrentItemByName(name);
    }

    public void setClickListener(IOnDialogClickListener clickListener) {
        mClickListener = clickListener;
    }

    public WheelBean getCurrentItem() {
        return mList.get(mWheelView.getCurrentItem());
    }

    /**
     * Selects the first entry whose name equals the argument exactly, e.g. names ["A","B","B"] and
     * "B" select index 1; an empty or null name, or no match, leaves the wheel where it was.
     */
    public void setCurrentItemByName(String name) {
        if (TextUtils.isEmpty(name) || mList == null) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getName().equals(name)) {
                mWheelView.setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * Same first-match scan as setCurrentItemByName, comparing values instead of names.
     */
    public void setCurrentItemByValue(String value) {
        if (TextUtils.isEmpty(value) || mList == null) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getValue().equals(value)) {
                mWheelView.setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * pos goes to the wheel without any range check against mList.
     */
    public void setCurrentPos(int pos) {
        mWheelView.setCurrentItem(pos);
    }

    /**
     * list must be non-null, since addAll would throw on null.
     */
    public void setData(List<WheelBean> list) {
        mList.clear();
        mList.addAll(list);
    }


    /**
     * Collects context, data and listener; each create() or show() call builds a new dialog with
     * them.
     */
    public static class Builder {
        private BottomWheelDialog dialog;
        private Context context;
        private List<WheelBean> data;
        private IOnDialogClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(List<WheelBean> data) {
            this.data = data;
            return Builder.this;
        }

        public Builder setListener(IOnDialogClickListener listener) {
            this.listener = listener;
            return Builder.this;
        }

        public BottomWheelDialog create() {
            dialog = new BottomWheelDialog(context, listener);
            dialog.setData(data);
            return dialog;
        }

        public BottomWheelDialog show() {
            create();
            dialog.show();
            return dialog;
        }
    }

    public interface IOnDialogClickListener {
        void onConfirmClick(String name, String value);
    }
}

/*
 * Shows a homework wait popup from dialog_home_work_wait that neither an outside touch nor the
 * back key can close, so it stays until code calls dismiss.
 */
package com.brasavia.classroom.interaction.dialog;

import android.content.Context;
import android.view.View;

import com.brasavia.classroom.lib.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * @description 作业等待提示，不可点击外部或返回键关闭
 */
public class HomeWorkWaitDialog extends BasePopupWindow {
    public HomeWorkWaitDialog(Context context) {
        super(context);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_home_work_wait);
    }
}

/*
 * Shows each incoming model in one ClassCommentDialog, creating a fresh dialog only when none
 * exists or the last one has closed. show() runs first so the dialog's views are bound before the
 * model is set.
 */
package com.brasavia.classroom.interaction.view.question;

import android.content.Context;

import com.brasavia.classroom.common.clsconnect.bean.ClassCommentModel;

//课堂评价管理
public class ClassCommentHelper {
    private Context mContext;
    private ClassCommentDialog dialog;

    public ClassCommentHelper(Context context) {
        this.mContext = context;
    }

    public void showDialog(ClassCommentModel classCommentModel) {
        if (dialog == null || !dialog.isShowing()) {
            dialog = new ClassCommentDialog(mContext);
            dialog.show();
        } else {
            dialog.show();
        }
        dialog.setClassCommentModel(classCommentModel);
    }
}

/*
 * Shows a dialog that cannot be cancelled. It has a type label, an HTML title, a list of items and
 * a commit button. Each row is drawn by the listener's setDialogItem, and commit passes the
 * adapter's whole current data list to setCommit. The views and the adapter are created in
 * onCreate, so setType, setTitle and setList work only once the dialog has been created. Only the
 * constructor that takes a listener sets one; with the other constructors, rows bind nothing and
 * commit does nothing.
 */
package com.rallevel.resourcecenter.utils.video;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.nineGrid.HtmlView;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.resourcecenter.R;
import com.seltavex.library_utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoDialog<T> extends Dialog {


    /**
     * Null unless the listener constructor was used. Both callbacks check it before calling.
     */
    private DialogDataListener<T> listener;
    private TextView tvType;
    private HtmlView tvTitle;
    private RecyclerView list;
    private TextView tvCommit;
    private BaseAdapter<T, BaseViewHolder> adapter;

    private List<T> choose = new ArrayList<>();

    public interface DialogDataListener<T>{
        void setDialogItem(BaseAdapter adapter, BaseViewHolder holder, T item);
        void setCommit(List<T> list);
    }

    /**
     * 对话框
     *
     * @param context     上下文
     */
    public VideoDialog(Context context) {
        super(context);
    }

    /**
     * 对话框
     *
     * @param context     上下文
     * @param themeResId  主题
     */
    public VideoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public VideoDialog(Context context, DialogDataListener<T> listener) {
        super(context);
        this.listener = listener;
    }

    protected VideoDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_dialog_question);
        // Blocks back and outside-touch dismissal; the dialog closes only when code dismisses it.
        setCancelable(false);
        initView();
        Window dialogWindow = getWindow();
        if (dialogWindow != null){
            //窗体背景透明
            dialogWindow.setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
        }
    }

    private void initView() {
        tvType = findViewById(R.id.dialog_question_type);
        tvTitle = findViewById(R.id.dialog_title);
        list = findViewById(R.id.dialog_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        tvCommit = findViewById(R.id.dialog_commit);
        // Starts with no data; setList supplies the items later through setNewData.
        adapter = new BaseAdapter<T, BaseViewHolder>(R.layout.res_dialog_question_item, null) {
            @Override
            protected void convert(BaseViewHolder holder, T item) {
                if (listener != null){
                    listener.setDialogItem(adapter,holder,item);
                }
            }
        };

        list.setAdapter(adapter);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // Hands over every item currently in the adapter, not a selection, and leaves
                    // the dialog open.
                    listener.setCommit(adapter.getData());
                }
            }
        });
    }

    /**
     * tvType is bound in initView, so this must run after onCreate.
     */
    public void setType(String type){
        tvType.setText(type);
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    /**
     * adapter is created in onCreate, so calling this earlier throws.
     */
    public void setList(List<T> data){
        adapter.setNewData(data);
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, the super call does not close it, and the user
        // just sees the reminder toast.
        super.onBackPressed();
        ToastUtil.showShort("请完成该题");
    }
}

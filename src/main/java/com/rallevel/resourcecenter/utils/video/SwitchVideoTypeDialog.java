/*
 * Builds its content on each initList call, replacing any earlier list.
 */
package com.rallevel.resourcecenter.utils.video;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rallevel.resourcecenter.bean.SwitchVideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换清晰度对话框：列出各播放源的名字，点击后回调所选序号并关闭
 */
public class SwitchVideoTypeDialog extends Dialog {

    public interface OnListItemClickListener {
        void onItemClick(int position);
    }

    public SwitchVideoTypeDialog(Context context) {
        super(context);
    }

    public void initList(List<SwitchVideoModel> data, final OnListItemClickListener listener) {
        // Names are collected in the order of data, so the reported position is also an index into
        // data. For example, tapping the second row gives 1, which is data.get(1).
        List<String> names = new ArrayList<>();
        for (SwitchVideoModel model : data) {
            names.add(model.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog closes before the listener runs, even when the listener is null.
            dismiss();
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
        setContentView(listView);
    }
}

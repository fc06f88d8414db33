/*
 * Shows a vertical, divider-separated list of PopListEntity names in a popup and reports the
 * tapped entry to a caller-supplied callback. The base popup constructor builds the content
 * through onCreateContentView, which stores the RecyclerView in a field. The constructor then
 * configures that view, so the field must already be set when super returns.
 */
package com.prinono.widget.other.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinono.widget.R;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopListWindow extends BasePopupWindow {
    private OnClickListener mClickListener;

    private RecyclerView mRecyclerView;

    public PopListWindow(Context context, List<PopListEntity> list, OnClickListener mClickListener) {
        super(context);
        this.mClickListener = mClickListener;
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(new BaseAdapter<PopListEntity, BaseViewHolder>(android.R.layout.simple_list_item_1, list) {
            @Override
            protected void convert(BaseViewHolder holder, PopListEntity entity) {
                holder.setText(android.R.id.text1, entity.getName());
                // Tapping an entry closes the popup first and then hands the entity to the
                // callback. With no callback set, a tap neither dismisses the popup nor reports
                // anything.
                holder.getView(android.R.id.text1).setOnClickListener(view -> {
                    if (PopListWindow.this.mClickListener != null) {
                        PopListWindow.this.dismiss();
                        PopListWindow.this.mClickListener.onClick(entity);
                    }
                });

            }
        });
    }


    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.pop_listview);
        // This is stored in a field because the constructor configures the list only after the
        // base class has built this content.
        mRecyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    public interface OnClickListener {
        void onClick(PopListEntity entity);
    }

}

package com.prinono.widget.ninegridnew.zjy.nine;

import android.content.Context;
import android.view.View;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * describe ：九宫格每一格的绑定与点击
 */
public abstract class NineGridItem<T> {

    public abstract void convert(Context context, BaseViewHolder helper, T item);

    public abstract void itemClick(BaseAdapter baseAdapter, View view, int position, List<T> itemList);
}

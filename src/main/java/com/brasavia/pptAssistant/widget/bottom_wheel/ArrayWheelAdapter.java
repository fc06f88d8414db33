package com.brasavia.pptAssistant.widget.bottom_wheel;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 以 List 为数据源的滚轮适配器，直接引用传入的列表（列表内容改变后滚轮显示随之改变）。
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}

// Stand-in for WheelView (com.contrarywind), written from this project's callers.
package com.contrarywind.adapter;

/** Items shown by a WheelView; each item is drawn with its toString(). */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}

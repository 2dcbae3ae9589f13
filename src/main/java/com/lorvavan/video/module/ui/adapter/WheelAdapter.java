package com.lorvavan.video.module.ui.adapter;

import java.util.List;

/**
 * The items of a list shown by a contrarywind WheelView, each as its own text.
 */
public class WheelAdapter<T> implements com.contrarywind.adapter.WheelAdapter<T> {

    public final List<T> items;

    public WheelAdapter(List<T> items) {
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

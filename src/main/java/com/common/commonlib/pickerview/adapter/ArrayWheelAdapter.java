/*
 * Presents a list to the wheel by index. The list is kept as given, not copied, so later changes
 * to it show in the wheel. Out-of-range indexes throw, and indexOf returns -1 when the item is
 * absent.
 */
package com.common.commonlib.pickerview.adapter;

import java.util.List;

/**
 * Wheel adapter over a list of items.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}

/*
 * Supplies a wheel's items by position, their count, and reverse lookup.
 */
package com.common.commonlib.pickerview.adapter;

public interface WheelAdapter<T> {

    //获取指定位置的条目
    T getItem(int index);

    //获取条目的数量
    int getItemsCount();

    //获取指定条目的位置
    int indexOf(T t);
}

/*
 * Gives a picker the text it shows for a data object.
 */
package com.common.commonlib.pickerview.interfaces;

public interface IPickerViewData {

    /**
     * 实现该接口的JavaBean将会显示这里返回的字符串。
     * @return  显示的字符串
     */
    String getPickerViewText();
}

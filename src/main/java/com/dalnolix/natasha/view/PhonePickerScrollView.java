/*
 * Supplies PhoneAreaCodeBean entries to WheelPickerView. The wheel asks for count and text for
 * each row it draws, and calls onSettled after a drag; this class passes the settled bean on to
 * the listener.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnolix.natasha.bean.PhoneAreaCodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker over country codes with their dialling prefixes, e.g. "CN +86".
 */
public class PhonePickerScrollView extends WheelPickerView {
    public interface onSelectListener {
        void onSelect(PhoneAreaCodeBean.DatasBean datasBean);
    }

    private List<PhoneAreaCodeBean.DatasBean> data = new ArrayList<>();
    private onSelectListener listener;

    public PhonePickerScrollView(Context context) {
        this(context, null);
    }

    public PhonePickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<PhoneAreaCodeBean.DatasBean> data) {
        // The list is kept as given, and dataChanged clamps the current selection to its new size
        // without calling the listener.
        this.data = data;
        dataChanged();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    @Override
    int count() {
        return data.size();
    }

    @Override
    String text(int index) {
        PhoneAreaCodeBean.DatasBean bean = data.get(index);
        return bean.getCode() + " " + bean.getDial_code();
    }

    @Override
    void onSettled(int index) {
        // The bound check covers an empty list, where the wheel still holds index 0.
        if (listener != null && index < data.size()) {
            listener.onSelect(data.get(index));
        }
    }
}

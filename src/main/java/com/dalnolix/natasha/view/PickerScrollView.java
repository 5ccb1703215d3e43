/*
 * Supplies GetConfigReq entries to WheelPickerView. The wheel draws each row's category name, and
 * when a drag settles this class hands that entry to the listener.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalnolix.natasha.bean.GetConfigReq;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker over category names (education, language, instrument).
 */
public class PickerScrollView extends WheelPickerView {
    public interface onSelectListener {
        void onSelect(GetConfigReq.DatasBean item);
    }

    private List<GetConfigReq.DatasBean> data = new ArrayList<>();
    private onSelectListener listener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<GetConfigReq.DatasBean> data) {
        // A shorter list keeps the old index only if it still fits; otherwise dataChanged clamps
        // it, without calling the listener.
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
        return data.get(index).getCategoryName();
    }

    @Override
    void onSettled(int index) {
        // An empty list leaves the wheel at index 0, so the bound check keeps get from failing.
        if (listener != null && index < data.size()) {
            listener.onSelect(data.get(index));
        }
    }
}

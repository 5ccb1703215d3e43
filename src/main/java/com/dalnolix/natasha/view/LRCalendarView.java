/*
 * Shows one month's days in a horizontal list backed by GalleryAdapter. month always holds the 1st
 * of the shown month. cells builds one Cell per day, carrying the day, the month number and the
 * marked day. Each arrow shifts month, swaps the adapter's whole list and scrolls to the marked
 * day.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnolix.natasha.adapter.GalleryAdapter;
import com.dalnolix.natasha.bean.Cell;
import com.dalnolix.natasha.databinding.CalendarViewBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Strip of the days of one month between a left and a right arrow, which turn to the previous
 * and the next month. Today is marked in the current month, the 1st in any other.
 */
public class LRCalendarView extends FrameLayout {
    private final CalendarViewBinding binding;
    private final GalleryAdapter adapter;
    /**
     * Held on day 1, so each turn lands on the 1st of the target month.
     */
    private final Calendar month = Calendar.getInstance();

    public LRCalendarView(Context context) {
        this(context, null);
    }

    public LRCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = CalendarViewBinding.inflate(LayoutInflater.from(context), this, true);
        month.set(Calendar.DAY_OF_MONTH, 1);
        // A fresh Calendar supplies today's date.
        List<Cell> list = cells(month, Calendar.getInstance());
        adapter = new GalleryAdapter(context, list);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        binding.ivLeft.setOnClickListener(v -> turn(-1));
        binding.ivRight.setOnClickListener(v -> turn(1));
        scrollToMarked(list);
    }

    /**
     * One cell per day of the month of first; the marked day is today's when today is in that
     * month, else the 1st.
     */
    static List<Cell> cells(Calendar first, Calendar today) {
        boolean thisMonth = first.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && first.get(Calendar.MONTH) == today.get(Calendar.MONTH);
        // The marked day is stored as text in every cell. Any month other than the current one
        // marks 1.
        String marked = String.valueOf(thisMonth ? today.get(Calendar.DAY_OF_MONTH) : 1);
        // Calendar.MONTH is zero-based, so adding 1 gives 1..12.
        String monthText = String.valueOf(first.get(Calendar.MONTH) + 1);
        List<Cell> list = new ArrayList<>();
        // Gives 28 to 31, depending on the month and on leap years.
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            list.add(new Cell(String.valueOf(day), monthText, marked));
        }
        return list;
    }

    private void turn(int months) {
        month.add(Calendar.MONTH, months);
        List<Cell> list = cells(month, Calendar.getInstance());
        adapter.setList(list);
        // The whole list is replaced because month lengths differ.
        adapter.notifyDataSetChanged();
        scrollToMarked(list);
    }

    private void scrollToMarked(List<Cell> list) {
        // Reads the day number from the first cell's getmCurrDay and scrolls to that day minus
        // one, since index 0 holds day 1. The list must be non-empty and the value numeric.
        binding.recyclerView.scrollToPosition(Integer.parseInt(list.get(0).getmCurrDay()) - 1);
    }
}

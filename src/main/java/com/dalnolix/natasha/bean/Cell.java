/*
 * A read-only value for one day cell; all three fields are fixed when it is built.
 */
package com.dalnolix.natasha.bean;

/**
 * One day of the LRCalendarView strip: its day and month as text, and the day of that month
 * that is marked (today, or the 1st).
 */
public class Cell {
    private final String day;
    private final String month;
    /**
     * A string, like day and month, so callers compare it as text.
     */
    private final String mCurrDay;

    public Cell(String day, String month, String mCurrDay) {
        this.day = day;
        this.month = month;
        this.mCurrDay = mCurrDay;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getmCurrDay() {
        return mCurrDay;
    }
}

/*
 * Wraps a DatePicker: setTime presets the shown day from a Date, and onSubmit turns the picked
 * year, month and day into a Date for the listener.
 */
package com.qualetia.plant.ui.view.pickerView;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.qualetia.plant.R;

import java.util.Calendar;
import java.util.Date;

/** 日期选择 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    private DatePicker datePicker;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        datePicker = (DatePicker) findViewById(R.id.dp_time);
        datePicker.setVisibility(View.VISIBLE);
    }

    public void setTime(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH is zero-based, as DatePicker months are, so the value passes through
        // unchanged.
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            Calendar c = Calendar.getInstance();
            // clear() zeroes the time fields, so the result is midnight of the picked day in the
            // default time zone rather than the current time of day.
            c.clear();
            c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            mListener.onTimeSelect(c.getTime());
        }
    }

    /**
     * Receives the picked day as a Date at local midnight.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}

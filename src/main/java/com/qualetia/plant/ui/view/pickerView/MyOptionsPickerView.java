/*
 * Shows a single-column NumberPicker and reports the chosen index to a listener. setPicker loads
 * the options and resets the selection to the first one, and the onSubmit override passes the
 * current index on.
 */
package com.qualetia.plant.ui.view.pickerView;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.qualetia.plant.R;

import java.util.ArrayList;

/** 单列选项选择 */
public class MyOptionsPickerView extends BasePickerView {

    private NumberPicker picker;
    /**
     * Option count from the last setPicker call; zero means there is nothing to report, so
     * onSubmit stays silent.
     */
    private int size;
    private OnOptionsSelectListener mListener;

    public MyOptionsPickerView(Context context) {
        super(context);
        picker = (NumberPicker) findViewById(R.id.np_options);
        picker.setVisibility(View.VISIBLE);
    }

    public void setPicker(ArrayList<String> options) {
        size = options.size();
        // Displayed values are cleared before the range changes, so an old, shorter array never
        // has to cover a wider new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(size - 1, 0));
        // An empty list still has the range 0..0, so one blank entry fills it; three options give
        // the range 0..2 and an array of three.
        picker.setDisplayedValues(size == 0 ? new String[]{""} : options.toArray(new String[size]));
        picker.setValue(0);
    }

    public void setCyclic(boolean cyclic) {
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (mListener != null && size > 0) {
            // Only the first index carries meaning; the other two are always passed as 0.
            mListener.onOptionsSelect(picker.getValue(), 0, 0);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}

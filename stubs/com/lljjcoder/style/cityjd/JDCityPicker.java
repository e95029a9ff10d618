// Replaces CityPickerView's JDCityPicker: the same province/city/district list picker without defaults
package com.lljjcoder.style.cityjd;

import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

public class JDCityPicker extends CityPickerView {
    /**
     * Ignores the JDCityConfig passed in.
     */
    public void setConfig(JDCityConfig config) {
        setConfig(new CityConfig.Builder().title("选择地区").build());
    }
}

// Replaces CityPickerView's JDCityConfig: levels shown by the JD-style picker (province, city and district)
package com.lljjcoder.style.cityjd;

public class JDCityConfig {
    public enum ShowType {PRO_CITY_DIS}

    private ShowType showType = ShowType.PRO_CITY_DIS;

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}

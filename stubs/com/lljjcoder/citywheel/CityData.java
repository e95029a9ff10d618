// Replaces CityPickerView's bundled region data: the provinces, cities and districts the picker offers; the server stand-in
// seeds its districts from this same table, so the app and the server share one set of codes and names
package com.lljjcoder.citywheel;

public class CityData {
    /** "code+name" tokens: province;city,district,district;city,... (a city or district lies under the code's leading digits) */
    public static final String[] REGIONS = {
            "110000北京市;110100北京市,110101东城区,110105朝阳区,110108海淀区",
            "320000江苏省;320100南京市,320102玄武区,320104秦淮区,320106鼓楼区;320500苏州市,320506吴中区,320508姑苏区",
            "330000浙江省;330100杭州市,330102上城区,330105拱墅区,330106西湖区,330108滨江区,330109萧山区,330110余杭区;330200宁波市,330203海曙区,330205江北区,330212鄞州区",
            "370000山东省;370700潍坊市,370781青州市,370783寿光市",
            "500000重庆市;500100重庆市,500103渝中区,500105江北区,500118永川区",
    };
}

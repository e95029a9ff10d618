// Stand-in data for AMap's servers: a few places in Hangzhou; POI search and the location's address come from them
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Pois {
    // id|title|address|district|adcode|lat|lng (province 浙江省, city 杭州市, city code 0571)
    private static final String[] DATA = {
            "B0FFF001|西湖风景名胜区|龙井路1号|西湖区|330106|30.2459|120.1446",
            "B0FFF002|保俶塔|宝石山|西湖区|330106|30.2640|120.1470",
            "B0FFF003|黄龙体育中心|黄龙路1号|西湖区|330106|30.2697|120.1344",
            "B0FFF004|浙江大学玉泉校区|浙大路38号|西湖区|330106|30.2636|120.1226",
            "B0FFF005|杭州植物园|桃源岭1号|西湖区|330106|30.2578|120.1195",
            "B0FFF006|武林广场|武林广场|拱墅区|330105|30.2740|120.1640",
            "B0FFF007|湖滨步行街|延安路|上城区|330102|30.2577|120.1640",
            "B0FFF008|河坊街|河坊街|上城区|330102|30.2425|120.1680",
            "B0FFF009|钱江新城|富春路|上城区|330102|30.2460|120.2100",
            "B0FFF010|杭州东站|天城路1号|上城区|330102|30.2910|120.2130",
            "B0FFF011|萧山花木城|新街街道|萧山区|330109|30.1830|120.3280",
    };

    public static List<PoiItem> all() {
        List<PoiItem> list = new ArrayList<>();
        for (String row : DATA) {
            String[] f = row.split("\\|");
            list.add(new PoiItem(f[0], new LatLonPoint(Double.parseDouble(f[5]), Double.parseDouble(f[6])), f[1], f[2],
                    "浙江省", "杭州市", "0571", f[3], f[4]));
        }
        return list;
    }

    public static int distance(LatLonPoint a, LatLonPoint b) {
        return (int) AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    public static PoiItem nearest(LatLonPoint point) {
        PoiItem best = null;
        for (PoiItem item : all()) {
            if (best == null || distance(point, item.getLatLonPoint()) < distance(point, best.getLatLonPoint())) best = item;
        }
        return best;
    }
}

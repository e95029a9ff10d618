/*
 * Lists DisMerchant entries with name and address. When the user's stored location is known, each
 * row also shows the straight-line distance from the user to the merchant in kilometres, rounded
 * to one decimal.
 */
package com.qualetia.plant.ui.appAdapter;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.config.UserInfoManger;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.DisMerchant;
import com.qualetia.plant.util.maputil.AMapUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

public class DiscernMerchantAdapter extends BaseQuickAdapter<DisMerchant, BaseViewHolder> {
    public DiscernMerchantAdapter(int layoutResId, List<DisMerchant> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DisMerchant item, int position) throws ParseException {
        helper.setTextViewText(R.id.tv_name, item.getName())
                .setTextViewText(R.id.tv_location, item.getAddress());
        // With no stored user longitude the distance text is not touched at all.
        if (TextUtils.isEmpty(UserInfoManger.getLng())) {
        } else {
            // A latitude above 90 is outside the valid range, so such merchants show a distance of
            // 0 km instead of being measured.
            if (item.getLat() > 90) {
                helper.setTextViewText(R.id.tv_distance, "距离:" + "0" + "km");
            } else {
                LatLng latLng = new LatLng(item.getLat(), item.getLng());
                LatLng user = new LatLng(Double.valueOf(UserInfoManger.getLat()),
                        Double.valueOf(UserInfoManger.getLng()));
                // The distance is divided by 1000 for kilometres; for example 2360 becomes 2.36
                // and is shown as 2.4km.
                double calculateLineDistance = AMapUtils.calculateLineDistance(user, latLng) / 1000.0;
                helper.setTextViewText(R.id.tv_distance, "距离:" + changeDouble(calculateLineDistance) + "km");
            }
        }

    }

    /**
     * 保留一位小数
     * @param dou
     */
    public double changeDouble(Double dou) {
        // The pattern keeps one decimal, rounding half to even, and ends in a literal space, which
        // Double.parseDouble ignores. Locale.ROOT keeps the decimal separator a dot so the parse
        // works in any locale, e.g. 2.36 gives "2.4 " and then 2.4.
        NumberFormat nf = new DecimalFormat ("0.0 ", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Double.valueOf(Double.parseDouble(nf.format(dou)));
    }
}

/*
 * Renders merchant search results with avatar, name, main business tags, district, and the
 * straight-line distance from the user's stored position to the merchant. convert builds both
 * coordinates from strings, asks AMapUtils for the distance in metres, and passes kilometres to
 * changeDouble for one-decimal rounding. Empty tags and an empty district fall back to placeholder
 * text.
 */
package com.qualetia.plant.ui.appAdapter.search;

import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.and.yzy.frame.config.UserInfoManger;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.MapInfo;
import com.qualetia.plant.util.maputil.AMapUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

public class MerchantSearchAdapter extends BaseQuickAdapter<MapInfo,BaseViewHolder>{

    public MerchantSearchAdapter(int layoutResId, List<MapInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapInfo item,int position) throws ParseException {
        helper.setImageByUrl(R.id.pic,"http://files.storage.example/"+item.getHeadPic());
        if(!TextUtils.isEmpty(item.getNickName())){
            helper.setTextViewText(R.id.tv_name,item.getNickName());
        }
        // Distance is shown only when the merchant has a latitude. Both coordinate pairs are
        // parsed from strings with Double.valueOf.
        if(!TextUtils.isEmpty(item.getLat())){
            LatLng endLatLng=new LatLng(Double.valueOf(item.getLat()),Double.valueOf(item.getLng()));
            LatLng startLatLng=new LatLng(Double.valueOf(UserInfoManger.getLat()),Double.valueOf(UserInfoManger.getLng()));
            helper.setTextViewText(R.id.tv_distance,changeDouble(AMapUtils.calculateLineDistance(startLatLng,endLatLng)/1000.0)+"km");
        }
        if(!TextUtils.isEmpty(item.getTags())){
            helper.setTextViewText(R.id.tv_main,"主营: "+item.getTags());
        }else{
            helper.setTextViewText(R.id.tv_main,"主营暂无");
        }
        if(!TextUtils.isEmpty(item.getDistrict())){
            helper.setTextViewText(R.id.tv_address,item.getDistrict());
        }else{
            helper.setTextViewText(R.id.tv_address,"全国");
        }
    }
    /**
     * Formats to one decimal with DecimalFormat's default half-even rounding and a root-locale
     * decimal point, then parses the result back. For example 2.3456 km becomes "2.3 " and then
     * 2.3, and parseDouble ignores the trailing space.
     */
    public double changeDouble(Double dou) {
        NumberFormat nf = new DecimalFormat("0.0 ", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Double.valueOf(Double.parseDouble(nf.format(dou)));
    }
}

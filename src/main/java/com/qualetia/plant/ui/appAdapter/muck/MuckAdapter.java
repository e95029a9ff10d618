/*
 * Shows each fertilizer entry as an image plus its manure name, building the image URL from a
 * fixed host prefix and the logo path run through encode.
 */
package com.qualetia.plant.ui.appAdapter.muck;

import android.net.Uri;

import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.BaseViewHolder;
import com.qualetia.plant.R;
import com.qualetia.plant.domain.Muck;

import java.text.ParseException;
import java.util.List;

public class MuckAdapter extends BaseQuickAdapter<Muck, BaseViewHolder> {

    public MuckAdapter(int layoutResId, List<Muck> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Muck item, int position) throws ParseException {
        helper.setImageByUrl(R.id.img, "http://plant-oss.example/"+encode(item.getLogoPic()))
                .setTextViewText(R.id.tv_name, item.getManureName());
    }
    /**
     * 转码,空格不会编码
     * @param toEncode 待编码的字符串
     * @return String
     */
    public static String encode(String toEncode) {
        // Null input returns null, which the caller's concatenation turns into the text "null".
        if(toEncode == null) {
            return null;
        }

        String charset = "._-$,;~()/ ";

        // Uri.encode escapes everything outside letters, digits, its default unreserved marks and
        // this allowed set, so spaces and slashes stay literal; e.g. "a b/c#.png" becomes "a
        // b/c%23.png".
        String result = Uri.encode(toEncode,charset);

        return result;
    }
}

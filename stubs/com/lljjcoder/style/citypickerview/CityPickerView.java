// Replaces CityPickerView: picks province, city and district in three list dialogs over the region table of CityData
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityData;

import java.util.Arrays;

public class CityPickerView {
    private static final String[] REGIONS = CityData.REGIONS;
    private Context mContext;
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;

    private interface Pick {
        void on(int index);
    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * Only the title and the default names are read from this config; the library also applies
     * others, such as its wheel type that limits the levels picked.
     */
    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Asks for province, city and district in three dialogs one after another, where the library
     * shows one popup with three linked wheels; dismissing any dialog reports onCancel.
     */
    public void showCityPicker() {
        final String[][] provinces = new String[REGIONS.length][];
        final String[] pTokens = new String[REGIONS.length];
        for (int i = 0; i < REGIONS.length; i++) {
            provinces[i] = REGIONS[i].split(";");
            pTokens[i] = provinces[i][0];
        }
        choose(pTokens, mConfig.getDefaultProvinceName(), p -> {
            final String[] cities = Arrays.copyOfRange(provinces[p], 1, provinces[p].length);
            final String[] cTokens = new String[cities.length];
            for (int i = 0; i < cities.length; i++) cTokens[i] = cities[i].split(",")[0];
            choose(cTokens, mConfig.getDefaultCityName(), c -> {
                String[] all = cities[c].split(",");
                final String[] dTokens = Arrays.copyOfRange(all, 1, all.length);
                choose(dTokens, mConfig.getDefaultDistrict(), d -> {
                    if (mListener != null) mListener.onSelected(new ProvinceBean(pTokens[p].substring(0, 6), pTokens[p].substring(6)),
                            new CityBean(cTokens[c].substring(0, 6), cTokens[c].substring(6)),
                            new DistrictBean(dTokens[d].substring(0, 6), dTokens[d].substring(6)));
                });
            });
        });
    }

    private void choose(String[] tokens, String def, final Pick pick) {
        String[] names = new String[tokens.length];
        int checked = -1;
        for (int i = 0; i < tokens.length; i++) {
            names[i] = tokens[i].substring(6);
            if (def != null && !def.isEmpty() && names[i].startsWith(def)) checked = i;
        }
        new AlertDialog.Builder(mContext)
                .setTitle(mConfig.getTitle() == null ? "选择城市" : mConfig.getTitle())
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    pick.on(which);
                })
                .setNegativeButton("取消", (dialog, which) -> cancel())
                .setOnCancelListener(dialog -> cancel())
                .show();
    }

    private void cancel() {
        if (mListener != null) mListener.onCancel();
    }
}

/*
 * Three-level province, city and district picker: each level's list is fetched from
 * CityApi.district using the id picked one level up, and picking a row stores it and loads the
 * next level. Tabs show the picks and highlight the level being chosen; tapping a tab reopens that
 * level. The sure button joins the picked names and passes them with the ids to the listener.
 */
package com.qualetia.plant.view.addresspick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.http.CityApi;
import com.qualetia.plant.util.AppJsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** 省 / 市 / 区 选择, 数据逐级取自 api/district/list (parentId 空 = 省) */
public class AddressPickerView extends LinearLayout implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * One header per level: 0 province, 1 city, 2 district.
     */
    private TextView[] tabs = new TextView[3];
    /**
     * The pick at each level; every entry after the current level is kept null.
     */
    private YwpAddressBean.AddressItemBean[] picked = new YwpAddressBean.AddressItemBean[3];
    /**
     * Rows now shown, aligned by index with the adapter's names so onItemClick can map a position
     * back to its item.
     */
    private List<YwpAddressBean.AddressItemBean> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Level being chosen; replies compare their own level against it to drop stale results.
     */
    private int level;
    private OnAddressPickerSureListener mListener;

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_address_picker, this);
        int[] ids = {R.id.tv_province, R.id.tv_city, R.id.tv_district};
        for (int i = 0; i < 3; i++) {
            tabs[i] = (TextView) findViewById(ids[i]);
            tabs[i].setOnClickListener(this);
        }
        findViewById(R.id.tv_address_sure).setOnClickListener(this);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = (ListView) findViewById(R.id.lv_address);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Starts by loading the top level.
        load(0);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        mListener = listener;
    }

    private void load(final int lv) {
        level = lv;
        showTabs();
        // Level 0 sends an empty parent id; deeper levels send the id picked one level up, which
        // must already be set.
        String parentId = lv == 0 ? "" : picked[lv - 1].getId();
        RetrofitUtils.createApi(CityApi.class).district(parentId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                List<YwpAddressBean.AddressItemBean> list = null;
                try {
                    if (response.body() != null) {
                        list = AppJsonUtil.getArrayList(response.body().string(), YwpAddressBean.AddressItemBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Drops a reply for a level the user has left, e.g. tapping the province tab while
                // the cities are still loading makes the late city reply arrive with lv 1 while
                // level is 0.
                if (lv != level) {
                    return;
                }
                // No rows means the level above is final: after picking a city with no districts,
                // load(2) comes back empty and level returns to 1, so sure uses the city.
                if (list == null || list.isEmpty()) {
                    // 没有下一级: 上一级即为最终选择
                    if (lv > 0) {
                        level = lv - 1;
                        showTabs();
                    }
                    return;
                }
                // items is replaced before the adapter is refilled so positions stay aligned.
                items = list;
                adapter.clear();
                for (YwpAddressBean.AddressItemBean item : list) {
                    adapter.add(item.getName());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                // A failed load clears the list only if the user is still on that level.
                if (lv == level) {
                    items = new ArrayList<>();
                    adapter.clear();
                }
            }
        });
    }

    private void showTabs() {
        for (int i = 0; i < 3; i++) {
            // A tab shows its pick's name, else "请选择" on the current level, else nothing; only the
            // current level is coloured blue.
            tabs[i].setText(picked[i] != null ? picked[i].getName() : i == level ? "请选择" : "");
            tabs[i].setTextColor(getResources().getColor(i == level ? R.color.blue_main : R.color.black));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Storing a pick clears every deeper pick, so changing a province discards the city and
        // district.
        picked[level] = items.get(position);
        for (int i = level + 1; i < 3; i++) {
            picked[i] = null;
        }
        // Below the district level the next level loads; at the district only the tabs refresh.
        if (level < 2) {
            load(level + 1);
        } else {
            showTabs();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_address_sure) {
            for (int i = 0; i < 3; i++) {
                // A tab reopens only when the level above it is picked; it clears that level and
                // all deeper ones, then reloads.
                if (v == tabs[i] && (i == 0 || picked[i - 1] != null)) {
                    for (int j = i; j < 3; j++) {
                        picked[j] = null;
                    }
                    load(i);
                }
            }
            return;
        }
        // Sure needs a pick at the current level, which after an empty reply is the last level
        // that had rows.
        if (picked[level] == null) {
            Toast.makeText(getContext(), "请选择地区", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder address = new StringBuilder();
        // Codes of levels beyond the current one stay empty strings.
        String[] codes = {"", "", ""};
        for (int i = 0; i <= level; i++) {
            address.append(picked[i].getName());
            codes[i] = picked[i].getId();
        }
        if (mListener != null) {
            // The last argument is always the deepest pick, so with only province and city picked
            // the cityCode and districtCode arguments both carry the city's id.
            mListener.onSureClick(address.toString(), codes[0], codes[1], picked[level].getId());
        }
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String provinceCode, String cityCode, String districtCode);
    }
}

/*
 * Shows nearby merchants on an AMap map, grouped into one marker per 0.01-degree grid cell.
 * initData builds the map, reads the stored location and runs a search with an empty keyword; the
 * search box reruns it on the keyboard's search action. onSuccess clears the map and rebuilds the
 * markers, attaching each cell's item list to its marker. The marker click handler passes that
 * list to onClick, which fills and shows the info panel. The lifecycle overrides forward resume,
 * pause and destroy to the MapView.
 */
package com.qualetia.plant.ui.activity.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.and.yzy.frame.config.UserInfoManger;
import com.and.yzy.frame.util.RetrofitUtils;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.domain.MapInfo;
import com.qualetia.plant.http.MapApi;
import com.qualetia.plant.map.Cluster.ClusterClickListener;
import com.qualetia.plant.map.Cluster.ClusterItem;
import com.qualetia.plant.ui.activity.shop.MyShopActivity;
import com.qualetia.plant.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 苗木地图: 附近商家,约1公里内的点聚合为一个标注
 */
public class MapSearchActivity extends BaseAty implements ClusterClickListener {
    @Bind(R.id.markerInfoView)
    View mMarkerInfoView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private MapView mapView;
    private AMap aMap;
    /**
     * These stay "0" unless the stored latitude is non-empty; in that case the longitude is also
     * taken from storage as it is.
     */
    private String lat = "0", lng = "0";

    @Override
    public void onNetChanged(boolean isConnected) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_search;
    }

    @Override
    public void initData() {
        initToolbar(toolbar, "苗木地图");
        mapView = new MapView(this);
        mapView.onCreate(null);
        ((ViewGroup) findViewById(R.id.map)).addView(mapView);
        aMap = mapView.getMap();
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // onSuccess attaches a cluster list to every marker it adds, which is why this
                // cast holds; returning true marks the click as handled.
                onClick(marker, (List<ClusterItem>) marker.getObject());
                return true;
            }
        });
        mMarkerInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the info panel hides it again.
                mMarkerInfoView.setVisibility(View.GONE);
            }
        });
        if (!TextUtils.isEmpty(UserInfoManger.getLat())) {
            lat = UserInfoManger.getLat();
            lng = UserInfoManger.getLng();
        }
        final EditText etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString().trim());
                }
                return false;
            }
        });
        search("");
    }

    private void search(String key) {
        showLoadingContentDialog();
        // Each search shows the loading overlay, which onSuccess dismisses after the markers are
        // redrawn.
        doHttp(RetrofitUtils.createApi(MapApi.class).nearby(key, lat, lng, 50), 1);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onClick(Marker marker, List<ClusterItem> clusterItems) {
        StringBuilder names = new StringBuilder();
        for (ClusterItem item : clusterItems) {
            // Names are joined with 、 only between entries: three shops A, B and C give A、B、C,
            // with no leading separator.
            names.append(names.length() > 0 ? "、" : "").append(((MapItem) item).info.getNickName());
        }
        // Every list built in onSuccess holds at least one item, so index 0 exists. The shop link
        // and the single-shop address both use this first entry.
        final MapInfo first = ((MapItem) clusterItems.get(0)).info;
        ((TextView) mMarkerInfoView.findViewById(R.id.tv_name)).setText(names);
        ((TextView) mMarkerInfoView.findViewById(R.id.tv_address)).setText(clusterItems.size() > 1
                ? "附近共" + clusterItems.size() + "家" : first.getDistrict() + " " + (first.getTags() == null ? "" : first.getTags()));
        mMarkerInfoView.findViewById(R.id.tv_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", first.getUserId());
                // isMine is true when the first shop's user id equals the logged-in user's id.
                bundle.putBoolean("isMine", first.getUserId().equals(UserInfoManger.getUserId()));
                startActivity(MyShopActivity.class, bundle);
            }
        });
        mMarkerInfoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String result, Call<ResponseBody> call, Response<ResponseBody> response, int what) {
        super.onSuccess(result, call, response, what);
        if (what == 1) {
            // Old markers and any open panel are cleared first, so results from a new search are
            // never mixed with the previous ones.
            aMap.clear();
            mMarkerInfoView.setVisibility(View.GONE);
            List<MapInfo> list = AppJsonUtil.getArrayList(result, MapInfo.class);
            // LinkedHashMap keeps cells in the order their first shop appears in the response,
            // which fixes the order in which markers are added.
            Map<String, List<ClusterItem>> clusters = new LinkedHashMap<>();
            if (list != null) {
                for (MapInfo info : list) {
                    MapItem item = new MapItem(info);
                    // Scaling by 100 and rounding puts points into 0.01-degree cells. For example,
                    // latitude 31.2345 gives 3123 and 31.2361 gives 3124, so shops only share a
                    // marker when both rounded values match. A null or non-numeric coordinate
                    // makes getPosition throw here.
                    String key = Math.round(item.getPosition().latitude * 100) + "," + Math.round(item.getPosition().longitude * 100);
                    if (!clusters.containsKey(key)) {
                        // A list is created only when its first item is about to be added, so no
                        // cluster is ever empty.
                        clusters.put(key, new ArrayList<ClusterItem>());
                    }
                    clusters.get(key).add(item);
                }
            }
            for (List<ClusterItem> items : clusters.values()) {
                // The marker sits at the first shop's position. Its title is a count such as 3家
                // for a cluster, or the shop's nickname for a single shop.
                Marker marker = aMap.addMarker(new MarkerOptions().position(items.get(0).getPosition())
                        .title(items.size() > 1 ? items.size() + "家" : ((MapItem) items.get(0)).info.getNickName()));
                marker.setObject(items);
            }
            dismissLoadingContentDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Adapts a MapInfo to the cluster interface. getPosition parses the string coordinates on
     * every call, so a null or non-numeric value throws each time it is read.
     */
    static class MapItem implements ClusterItem {
        final MapInfo info;

        MapItem(MapInfo info) {
            this.info = info;
        }

        @Override
        public String getClusterType() {
            return "merchant";
        }

        @Override
        public LatLng getPosition() {
            return new LatLng(Double.parseDouble(info.getLat()), Double.parseDouble(info.getLng()));
        }
    }
}

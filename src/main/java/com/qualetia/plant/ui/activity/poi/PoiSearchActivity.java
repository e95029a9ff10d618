/*
 * Lets the user pick a nearby point of interest from AMap search results and hands it back to the
 * calling screen. initData reads the caller's location from the intent extras and starts an
 * empty-keyword search at once; once the coarse-location permission is held, each edit of the
 * keyword box starts a new search. doSearchQuery replaces the query and poiSearch fields.
 * onPoiSearched shows only results whose query equals the current one, so replies to older
 * keystrokes are dropped. Tapping a row puts that PoiItem in the result intent and finishes.
 */
package com.qualetia.plant.ui.activity.poi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.and.yzy.frame.adapter.recyclerview.BaseQuickAdapter;
import com.and.yzy.frame.adapter.recyclerview.listener.OnItemClickListener;
import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;
import com.qualetia.plant.ui.appAdapter.poi.PoiSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchActivity extends BaseAty implements PoiSearch.OnPoiSearchListener {
    @Bind(R.id.home_search)
    EditText mEt_keyword;
    @Bind(R.id.rv_data)
    RecyclerView listView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Holds the latest typed text, overwritten on every change; doSearchQuery gets the keyword as
     * its argument, not from this field.
     */
    private String keyWord = "";
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private static final int REQUEST_PERMISSION_LOCATION = 0;

    private int currentPage = 0;  // 当前页面，从0开始计数
    /**
     * Backing list first given to the adapter; onPoiSearched builds a fresh list and passes it
     * with setNewData rather than filling this one.
     */
    private ArrayList<PoiItem> data = new ArrayList<>();
    private PoiSearchAdapter listAdapter;
    private AMapLocation aMapLocation;
    private PoiResult poiResult;
    private List<PoiItem> mData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return (R.layout.activity_poi_search);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        initToolbar(mToolbar, "选择地点");
        // Without the permission the keyword listener is not attached here;
        // onRequestPermissionsResult attaches it only if the user grants it, so typing starts no
        // search until then.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION_LOCATION);
        } else {
            initListener();
        }
        listView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new PoiSearchAdapter(R.layout.item_poi, data);
        listView.setAdapter(listAdapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoiItem bean = (PoiItem) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("data", bean);
                // The chosen item travels under the "data" extra with result code 0.
                setResult(0, intent);
                finish();
            }
        });
        // Must be set before doSearchQuery runs, since the search circle is centred on this
        // location; the starting intent has to carry a "location" extra.
        aMapLocation = getIntent().getExtras().getParcelable("location");
        doSearchQuery("");
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, because a single permission was requested.
        if (requestCode == REQUEST_PERMISSION_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initListener();
        }
    }

    private void initListener() {
        mEt_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a fresh search, with no delay or merging of quick edits.
                keyWord = String.valueOf(s);
                doSearchQuery(keyWord);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    protected void doSearchQuery(String keyWord) {
        try {
            // Each call restarts at page 0 with a new Query object, so replies to earlier queries
            // no longer match the query field in onPoiSearched.
            currentPage = 0;
            query = new PoiSearch.Query(keyWord, "", "");
            query.setPageSize(10);// 设置每页最多返回多少条poiitem
            query.setPageNum(currentPage);

            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);

            // The circle is 5000 metres around the location passed in through the intent.
            LatLonPoint lp = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
            //设置搜索区域为以lp点为圆心，其周围5000米范围
            poiSearch.searchPOIAsyn();// 异步搜索
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Only code 1000 leads to the list; any other code is shown as a toast containing the
        // number.
        if (rCode == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // This discards late replies for a keyword the user has since changed, e.g.
                // results for "ca" arriving after "cat" was typed.
                if (poiResult.getQuery().equals(query)) {// 是否是同一条
                    this.poiResult = poiResult;
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();// 搜索建议
                    List<String> suggestionKeyword = poiResult
                            .getSearchSuggestionKeywords();
                    // Rebuilding and passing a new list means the rows shown are exactly this page
                    // of up to 10 items, replacing the previous rows.
                    data = new ArrayList<>();
                    for (PoiItem item : poiItems) {
                        LatLonPoint llp = item.getLatLonPoint();
                        double longitude = llp.getLongitude();
                        double latitude = llp.getLatitude();
                        String title = item.getTitle();
                        String text = item.getSnippet();
                        data.add(item);
                    }

                    listAdapter.setNewData(data);
                }
            } else {
                // A null result or null query gives a no-results toast; a matching query with an
                // empty list instead just clears the rows.
                Toast.makeText(PoiSearchActivity.this, "无搜索结果", Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(PoiSearchActivity.this, "错误码" + rCode, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

        Log.d("tag", "fdsf");
    }

    @Override
    public void onNetChanged(boolean isConnected) {

    }
}

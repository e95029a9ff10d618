// Stand-in for AMap's POI search (AMap's server): searches the places in core.Pois by keyword, city and bound
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Pois;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /**
         * ctgr is ignored here, while AMap's Query also filters by that type.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return query;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) throws AMapException {
        if (query == null) throw new AMapException("无效的参数 - IllegalArgumentException");
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void searchPOIAsyn() {
        // Filtering runs on the calling thread here and only the callback is posted to the main
        // thread, whereas AMap searches in the background.
        final List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : Pois.all()) {
            String c = mQuery.city;
            if (!(item.getTitle() + item.getSnippet() + item.getAdName()).contains(mQuery.query)) continue;
            if (!c.isEmpty() && !item.getCityName().startsWith(c) && !c.equals(item.getCityCode()) && !c.equals(item.getAdCode())) continue;
            if (mBound != null) {
                item.setDistance(Pois.distance(mBound.center, item.getLatLonPoint()));
                if (item.getDistance() > mBound.radius) continue;
            }
            found.add(item);
        }
        if (mBound != null && mBound.distanceSort) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return a.getDistance() - b.getDistance();
                }
            });
        }
        int from = Math.min(found.size(), mQuery.pageNum * mQuery.pageSize);
        final ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + mQuery.pageSize)));
        final int pageCount = (found.size() + mQuery.pageSize - 1) / mQuery.pageSize;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // rCode is always 1000 here, AMap's success code; the real search can also report
                // failure codes.
                if (mListener != null) mListener.onPoiSearched(new PoiResult(mQuery, page, pageCount), 1000);
            }
        });
    }
}

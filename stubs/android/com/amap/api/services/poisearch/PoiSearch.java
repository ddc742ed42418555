// Stand-in for AMap's POI search (the real SDK needs AMap's servers): searchPOIAsyn reports, on
// the main looper, a result with no POIs and result code 1000 (success).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private static final int SUCCESS = 1000;

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
    }

    public void searchPOIAsyn() {
        OnPoiSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onPoiSearched(new PoiResult(query, new ArrayList<>()), SUCCESS);
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        public Query(String keyword, String type, String city) {
        }

        public void setPageSize(int size) {
        }

        public void setPageNum(int num) {
        }

        public void setLocation(LatLonPoint location) {
        }

        public void setCityLimit(boolean limit) {
        }
    }

    public static class SearchBound {

        public SearchBound(LatLonPoint center, int radiusInMeters) {
        }
    }
}

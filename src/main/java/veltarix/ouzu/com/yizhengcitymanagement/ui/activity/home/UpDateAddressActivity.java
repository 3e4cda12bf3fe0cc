/*
 * Lets the user fine-tune a location on a Baidu map. The map opens at the latitude and longitude
 * passed in, and each time panning ends the map centre is reverse-geocoded and the returned points
 * of interest fill the list below. Typed search text is debounced through mHandler and then
 * geocoded within the city passed in, and the result recentres the map. The map view's resume,
 * pause and destroy calls follow the activity lifecycle.
 */
package veltarix.ouzu.com.yizhengcitymanagement.ui.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.telladex.yizhengcitymanagement.R;

import java.util.ArrayList;
import java.util.List;

import veltarix.ouzu.com.yizhengcitymanagement.adapter.PoiInfoAdapter;
import veltarix.ouzu.com.yizhengcitymanagement.base.BaseActivity;

public class UpDateAddressActivity extends BaseActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener {
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.main_bdmap)
    MapView mainBdmap;
    @BindView(R.id.recy_poilist)
    RecyclerView recyPoilist;

    BaiduMap mBaiduMap;
    PoiSearch mPoiSearch;
    /**
     * Holds the point sent for reverse geocoding: first the coordinates from the intent, then each
     * map centre after panning ends.
     */
    LatLng mCurLocation;
    /**
     * Without the extras, both coordinates default to 0.0, and the map starts and reverse-geocodes
     * at that point.
     */
    double lat;
    double lon;
    private GeoCoder mSearch;
    private UiSettings mUiSettings;
    /**
     * The latest trimmed search text, which the handler reads only when the delayed message fires,
     * so it always uses the newest text.
     */
    String seachinfo;

    /**
     * The adapter holds this same instance, so results are cleared and refilled in place and then
     * announced with notifyDataSetChanged. Replacing the list would leave the adapter showing
     * stale data.
     */
    List<PoiInfo> list=new ArrayList<>();
    PoiInfoAdapter adapter;
    /**
     * Overwritten by the "city" extra, and reset to this default when the extra is absent.
     */
    String mstrCity="南京";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_address);
        ButterKnife.bind(this);
        // Must run before initView, because initView builds mCurLocation from lat and lon.
        initPutExtra();
        initView();
    }
    private void initPutExtra(){
        lat=getIntent().getDoubleExtra("lat",0.0);
        lon=getIntent().getDoubleExtra("lon",0);
        mstrCity=getIntent().getStringExtra("city");
        if(mstrCity==null){
            mstrCity="南京";
        }
    }


    private void initView() {
        ivLeft.setImageResource(R.drawable.icon_return);
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("地点微调");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyPoilist.setLayoutManager(layoutManager);
        adapter = new PoiInfoAdapter(this, list);
        recyPoilist.setAdapter(adapter);
        edSearch.addTextChangedListener(new TextChangeWatch());

        mBaiduMap=mainBdmap.getMap();
        // The map is first set to zoom 18 with no target, then animated to the start point at the
        // same zoom.
        MapStatus mMapStatus = new MapStatus.Builder()
                .zoom(18).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // Used for the forward geocoding started by the search handler and for the reverse
        // lookups in showLocation, which a status change can start at once.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mBaiduMap.setOnMapStatusChangeListener(this);
        mCurLocation = new LatLng(lat,lon);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(mCurLocation, 18.0f);
        mBaiduMap.animateMapStatus(msu);
        mainBdmap.showScaleControl(false);

        mUiSettings = mBaiduMap.getUiSettings();
        mUiSettings.setCompassEnabled(true);



        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(30)
                .direction(100).latitude(mCurLocation.latitude)
                .longitude(mCurLocation.longitude).build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);

        // 创建一个poi检索对象
        mPoiSearch = PoiSearch.newInstance();

        showLocation();

    }

    /**
     * Sends an asynchronous reverse lookup for mCurLocation, and its answer arrives in
     * onGetReverseGeoCodeResult on this activity.
     */
    private void showLocation() {
        // 逆地理编码查询条件封装
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(mCurLocation);
        mSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // Only the end of a pan or zoom starts a lookup, and the start and in-progress callbacks
        // above are left empty.
        mCurLocation = mapStatus.target;
        showLocation();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // A search answer can arrive after the screen closes, and onDestroy releases the map, so
        // late results are ignored.
        if (isFinishing() || mBaiduMap == null) {
            return;
        }
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR
                || geoCodeResult.getLocation() == null) {
            return;
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation()));
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (isFinishing()) {
            return;
        }
        // On success the map recentres on the returned location and the list is replaced with its
        // points. A null point list leaves the list empty, and any error also empties it.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));
            List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
            list.clear();
            if (poiInfos != null) {
                list.addAll(poiInfos);
            }
            adapter.notifyDataSetChanged();
        } else {
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs its resume, pause and destroy calls forwarded from the activity, and that
        // is done here and in the two methods below.
        mainBdmap.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mBaiduMap != null) {
            // The location layer is turned off before the map view is destroyed, and the field is
            // then cleared.
            mBaiduMap.setMyLocationEnabled(false);
            mainBdmap.onDestroy();
        }
        mainBdmap = null;

    }

    @Override
    protected void onPause() {
        super.onPause();
        mainBdmap.onPause();
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked() {
        finish();
    }


    private static final int  UP_LOCATION = 1;

    /**
     * This handler is created on the main thread, so the delayed geocode call is made from the
     * main thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
               case UP_LOCATION:
                   mSearch.geocode(new GeoCodeOption().city(mstrCity).address(seachinfo));
                    break;
            }
        }
    };


    class TextChangeWatch implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            seachinfo = s.toString().trim();
            // Empty or all-space text clears the result list instead of searching.
            if (TextUtils.isEmpty(seachinfo)) {
                mHandler.removeMessages(UP_LOCATION);
                list.clear();
                adapter.notifyDataSetChanged();
            } else {
                // Debounce: geocode the search text one second after typing stops
                mHandler.removeMessages(UP_LOCATION);
                // For example, text typed at 0 ms and again at 300 ms cancels the first message,
                // so only one geocode runs, at about 1300 ms.
                mHandler.sendEmptyMessageDelayed(UP_LOCATION, 1000);
            }
        }

    }
}

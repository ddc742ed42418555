/*
 * Search screen that lists nearby car parks or, when TitlePersonnelObj.charging is 1, charging
 * points, mixing entries from the app's backend with AMap POI search results. onCreate builds the
 * views, reads the intent's preloaded list and keyword, wires the listeners and asks NearBusiness
 * for the backend list. That answer arrives in callBackApiAnyObj, which either shows the first ten
 * entries or, when the flag only is set, starts a POI search. Typing drives the same two paths: an
 * empty box reloads the backend list and any other text calls search, whose answer lands in
 * onPoiSearched. There, local entries whose name contains keyWord are listed first and POIs are
 * appended, with at most ten rows shown. The mode flag and the user's position are read from
 * static fields of TitlePersonnelObj throughout.
 */
package com.calmebex.WitParking.Activity.NearActivity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.BussinessLayer.NearBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Adapter.NearChargeListSearchAdapter;
import com.calmebex.WitParking.Tools.Adapter.NearParkListSearchAdapter;
import com.calmebex.WitParking.Tools.Dialog.RemindDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.databinding.ActivityNearSearchBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with NearBusiness as its callback delegate and with each PoiSearch as its listener,
 * so both the backend list and the map results reach this activity through callbacks rather than
 * return values.
 */
public class NearSearchActivity extends BaseActivity implements CallBackApiAnyObjDelegate, PoiSearch.OnPoiSearchListener {

  private ActivityNearSearchBinding binding;
  /**
   * Static, so its value outlives a single instance of this activity until getData overwrites it
   * from the intent; the text watcher and the cancel button keep it in step with the trimmed
   * search box.
   */
  public static String keyWord = "";
  /**
   * Pipe-separated POI type codes passed as the category filter of every query built in search.
   */
  private final String deepType = "010000|050000|060000|070000|100000|110000|120000|130000|" +
      "140000|150000|160000|170000|180000|190000|200000";
  private PoiResult poiResult; // poi返回的结果

  private PoiSearch poiSearch;// POI搜索
  private PoiSearch.Query query;// Poi查询条件类
  private Animation mHiddenAction;//动画
  private Animation mShowAction;//动画
  private LatLonPoint lp;
  //存放数据
  private ArrayList<NearParkObj> dataArray = new ArrayList<>();
  //存放充电桩数据
  private ArrayList<ChargingObj> dataArrayc = new ArrayList<>();
  //adapter
  private NearParkListSearchAdapter adapter;
  /**
   * Charging-point adapter; every time the shown rows change, a new instance is built and wrapped
   * in a fresh LRecyclerViewAdapter rather than updating the old one in place.
   */
  private NearChargeListSearchAdapter adapterc;
  //查询时需要的数据
  private ArrayList<NearParkObj> showArray = new ArrayList<>();
  /**
   * Rows shown for a keyword search in charging mode: local matches first, then POIs. showArray
   * plays the same role for car parks. The text watcher empties both before each new search.
   */
  private ArrayList<ChargingObj> showArrayc = new ArrayList<>();
  //foot类型
  private final String refreshType = "down";
  /**
   * Decides what the next backend result does: false shows the plain list and then sets it to
   * true; true runs a POI search on keyWord instead. getData sets it for a keyword passed in the
   * intent, and clearing the box resets it.
   */
  private Boolean only = false;
  /**
   * Running total of charging entries across every setAdapterc call, handed to refreshComplete.
   */
  private int mCurrentCounter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 透明状态栏，实现全屏显示
    Window mWindow = getWindow();
    // Lets the layout draw under the status bar with dark status-bar icons; setview then sizes
    // statusbarView to the bar's height so the content below it is not covered.
    mWindow.getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    binding = ActivityNearSearchBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    //开启动画
    JumpAnimation.Dynamic(NearSearchActivity.this);
    //初始化View
    setview();
    // Must follow setview, because getData starts mShowAction on the cancel button and that
    // animation is loaded in setview. It also runs before setListener, so putting the intent's
    // keyword into etSearch does not fire the text watcher; instead getData sets only, and the
    // keyword search starts once the backend list arrives.
    getData();
    setListener();
    // Loads the full backend list for the current mode; the result comes back through
    // callBackApiAnyObj.
    if (TitlePersonnelObj.charging == 1) {
      queryChgNodeList(TitlePersonnelObj.lat, TitlePersonnelObj.lng, "");
    } else {
      queryNearbyCarParkList(TitlePersonnelObj.lat, TitlePersonnelObj.lng);
    }
  }

  //接收数据
  private void getData() {
    // The caller may pass a preloaded car-park list; a missing extra becomes an empty list so that
    // setAdapter can size and index it.
    dataArray = (ArrayList<NearParkObj>) getIntent().getSerializableExtra("array");
    if (dataArray == null) {
      dataArray = new ArrayList<>();
    }
    keyWord = getIntent().getStringExtra("tv_search");
    if (keyWord == null) {
      keyWord = "";
      // In car-park mode the preloaded list is shown at once while the backend request is pending;
      // charging mode has no preloaded list and waits for the callback.
      if (TitlePersonnelObj.charging == 0) {
        setAdapter(dataArray);
      }
    } else {
      binding.etSearch.setText(keyWord); //显示关键字
      if (!keyWord.equals("")) {
        // Makes the coming backend result start a POI search for this keyword instead of showing
        // the plain list.
        only = true;
        binding.cancel.setVisibility(View.VISIBLE);//设置显示
        binding.cancel.startAnimation(mShowAction);//开启动画
      } else {
        if (TitlePersonnelObj.charging == 0) {
          setAdapter(dataArray);
        }
      }
    }
  }

  @Override
  public void onPoiSearched(PoiResult result, int rcode) {
    // Dismissed first, so the spinner closes on every outcome, including error codes and ignored
    // results.
    RoundProcessDialog.dismissLoading();
    // Any code other than the success value 1000 leaves the list as it was.
    if (rcode == 1000) {//成功
      if (result != null && result.getQuery() != null) {//搜索poi的结果
        // search replaces query on every edit, so answers to earlier, slower searches fail this
        // comparison and are dropped instead of overwriting newer rows.
        if (result.getQuery().equals(query)) {//是否是同一条
          poiResult = result;//得到poi
          // Only page 0 is requested in search, with a page size of 10.
          List<PoiItem> poiItems = poiResult.getPois();// 取得第一页poi的数据，下面可以通过poiitems获取poi列表

          if (poiItems != null && poiItems.size() > 0) {
            if (TitlePersonnelObj.charging == 1) {
              // count is the row limit of 10. Local matches come first and map POIs fill the
              // remaining rows, even when the local list is empty.
              int count = 10;

              // With text in the box the rows start afresh; with an empty box the rows already
              // collected are kept and the new ones are appended to them.
              if (!binding.etSearch.getText().toString().trim().equals("")) {
                showArrayc = new ArrayList<>();
              }

              //多次进行查询
              for (int i = 0; i < dataArrayc.size(); i++) {
                // Plain, case-sensitive substring match on the name; an empty keyWord matches
                // every entry.
                if (dataArrayc.get(i).name.contains(keyWord)) {
                  showArrayc.add(dataArrayc.get(i));
                  // Stops at ten rows. For example, twelve local matches show only the first ten
                  // and no POIs are added.
                  if (showArrayc.size() > count - 1) {
                    adapterc = new NearChargeListSearchAdapter(NearSearchActivity.this, showArrayc, this);
                    LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterc);
                    binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
                    if (showArrayc.size() > 0) {
                      binding.rlEmptySearch.setVisibility(View.GONE);
                    } else {
                      binding.rlEmptySearch.setVisibility(View.VISIBLE);
                    }
                    return;
                  }
                }
              }
              // POIs are added only while fewer than ten rows exist.
              if (showArrayc.size() < count) {
                // Taken when there are more POIs than free rows; the else branch appends every
                // POI, stopping if the row count reaches ten.
                if (poiItems.size() > (count - showArrayc.size())) {//逐个增加
                  for (int i = 0; i < (count - showArrayc.size()); i++) {
                    //距离转换
                    DecimalFormat df = new DecimalFormat("0");
                    LatLonPoint point = poiItems.get(i).getLatLonPoint();
                    LatLng WitdistanceLatLng = new LatLng(point.getLatitude(), point.getLongitude());
                    // calculateLineDistance gives metres as a float, and the "0" pattern rounds it
                    // to a whole number. For example, 1234.6 becomes "1235", which is parsed back
                    // to 1235.0 and stored with unit M.
                    String distance = df.format(AMapUtils.calculateLineDistance(new LatLng(TitlePersonnelObj.lat, TitlePersonnelObj.lng), WitdistanceLatLng));

                    //存字段
                    ChargingObj data = new ChargingObj();
                    data.name = poiItems.get(i).getTitle();
                    // The address is the city name followed directly by the POI snippet, with no
                    // separator.
                    data.address = poiItems.get(i).getCityName() + poiItems.get(i).getSnippet();
                    data.distance = Double.valueOf(distance);
                    data.longitude = String.valueOf(point.getLongitude());
                    data.latitude = String.valueOf(point.getLatitude());
                    data.unit = "M";
                    // ispoi is set to true only on rows built here from POIs; backend rows are
                    // added as they came.
                    data.ispoi = true;

                    showArrayc.add(data);
                    if (showArrayc.size() > count - 1) {
                      adapterc = new NearChargeListSearchAdapter(NearSearchActivity.this, showArrayc, this);
                      LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterc);
                      binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
                      if (showArrayc.size() > 0) {
                        binding.rlEmptySearch.setVisibility(View.GONE);
                      } else {
                        binding.rlEmptySearch.setVisibility(View.VISIBLE);
                      }
                      return;
                    }
                  }
                } else {
                  for (int i = 0; i < poiItems.size(); i++) {
                    //距离转换
                    DecimalFormat df = new DecimalFormat("0");
                    LatLonPoint point = poiItems.get(i).getLatLonPoint();
                    LatLng WitdistanceLatLng = new LatLng(point.getLatitude(), point.getLongitude());
                    String distance = df.format(AMapUtils.calculateLineDistance(new LatLng(TitlePersonnelObj.lat, TitlePersonnelObj.lng), WitdistanceLatLng));

                    //存字段
                    ChargingObj data = new ChargingObj();
                    data.name = poiItems.get(i).getTitle();
                    data.address = poiItems.get(i).getCityName() + poiItems.get(i).getSnippet();
                    data.distance = Double.valueOf(distance);
                    data.longitude = String.valueOf(point.getLongitude());
                    data.latitude = String.valueOf(point.getLatitude());
                    data.unit = "M";
                    data.ispoi = true;

                    showArrayc.add(data);
                    if (showArrayc.size() > count - 1) {
                      adapterc = new NearChargeListSearchAdapter(NearSearchActivity.this, showArrayc, this);
                      LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterc);
                      binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
                      if (showArrayc.size() > 0) {
                        binding.rlEmptySearch.setVisibility(View.GONE);
                      } else {
                        binding.rlEmptySearch.setVisibility(View.VISIBLE);
                      }
                      return;
                    }
                  }
                }
              }
              // Reached when fewer than ten rows were collected; the empty-search view is shown
              // only when the row list is empty.
              adapterc = new NearChargeListSearchAdapter(NearSearchActivity.this, showArrayc, this);
              LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterc);
              binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
              if (showArrayc.size() > 0) {
                binding.rlEmptySearch.setVisibility(View.GONE);
              } else {
                binding.rlEmptySearch.setVisibility(View.VISIBLE);
              }
            } else {
              // Car-park counterpart of the charging branch above: it matches on parkName and
              // builds NearParkObj rows from the POIs, with the same ten-row limit.
              int count = 10;

              // Same rule as in charging mode: rows are reset only when the box has text.
              if (!binding.etSearch.getText().toString().trim().equals("")) {
                showArray = new ArrayList<>();
              }

              //多次进行查询
              for (int i = 0; i < dataArray.size(); i++) {
                if (dataArray.get(i).parkName.contains(keyWord)) {
                  showArray.add(dataArray.get(i));
                  if (showArray.size() > count - 1) {
                    adapter = new NearParkListSearchAdapter(showArray);
                    LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                    binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
                    if (showArray.size() > 0) {
                      binding.rlEmptySearch.setVisibility(View.GONE);
                    } else {
                      binding.rlEmptySearch.setVisibility(View.VISIBLE);
                    }
                    return;
                  }
                }
              }

              if (showArray.size() < count) {
                // More POIs than free rows takes the first branch; otherwise every POI is
                // appended.
                if (poiItems.size() > (count - showArray.size())) {//逐个增加
                  for (int i = 0; i < (count - showArray.size()); i++) {
                    //距离转换
                    DecimalFormat df = new DecimalFormat("0");
                    LatLonPoint point = poiItems.get(i).getLatLonPoint();
                    LatLng WitdistanceLatLng = new LatLng(point.getLatitude(), point.getLongitude());
                    String distance = df.format(AMapUtils.calculateLineDistance(new LatLng(TitlePersonnelObj.lat, TitlePersonnelObj.lng), WitdistanceLatLng));

                    //存字段
                    NearParkObj data = new NearParkObj();
                    data.parkName = poiItems.get(i).getTitle();
                    data.address = poiItems.get(i).getCityName() + poiItems.get(i).getSnippet();
                    data.distance = Double.valueOf(distance);
                    data.longitude = String.valueOf(point.getLongitude());
                    data.latitude = String.valueOf(point.getLatitude());
                    data.unit = "M";
                    data.ispoi = true;

                    showArray.add(data);
                    if (showArray.size() > count - 1) {
                      adapter = new NearParkListSearchAdapter(showArray);
                      LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                      binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
                      if (showArray.size() > 0) {
                        binding.rlEmptySearch.setVisibility(View.GONE);
                      } else {
                        binding.rlEmptySearch.setVisibility(View.VISIBLE);
                      }
                      return;
                    }
                  }
                } else {//一次增加
                  for (int i = 0; i < poiItems.size(); i++) {
                    //距离转换
                    DecimalFormat df = new DecimalFormat("0");
                    LatLonPoint point = poiItems.get(i).getLatLonPoint();
                    LatLng WitdistanceLatLng = new LatLng(point.getLatitude(), point.getLongitude());
                    String distance = df.format(AMapUtils.calculateLineDistance(new LatLng(TitlePersonnelObj.lat, TitlePersonnelObj.lng), WitdistanceLatLng));

                    //存字段
                    NearParkObj data = new NearParkObj();
                    data.parkName = poiItems.get(i).getTitle();
                    data.address = poiItems.get(i).getCityName() + poiItems.get(i).getSnippet();
                    data.distance = Double.valueOf(distance);
                    data.longitude = String.valueOf(point.getLongitude());
                    data.latitude = String.valueOf(point.getLatitude());
                    data.unit = "M";
                    data.ispoi = true;

                    showArray.add(data);
                    if (showArray.size() > count - 1) {
                      adapter = new NearParkListSearchAdapter(showArray);
                      LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                      binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
                      if (showArray.size() > 0) {
                        binding.rlEmptySearch.setVisibility(View.GONE);
                      } else {
                        binding.rlEmptySearch.setVisibility(View.VISIBLE);
                      }
                      return;
                    }
                  }
                }
              }
            }

            // Both mode branches fall through to here and set the adapter again from the rows they
            // collected, toggling the empty-search view by row count.
            if (TitlePersonnelObj.charging == 1) {
              adapterc = new NearChargeListSearchAdapter(NearSearchActivity.this, showArrayc, this);
              LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterc);
              binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
              if (showArrayc.size() > 0) {
                binding.rlEmptySearch.setVisibility(View.GONE);
              } else {
                binding.rlEmptySearch.setVisibility(View.VISIBLE);
              }
            } else {
              adapter = new NearParkListSearchAdapter(showArray);
              LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
              binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
              if (showArray.size() > 0) {
                binding.rlEmptySearch.setVisibility(View.GONE);
              } else {
                binding.rlEmptySearch.setVisibility(View.VISIBLE);
              }
            }
          } else {
            if (TitlePersonnelObj.charging == 1) {
              // With no POIs the limit shrinks to the size of the local list. For example, 4 local
              // entries give a count of 4, so the early return fires only if all four match.
              int count = 10;
              if (dataArrayc.size() < 10) {
                count = dataArrayc.size();
              }

              // Rows reset only when the box has text, as in the POI branch.
              if (!binding.etSearch.getText().toString().trim().equals("")) {
                showArrayc = new ArrayList<>();
              }

              //多次进行查询
              for (int i = 0; i < dataArrayc.size(); i++) {
                if (dataArrayc.get(i).name.contains(keyWord)) {
                  showArrayc.add(dataArrayc.get(i));
                  if (showArrayc.size() > count - 1) {
                    adapterc = new NearChargeListSearchAdapter(NearSearchActivity.this, showArrayc, this);
                    LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterc);
                    binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
                    if (showArrayc.size() > 0) {
                      binding.rlEmptySearch.setVisibility(View.GONE);
                    } else {
                      binding.rlEmptySearch.setVisibility(View.VISIBLE);
                    }
                    return;
                  }
                }
              }

              // Shows whatever local matches were found, fewer than count; execution then
              // continues to the display block below.
              adapterc = new NearChargeListSearchAdapter(NearSearchActivity.this, showArrayc, this);
              LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterc);
              binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
              if (showArrayc.size() > 0) {
                binding.rlEmptySearch.setVisibility(View.GONE);
              } else {
                binding.rlEmptySearch.setVisibility(View.VISIBLE);
              }
            } else {
              // Car-park version of the limit above, based on the size of dataArray.
              int count = 10;
              if (dataArray.size() < 10) {
                count = dataArray.size();
              }

              if (!binding.etSearch.getText().toString().trim().equals("")) {
                showArray = new ArrayList<>();
              }

              //多次进行查询
              for (int i = 0; i < dataArray.size(); i++) {
                if (dataArray.get(i).parkName.contains(keyWord)) {
                  showArray.add(dataArray.get(i));
                  if (showArray.size() > count - 1) {
                    adapter = new NearParkListSearchAdapter(showArray);
                    LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                    binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
                    if (showArray.size() > 0) {
                      binding.rlEmptySearch.setVisibility(View.GONE);
                    } else {
                      binding.rlEmptySearch.setVisibility(View.VISIBLE);
                    }
                    return;
                  }
                }
              }
            }
            // Final display for the no-POI case: an empty row list gets a fresh empty adapter and
            // the empty-search view, and otherwise the collected rows are shown.
            if (TitlePersonnelObj.charging == 1) {
              if (showArrayc.size() == 0) {
                adapterc = new NearChargeListSearchAdapter(NearSearchActivity.this, new ArrayList<>(), this);
                LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterc);
                binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
                binding.rlEmptySearch.setVisibility(View.VISIBLE);
              } else if (showArrayc.size() > 0) {
                adapterc = new NearChargeListSearchAdapter(NearSearchActivity.this, showArrayc, this);
                LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterc);
                binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
                binding.rlEmptySearch.setVisibility(View.GONE);
              }
            } else {
              if (showArray.size() == 0) {
                adapter = new NearParkListSearchAdapter(new ArrayList<>());
                LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
                binding.rlEmptySearch.setVisibility(View.VISIBLE);
              } else if (showArray.size() > 0) {
                adapter = new NearParkListSearchAdapter(showArray);
                LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
                binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
                binding.rlEmptySearch.setVisibility(View.GONE);
              }
            }
          }
        }
      }
    }
  }

  /**
   * This activity only calls searchPOIAsyn, which reports through onPoiSearched, so this listener
   * method has nothing to do.
   */
  @Override
  public void onPoiItemSearched(PoiItem arg0, int arg1) {

  }

  private void search(String key) {
    // A new query object on each call is what lets onPoiSearched tell the latest search from older
    // ones.
    query = new PoiSearch.Query(key, deepType, "");
    // 设置每页最多返回多少条poiitem
    query.setPageSize(10);
    // 设置查第几页
    query.setPageNum(0);
    // Centres the search on the user's position stored in TitlePersonnelObj.
    LatLonPoint mystart = new LatLonPoint(TitlePersonnelObj.lat, TitlePersonnelObj.lng);
    query.setLocation(mystart);
    query.setCityLimit(true);

    // If the search object cannot be built, the error is only printed and no result callback
    // follows, so the list keeps its current rows.
    try {
      poiSearch = new PoiSearch(this, query);
    } catch (AMapException e) {
      e.printStackTrace();
      return;
    }
    poiSearch.setOnPoiSearchListener(this);
    // The radius is 20 * 1000 metres, which is 20 km around the user's position.
    poiSearch.setBound(new PoiSearch.SearchBound(mystart, 20 * 1000));//设置周边搜索的中心点以及半径
    poiSearch.searchPOIAsyn();// 异步搜索
  }

  //初始化View
  private void setview() {
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        Constant.getStatusBarHeight(this));
    binding.statusbarView.setLayoutParams(lp);
    //设置上下拉和上拉刷新
    binding.recyclerView.setLayoutManager(new GridLayoutManager(NearSearchActivity.this, 1));
    // Used with a one-column GridLayoutManager, which gives a plain vertical list.
    binding.recyclerView.setRefreshProgressStyle(-1);
    binding.recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
    binding.recyclerView.setLoadingMoreProgressStyle(22);
    // Pull-to-refresh is off, so rows change only through searches and backend loads.
    binding.recyclerView.setPullRefreshEnabled(false);
    //开启动画
    mShowAction = AnimationUtils.loadAnimation(this, R.anim.visibility);
    // Both animations are loaded here, before getData and the text watcher start them on the
    // cancel button.
    mHiddenAction = AnimationUtils.loadAnimation(this, R.anim.gone);
    //获取焦点
    binding.etSearch.setFocusable(true);
    // Focuses the search box so that the delayed keyboard request below has a target.
    binding.etSearch.setFocusableInTouchMode(true);
    binding.etSearch.requestFocus();
    //设置回车监听
    binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter runs a POI search on the trimmed text and returns true so the key is not handled
        // further; other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
          String key = binding.etSearch.getText().toString().trim();
          search(key);
          return true;
        }
        return false;
      }
    });

    //开启键盘
    new Handler().postDelayed(new Runnable() {
      // Delayed by 600 ms because showSoftInput generally has no effect until the window and the
      // field have focus after launch.
      public void run() {
        //得到InputMethodManager的实例
        InputMethodManager imm =
            (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.etSearch, 0);
      }
    }, 600);
  }

  private void setListener() {
    //返回按钮
    binding.rlReturn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    //输入框监听
    binding.etSearch.addTextChangedListener(new codeEditChangedListener());
    // Consumes every editor action, so the keyboard's action key does nothing by itself; searches
    // come from the text watcher and the Enter key listener.
    binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
        return true;
      }
    });
    // setText("") also fires the text watcher, which clears only and reloads the backend list;
    // this handler then clears keyWord and requests the list itself as well.
    binding.cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.etSearch.setText("");//清空输入框
        keyWord = "";//清空搜索关键字
        if (TitlePersonnelObj.charging == 1) {
          queryChgNodeList(TitlePersonnelObj.lat, TitlePersonnelObj.lng, "");
        } else {
          queryNearbyCarParkList(TitlePersonnelObj.lat, TitlePersonnelObj.lng);
        }
      }
    });
  }

  /**
   * 自定义AddTextChanged实现特定功能监听.
   */
  class codeEditChangedListener implements TextWatcher {

    private CharSequence temp;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
      temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    /**
     * Every edit ends here. Empty text shows the backend list, and anything else starts a POI
     * search that is merged with the local list in onPoiSearched.
     */
    @Override
    public void afterTextChanged(Editable s) {
      keyWord = s.toString().trim();
      // Both row lists are emptied so that the next result, from either path, starts from no rows.
      showArray = new ArrayList<>();
      showArrayc = new ArrayList<>();
      // Clearing the box resets only, so the reloaded backend list is shown as it is, and hides
      // the cancel button.
      if (keyWord.equals("")) {
        only = false;
        binding.cancel.setVisibility(View.GONE);//设置隐藏
        binding.cancel.startAnimation(mHiddenAction);//开启动画
        if (TitlePersonnelObj.charging == 1) {
          queryChgNodeList(TitlePersonnelObj.lat, TitlePersonnelObj.lng, "");
        } else {
          queryNearbyCarParkList(TitlePersonnelObj.lat, TitlePersonnelObj.lng);
        }
      } else {
        // The visibility check keeps the show animation from replaying on each keystroke.
        if (binding.cancel.getVisibility() == View.GONE) {
          binding.cancel.setVisibility(View.VISIBLE);//设置显示
          binding.cancel.startAnimation(mShowAction);//开启动画
        }
        // Each non-empty edit fires a new asynchronous POI search; onPoiSearched drops older
        // answers through the query comparison.
        search(keyWord);
      }
    }
  }

  private void queryNearbyCarParkList(Double lat, Double lng) {
    // Without a network only a short message is shown and the list stays as it is; otherwise the
    // answer arrives in callBackApiAnyObj with the flag queryNearbyCarParkList.
    if (NetWork.isNetworkAvailable(this)) {
      new NearBusiness(this).queryNearbyCarParkList(lat, lng, -1,
          -1, 0, -1);
    } else {
      ProjectUtil.showShort(this, "请检查网络后重试");
    }
  }

  private void queryChgNodeList(Double lat, Double lng, String key) {
    // Requests charging points around lat and lng; the answer arrives with the flag
    // queryChgNodeList. The same network check applies.
    if (NetWork.isNetworkAvailable(this)) {
      new NearBusiness(this).queryChgNodeList(lat, lng, 0);
    } else {
      ProjectUtil.showShort(this, "请检查网络后重试");
    }
  }

  @Override
  public void callBackApiAnyObj(boolean isSucceed, String message, Object response, String flag) {
    // A callback can arrive after the activity has been destroyed; it is dropped then so that no
    // views are touched.
    if (isDestroyed()) {
      return;
    }
    if (isSucceed) {
      switch (flag) {
        case "queryNearbyCarParkList":
          // The new list becomes the local source that onPoiSearched matches against.
          dataArray = (ArrayList<NearParkObj>) response;
          // With only set, a POI search on the current keyword follows; otherwise the first ten
          // entries are shown and only is set, so later loads run the search instead.
          if (only) {
            search(keyWord);
          } else {
            setAdapter(dataArray);
            only = true;
          }
          break;
        case "queryChgNodeList":
          // Dismissed here for charging results; on the car-park path setAdapter or onPoiSearched
          // dismisses it.
          RoundProcessDialog.dismissLoading();
          dataArrayc = (ArrayList<ChargingObj>) response;
          if (only) {
            search(keyWord);
          } else {
            setAdapterc(dataArrayc);
            only = true;
          }
          break;
      }
    } else {
      // A failure keeps the current rows and shows the message in a dialog.
      remindMessage(message);
    }
  }

  /*******************************************  停车场   ***********************************************/
  private void setAdapter(ArrayList<NearParkObj> array) {
    // Shows at most the first ten entries of dataArray. For example, 25 entries give rows 0 to 9
    // and 3 entries give all three.
    if (dataArray == null) {
      dataArray = new ArrayList<>();
    }
    ArrayList<NearParkObj> b = new ArrayList<>();
    if (dataArray.size() > 0) {
      int count = 10;
      if (dataArray.size() < 10) {
        count = dataArray.size();
      }
      for (int i = 0; i < count; i++) {
        b.add(dataArray.get(i));
      }
    }
    // Both branches build a new adapter, so the shown rows always come from the freshly built list
    // b.
    if (this.adapter != null) {
      this.adapter = new NearParkListSearchAdapter(b);
      LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
      binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
    } else {
      this.adapter = new NearParkListSearchAdapter(b);
      LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
      binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
    }

    // Load-more is switched off, so this list has no further pages.
    binding.recyclerView.setLoadMoreEnabled(false);
    binding.recyclerView.refreshComplete(dataArray.size());
    RoundProcessDialog.dismissLoading();
    if (b.size() > 0) {
      binding.rlEmptySearch.setVisibility(View.GONE);
    } else {
      binding.rlEmptySearch.setVisibility(View.VISIBLE);
    }
  }

  /*******************************************  充电桩   ***********************************************/
  private void setAdapterc(ArrayList<ChargingObj> array) {
    // Charging counterpart of setAdapter: it shows at most the first ten entries of dataArrayc.
    if (dataArrayc == null) {
      dataArrayc = new ArrayList<>();
    }
    // Adds this load's size to the running total. For example, two loads of 8 entries pass 16 to
    // refreshComplete.
    mCurrentCounter += dataArrayc.size();
    ArrayList<ChargingObj> b = new ArrayList<>();
    if (dataArrayc.size() > 0) {
      int temp = 10;
      if (dataArrayc.size() < 10) {
        temp = dataArrayc.size();
      }
      for (int i = 0; i < temp; i++) {
        b.add(dataArrayc.get(i));
      }
    }

    if (adapterc != null) {
      adapterc = new NearChargeListSearchAdapter(NearSearchActivity.this, b, this);
      LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterc);
      binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
    } else {
      adapterc = new NearChargeListSearchAdapter(NearSearchActivity.this, b, this);
      LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapterc);
      binding.recyclerView.setAdapter(mLRecyclerViewAdapter);
    }

    // Load-more is off here too, and the empty-search view follows the count of shown rows.
    binding.recyclerView.setLoadMoreEnabled(false);
    if (b.size() > 0) {
      binding.rlEmptySearch.setVisibility(View.GONE);
    } else {
      binding.rlEmptySearch.setVisibility(View.VISIBLE);
    }

    //加载完成
    binding.recyclerView.refreshComplete(mCurrentCounter);
  }

  //添加提示框
  private void remindMessage(String message) {
    // The spinner is dismissed even when there is no message to show.
    RoundProcessDialog.dismissLoading();
    // An empty message shows no dialog.
    if (!message.equals("")) {
      RemindDialog dialag = new RemindDialog(this, R.style.loading_dialog, "提示", message, false,
          true, null, "确定");
      // The OK button closes the dialog and makes sure the spinner is gone.
      dialag.Ok().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dialag.Dismiss();
          RoundProcessDialog.dismissLoading();
        }
      });
    }
  }

  @Override
  public void onBackPressed() {
    // Hides the keyboard before leaving, because setview focused the field and opened the
    // keyboard.
    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    if (inputMethodManager.isActive()) {
      inputMethodManager.hideSoftInputFromWindow(
          NearSearchActivity.this.binding.etSearch.getWindowToken(), 0);
    }
    // finish follows super.onBackPressed, and then the exit transition from JumpAnimation is
    // played.
    super.onBackPressed();
    finish();
    JumpAnimation.DynamicBack(NearSearchActivity.this);
  }

}

/*
 * Exercises the 附近 tab against ServerState's parks and charging stations, reading the map through
 * reflection on the AMap object and the list through its RecyclerView. startNear sets the device
 * position as a system property, starts the app, closes the 停车 tab's dialogs and opens 附近;
 * openNear adds the HERE position and waits for the first markers. markers, markerIds and icon
 * read what is on the map; rows, rowText, rowCount and firstTitle read the rows laid out. The
 * tests then switch tabs, modes, camera, search and scanning, and compare markers, rows, toasts
 * and loaded URLs with the server's data.
 */
package com.calmebex.WitParking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.calmebex.WitParking.Activity.CommonActivity.HomeScanerActivity;
import com.calmebex.WitParking.Activity.CommonActivity.PermissionsActivity;
import com.calmebex.WitParking.Activity.MyActivity.Collection.CollectionActivity;
import com.calmebex.WitParking.Activity.NearActivity.NearActivity;
import com.calmebex.WitParking.Activity.NearActivity.NearSearchActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import witparking.backend.ServerState;

/** The 附近 tab: nearby car parks and charging stations on the map and in the list, search, collections, scanning. */
public class NearJobsTest extends AppTest {
    /**
     * One string: latitude, longitude and city, comma separated.
     */
    private static final String HERE = "31.3346,118.3792,芜湖市";

    /** Starts the app with the device at this position (null: no fix) and opens 附近. */
    private void startNear(String location) {
        if (location != null) {
            // Set before startMain so the position is in place when the app starts; with null it
            // is not set at all.
            System.setProperty("witparking.location", location);
        }
        app.startMain();
        app.settle(1000);
        // the 停车 tab's first-run prompts (location permission, the popup advert) are closed first
        while (ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing)) {
            app.back();
        }
        app.click("ll_near");
    }

    /** Opens 附近 with the device at HERE and waits for the first list. */
    private void openNear() {
        startNear(HERE);
        // The first list has arrived once any park marker is on the map; the centre pin alone does
        // not count.
        assertTrue(app.waitFor(() -> !markers().isEmpty(), 5000));
    }

    private AMap map() {
        return ((MapView) app.screen().findViewById(R.id.map)).getMap();
    }

    /** The markers of parks or stations (not the centre pin). */
    private List<Marker> markers() {
        List<Marker> placed = new ArrayList<>();
        // The map's private markers list also holds the centre pin, which carries no object; only
        // markers with a park or station attached are kept, in placement order.
        for (Marker m : ReflectionHelpers.<List<Marker>>getField(map(), "markers")) {
            if (m.getObject() != null) {
                placed.add(m);
            }
        }
        return placed;
    }

    /** The uuid of each marker's park or station, in the order they were placed. */
    private List<String> markerIds() {
        List<String> ids = new ArrayList<>();
        for (Marker m : markers()) {
            Object o = m.getObject();
            // A marker holds a NearParkObj for parks and a ChargingObj for stations; any other
            // object would fail the cast.
            ids.add(o instanceof NearParkObj ? ((NearParkObj) o).uuid : ((ChargingObj) o).uuid);
        }
        return ids;
    }

    /** The view a marker is drawn from. */
    private View icon(Marker m) {
        // Follows the marker's options to its icon and the icon's view, so the tests can read the
        // number and pin background the marker was built from.
        Object options = ReflectionHelpers.getField(m, "options");
        return ReflectionHelpers.getField(ReflectionHelpers.getField(options, "icon"), "view");
    }

    private List<View> rows() {
        RecyclerView rv = (RecyclerView) app.find("recyclerView");
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only children holding a title view count as rows, which leaves out the refresh
            // header; this covers rows laid out now, not everything the adapter holds.
            if (rv.getChildAt(i).findViewById(R.id.title) != null) {
                rows.add(rv.getChildAt(i));
            }
        }
        return rows;
    }

    private String rowText(int row, int id) {
        return ((TextView) rows().get(row).findViewById(id)).getText().toString();
    }

    /** The rows the list holds (its adapter counts the refresh header too). */
    private int rowCount() {
        // The header is subtracted, e.g. an adapter count of 11 gives 10 rows.
        return ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount() - 1;
    }

    private String firstTitle() {
        // Returns an empty string when no row is laid out, so waitFor conditions on the first
        // title stay false instead of throwing.
        return rows().isEmpty() ? "" : rowText(0, R.id.title);
    }

    @Test
    public void nearbyParksShowOnTheMapAndInTheListNearestFirstColouredByState() {
        openNear();
        // P007 and P006 come before P004, so the expected order is the server's nearest-first
        // order, not the id order.
        assertEquals(List.of("P001", "P002", "P003", "P007", "P006", "P004", "P005", "P008"), markerIds());
        // many free (green), few free (yellow), self-collected and tight (yellow), not connected (grey)
        int[][] pins = {{0, R.drawable.pin_gre}, {1, R.drawable.pin_yel}, {2, R.drawable.pin_yel}, {7, R.drawable.pin_gray}};
        String[] nums = {"126", "4", "紧张", "未接入"};
        for (int i = 0; i < pins.length; i++) {
            View icon = icon(markers().get(pins[i][0]));
            assertEquals(nums[i], ((TextView) icon.findViewById(R.id.num)).getText().toString());
            assertEquals(pins[i][1], shadowOf(icon.findViewById(R.id.ll_iv).getBackground()).getCreatedFromResId());
        }
        assertEquals("万达广场地下停车场", rowText(0, R.id.title));
        // The nearest park is at the device position, so it reads 0米; the second is 614米 away and
        // shows its 4 free spaces in orange #F2994A.
        assertEquals("0米", rowText(0, R.id.unit));
        assertEquals("中山路步行街停车场", rowText(1, R.id.title));
        assertEquals("614米", rowText(1, R.id.unit));
        assertEquals("余位:4", rowText(1, R.id.fast));
        assertEquals(Color.parseColor("#F2994A"), ((TextView) rows().get(1).findViewById(R.id.fast)).getCurrentTextColor());

        app.tap("万达广场地下停车场");
        String url = app.loadedUrl();
        // A row opens the detail page with the park as JSON in item and type=0 for parks; tapping
        // marker 7 below must open P008 the same way.
        assertTrue(url, url.contains("/page/map/mapDetail?item=") && url.contains("\"uuid\":\"P001\"") && url.endsWith("&type=0"));
        app.back();
        // Fetches the map's own marker click listener and calls it with marker 7, since the tests
        // cannot touch the map itself.
        ReflectionHelpers.<AMap.OnMarkerClickListener>getField(map(), "markerClickListener").onMarkerClick(markers().get(7));
        app.settle(300);
        url = app.loadedUrl();
        assertTrue(url, url.contains("\"uuid\":\"P008\"") && url.endsWith("&type=0"));
    }

    @Test
    public void aRowRefilledByATabTakesItsNewParksColour() {
        openNear();
        // 全部 shows the tight 镜湖公园路边停车 in orange third; 场库 puts 市第一人民医院错峰车位 (22 free) there
        assertEquals(Color.parseColor("#F2994A"), ((TextView) app.find("fast", "镜湖公园路边停车")).getCurrentTextColor());
        // 场库 leaves out P003 and refills the rows; the row that held the tight park in orange now
        // holds a park with 22 free, which must turn green #40BA76 on org_f0fcf3 rather than keep
        // the old colour.
        app.click("changku");
        assertTrue(app.waitFor(() -> markerIds().toString().equals("[P001, P002, P007, P006, P004, P005, P008]"), 5000));
        app.settle(300);
        TextView fast = (TextView) app.find("fast", "市第一人民医院错峰车位");
        assertEquals("余位:22", fast.getText().toString());
        assertEquals(Color.parseColor("#40BA76"), fast.getCurrentTextColor());
        assertEquals(R.drawable.org_f0fcf3, shadowOf(fast.getBackground()).getCreatedFromResId());
    }

    @Test
    public void theTabsFilterTheParks() {
        openNear();
        // Each tab's expected markers as their list's toString; all comes last and restores the
        // eight parks, and the clicked tab must turn green #43BB79.
        String[][] tabs = {{"changku", "[P001, P002, P007, P006, P004, P005, P008]"}, {"lubian", "[P003]"},
            {"sharePark", "[P006]"}, {"nightShare", "[P007]"}, {"all", "[P001, P002, P003, P007, P006, P004, P005, P008]"}};
        for (String[] tab : tabs) {
            app.click(tab[0]);
            assertTrue(tab[0] + " " + markerIds(), app.waitFor(() -> markerIds().toString().equals(tab[1]), 5000));
            assertEquals(Color.parseColor("#43BB79"), ((TextView) app.find(tab[0])).getCurrentTextColor());
            // Only the shared-park tab shows a shared-space count on its rows, here 12 on the
            // first.
            if (tab[0].equals("sharePark")) {
                assertEquals("共享车位：12", rowText(0, R.id.tv_share_parking_count));
            }
        }
    }

    @Test
    public void pullToRefreshReloadsAndLoadMoreAppendsUntilTheLastPage() {
        // Seven extra parks make fifteen, so the first page holds ten and one scroll loads the
        // last five.
        ServerState.addParks(7);
        openNear();
        assertEquals(10, rowCount());
        int calls = ServerState.hits("CarPark/queryNearbyCarParkList");
        app.scroll("recyclerView");
        assertTrue(app.waitFor(() -> rowCount() == 15, 5000));
        // Fifteen distinct ids means load more appended the new parks without repeating the first
        // page.
        assertEquals(15, new HashSet<>(markerIds()).size());
        // A scroll on the last page must not ask the server again: the count stays one above
        // calls.
        app.scroll("recyclerView");
        assertEquals(calls + 1, ServerState.hits("CarPark/queryNearbyCarParkList"));
        ((RecyclerView) app.find("recyclerView")).scrollToPosition(0);
        app.settle(300);
        app.swipe("recyclerView", "down", null);
        assertTrue(app.waitFor(() -> rowCount() == 10 && markers().size() == 10, 5000));
        assertEquals(calls + 2, ServerState.hits("CarPark/queryNearbyCarParkList"));
    }

    @Test
    public void loadMorePlacesOneMarkerPerPark() {
        ServerState.addParks(7);
        openNear();
        assertEquals(10, markers().size());
        app.scroll("recyclerView");
        assertTrue(app.waitFor(() -> rowCount() == 15, 5000));
        app.settle(300);
        // Counts markers, not distinct ids, so a park drawn twice after load more would show here
        // as more than 15.
        assertEquals(15, markers().size());
    }

    @Test
    public void chargingModeShowsTheStationsWithTheirFreeCounts() {
        openNear();
        app.click("charging_station");
        // Charging mode lists stations N001 to N003, shows the scan icon and hides the park tabs.
        assertTrue(app.waitFor(() -> markerIds().equals(List.of("N001", "N002", "N003")), 5000));
        assertEquals("上拉展开附近充电网点", app.text("shangla"));
        assertNotNull(app.find("img_Scan"));
        assertNull(app.find("changku"));
        assertEquals("芜湖站北广场充电站", rowText(1, R.id.title));
        assertEquals("余位:2", rowText(1, R.id.fast));
        assertEquals("快充2/2", rowText(1, R.id.fast1));
        // a station shows its fast and slow counts where it has such piles
        assertEquals("快充1/2", rowText(0, R.id.fast1));
        assertEquals("慢充1/2", rowText(0, R.id.slow1));
        // Row 0 shows both fast and slow counts, row 2 only its slow count, and row 1 its fast
        // count.
        assertTrue(rows().get(0).findViewById(R.id.fast1).isShown() && rows().get(2).findViewById(R.id.slow1).isShown());
        assertTrue(!rows().get(2).findViewById(R.id.fast1).isShown());
        // A station that is not connected shows 未接入 on its marker; N002 shows its 2 free.
        assertEquals("未接入", ((TextView) icon(markers().get(0)).findViewById(R.id.num)).getText().toString());
        assertEquals("2", ((TextView) icon(markers().get(1)).findViewById(R.id.num)).getText().toString());
        app.tap(rowText(1, R.id.title));
        String url = app.loadedUrl();
        // A station's detail page carries parkingLotType 1 inside item and ends with type=1.
        assertTrue(url, url.contains("\"uuid\":\"N002\"") && url.contains("\"parkingLotType\":1") && url.endsWith("&type=1"));
        app.back();

        // A second click leaves charging mode and the eight parks return; 停车充电 on the home tab
        // must then open NearActivity in charging mode.
        app.click("charging_station");
        assertTrue(app.waitFor(() -> markerIds().size() == 8, 5000));
        app.click("ll_home");
        app.tap("停车充电");
        assertTrue(app.screen() instanceof NearActivity);
        assertTrue(app.waitFor(() -> markerIds().equals(List.of("N001", "N002", "N003")), 5000));
    }

    @Test
    public void movingTheMapReloadsAroundItsCentreAndLocateComesBack() {
        openNear();
        // Only the camera moves here; the list must reload around the new centre, whose nearest
        // park is 方特欢乐世界停车场.
        map().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(31.3556, 118.3362), 16));
        assertTrue(app.waitFor(() -> firstTitle().equals("方特欢乐世界停车场"), 5000));
        // without the location permissions the button offers the settings, where the user grants them
        app.click("location");
        app.tap("去设置");
        assertTrue(app.opened.contains(PermissionsActivity.class));
        assertTrue(app.screen() instanceof NearActivity);
        app.click("location");
        // Once the permissions are granted, locate recentres on the device position and the
        // nearest park is again 万达广场地下停车场.
        assertTrue(app.waitFor(() -> firstTitle().equals("万达广场地下停车场"), 5000));
    }

    @Test
    public void searchListsTheMatchingParksAndARowTakesItsNameBackToTheMap() {
        ServerState.addParks(7);
        openNear();
        app.click("rl_search");
        assertTrue(app.top() instanceof NearSearchActivity);
        // Before any text the search page lists ten parks; a broad term keeps that page size, a
        // narrow one gives a single row, an unmatched term shows rl_empty_search, and clearing the
        // text restores ten.
        assertTrue(app.waitFor(() -> rowCount() == 10, 5000));
        app.type("et_search", "停车场");
        assertTrue(app.waitFor(() -> firstTitle().equals("万达广场地下停车场") && rowCount() == 10, 5000));
        app.type("et_search", "政务");
        assertTrue(app.waitFor(() -> rowCount() == 1, 5000));
        assertEquals("鸠江区政务中心停车场", firstTitle());
        app.type("et_search", "没有这个地方");
        assertTrue(app.waitFor(() -> app.find("rl_empty_search") != null, 5000));
        app.type("et_search", "");
        assertTrue(app.waitFor(() -> rowCount() == 10 && app.find("rl_empty_search") == null, 5000));
        app.type("et_search", "方特");
        assertTrue(app.waitFor(() -> rowCount() == 1, 5000));
        // Picking a result returns to the map with that name in its search box.
        app.tap("方特欢乐世界停车场");
        assertTrue(app.screen() instanceof NearActivity);
        assertEquals("方特欢乐世界停车场", app.text("et_search"));

        app.click("charging_station");
        app.click("rl_search");
        // In charging mode the search page opens with the last typed term, 方特, and then searches
        // stations.
        assertEquals("方特", app.text("et_search"));
        app.type("et_search", "万达");
        assertTrue(app.waitFor(() -> rowCount() == 1, 5000));
        assertEquals("万达广场充电站", firstTitle());
        app.tap("万达广场充电站");
        assertTrue(app.screen() instanceof NearActivity);
        assertEquals("万达广场充电站", app.text("et_search"));
    }

    @Test
    public void theCollectionButtonOpensMyCollectionsOnTheModesTab() {
        openNear();
        // Logs in as A first; each round opens collections on the page for the current mode, 0 for
        // parks and 1 for stations, then toggles charging mode for the next round.
        ProjectUtil.login(app.screen());
        app.settle(300);
        app.login("13800000001");
        for (int mode = 0; mode < 2; mode++) {
            app.click("collection");
            assertTrue(app.top() instanceof CollectionActivity);
            assertEquals(mode, ((ViewPager) app.find("viewPager")).getCurrentItem());
            String name = mode == 0 ? "万达广场地下停车场" : "万达广场充电站";
            assertTrue(app.waitFor(() -> app.findText(name) != null, 5000));
            app.back();
            app.click("charging_station");
        }
    }

    @Test
    public void scanningAChargingCodeOpensItsPage() {
        openNear();
        app.click("charging_station");
        String connect = "/pageB/page/charge/connectCharge?qrCode=";
        // Each pair is a scanned text and the end of the URL that must load: the first code keeps
        // only what follows #/, a plain https link opens unchanged, and the other codes go whole
        // to connectCharge.
        String[][] codes = {{"https://qrcode.starcharge.com/#/11223344", connect + "11223344"},
            {"https://charge.example.com/pile/88", "https://charge.example.com/pile/88"},
            {"hlht://3301.MA01H3BQ2/", connect + "hlht://3301.MA01H3BQ2/"}, {"ZX0001", connect + "ZX0001"}};
        for (String[] code : codes) {
            System.setProperty("witparking.scan", code[0]);
            app.click("img_Scan");
            assertTrue(app.opened.contains(HomeScanerActivity.class));
            assertTrue(code[0], app.loadedUrl().endsWith(code[1]));
            app.back();
        }
        // without the Tcharge whitelist an hlht code is not taken (the 停车 tab reloads the whitelist)
        ServerState.whiteList("Tcharge", 0);
        app.click("ll_home");
        app.settle(500);
        app.click("ll_near");
        System.setProperty("witparking.scan", "hlht://3301.MA01H3BQ2/");
        app.click("img_Scan");
        assertTrue(app.toasts().contains("暂不支持该类型二维码"));
        assertTrue(app.screen() instanceof NearActivity);
    }

    @Test
    public void theWhitelistHidesTheShareTabsAndTheScanIcon() {
        // Switched off before the app starts: the share and night-share tabs and, in charging
        // mode, the scan icon must be gone while 路边 stays.
        ServerState.whiteList("Sharepark", 0);
        ServerState.whiteList("NightShare", 0);
        ServerState.whiteList("charge", 0);
        openNear();
        assertNotNull(app.find("lubian"));
        assertNull(app.find("sharePark"));
        assertNull(app.find("nightShare"));
        app.click("charging_station");
        assertTrue(app.waitFor(() -> markerIds().size() == 3, 5000));
        assertNull(app.find("img_Scan"));
    }

    @Test
    public void noFixNoNetworkAndAFailedListAreHarmless() {
        // without a fix nothing is asked until the user picks a tab; the server then answers around its city centre
        startNear(null);
        app.settle(500);
        assertTrue(markers().isEmpty());
        assertEquals(0, ServerState.hits("CarPark/queryNearbyCarParkList"));
        app.click("all");
        assertTrue(app.waitFor(() -> markers().size() == 8, 5000));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept so it can be put back; with none the app must toast instead
        // of asking the server.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        app.click("changku");
        assertTrue(app.toasts().contains("请检查网络后重试"));
        shadowOf(cm).setActiveNetworkInfo(network);

        // A failing list endpoint shows the server's message in a dialog and leaves the map empty;
        // 确定 closes it without leaving NearActivity.
        ServerState.fail("CarPark/queryNearbyCarParkList", "服务繁忙，请稍后再试");
        app.click("lubian");
        assertTrue(app.waitFor(() -> app.findText("服务繁忙，请稍后再试") != null, 5000));
        assertTrue(markers().isEmpty());
        app.tap("确定");
        assertTrue(app.screen() instanceof NearActivity);
    }
}

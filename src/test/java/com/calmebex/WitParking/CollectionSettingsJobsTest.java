/*
 * UI tests for the My tab's collections, the car park and charging detail screens, settings, and
 * screens that other code opens by intent. They run on Robolectric through the `app` driver from
 * AppTest and use the ServerState backend in two ways: tests read it to check the account's stored
 * collections and call counts, and arm it with failures. Most tests log in with loginOnMyTab
 * first, then tap views, wait for async results, and assert on the top activity, the latest toast,
 * the loaded URL or the server record. The hit, hitRow and toast helpers put settle pauses around
 * taps, so the app's fast-click guard does not drop taps that follow each other.
 */
package com.calmebex.WitParking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmebex.WitParking.Activity.BaseActivity.BaseFlutterActivity;
import com.calmebex.WitParking.Activity.CommonActivity.BeaconRangingActivity;
import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.Activity.LoginActivity.AdvertisementActivity;
import com.calmebex.WitParking.Activity.MainActivity;
import com.calmebex.WitParking.Activity.MyActivity.Collection.ChargingActivity;
import com.calmebex.WitParking.Activity.MyActivity.Collection.CollectionActivity;
import com.calmebex.WitParking.Activity.MyActivity.Collection.ParkingActivity;
import com.calmebex.WitParking.Activity.MyActivity.SetUp.SetUpActivity;
import com.calmebex.WitParking.Activity.MyActivity.SetUp.StopPushActivity;
import com.calmebex.WitParking.Activity.NearActivity.NearChargingActivity;
import com.calmebex.WitParking.Activity.NearActivity.NearParkingActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.Tools.Dialog.ChargeDialogActivity;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import witparking.backend.ServerState;

/** My collections, the car park and charging details, settings, and the screens hosts open. */
public class CollectionSettingsJobsTest extends AppTest {
    /**
     * Account that every logged-in test here uses; ServerState.collections(A) and
     * ServerState.loggedIn(A) read this account's stored state.
     */
    private static final String A = "13800000001";
    /**
     * Robolectric's application context, used for system services, the token lookup and shadows.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The My tab has to be open before ll_me can be tapped; after this call the test stands on the
     * My tab, logged in as A.
     */
    private void loginOnMyTab() {
        app.startMain();
        app.click("ll_my");
        app.click("ll_me");
        app.login(A);
    }

    /** A tap after the app's fast-click guard has let time pass. */
    private void hit(View v) {
        // The wait before the tap puts it outside the guard window of any earlier tap, and the
        // wait after lets the click's work and any new activity run before the caller asserts.
        app.settle(500);
        v.performClick();
        app.settle(500);
    }

    private void hit(String id) {
        hit(app.find(id));
    }

    /** The shown view with this text on the top screen, or null. */
    private View shown(String text) {
        // Only the top activity's own window is searched, so text in dialogs held in other windows
        // is not found here.
        return AppDriver.findText(app.top().getWindow().getDecorView(), text);
    }

    /** The same on the view with this id in the row that shows title (none: on the row). */
    private void hitRow(String title, String id) {
        // The row may appear only after the list loads, so this waits up to 5000 ms; on failure
        // the message carries the title and a dump of the screen.
        assertTrue(title + "\n" + app.dump(), app.waitFor(() -> shown(title) != null, 5000));
        app.settle(500);
        // With a null id the title text itself is tapped; otherwise app.click picks the view with
        // that id inside the row that shows the title.
        if (id == null) {
            app.tap(title);
        } else {
            app.click(id, title);
        }
        app.settle(500);
    }

    private void toast(String text) {
        assertTrue(app.toasts().toString(), app.waitFor(() -> {
            List<String> t = app.toasts();
            // Only the newest toast is compared. An earlier matching toast counts only while no
            // other toast has come after it.
            return !t.isEmpty() && t.get(t.size() - 1).equals(text);
        }, 5000));
        app.settle(300);
    }

    /** H5Activity loaded the page whose address starts with path, with the user's token, and returns. */
    private void assertH5(String path, String part) {
        // Callable only from CollectionActivity, because the final assertion expects the return to
        // land there.
        assertTrue(app.top() instanceof H5Activity);
        String server = System.getProperty("witparking.server");
        // An empty part puts no limit on the rest of the URL, because every string contains the
        // empty string.
        assertTrue(app.loadedUrl(), app.loadedUrl().startsWith(server + path) && app.loadedUrl().contains(part));
        // The WebView cookie for the server must carry the current userToken, so the page can call
        // the server as this user.
        assertTrue(CookieManager.getInstance().getCookie(server)
                .contains("userToken=" + etms_user_ouManager.getInstance().userToken(ctx)));
        hit("rl_return");
        assertTrue(app.top() instanceof CollectionActivity);
    }

    @Test
    public void collectedParksListAndTheHeartUncollects() {
        loginOnMyTab();
        app.click("ll_collection");
        assertTrue(app.top() instanceof CollectionActivity);
        hitRow("芜湖站停车场", null);
        // The item parameter carries the tapped row's record as JSON; its uuid P004 ties the page
        // to that row.
        assertH5("/page/map/mapDetail?item=", "\"uuid\":\"P004\"");
        // This count of list loads, taken before the uncollect, lets the later wait prove that the
        // list was fetched again after the success.
        int loads = ServerState.hits("CarPark/queryAccountParkCollectList");
        hitRow("万达广场地下停车场", "heart");
        toast("取消收藏成功");
        assertFalse(ServerState.collections(A).contains("P001"));
        assertTrue(app.waitFor(() -> ServerState.hits("CarPark/queryAccountParkCollectList") > loads, 5000));
        assertNull(shown("万达广场地下停车场"));
        // The test only requires the nav tap on the remaining row to finish without throwing.
        hitRow("芜湖站停车场", "nav");
    }

    @Test
    public void collectedStationsListAndTheHeartUncollects() {
        loginOnMyTab();
        app.click("ll_collection");
        // A null id taps the 充电网点 tab label, which switches the list to stations.
        hitRow("充电网点", null);
        hitRow("万达广场充电站", null);
        assertH5("/page/map/mapDetail?item=", "\"uuid\":\"N001\"");
        hitRow("万达广场充电站", "heart");
        toast("取消收藏成功");
        assertFalse(ServerState.collections(A).contains("N001"));
        // The empty-list text appears, so N001 was the only station this account had collected.
        assertTrue(app.waitFor(() -> shown("暂无收藏的充电网点") != null, 5000));
    }

    @Test
    public void withoutANetworkTheHeartKeepsTheCollectedStation() {
        loginOnMyTab();
        app.click("ll_collection");
        hitRow("充电网点", null);
        assertTrue(app.waitFor(() -> shown("万达广场充电站") != null, 5000));
        // The current network info is saved so it can be put back after the tap.
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The network check happens at tap time, so the network is cleared only for that tap. It
        // is restored before the toast wait, so later steps run online.
        shadowOf(cm).setActiveNetworkInfo(null);
        hitRow("万达广场充电站", "heart");
        shadowOf(cm).setActiveNetworkInfo(network);
        toast("请检查网络后重试");
        assertTrue(ServerState.collections(A).contains("N001"));
        assertNotNull(shown("万达广场充电站"));
    }

    @Test
    public void collectedMerchantsOpenWhenOnlineAndGoWhenOffline() {
        loginOnMyTab();
        app.click("ll_collection");
        hitRow("车后市场", null);
        hitRow("途虎养车（镜湖店）", null);
        // The empty part means only the path prefix is checked, because the distance value that
        // follows it is not fixed.
        assertH5("/pageE/pages/rearMarket/rearMarket-detail?uuid=M001&distance=", "");
        // The merchant row that opens a page has no unfavorite_id button; the row on the next line
        // has one.
        assertNull(app.find("unfavorite_id", "途虎养车（镜湖店）"));
        hitRow("车之美汽车美容", "unfavorite_id");
        toast("取消收藏成功");
        // Comparing against List.copyOf also checks the order in which ServerState returns the
        // remaining collections.
        assertEquals(List.of("P001", "P004", "N001", "M001"), List.copyOf(ServerState.collections(A)));
        assertNull(shown("车之美汽车美容"));
    }

    @Test
    public void loggedOutTheCollectionsLoadNothing() {
        app.startMain();
        app.click("ll_my");
        app.click("ll_collection");
        // The pause gives any list request time to reach the server before the zero count is
        // asserted.
        app.settle(1000);
        assertTrue(app.top() instanceof CollectionActivity);
        // The sum of all three collection list endpoints must be zero, so no tab sent a request
        // while logged out.
        assertEquals(0, ServerState.hits("CarPark/queryAccountParkCollectList")
                + ServerState.hits("chgNode/queryAccountCollectChgNodeList") + ServerState.hits("user/collect"));
        assertNull(app.find("heart"));
    }

    @Test
    public void carParkDetailsShowTheParkCollectAndNavigate() {
        loginOnMyTab();
        // The park object is built by hand. isAccountCollect = 1 makes the heart start filled, so
        // the first tap uncollects and the second collects again.
        NearParkObj park = new NearParkObj();
        park.uuid = "P001";
        park.latitude = "31.3346";
        park.longitude = "118.3792";
        park.address = "镜湖区赭山东路万达广场B1";
        park.isAccountCollect = 1;
        // Both screens take the same NearParkObj extra and are put through the same steps.
        for (Class<? extends Activity> screen : List.of(NearParkingActivity.class, ParkingActivity.class)) {
            app.start(new Intent(ctx, screen).putExtra("NearParkObj", park));
            assertTrue(app.waitFor(() -> shown("万达广场地下停车场") != null, 5000));
            assertEquals(screen, app.top().getClass());
            // The totals, free spaces and charge shown come from the server's P001 record, not
            // from the hand-built object.
            assertEquals("800", app.text("all"));
            assertEquals("126", app.text("surplus"));
            assertEquals("12", app.text("charge"));
            assertNotNull(shown("北入口"));
            assertNotNull(shown("东出口"));
            hit("heart");
            toast("取消收藏成功");
            assertFalse(ServerState.collections(A).contains("P001"));
            hit("heart");
            toast("收藏成功");
            assertTrue(ServerState.collections(A).contains("P001"));
            hit("tv_nav");
            hitRow("赭山东路", null);
            if (screen == ParkingActivity.class) {
                // the entrance's photo, fetched from ParkPic
                assertTrue(app.waitFor(() -> ((ImageView) app.find("img")).getDrawable() != null, 5000));
            }
            // Leaves the screen, so the next loop pass starts its own screen from a fresh intent.
            hit("rl_return");
        }
    }

    @Test
    public void chargingDetailsShowRatesGunsAndPhotosAndCollect() {
        loginOnMyTab();
        app.click("ll_near");
        app.click("charging_station");
        ChargingObj node = new ChargingObj();
        node.uuid = "N002";
        // NearChargingActivity reads its ChargingObj under the "NearParkObj" key, the same key the
        // park screens use.
        app.start(new Intent(ctx, NearChargingActivity.class).putExtra("NearParkObj", node));
        assertTrue(app.waitFor(() -> shown("芜湖站北广场充电站") != null, 5000));
        assertEquals("1.30", app.text("title3"));
        assertTrue(app.waitFor(() -> app.find("rl_round") != null, 5000));
        // N002's guns are split over two rows, two in ll_round and one in ll_round2.
        assertEquals(2, ((ViewGroup) app.find("ll_round")).getChildCount());
        assertEquals(1, ((ViewGroup) app.find("ll_round2")).getChildCount());
        hit("ll_du");
        assertTrue(app.top() instanceof ChargeDialogActivity);
        assertEquals("收费详情", app.text("tv_title"));
        assertNotNull(shown("¥ 1.30/度"));
        hit("rl_return");
        hit("heart");
        toast("收藏成功");
        assertTrue(ServerState.collections(A).contains("N002"));
        hit("tv_nav");
        hit("rl_return");

        // The same object is reused with N001 and isAccountCollect = 1, so the heart on
        // ChargingActivity starts filled and the tap uncollects.
        node.uuid = "N001";
        node.isAccountCollect = 1;
        app.start(new Intent(ctx, ChargingActivity.class).putExtra("ChargingObj", node));
        assertTrue(app.waitFor(() -> shown("万达广场充电站") != null, 5000));
        assertTrue(app.waitFor(() -> ((ViewGroup) app.find("ll_image")).getChildCount() == 1, 5000));
        hit("heart");
        toast("取消收藏成功");
        assertFalse(ServerState.collections(A).contains("N001"));
        assertTrue(app.waitFor(() -> app.find("rl_round") != null, 5000));
        // A gun cell opens the gun detail dialog, which lists N001's fourth gun.
        hit("rl_round");
        assertEquals("充电枪详情", app.text("tv_title"));
        assertNotNull(shown("4号枪 N001-04"));
    }

    @Test
    public void chargingDetailsNavigateWaitsForTheStationsPlace() {
        loginOnMyTab();
        // With the detail call failing, the screen never learns the station's place; the server's
        // message appears in a dialog closed with 确定.
        ServerState.fail("chgNode/queryChgNodeDetail", "服务繁忙");
        ChargingObj node = new ChargingObj();
        node.uuid = "N001";
        app.start(new Intent(ctx, ChargingActivity.class).putExtra("ChargingObj", node));
        assertTrue(app.waitFor(() -> app.findText("服务繁忙") != null, 5000));
        app.tap("确定");
        // Without a place the nav tap opens nothing, so ChargingActivity stays on top.
        hit("tv_nav");
        assertTrue(app.top() instanceof ChargingActivity);
    }

    @Test
    public void aFailedUncollectKeepsTheStationCollectedAndTheNextTapUncollectsAgain() {
        loginOnMyTab();
        ChargingObj node = new ChargingObj();
        node.uuid = "N001";
        node.isAccountCollect = 1;
        app.start(new Intent(ctx, ChargingActivity.class).putExtra("ChargingObj", node));
        assertTrue(app.waitFor(() -> shown("万达广场充电站") != null, 5000));
        // The delete call fails from here on; add is never expected, because the screen must keep
        // treating the station as collected.
        ServerState.fail("chgNode/deleteAccountCollectChgNodeDetail", "服务繁忙");
        hit("heart");
        assertTrue(app.waitFor(() -> app.findText("服务繁忙") != null, 5000));
        app.tap("确定");
        hit("heart");
        // Two delete hits prove that the second tap sent a delete again. The collection still
        // being there at the end means the armed failure also hit the second call.
        assertTrue(app.waitFor(() -> ServerState.hits("chgNode/deleteAccountCollectChgNodeDetail") == 2, 5000));
        assertEquals(0, ServerState.hits("chgNode/addAccountCollectChgNodeDetail"));
        assertTrue(ServerState.collections(A).contains("N001"));
    }

    @Test
    public void pushSwitchStopsAfterConfirmAndResumesOfferingNotificationSettings() {
        // No login is needed, so the test opens settings as a guest.
        app.startMain();
        app.click("ll_my");
        app.click("setup");
        hit("ll_message");
        assertTrue(app.top() instanceof StopPushActivity);
        View on = app.find("ll_switch_msg");
        // The switch keeps its state in a private checked field, which is read by reflection.
        assertTrue(ReflectionHelpers.getField(on, "checked"));
        hit(on);
        assertNotNull(app.findText("关闭后将收不到消息提醒，是否确认关闭？"));
        // 取消 leaves the switch on and push running.
        app.tap("取消");
        assertTrue(ReflectionHelpers.getField(on, "checked"));
        assertFalse(JPushInterface.isPushStopped(ctx));
        hit(on);
        app.tap("确认关闭");
        assertTrue(JPushInterface.isPushStopped(ctx));
        // Turning off notifications for the app means the next switch-on both resumes push and
        // asks the user to open the system notification settings.
        shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        hit(on);
        assertFalse(JPushInterface.isPushStopped(ctx));
        toast("开启消息提醒");
        assertNotNull(app.findText("通知权限未打开，是否前去打开？"));
        app.tap("是");
        // app.external records intents sent outside the app; the newest one must be the app
        // notification settings action.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, app.external.get(app.external.size() - 1).getAction());
    }

    @Test
    public void cancellingTheAccountOpensTheFlutterPageWhoseLogOffLogsOut() {
        loginOnMyTab();
        // The token is read before log-off, because log-off clears it.
        String token = etms_user_ouManager.getInstance().userToken(ctx);
        app.click("setup");
        hit("ll_cancellation");
        assertTrue(app.top() instanceof BaseFlutterActivity);
        // The Flutter engine is cached under "main"; the native side's first message on each
        // channel is checked.
        BinaryMessenger dart = FlutterEngineCache.getInstance().get("main").getDartExecutor().getBinaryMessenger();
        assertEquals("logoffTip", dart.sent("nativeToFlutterChannel").get(0).method);
        Map<?, ?> config = (Map<?, ?>) dart.sent("nativeConfigChannel").get(0).arguments;
        assertEquals(token, config.get("token"));
        assertEquals(System.getProperty("witparking.server"), config.get("baseUrl"));
        assertEquals(A, config.get("accountTel"));
        // Simulates the Flutter page calling logOff on the native side; the server must then end
        // A's session.
        app.dart("logOff", null);
        assertTrue(app.waitFor(() -> !ServerState.loggedIn(A), 5000));
        app.settle(500);
        assertTrue(app.top() instanceof SetUpActivity);
        assertTrue(ProjectUtil.needLogin(app.top()));
    }

    @Test
    public void indoorNavigationLoadsThePageAndConnectsTheSocketWithNothingRanged() {
        loginOnMyTab();
        String token = etms_user_ouManager.getInstance().userToken(ctx);
        app.start(new Intent(ctx, BeaconRangingActivity.class).putExtra("parkId", "P001"));
        // The page URL is built from the user's token and the parkId extra.
        assertEquals("https://indoor-nav.example/nervui-indoor/recommendcarspace?token=" + token + "&amapParkId=P001",
                app.loadedUrl());
        // Robolectric reports no Bluetooth LE support, so this message shows and nothing is
        // ranged.
        assertNotNull(app.findText("抱歉，此设备不支持低功耗蓝牙。"));
        hit("tool");
        // The device list that tool shows is empty, because nothing was ranged.
        assertEquals(0, ((ListView) app.find("listView")).getAdapter().getCount());
        hit("msg");
        assertTrue(app.dump(), app.waitFor(() -> app.findText("WebSocket连接成功") != null, 5000));
    }

    @Test
    public void indoorNavigationAsksForItsPermissionsOnTheFirstStart() {
        loginOnMyTab();
        app.start(new Intent(ctx, BeaconRangingActivity.class).putExtra("parkId", "P001"));
        // No 功能受限 dialog may appear, and the scan permission ends up granted on the first start.
        assertNull(app.dump(), app.findText("功能受限"));
        assertEquals(PackageManager.PERMISSION_GRANTED, ctx.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN));
    }

    @Test
    public void aVolumeKeyLeavesTheWebPageOpen() {
        app.start(new Intent(ctx, H5Activity.class).putExtra("type", "新闻资讯"));
        // A full key press, down then up, is sent, so any handling on either half is exercised.
        app.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        app.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        app.settle(300);
        assertTrue(app.top() instanceof H5Activity);
    }

    @Test
    public void webAdvertLoadsItsPageAndCountsDownToTheTabs() {
        String url = System.getProperty("witparking.server") + "/pageB/page/news-information/newsInformation?title=news";
        app.start(new Intent(ctx, AdvertisementActivity.class).putExtra("url", url));
        assertEquals(url, app.loadedUrl());
        // every label the countdown sets, however late the test's steps come (the Timer runs on real time)
        TextView skip = (TextView) app.find("tv_skip");
        // seen starts with the label shown now, and the watcher then adds every later label.
        List<String> seen = new ArrayList<>(List.of(skip.getText().toString()));
        skip.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                seen.add(s.toString());
            }
        });
        assertTrue(app.waitFor(() -> app.top() instanceof MainActivity, 8000));
        // indexOf skips any earlier labels that timing let into seen; from 跳过4 on, each second
        // down to 0 must appear once, in order.
        assertEquals(List.of("跳过4", "跳过3", "跳过2", "跳过1", "跳过0"), seen.subList(seen.indexOf("跳过4"), seen.size()));
        // The advert screen must be gone from the activity stack, not just covered by
        // MainActivity.
        assertTrue(app.stack.stream().noneMatch(c -> c.get() instanceof AdvertisementActivity));
    }
}

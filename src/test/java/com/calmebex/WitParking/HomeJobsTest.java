/*
 * UI tests for the 停车 tab on Robolectric, driven through the `app` driver and checked against the
 * ServerState backend. start() reaches the tab past the popup advert and the location prompt, and
 * login() goes through the login screen that 添加车辆 opens for a guest. The card helper turns the
 * plate banner until a car card shows the wanted plate and state. typePlate and key drive the
 * custom plate keyboard, and menu and text read labels, giving null for hidden views. The tests
 * cover banners and their impression counts, car cards and bills, plate lookup, certification
 * routing, the service menu, nearby parks, push registration and the app update flow.
 */
package com.calmebex.WitParking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.Activity.CommonActivity.PermissionsActivity;
import com.calmebex.WitParking.Activity.HomeActivity.HomeActivity;
import com.calmebex.WitParking.Activity.LoginActivity.LoginActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.AuthenticationActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.ExamineInfoActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.ManualAuditActivity;
import com.calmebex.WitParking.Activity.MyActivity.SetUp.SetUpActivity;
import com.calmebex.WitParking.Activity.NearActivity.NearActivity;
import com.calmebex.WitParking.Activity.NearActivity.NearSearchActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.AdvertisingMarketingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.Tools.Dialog.AddCarDialogActivity;
import com.calmebex.WitParking.Tools.Dialog.ImageDialog;
import com.calmebex.WitParking.Tools.View.LicensePlateView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import witparking.backend.ServerState;

/** The 停车 tab: banners, popup, my cars and their bills, paying a plate, certification, menu, nearby parks, updates. */
public class HomeJobsTest extends AppTest {
    /**
     * Three accounts with different server data: A has four carded cars, B has an overdue bill and
     * uncertified plates, and NEW starts with no cars.
     */
    private static final String A = "13800000001", B = "13900000002", NEW = "13700000003";

    /** The first start, with a location fix, on the 停车 tab past the popup advert and the location prompt. */
    private HomeActivity start() {
        // The property gives the location fix as latitude, longitude and city; the city part is
        // what tv_location shows.
        System.setProperty("witparking.location", "31.33,118.38,芜湖市");
        app.startMain();
        assertTrue(app.waitFor(() -> popup() != null, 5000));
        // The first btn_cancel closes the popup advert and the second closes the location prompt
        // that follows it.
        app.click("btn_cancel");
        app.click("btn_cancel");
        return (HomeActivity) app.screen();
    }

    /** Logs in through the login screen that 添加车辆 opens for a guest. */
    private void login(String phone) {
        app.click("add_car");
        assertTrue(app.top() instanceof LoginActivity);
        app.login(phone);
        // A prompt with 去设置 may follow the login; it is closed only if it shows.
        if (app.findText("去设置") != null) {
            app.click("btn_cancel");
        }
    }

    private ImageDialog popup() {
        // Walks Robolectric's record of every dialog shown so far and returns the first
        // ImageDialog still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ImageDialog && d.isShowing()) {
                return (ImageDialog) d;
            }
        }
        return null;
    }

    private static String text(View parent, String idName) {
        // The id is looked up by name at run time, so it must exist under the parent or
        // findViewById returns null.
        View v = parent.findViewById(parent.getResources().getIdentifier(idName, "id", parent.getContext().getPackageName()));
        // A view that is not VISIBLE yields null, so tests assert null for hidden badges and
        // labels.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    /** Types a plate on the shown plate keyboard: a cell opens it, 删除 clears it, then key by key. */
    private void typePlate(String plate) {
        // The add-car dialog names its plate view plate_view and the home tab names it plateView.
        ViewGroup cells = (ViewGroup) app.find(app.top() instanceof AddCarDialogActivity ? "plate_view" : "plateView");
        cells.getChildAt(1).performClick();
        // 删除 is pressed until it is disabled or gone, which leaves the plate empty before typing.
        while (key("删除") != null && key("删除").isEnabled()) {
            key("删除").performClick();
        }
        // Cell 8 shows only for 8-character plates, and cell 9 toggles it. For "皖BD12345" (8
        // characters) with cell 8 hidden, the test taps cell 9; for "皖B1234" (7 characters) with
        // cell 8 shown, it taps cell 9 too.
        if ((plate.length() == 8) != (cells.getChildAt(8).getVisibility() == View.VISIBLE)) {
            cells.getChildAt(9).performClick();
        }
        for (char c : plate.toCharArray()) {
            // A missing key fails at once with the character named, instead of typing a wrong
            // plate.
            assertNotNull("no key " + c, key(String.valueOf(c)));
            key(String.valueOf(c)).performClick();
        }
        app.settle(100);
    }

    /** A shown key of the plate keyboard (the plate's own cells left aside), or null. */
    private View key(String text) {
        // Every window root is searched, because the keyboard need not sit in the top activity's
        // window.
        for (View root : app.roots()) {
            View k = key(root, text);
            if (k != null) {
                return k;
            }
        }
        return null;
    }

    private static View key(View v, String text) {
        // The plate cells are skipped, so a typed character shown in a cell never passes for a
        // key.
        if (v.getVisibility() != View.VISIBLE || v instanceof LicensePlateView) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Depth-first search over children; the first visible match in view order wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View k = key(((ViewGroup) v).getChildAt(i), text);
            if (k != null) {
                return k;
            }
        }
        return null;
    }

    /** A tap on a card's button, a moment after the last tap (the app ignores taps 500 ms apart or closer). */
    private void press(View card, String id) {
        app.settle(500);
        // The card's title text tells app.click which card's button to tap.
        app.click(id, text(card, "title"));
        app.settle(500);
    }

    private View shownPage(Banner b) {
        // ViewPager2 keeps its RecyclerView as child 0; the holder of the current item may be null
        // while that page is unbound.
        RecyclerView.ViewHolder h = ((RecyclerView) b.getViewPager2().getChildAt(0)).findViewHolderForAdapterPosition(b.getCurrentItem());
        return h == null ? null : h.itemView;
    }

    /** Turns the car cards until this plate's card shows this parking state. */
    private View card(String plate, String state) {
        Banner b = (Banner) app.find("plate_banner");
        // Cards show the plate with a dot after the first two characters, so "皖B12345" becomes
        // "皖B•12345".
        String title = plate.substring(0, 2) + "•" + plate.substring(2);
        // A one-slot array lets the lambda hand back the page it matched.
        View[] c = new View[1];
        // At most 12 turns, each waiting up to 1200 ms for the title and the state to match, so a
        // card whose state has not yet refreshed gets time to change.
        for (int i = 0; i < 12; i++) {
            if (app.waitFor(() -> (c[0] = shownPage(b)) != null && title.equals(text(c[0], "title"))
                    && state.equals(text(c[0], "state")), 1200)) {
                return c[0];
            }
            app.swipe("plate_banner", "left", null);
        }
        throw new AssertionError("no card " + title + " " + state + "\n" + app.dump());
    }

    private List<String> menu() {
        List<String> labels = new ArrayList<>();
        ViewGroup pager = (ViewGroup) app.find("menu_pager");
        // Reads every page of the pager, not only the one on screen, so counts cover the whole
        // menu.
        for (int p = 0; p < pager.getChildCount(); p++) {
            ViewGroup grid = (ViewGroup) pager.getChildAt(p);
            for (int i = 0; i < grid.getChildCount(); i++) {
                labels.add(text(grid.getChildAt(i), "tv_application_name"));
            }
        }
        return labels;
    }

    private void pullToRefresh() {
        app.swipe("swiper", "down", null);
        // The 1500 ms settle lets the refresh requests finish and the cards redraw.
        app.settle(1500);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void bannersShowTheServersAdvertsOpenTheirPageAndCountEachImpressionOnce() {
        start();
        Banner banner = (Banner) app.find("banner");
        assertEquals(3, banner.getRealCount());
        Map<String, String> pages = Map.of("AD-BAN-1", "/page/parkingpay/parkingList",
                "AD-BAN-2", "/pageB/page/news-information/newsInformation?title=news", "AD-BAN-3", "/pageB/page/charge-coupon/list");
        View page = shownPage(banner);
        AdvertisingMarketingObj shown = (AdvertisingMarketingObj) page.getTag(com.youth.banner.R.id.banner_data_key);
        // The status bar takes the background colour of the banner that is shown now.
        assertEquals(Color.parseColor(shown.backgroundColor), ((ColorDrawable) app.find("statusbar_view").getBackground()).getColor());
        app.touch(page);
        assertTrue(app.top() instanceof LoginActivity);
        app.login(A);
        app.click("btn_cancel");
        page = shownPage(banner);
        shown = (AdvertisingMarketingObj) page.getTag(com.youth.banner.R.id.banner_data_key);
        app.touch(page);
        assertTrue(app.loadedUrl(), app.loadedUrl().endsWith(pages.get(shown.uuid)));
        // A ":1" entry for the banner's uuid must exist once its page opens.
        assertTrue(ServerState.browses().contains(shown.uuid + ":1"));
        app.back();
        // 13 seconds of rotation let each banner come by; exactly three distinct ":2" entries
        // means one per banner, however often it returned.
        app.settle(13000);
        List<String> seen = new ArrayList<>(ServerState.browses());
        seen.removeIf(s -> !s.endsWith(":2"));
        assertEquals(seen + "", 3, seen.size());
        assertEquals(3, seen.stream().distinct().count());
    }

    @Test
    public void thePopupAdvertShowsItsImageAndTappingItOpensItsPage() {
        System.setProperty("witparking.location", "31.33,118.38,芜湖市");
        app.startMain();
        assertTrue(app.waitFor(() -> popup() != null, 5000));
        ImageDialog popup = popup();
        // The popup shows its image through a WebView, whose last URL must be the ParkPic image.
        String image = shadowOf((WebView) popup.webView.getView()).getLastLoadedUrl();
        assertTrue(image, image.endsWith("/app/api/objs/ParkPic/ad-pop-1"));
        app.click("webView");
        assertTrue(app.top() instanceof LoginActivity);
        app.login(A);
        app.settle(300);
        app.click("webView");
        assertTrue(app.loadedUrl().endsWith("/pageC/page/coupon/receiveCoupon"));
        // Opening the popup's page also closes the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void myCarsShowAsCardsWithTheParkingStateOfTheirBills() {
        start();
        assertNotNull(app.find("plateView"));
        // A guest sees the plate keyboard and no car banner; after login the cards replace the
        // keyboard.
        assertNull(app.find("plate_banner"));
        login(A);
        View c = card("皖B12345", "待支付");
        // The expected text includes a trailing space.
        assertEquals("已停车 1 小时 35 分钟 ", text(c, "time"));
        assertNull(text(c, "rl_cert"));
        assertNull(text(c, "tv_new"));
        assertTrue(c.findViewById(R.id.pay).isEnabled());
        c = card("皖BD56789", "待出场");
        assertEquals("新能源", text(c, "tv_new"));
        assertEquals("车辆未认证，去认证", text(c, "ll_go"));
        // A final copy of c, because the lambda cannot capture c, which is reassigned.
        View countdown = c;
        // The 待出场 card counts down to leaving, and within 1500 ms it must read nine minutes and
        // some seconds.
        assertTrue(app.waitFor(() -> String.valueOf(text(countdown, "time")).startsWith("出场倒计时: 9分"), 1500));
        assertFalse(c.findViewById(R.id.pay).isEnabled());
        c = card("苏A66666", "待结清");
        assertEquals("认证审核中", text(c, "ll_ing"));
        assertTrue(c.findViewById(R.id.pay).isEnabled());
        c = card("皖B33333", "已入场");
        assertEquals("包月", text(c, "month"));
        assertEquals("认证未通过", text(c, "ll_no"));
        assertFalse(c.findViewById(R.id.pay).isEnabled());
        assertNull(app.find("plateView"));
    }

    @Test
    public void aCarsCardKeepsNoBadgeOrCountdownOfTheCarsShownBefore() {
        start();
        login(A);
        String[][] cars = {{"皖B12345", "待支付", null, null}, {"皖BD56789", "待出场", "新能源", null},
                {"苏A66666", "待结清", null, null}, {"皖B33333", "已入场", null, "包月"}};
        // Three rounds of refreshes check that recycled cards keep no 新能源 or 包月 badge from the car
        // shown on them before.
        for (int round = 0; round < 3; round++) {
            for (String[] car : cars) {
                View c = card(car[0], car[1]);
                assertEquals(car[0], car[2], text(c, "tv_new"));
                assertEquals(car[0], car[3], text(c, "month"));
            }
            pullToRefresh();
        }
        app.settle(1500);
        View c = card("皖B12345", "待支付");
        // After the last refresh the first card shows elapsed parking time again, with no
        // countdown left from the 待出场 card.
        assertEquals("已停车 1 小时 35 分钟 ", text(c, "time"));
    }

    @Test
    public void aPlateTypedOnTheKeyboardOpensThePayPageOfItsBillAndJoinsMyCars() {
        start();
        login(NEW);
        typePlate("皖B77777");
        // The add-to-my-cars box starts ticked, so the lookup also adds the plate.
        assertTrue(((CheckBox) app.find("check")).isChecked());
        app.click("pay");
        assertTrue(app.loadedUrl(), app.loadedUrl().endsWith("/page/parkingpay/pay?inUuid=IN0008"));
        String cookies = CookieManager.getInstance().getCookie(System.getProperty("witparking.server"));
        // The pay page needs the phone cookie and a non-empty userToken; "userToken=;" would mean
        // an empty token.
        assertTrue(cookies, cookies.contains("phone=" + NEW) && !cookies.contains("userToken=;"));
        assertEquals(List.of("皖B77777"), ServerState.cars(NEW));
        app.back();
        assertNotNull(card("皖B77777", "待支付"));
    }

    @Test
    public void aCarsCardAndTheQuickPaySheetOpenThePayPageOfTheBill() {
        start();
        login(A);
        press(card("皖B12345", "待支付"), "pay");
        assertTrue(app.loadedUrl().endsWith("/page/parkingpay/pay?inUuid=IN0001"));
        app.back();
        press(card("皖B12345", "待支付"), "add");
        assertTrue(app.top() instanceof AddCarDialogActivity);
        typePlate("皖B77777");
        app.click("pay");
        assertTrue(app.loadedUrl().endsWith("/page/parkingpay/pay?inUuid=IN0008"));
        app.back();
        // Back from the pay page returns to the dialog, so a second plate can be tried.
        assertTrue(app.top() instanceof AddCarDialogActivity);
        typePlate("皖B55555");
        app.click("pay");
        assertEquals("暂无需要支付的订单", app.text("tv_title_sub"));
    }

    @Test
    public void aCardCertifiesAWanBPlateOrShowsItsReview() {
        start();
        login(A);
        press(card("皖BD56789", "待出场"), "ll_go");
        // For the 皖BD plate, ll_go certifies straight away with a toast.
        assertTrue(app.toasts().contains("认证成功"));
        press(card("苏A66666", "待结清"), "ll_ing");
        assertTrue(app.top() instanceof ExamineInfoActivity);
        app.back();
        press(card("皖B33333", "已入场"), "ll_no");
        assertTrue(app.top() instanceof ExamineInfoActivity);
        app.back();
        // After the refresh the certification row is hidden on the now-certified card.
        pullToRefresh();
        assertNull(text(card("皖BD56789", "待出场"), "rl_cert"));
    }

    @Test
    public void theServiceMenuFollowsTheWhitelistAndOpensItsPages() {
        start();
        List<String> guest = menu();
        // A guest gets 17 entries, and 新闻资讯 is not among them.
        assertEquals(17, guest.size());
        assertFalse(guest.contains("新闻资讯"));
        app.tap("停车缴费");
        assertTrue(app.top() instanceof LoginActivity);
        app.login(A);
        app.click("btn_cancel");
        assertTrue(menu().contains("新闻资讯"));
        // 新闻资讯 sits on the second menu page, so the pager is swiped there before the tap.
        app.swipe("menu_pager", "left", null);
        app.tap("新闻资讯");
        assertTrue(app.loadedUrl().endsWith("/pageB/page/news-information/newsInformation?title=news"));
        app.back();
        app.swipe("menu_pager", "right", null);
        app.tap("停车充电");
        assertTrue(app.screen() instanceof NearActivity);
        // 停车充电 opens NearActivity with the charging flag set to 1 and changku hidden.
        assertEquals(1, (int) TitlePersonnelObj.charging);
        assertNull(app.find("changku"));
        app.click("ll_home");
        app.tap("共享车场");
        assertTrue(app.screen() instanceof NearActivity);
        // 共享车场 opens NearActivity with the sharePark label in the highlight colour.
        assertEquals(Color.parseColor("#43BB79"), ((TextView) app.find("sharePark")).getCurrentTextColor());
    }

    @Test
    public void nearbyCarParksFollowTheLocationFixAndOpenTheirPages() {
        start();
        assertEquals("芜湖市", app.text("tv_location"));
        RecyclerView list = (RecyclerView) app.find("rv_near_park");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), "title"));
        }
        // The list order is part of the assertion, taken from the fixed fix near 芜湖市.
        assertEquals(List.of("万达广场地下停车场", "中山路步行街停车场", "镜湖公园路边停车", "银湖小区共享车位", "市第一人民医院错峰车位",
                "芜湖站停车场", "鸠江区政务中心停车场", "方特欢乐世界停车场"), names);
        app.tap("万达广场地下停车场");
        String url = app.loadedUrl();
        // A type of 0 marks the detail as a car park page.
        assertTrue(url, url.contains("/page/map/mapDetail?item=") && url.contains("\"uuid\":\"P001\"") && url.endsWith("&type=0"));
        app.back();
        app.click("tv_check_more");
        assertTrue(app.screen() instanceof NearActivity);
    }

    @Test
    public void searchOpensTheNearSearchAndPullingRefreshesTheTab() {
        start();
        app.click("cv_search");
        assertTrue(app.top() instanceof NearSearchActivity);
        app.back();
        pullToRefresh();
        // A guest's pull-to-refresh leads to the login screen.
        assertTrue(app.top() instanceof LoginActivity);
        app.login(A);
        app.click("btn_cancel");
        String[] calls = {"function_code/check_new", "Car/userCarList", "AdvertisingMarketing/bannerList", "CarPark/nearbyPlaceList"};
        // Counts are taken before the refresh, so each call must rise, not just be non-zero.
        int[] before = new int[calls.length];
        for (int i = 0; i < calls.length; i++) {
            before[i] = ServerState.hits(calls[i]);
        }
        pullToRefresh();
        for (int i = 0; i < calls.length; i++) {
            assertTrue(calls[i], ServerState.hits(calls[i]) > before[i]);
        }
    }

    @Test
    public void theLocationPromptShowsOnceAndLeadsToThePermissionsAndPushIsRegistered() {
        // start() is not used here, so no location property is set and the prompt stays up for
        // this test.
        app.startMain();
        assertTrue(app.waitFor(() -> popup() != null, 5000));
        app.click("btn_cancel");
        assertEquals(TitlePersonnelObj.message, app.text("tv_title_sub"));
        app.click("btn_ok");
        assertTrue(app.opened.contains(PermissionsActivity.class));
        // Accepting the prompt opens the permissions screen before any nearby-park request is
        // sent.
        assertEquals(0, ServerState.hits("CarPark/nearbyPlaceList"));
        app.settle(500);
        assertTrue(app.screen() instanceof HomeActivity);
        assertNull(app.findText("去设置"));
        app.close();
        // A relaunch must not show the prompt again.
        app.launch();
        assertTrue(app.waitFor(() -> app.screen() instanceof HomeActivity, 8000));
        app.settle(500);
        assertNull(app.findText("去设置"));
        android.content.Context context = RuntimeEnvironment.getApplication();
        String id = JPushInterface.getRegistrationID(context);
        assertFalse(id.isEmpty());
        // The push registration ID is non-empty and stored under registrationID in the spUtils
        // preferences.
        assertEquals(id, context.getSharedPreferences("spUtils", 0).getString("registrationID", ""));
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedCheckedAndInstalled() throws Exception {
        byte[] apk = "WitParking 1.3.6".getBytes();
        // Version 1.3.6 is published with flag 0, and the MD5 of the same bytes, so the download
        // passes the check.
        ServerState.publishVersion("1.3.6", 0, apk, md5(apk));
        app.startMain();
        assertTrue(app.waitFor(() -> app.findText("立即更新") != null, 5000));
        assertEquals("检测到最新版本:1.3.6是否更新", app.text("tv_title_sub"));
        assertEquals("修复已知问题", app.text("tv_tips"));
        app.tap("立即更新");
        app.settle(500);
        Intent install = app.external.get(app.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent is a VIEW intent with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theSettingsVersionRowSaysCurrentOrOffersTheNewerVersion() throws Exception {
        start();
        app.click("ll_my");
        app.click("setup");
        assertTrue(app.top() instanceof SetUpActivity);
        // The label combines the app's version name and build number.
        assertEquals("1.3.5(20250716)", app.text("tv_edition"));
        app.settle(500);
        app.click("ll_edition");
        app.settle(500);
        assertTrue(app.toasts().contains("已是最新版本"));
        byte[] apk = "WitParking 1.3.6".getBytes();
        ServerState.publishVersion("1.3.6", 0, apk, md5(apk));
        // The pause clears the fast-click guard before the next tap.
        app.settle(500);
        app.click("ll_edition");
        assertEquals("检测到最新版本:1.3.6是否更新", app.text("tv_title_sub"));
        app.tap("立即更新");
        assertEquals(Intent.ACTION_VIEW, app.external.get(app.external.size() - 1).getAction());
    }

    // ------------------------------------------------------------------ rules and harmless mistakes

    @Test
    public void cardsFollowTheBillWhenItRunsOverAndWhenItIsPaid() {
        start();
        login(B);
        View c = card("皖B99999", "超时未出场");
        assertTrue(c.findViewById(R.id.pay).isEnabled());
        assertFalse(card("皖B55555", "已入场").findViewById(R.id.pay).isEnabled());
        // markPaid returns true when the bill is found and marked; the refresh then moves the card
        // from overdue to 待出场.
        assertTrue(ServerState.markPaid("IN0007"));
        pullToRefresh();
        c = card("皖B99999", "待出场");
        assertFalse(c.findViewById(R.id.pay).isEnabled());
    }

    @Test
    public void thePlateLookupChecksLoginPlateAndColourAndAddsThePlateOnlyWhenTicked() {
        start();
        typePlate("皖B77777");
        app.click("pay");
        assertTrue(app.top() instanceof LoginActivity);
        app.login(NEW);
        app.click("btn_cancel");
        // A 7-character plate is rejected as malformed, and an 8-character plate on the default
        // colour is rejected as mismatched, all before any bill lookup.
        String[][] mistakes = {{"皖B1234", "请输入正确车牌号"}, {"皖BD12345", "车牌号与车牌颜色不符"}};
        for (String[] m : mistakes) {
            typePlate(m[0]);
            app.settle(500);
            app.click("pay");
            assertEquals(m[1], app.toasts().get(app.toasts().size() - 1));
        }
        assertEquals(0, ServerState.hits("Car/carBillList"));
        // 绿色 plates accept 8 characters; unticking ll_check means the lookup runs without adding
        // the car.
        app.click("green_plate");
        app.click("ll_check");
        app.settle(500);
        app.click("pay");
        assertEquals("当前车牌没有未支付订单", app.toasts().get(app.toasts().size() - 1));
        assertEquals(List.of(), ServerState.cars(NEW));
        // Ticking again makes the next lookup add the car even with no bill.
        app.click("ll_check");
        app.settle(500);
        app.click("pay");
        app.settle(1500);
        assertEquals(List.of("皖BD12345"), ServerState.cars(NEW));
        assertNotNull(card("皖BD12345", "未入场"));
    }

    @Test
    public void aCardSendsAnUncertifiedPlateToManualReviewOrToTheVinCheck() {
        start();
        login(B);
        press(card("皖B55555", "已入场"), "add");
        // Both plates have no bill, so each lookup shows the no-order notice, and btn_ok closes
        // it.
        for (String plate : new String[] {"皖A13579", "皖B88888"}) {
            typePlate(plate);
            app.settle(500);
            app.click("pay");
            assertEquals("当前车牌没有未支付订单", app.text("tv_title_sub"));
            app.click("btn_ok");
        }
        app.click("rl_return");
        assertTrue(app.screen() instanceof HomeActivity);
        // A non-皖B plate goes to manual review, and a 皖B plate goes to the VIN check; each screen
        // receives the plate as its licensePlate extra.
        press(card("皖A13579", "未入场"), "ll_go");
        assertTrue(app.top() instanceof ManualAuditActivity);
        assertEquals("皖A13579", app.top().getIntent().getStringExtra("licensePlate"));
        app.back();
        press(card("皖B88888", "未入场"), "ll_go");
        assertTrue(app.top() instanceof AuthenticationActivity);
        assertEquals("皖B88888", app.top().getIntent().getStringExtra("licensePlate"));
    }

    @Test
    public void aDamagedDownloadIsRefusedAndAForcedUpdateCannotBeWaved() throws Exception {
        // The MD5 belongs to other bytes, so the download fails the check, no install intent is
        // sent, and 文件损坏 is shown.
        ServerState.publishVersion("1.3.6", 0, "WitParking 1.3.6".getBytes(), md5("another file".getBytes()));
        app.startMain();
        assertTrue(app.waitFor(() -> app.findText("立即更新") != null, 5000));
        app.tap("立即更新");
        app.settle(500);
        assertTrue(app.toasts().contains("文件损坏"));
        assertTrue(app.external.isEmpty());
        byte[] apk = "WitParking 1.4.0".getBytes();
        // Flag 1 makes the update forced: there is no 稍后再说, back does not close the dialog, and
        // the dialog stays up even after the install intent is sent.
        ServerState.publishVersion("1.4.0", 1, apk, md5(apk));
        app.close();
        app.launch();
        assertTrue(app.waitFor(() -> app.findText("立即更新") != null, 8000));
        assertEquals("检测到最新版本:1.4.0", app.text("tv_title_sub"));
        assertNull(app.findText("稍后再说"));
        app.back();
        assertNotNull(app.findText("立即更新"));
        app.tap("立即更新");
        app.settle(500);
        assertEquals(Intent.ACTION_VIEW, app.external.get(app.external.size() - 1).getAction());
        assertNotNull(app.findText("立即更新"));
    }

    private static String md5(byte[] bytes) throws Exception {
        // Signum 1 keeps the digest positive, and %032x pads with leading zeros, so a digest
        // starting with 0x0a still gives 32 lowercase hex digits.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }
}

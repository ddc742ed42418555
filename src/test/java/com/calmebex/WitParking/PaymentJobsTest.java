/*
 * Drives the payment screens end to end under Robolectric against a local backend, whose address
 * is in the witparking.server system property, with ServerState used to count, fail, void or mark
 * paid its calls. Most tests log in through the inherited app helper, open a screen by intent and
 * act through clicks, taps, swipes or JavaScript bridge calls. They then poll with waitFor for the
 * expected screen, toast, loaded URL or server hit count. The @Before method clears the static
 * payment fields of TitlePersonnelObj, because a value left by one test would otherwise be read by
 * the next.
 */
package com.calmebex.WitParking;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.Activity.CommonActivity.HomeScanerActivity;
import com.calmebex.WitParking.Activity.HomeActivity.ParkingFee.CashierActivity;
import com.calmebex.WitParking.Activity.HomeActivity.ParkingFee.CashierCompleteActivity;
import com.calmebex.WitParking.Activity.HomeActivity.ParkingFee.OrderDetailsActivity;
import com.calmebex.WitParking.Activity.HomeActivity.ParkingFee.ParkingArrearsActivity;
import com.calmebex.WitParking.Activity.HomeActivity.ParkingFee.ParkingFeeActivity;
import com.calmebex.WitParking.Activity.HomeActivity.ParkingFee.ParkingNowInfoActivity;
import com.calmebex.WitParking.Activity.LoginActivity.LoginActivity;
import com.calmebex.WitParking.Activity.MainActivity;
import com.calmebex.WitParking.Activity.MyActivity.MyCarActivity;
import com.calmebex.WitParking.Activity.MyActivity.PaymentRecord.PaymentRecordActivity;
import com.calmebex.WitParking.Activity.MyActivity.PaymentRecord.PaymentRecordInfoActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import witparking.backend.BackendServer;
import witparking.backend.ServerState;

/** Payments: the H5 pay page's bridge (WeChat, Alipay, the other calls), the native cashier, the fee hub, records. */
public class PaymentJobsTest extends AppTest {
    /**
     * The account that loggedIn and the toLogin test sign in as.
     */
    private static final String A = "13800000001";
    /**
     * Application context used to build the intents and to reach system services such as location.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void noPaymentInFlight() {
        // one process per test: the app keeps the payment in flight in statics
        TitlePersonnelObj.h5 = "";
        // 1 is neither 0 nor -1, the two codes the tests hand to weChatPays, so no earlier result
        // can pass for this test's.
        TitlePersonnelObj.errCode = 1;
        TitlePersonnelObj.inUuid = "";
        TitlePersonnelObj.payUuid = "";
    }

    /**
     * Opens the login screen from the shown tab with ProjectUtil.login, lets it settle for 300 ms,
     * then signs in as A, so the userToken cookie is set before any pay call.
     */
    private void loggedIn() {
        app.startMain();
        ProjectUtil.login(app.screen());
        app.settle(300);
        app.login(A);
    }

    /** The bill's H5 pay page, as the 停车 tab and the fee hub open it. */
    private WebView payPage(String inUuid) {
        // Opens the page the way the app does, with type "pay" and the bill's inUuid; the WeChat
        // test checks the resulting URL ends in /page/parkingpay/pay?inUuid=IN0001.
        app.start(new Intent(ctx, H5Activity.class).putExtra("type", "pay").putExtra("inUuid", inUuid));
        return (WebView) app.find("webView");
    }

    private static String loaded(WebView page) {
        // The last URL the shadow WebView saw, which also catches the javascript: URLs the app
        // runs on the page, so this is how the appPayResult calls are observed.
        return shadowOf(page).getLastLoadedUrl();
    }

    private static String token() {
        String cookie = CookieManager.getInstance().getCookie(System.getProperty("witparking.server"));
        // Pulls the userToken value out of the cookie string: "a=1; userToken=abc; b=2" gives
        // "abc", while a cookie with no userToken comes back unchanged.
        return cookie.replaceAll(".*userToken=([^;]*).*", "$1");
    }

    /** What the pay page does with its userToken cookie: has the server create the payment; the pay object. */
    private static String payObject(String inUuid) throws IOException {
        // Plays the page's part: posts to the Payment endpoint with the token in the header the
        // backend reads.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("witparking.server") + "/app/api/objs/Payment").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty(BackendServer.TOKEN_HEADER, token());
        c.getOutputStream().write(("{\"inUuid\":\"" + inUuid + "\",\"paySource\":\"4\",\"payType\":\"3\"}").getBytes(UTF_8));
        // Reads the whole reply as JSON and fails with the reply text as the message unless
        // success is true.
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), UTF_8)).getAsJsonObject();
        assertTrue(reply.toString(), reply.get("success").getAsBoolean());
        // Returns data as JSON text, the form the bridge calls take; the WeChat test reads its
        // packageMsg from it.
        return reply.get("data").toString();
    }

    private String lastToast() {
        List<String> toasts = app.toasts();
        // Gives "" when no toast was shown, so an assertEquals reports a readable mismatch instead
        // of an index error.
        return toasts.isEmpty() ? "" : toasts.get(toasts.size() - 1);
    }

    /** The shown view of the list under root whose text holds text. */
    private static View row(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any visible view whose text contains the string, ignoring
        // case; the first match is returned and null means no row, which the tests use to assert
        // absence.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void h5PayWithWeChatSendsThePayReqAndTellsThePageWeChatsAnswer() throws IOException {
        loggedIn();
        app.installWeChat();
        WebView page = payPage("IN0001");
        assertTrue(loaded(page), loaded(page).endsWith("/page/parkingpay/pay?inUuid=IN0001"));
        // A 32-character token shows the login put userToken into the cookie.
        assertEquals(32, token().length());
        String pay = payObject("IN0001");
        app.js("toPay", pay);
        // The first intent sent out of the app must target the WeChat package and carry the pay
        // object's packageMsg as the prepay id.
        Intent req = app.external.get(0);
        assertEquals("com.tencent.mm", req.getComponent().getPackageName());
        assertEquals(JsonParser.parseString(pay).getAsJsonObject().get("packageMsg").getAsString(),
                req.getStringExtra("_wxapi_payreq_prepayid"));
        // Reports WeChat's answer 0; the page must stay on top and be handed appPayResult(0).
        app.weChatPays(0);
        assertTrue(app.top() instanceof H5Activity);
        assertTrue(loaded(page), app.waitFor(() -> "javascript:appPayResult(0)".equals(loaded(page)), 3000));
    }

    @Test
    public void withoutWeChatThePagesWeChatCallsSayItIsNotInstalled() throws IOException {
        loggedIn();
        WebView page = payPage("IN0001");
        // Kept so the test can show the failed calls load nothing new.
        String url = loaded(page);
        app.js("toPay", payObject("IN0001"));
        assertEquals("您还未安装微信客户端", lastToast());
        app.js("toWXMini", "{\"wxid\":\"gh_518c42c65952\",\"path\":\"pages/index/index\"}");
        // One toast each for toPay and toWXMini, so both bridge calls check for WeChat.
        assertEquals(2, app.toasts().stream().filter("您还未安装微信客户端"::equals).count());
        // Gives any delayed work time to run before asserting no intent left the app.
        app.settle(1500);
        assertTrue(app.external.isEmpty());
        assertEquals(url, loaded(page));
    }

    @Test
    public void h5PayWithAlipayTellsThePageItIsUnpaid() throws IOException {
        loggedIn();
        WebView page = payPage("IN0001");
        app.js("toAlipay", payObject("IN0001"));
        // Alipay gets a 10-second wait, longer than the other checks, before the page must be told
        // -1.
        assertTrue(loaded(page), app.waitFor(() -> "javascript:appPayResult(-1)".equals(loaded(page)), 10000));
    }

    @Test
    public void theBridgeOpensScreensNavigatesAndGoesBack() {
        loggedIn();
        WebView page = payPage("IN0001");
        // scanCode and toMyCar each open a native screen; going back returns to the page.
        app.js("scanCode", "");
        assertTrue(app.top() instanceof HomeScanerActivity);
        app.back();
        app.js("toMyCar", "");
        assertTrue(app.top() instanceof MyCarActivity);
        app.back();
        assertTrue(app.top() instanceof H5Activity);

        String park = "{\"lat\":\"31.331\",\"lng\":\"118.382\",\"address\":\"万达广场地下停车场\"}";
        app.js("gotoNavi", park);
        // With location off, gotoNavi shows a settings prompt; tapping it leaves the page on top,
        // and once location is on the same call shows no prompt.
        app.tap("去设置");
        assertTrue(app.top() instanceof H5Activity);
        shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        app.js("gotoNavi", park);
        assertNull(app.findText("去设置"));

        // goBack steps back in the WebView's history while it can, and otherwise leaves the page
        // for MainActivity.
        shadowOf(page).setCanGoBack(true);
        app.js("goBack", "");
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        shadowOf(page).setCanGoBack(false);
        app.js("goBack", "");
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void toLoginLogsInAndReloadsThePageWithTheTokenAndGoHomeCloses() {
        app.startMain();
        WebView page = payPage("IN0001");
        H5Activity h5 = (H5Activity) app.top();
        // Not logged in, so no token yet.
        assertEquals("", token());
        app.js("toLogin", "");
        assertTrue(app.top() instanceof LoginActivity);
        app.login(A);
        assertTrue(app.top() instanceof H5Activity);
        assertEquals(32, token().length());
        // After login returns to the page, the token is set and the page reloaded exactly once to
        // pick it up.
        assertEquals(1, shadowOf(page).getReloadInvocations());
        app.js("goHome", "");
        // goHome closes the page with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(h5).getResultCode());
        assertTrue(app.top() instanceof MainActivity);
    }

    /**
     * Only inUuid is set; the screens fetch the rest, which is why the test waits for the plate to
     * appear.
     */
    private static CarBillObj bill(String inUuid) {
        CarBillObj bill = new CarBillObj();
        bill.inUuid = inUuid;
        return bill;
    }

    @Test
    public void cashierPaysABillWithWeChatAndShowsTheOrderWithItsExitCountdown() {
        loggedIn();
        app.installWeChat();
        app.start(new Intent(ctx, ParkingNowInfoActivity.class).putExtra("CarBillObj", bill("IN0001")).putExtra("list", true));
        assertTrue(app.waitFor(() -> "皖B12345".equals(app.text("licensePlate")), 5000));
        assertEquals("万达广场地下停车场", app.text("name"));
        // The amount due is kept to compare with the cashier's price and the ¥-prefixed total on
        // the completion screen.
        String due = app.text("tv_pay");
        app.click("pay");
        assertTrue(app.top() instanceof CashierActivity);
        assertEquals(due, app.text("price"));
        // Paying before choosing a method only raises a toast.
        app.click("pay");
        assertEquals("请选择支付方式", lastToast());
        app.click("ll_wechat");
        app.click("pay");
        assertTrue(app.waitFor(() -> !app.external.isEmpty(), 5000));
        assertEquals("com.tencent.mm", app.external.get(0).getComponent().getPackageName());
        // Exactly one Payment call was made, and the cashier has already closed back to the bill
        // while WeChat is open.
        assertEquals(1, ServerState.hits("Payment"));
        assertTrue(app.top() instanceof ParkingNowInfoActivity);

        ServerState.markPaid("IN0001"); // WeChat's notice to the server, which no host here sends
        app.weChatPays(0);
        assertTrue(app.waitFor(() -> app.top() instanceof CashierCompleteActivity, 5000));
        assertTrue(app.toasts().contains("支付成功"));
        assertEquals("¥" + due, app.text("tv_pay"));
        app.click("com");
        assertTrue(app.top() instanceof OrderDetailsActivity);
        // The exit countdown is polled until it reads 14 minutes and fifty-odd seconds, so a few
        // seconds of delay still pass.
        assertTrue(app.waitFor(() -> app.text("time").matches("14分5\\d秒"), 5000));
        assertEquals("皖B12345", app.text("licensePlate"));
        assertTrue(!app.text("payEndTime").isEmpty());
    }

    @Test
    public void theServersPayResultDecidesWhatTheCashierSays() {
        loggedIn();
        app.installWeChat();
        // Each case is the code weChatPays reports, a server change made before it, and the toast
        // expected.
        Object[][] cases = {
            {0, (Runnable) () -> { }, "支付失败"}, // the host never confirmed: the check ends, unpaid
            {0, (Runnable) () -> ServerState.cancelPayment("IN0001"), "取消支付"},
            {-1, (Runnable) () -> { }, "支付失败"},
            {0, (Runnable) () -> ServerState.voidBill("IN0001"), "订单废弃"},
        };
        for (Object[] c : cases) {
            app.start(new Intent(ctx, CashierActivity.class).putExtra("CarBillObj", bill("IN0001")));
            app.click("ll_wechat");
            app.click("pay");
            // The cashier closes to MainActivity once the WeChat request is sent.
            assertTrue(app.waitFor(() -> app.top() instanceof MainActivity, 5000));
            ((Runnable) c[1]).run();
            int checks = ServerState.hits("Payment/check");
            app.weChatPays((int) c[0]);
            assertTrue(app.waitFor(() -> app.top() instanceof MainActivity, 5000));
            assertEquals(c[2], lastToast());
            // Only code 0 makes the app ask the server Payment/check; -1 is failed at once with no
            // call.
            assertEquals((int) c[0] == 0 ? checks + 1 : checks, ServerState.hits("Payment/check"));
        }
    }

    @Test
    public void feeHubListsOngoingBillsAndArrearsAndOpensThem() {
        loggedIn();
        ParkingFeeActivity hub = (ParkingFeeActivity) app.start(new Intent(ctx, ParkingFeeActivity.class));
        View now = app.find("recyclerView");
        // Ongoing bills appear on the first page; 苏A66666 is only an arrear and must not.
        assertTrue(app.waitFor(() -> row(now, "皖B12345") != null, 5000));
        assertNotNull(row(now, "皖BD56789"));
        assertNotNull(row(now, "皖B33333"));
        assertNull(row(now, "苏A66666"));
        // Tapping an ongoing bill opens its H5 pay page.
        app.touch(row(now, "皖B12345"));
        assertTrue(app.top() instanceof H5Activity);
        assertTrue(app.loadedUrl().endsWith("/page/parkingpay/pay?inUuid=IN0001"));
        app.back();

        app.touch(app.findText("欠费补缴"));
        // The arrears tab is page 1 of the ViewPager.
        assertEquals(1, ((ViewPager) app.find("viewPager")).getCurrentItem());
        View arrears = hub.parkingArrearsFragment.getView();
        assertTrue(app.waitFor(() -> row(arrears, "苏A66666") != null, 5000));
        assertTrue(app.waitFor(() -> { // the page slides in as the screen is drawn
            // Drawing a frame moves the slide along; the page is settled when its left edge
            // reaches x = 0.
            app.screenshot();
            int[] at = new int[2];
            arrears.getLocationInWindow(at);
            return at[0] == 0;
        }, 3000));
        // The arrears page lists only arrears, and a row opens ParkingArrearsActivity for that
        // bill.
        assertNull(row(arrears, "皖B12345"));
        app.touch(row(arrears, "苏A66666"));
        assertTrue(app.top() instanceof ParkingArrearsActivity);
        assertTrue(app.waitFor(() -> "苏A66666".equals(app.text("licensePlate")), 5000));
        assertEquals("镜湖公园路边停车", app.text("name"));
    }

    @Test
    public void paymentRecordsListFinishedPaymentsAndOpenOne() {
        loggedIn();
        app.start(new Intent(ctx, PaymentRecordActivity.class));
        View list = app.find("recyclerView");
        assertTrue(app.waitFor(() -> row(list, "¥9.00") != null, 5000));
        int[] nine = new int[2];
        int[] four = new int[2];
        row(list, "¥9.00").getLocationInWindow(nine);
        row(list, "¥4.00").getLocationInWindow(four);
        // Compares the rows' y positions: the ¥9.00 payment must be drawn above the ¥4.00 one.
        assertTrue("newest first", nine[1] < four[1]);
        app.touch(row(list, "¥9.00"));
        assertTrue(app.top() instanceof PaymentRecordInfoActivity);
        // The detail screen formats the amount as ¥9.0, unlike the list's ¥9.00.
        assertTrue(app.waitFor(() -> "¥9.0".equals(app.text("paymentAmount")), 5000));
        assertEquals("皖BD56789", app.text("licensePlate"));
        assertEquals("中山路步行街停车场", app.text("name"));
    }

    @Test
    public void aFailedRefreshOfTheFeeHubEndsSoTheListCanBePulledAgain() {
        loggedIn();
        app.start(new Intent(ctx, ParkingFeeActivity.class));
        View now = app.find("recyclerView");
        assertTrue(app.waitFor(() -> row(now, "皖B12345") != null, 5000));
        // Makes the bill list endpoint fail with a message, which the app shows in a dialog.
        ServerState.fail("Payment/undone", "服务繁忙，请稍后再试");
        int calls = ServerState.hits("Payment/undone");
        app.swipe("recyclerView", "down", null);
        assertTrue(app.waitFor(() -> app.findText("服务繁忙，请稍后再试") != null, 5000));
        app.tap("确定");
        // The refresh indicator text must be gone once the dialog is dismissed.
        assertNull(row(now, "正在刷新..."));
        app.swipe("recyclerView", "down", null);
        // Two more calls, the failed pull and the new one, show the second pull started a fresh
        // refresh.
        assertTrue(app.waitFor(() -> ServerState.hits("Payment/undone") == calls + 2, 5000));
    }

    @Test
    public void aFailedRefreshOfThePaymentRecordsEndsSoTheListCanBePulledAgain() {
        loggedIn();
        app.start(new Intent(ctx, PaymentRecordActivity.class));
        View list = app.find("recyclerView");
        assertTrue(app.waitFor(() -> row(list, "¥9.00") != null, 5000));
        // Same check as the fee hub, on the finished payments endpoint.
        ServerState.fail("Payment/finish", "服务繁忙，请稍后再试");
        int calls = ServerState.hits("Payment/finish");
        app.swipe("recyclerView", "down", null);
        assertTrue(app.waitFor(() -> app.findText("服务繁忙，请稍后再试") != null, 5000));
        app.tap("确定");
        assertNull(row(list, "正在刷新..."));
        app.swipe("recyclerView", "down", null);
        assertTrue(app.waitFor(() -> ServerState.hits("Payment/finish") == calls + 2, 5000));
    }
}

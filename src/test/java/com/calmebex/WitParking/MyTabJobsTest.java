/*
 * Checks the 我的 tab end to end: the account strip for logged-out users, current members, expired
 * members and new users; the notification prompt; and the rows that open web pages in H5Activity.
 * Each test starts through myTab, which MyCarJobsTest also calls to reach a logged-in tab.
 * Whitelist switches are set on ServerState before a login, and the login then brings them into
 * the strip.
 */
package com.calmebex.WitParking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.webkit.CookieManager;

import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.Activity.LoginActivity.LoginActivity;
import com.calmebex.WitParking.Activity.MyActivity.SetUp.OrderRecordActivity;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import witparking.backend.ServerState;

/** The 我的 tab: the account strip, its pages and the notification prompt. */
public class MyTabJobsTest extends AppTest {
    /**
     * A is a current member with points authorised, B an expired member; MyCarJobsTest reuses
     * both.
     */
    static final String A = "13800000001", B = "13900000002";

    /** Opens the 我的 tab, logged in as phone (null: logged out), from the app's start. */
    static void myTab(AppDriver app, String phone) {
        app.startMain();
        app.click("ll_my");
        if (phone != null) {
            app.click("ll_me");
            app.login(phone);
            // Either the member row or a masked phone ends the wait, since an account may lack the
            // member row; the result is not asserted, so a slow login surfaces in the caller's
            // checks.
            app.waitFor(() -> app.find("ll_member") != null || app.text("phone").contains("****"), 5000);
            app.settle(500);
        }
    }

    private boolean shown(String id) {
        return app.find(id) != null;
    }

    @Test
    public void accountStripShowsThePhoneMembershipAndWhitelistedRows() {
        myTab(app, null);
        assertEquals("注册/登录", app.text("phone"));
        assertTrue(!shown("message"));
        app.click("ll_me");
        assertTrue(app.top() instanceof LoginActivity);
        app.login(A);
        assertTrue(app.waitFor(() -> shown("ll_member"), 5000));
        assertEquals("138****0001", app.text("phone"));
        // 86_400_000 ms is one day, so the expected end is 180 days from now in yyyy-MM-dd; A's
        // membership must end that far ahead.
        String end = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 180 * 86_400_000L));
        assertEquals("有效期截止" + end, app.text("my_member_text"));
        assertEquals("会员中心", app.text("member_btn_text"));
        assertEquals("已授权", app.text("lehuiPoints"));
        // Logged in as A, the message icon, points record and wallet rows show and ll0_wuyouE does
        // not.
        assertTrue(shown("message") && shown("ll_integral_record") && shown("ll0_wallet") && !shown("ll0_wuyouE"));

        // an expired member, then a new user, with VIP and 乐惠 whitelisted for everyone
        ServerState.whiteList("VIP", 1);
        ServerState.whiteList("CreditPmt", 1);
        ServerState.whiteList("yufuka", 1);
        ServerState.whiteList("userpoint", 0);
        String[][] cases = {{B, "会员已到期，续费立享四大权益优惠", "去续费"}, {"13700000003", "开通立享四大权益优惠", "去开通"}};
        for (String[] c : cases) {
            // Each case logs in again from the current screen; the member text and button differ
            // between the expired member B and a user who never joined.
            ProjectUtil.login(app.screen());
            app.settle(300);
            app.login(c[0]);
            assertTrue(app.waitFor(() -> app.text("my_member_text").equals(c[1]), 5000));
            assertEquals(c[2], app.text("member_btn_text"));
            assertEquals("乐惠分", app.text("lehuiPoints"));
            assertTrue(shown("ll0_wuyouE") && !shown("ll_integral_record"));
        }
    }

    @Test
    public void theNotificationPromptShowsOnce() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off the tab prompts; 去打开 must send the app-notification settings
        // intent, and after leaving the tab and coming back the prompt must not reappear.
        shadowOf(nm).setNotificationsEnabled(false);
        myTab(app, null);
        assertEquals("是否打开消息通知？", app.text("tv_title_sub"));
        app.tap("去打开");
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, app.external.get(app.external.size() - 1).getAction());
        app.click("ll_home");
        app.click("ll_my");
        assertNull(app.findText("是否打开消息通知？"));
    }

    @Test
    public void myTabPagesOpenInH5WithTheSessionCookies() {
        myTab(app, A);
        String[][] pages = {{"member_btn", "/pageC/page/member/member"}, {"ll_payment_record", "/pageB/page/myOrderRecord/myOrder"},
            {"ll_charging_order", "/pageC/page/coupon/myCoupon/myCoupon"}, {"ll_integral_record", "/pageC/page/integralCenter/integralCenterIndex"},
            {"ll0_wallet", "/pageC/page/myWallet/wallet-index"}, {"rl_monthly", "/pageC/page/myMonthly/monthly"},
            {"ll_invoicing", "/pageB/page/issue-bill/issue-bill-index"}, {"rl_help", "/pageB/page/customer-service-help/customer-service-index"}};
        // The base URL comes from a system property, so the expected URLs and the cookie domain
        // follow whatever server the run uses.
        String server = System.getProperty("witparking.server");
        String token = etms_user_ouManager.getInstance().userToken(app.top());
        for (String[] page : pages) {
            app.click(page[0]);
            assertTrue(page[0], app.top() instanceof H5Activity);
            assertEquals(server + page[1], app.loadedUrl());
            String cookies = CookieManager.getInstance().getCookie(server);
            // Every page must carry the session as cookies on the server's domain: user token,
            // phone, a fixed location and the app version.
            for (String c : new String[] {"userToken=" + token, "phone=" + A, "location=31.33,118.38", "version=1.3.5"}) {
                assertTrue(cookies, cookies.contains(c));
            }
            app.back();
        }
        // Checked so an empty token cannot make the userToken= cookie check pass on its own.
        assertTrue(!token.isEmpty());
    }

    @Test
    public void loggedOutOnlyHelpOpensAndTheOthersAskToLogIn() {
        // Logged out, help opens directly while each other row goes to LoginActivity; back returns
        // to the tab each time.
        myTab(app, null);
        app.click("rl_help");
        assertTrue(app.top() instanceof H5Activity);
        app.back();
        for (String row : new String[] {"ll_payment_record", "ll_charging_order", "rl_monthly", "ll_invoicing"}) {
            app.click(row);
            assertTrue(row, app.top() instanceof LoginActivity);
            app.back();
        }
    }

    @Test
    public void theMessageIconOpensTheOrderRecords() {
        myTab(app, A);
        // The message icon leads to OrderRecordActivity, whose two rows load booking orders and
        // the order record; back must return there, not to the tab.
        app.click("message");
        assertTrue(app.top() instanceof OrderRecordActivity);
        String server = System.getProperty("witparking.server");
        String[][] rows = {{"ll_agreement", "/pageB/page/booking-order/orderList"}, {"ll_policy", "/pageB/page/myOrderRecord/myOrder"}};
        for (String[] row : rows) {
            app.click(row[0]);
            assertEquals(server + row[1], app.loadedUrl());
            app.back();
            assertTrue(app.top() instanceof OrderRecordActivity);
        }
    }
}

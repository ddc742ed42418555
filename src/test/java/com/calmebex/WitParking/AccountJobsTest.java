/*
 * Drives the app through account flows against the fake backend: captcha and SMS login, refused
 * logins, the profile, two logout paths, a server-expired session and the daily activity report.
 * Each test acts through the shared driver and then checks both the screen and what ServerState
 * recorded, so a UI success without a backend session still fails. loggedInOnMy builds on
 * openLoginFromMy, and both logout tests share one confirm-and-check routine.
 */
package com.calmebex.WitParking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import com.calmebex.WitParking.Activity.LoginActivity.LoginActivity;
import com.calmebex.WitParking.Activity.MainActivity;
import com.calmebex.WitParking.Activity.MyActivity.MyActivity;
import com.calmebex.WitParking.Activity.MyActivity.PersonalActivity;
import com.calmebex.WitParking.Activity.MyActivity.SetUp.SetUpActivity;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.Tools.Utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import witparking.backend.ServerState;

/** The account: log in, profile, log out, forced logout, the day-active ping and the whitelist. */
public class AccountJobsTest extends AppTest {
    /**
     * The single account used throughout; the header masks it as 138****0001, keeping the first
     * three and last four digits of 13800000001.
     */
    private static final String A = "13800000001";

    /**
     * Checks top rather than screen for the login page because it opens as a new activity over the
     * tab host.
     */
    private void openLoginFromMy() {
        app.startMain();
        app.click("ll_my");
        assertTrue(app.screen() instanceof MyActivity);
        assertEquals("注册/登录", app.text("phone"));
        app.click("ll_me");
        assertTrue(app.top() instanceof LoginActivity);
    }

    private void loggedInOnMy() {
        openLoginFromMy();
        app.login(A);
        // Login counts as reflected only once the header shows the masked number, which may lag
        // the login itself by up to 5 s.
        assertTrue(app.waitFor(() -> "138****0001".equals(app.text("phone")), 5000));
    }

    private String storedToken() {
        return etms_user_ouManager.getInstance().userToken(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logInWithCaptchaAndSmsCodeStoresTheSession() {
        openLoginFromMy();
        // Waits until the captcha image is a decoded bitmap, so the captcha the backend issued
        // exists before it is read and typed.
        assertTrue(app.waitFor(() -> ((ImageView) app.find("login_image_code")).getDrawable() instanceof BitmapDrawable, 5000));
        app.type("login_phone", A);
        app.type("login_image_input", ServerState.lastCaptcha());
        app.click("login_code");
        assertTrue(app.waitFor(() -> app.toasts().contains("短信验证码已发"), 5000));
        assertNotNull(ServerState.lastSmsCode(A));
        app.settle(1200);
        // After 1.2 s the SMS button must show a countdown from 50 to 59; the message argument
        // reports the actual label on failure.
        assertTrue(app.text("login_code"), app.text("login_code").matches("5\\ds后重试"));
        app.type("login_code_input", ServerState.lastSmsCode(A));
        app.click("check");
        app.click("login");
        assertTrue(app.waitFor(() -> !(app.top() instanceof LoginActivity), 5000));
        assertTrue(app.toasts().contains("登录成功"));
        assertTrue(ServerState.loggedIn(A));
        assertFalse(storedToken().isEmpty());
        assertTrue(app.waitFor(() -> "138****0001".equals(app.text("phone")), 5000));
    }

    @Test
    public void harmlessLoginMistakesKeepTheScreenOpen() {
        openLoginFromMy();
        app.waitFor(() -> !ServerState.lastCaptcha().isEmpty(), 5000);
        assertFalse(app.find("login_code").isEnabled());
        app.type("login_phone", A);
        app.type("login_image_input", "1");
        app.type("login_image_input", "");
        assertFalse(app.find("login_code").isEnabled());
        // A single space enables the send button, yet the phone and captcha check still rejects it
        // inside the app, so no SMS request is counted.
        app.type("login_image_input", " ");
        assertTrue(app.find("login_code").isEnabled());
        app.click("login_code");
        assertTrue(app.toasts().contains("请输入正确的手机号码或图像验证码"));
        assertEquals(0, ServerState.hits("Parking/LoginSendSMS"));

        app.type("login_image_input", ServerState.lastCaptcha());
        app.click("login_code");
        assertTrue(app.waitFor(() -> ServerState.lastSmsCode(A) != null, 5000));
        app.type("login_code_input", ServerState.lastSmsCode(A));
        app.click("login");
        assertTrue(app.toasts().contains("请先阅读并同意《服务条款》《隐私权政策》"));
        assertEquals(0, ServerState.hits("Parking/LoginSms"));

        app.click("check");
        // Chooses a code that surely differs from the issued one: 000000, unless that is the real
        // code, then 111111.
        app.type("login_code_input", ServerState.lastSmsCode(A).equals("000000") ? "111111" : "000000");
        app.click("login");
        assertTrue(app.waitFor(() -> app.toasts().contains("短信验证码错误"), 5000));

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the shadow's active network makes the app see no connection, so even the
        // correct code gets the network toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.type("login_code_input", ServerState.lastSmsCode(A));
        app.click("login");
        assertTrue(app.toasts().contains("请检查网络后重试"));
        assertTrue(app.top() instanceof LoginActivity);
        assertFalse(ServerState.loggedIn(A));
        assertTrue(storedToken().isEmpty());
    }

    @Test
    public void theHeaderOpensTheProfile() {
        loggedInOnMy();
        app.click("ll_me");
        assertTrue(app.top() instanceof PersonalActivity);
        assertEquals("张伟", app.text("tv_name"));
        assertEquals("138****0001", app.text("tv_phone"));
        // Formats the same epoch-millisecond value with the JVM's default zone, so the expectation
        // follows the test machine's zone rather than a fixed string.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1704067200000L)), app.text("tv_create"));
    }

    /**
     * Shared end of both logout tests: confirms the dialog, then checks the screen, the toast, the
     * server session, the stored token, the VIP key and the header reset.
     */
    private void confirmLogoutAndCheckLoggedOut() {
        app.settle(500);
        app.click("signout");
        assertNotNull(app.findText("是否确认退出登录"));
        app.tap("确定");
        assertTrue(app.waitFor(() -> app.top() instanceof MainActivity, 5000));
        assertTrue(app.toasts().contains("退出成功"));
        assertFalse(ServerState.loggedIn(A));
        assertTrue(storedToken().isEmpty());
        assertFalse(SPUtils.getInstance().contains("VIP"));
        assertEquals("注册/登录", app.text("phone"));
        // the hidden 停车 tab asks nothing as the old user, and 停车 drops the cars
        app.settle(5000);
        app.click("ll_home");
        app.settle(4000);
        assertNotNull(app.find("ll_add"));
        assertNull(app.find("plate_banner"));
        assertFalse(app.toasts().contains("未登录"));
        assertNull(app.findText("当前未登录,是否继续?"));
    }

    /** The 停车 tab shows my cars, and 我的 is shown again. */
    private void carsOnHome() {
        app.click("ll_home");
        // Seeing the plate banner here proves the cars loaded while logged in, so its absence
        // after logout is meaningful.
        assertTrue(app.waitFor(() -> app.find("plate_banner") != null, 5000));
        app.click("ll_my");
    }

    @Test
    public void logOutFromTheProfile() {
        loggedInOnMy();
        carsOnHome();
        app.click("ll_me");
        assertTrue(app.top() instanceof PersonalActivity);
        assertTrue(SPUtils.getInstance().contains("VIP"));
        confirmLogoutAndCheckLoggedOut();
    }

    @Test
    public void logOutFromSettings() {
        loggedInOnMy();
        carsOnHome();
        app.click("setup");
        assertTrue(app.top() instanceof SetUpActivity);
        confirmLogoutAndCheckLoggedOut();
        app.click("ll_my");
        app.click("setup");
        assertNull(app.find("signout"));
    }

    @Test
    public void anExpiredSessionAsksToLogInAgain() {
        loggedInOnMy();
        // Only the server's side is expired; the app's stored token is left in place.
        ServerState.expireSession(A);
        app.click("ll_home");
        assertTrue(app.waitFor(() -> app.findText("当前未登录,是否继续?") != null, 5000));
        app.tap("去登录");
        assertTrue(app.waitFor(() -> app.top() instanceof LoginActivity, 5000));
        // A stack of one means the login page replaced every earlier activity, MainActivity
        // included.
        assertEquals(1, app.stack.size());
    }

    @Test
    public void afterLoginTheDayActivePingAndTheWhitelistReachTheServer() {
        app.startMain();
        // Before login the whitelist check has run at least once; guests see the 省钱套餐 entry but
        // not 新闻资讯.
        app.waitFor(() -> ServerState.hits("function_code/check_new") > 0, 5000);
        app.settle(500);
        assertNotNull(app.findText("省钱套餐"));
        assertNull(app.findText("新闻资讯"));
        app.click("ll_my");
        // Counting check_new hits before login lets the test prove that login triggers a fresh
        // whitelist request.
        int before = ServerState.hits("function_code/check_new");
        app.click("ll_me");
        app.login(A);
        assertTrue(ServerState.activeToday(A));
        assertTrue(ServerState.hits("function_code/check_new") > before);
        assertTrue(app.waitFor(() -> "已授权".equals(app.text("lehuiPoints")), 5000));
        assertNotNull(app.find("ll_member"));
        assertNull(app.find("ll0_wuyouE"));
        assertNotNull(app.find("ll0_wallet"));
        app.click("ll_home");
        assertTrue(app.waitFor(() -> app.findText("新闻资讯") != null, 5000));

        // Moving the server to a new day and relaunching must send the activity ping again within
        // 5 s.
        ServerState.newDay(A);
        app.close();
        app.launch();
        assertTrue(app.waitFor(() -> ServerState.activeToday(A), 5000));
    }
}

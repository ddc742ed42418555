/*
 * Drives the 我的车辆 screens through AppDriver as a user would, then checks both the screen and
 * ServerState's record of the account's cars. The helpers are meant to be used in order: myCars
 * reaches MyCarActivity logged in, addCar starts from that list, and addCar calls typePlate on
 * AddCarActivity. rows and key only read the screen; rows takes the list's header row off its
 * count. Phone A is expected to start with four cars, the first being the default with quiet pay
 * open, and phone 13700000003 with none.
 */
package com.calmebex.WitParking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.Activity.HomeActivity.AddCarActivity;
import com.calmebex.WitParking.Activity.MyActivity.MyCarActivity;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.View.LicensePlateView;
import com.calmebex.WitParking.wxapi.WXEntryActivity;

import org.junit.Test;

import java.util.List;

import witparking.backend.ServerState;

/** My cars: the list, adding, deleting, the default car and quiet pay. */
public class MyCarJobsTest extends AppTest {
    /**
     * Shared with MyTabJobsTest so both classes log in as the same accounts; changing them there
     * changes which cars these tests expect.
     */
    static final String A = MyTabJobsTest.A, B = MyTabJobsTest.B;

    /** From the app's start to 我的车辆, logged in as phone. */
    static void myCars(AppDriver app, String phone) {
        // myTab starts the app itself, so myCars always begins from a fresh start rather than from
        // whatever screen is on top.
        MyTabJobsTest.myTab(app, phone);
        app.click("ll_mycar");
        // Either a filled list or the empty panel ends the wait, so the helper also serves an
        // account with no cars; the test fails if waitFor returns false.
        assertTrue(app.waitFor(() -> app.top() instanceof MyCarActivity && (rows(app) > 0 || app.find("ll_empty_car") != null), 5000));
        app.settle(300);
    }

    /** The cars listed (the list's first row is its pull-to-refresh header). */
    static int rows(AppDriver app) {
        View list = app.find("recyclerView");
        // With no list on screen the count is 0 rather than -1; otherwise the header is
        // subtracted, e.g. an adapter count of 5 gives 4 cars.
        return list == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount() - 1;
    }

    /** Types the plate on the app's plate keyboard (an 8th character switches to a new-energy plate). */
    static void typePlate(AppDriver app, String plate) {
        LicensePlateView view = (LicensePlateView) app.find("plate_view");
        // The mode is switched before any key is pressed, because switching after typing changes
        // the text already typed, as switchingAPlateEndingInASuffixToNewEnergyDropsTheSuffix
        // shows.
        if (plate.length() == 8) {
            view.ll_new.performClick();
        }
        // The child at index 1 is clicked before the first key; the loop then looks every key up
        // afresh by its text in the static mProvinceView, so the same search serves the province
        // character and the later letters and digits.
        view.getChildAt(1).performClick();
        for (char c : plate.toCharArray()) {
            View key = key((ViewGroup) LicensePlateView.mProvinceView, String.valueOf(c));
            // A missing key fails with the character named, e.g. "key 学", instead of a
            // NullPointerException on the click.
            assertNotNull("key " + c, key);
            key.performClick();
        }
        app.settle(100);
    }

    /**
     * Depth-first, in child order: a shown TextView whose text equals text is returned before its
     * own children are searched, and null comes back when nothing matches; isShown leaves out keys
     * that exist in the tree but are not visible.
     */
    private static View key(ViewGroup g, String text) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
                return v;
            }
            View found = v instanceof ViewGroup ? key((ViewGroup) v, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Adds the car on AddCarActivity, opened from 我的车辆. */
    static void addCar(AppDriver app, String plate, String colour) {
        // The same id opens AddCarActivity here and is clicked again below to submit, so the
        // helper relies on both screens using add_car for those buttons.
        app.click("add_car");
        assertTrue(app.top() instanceof AddCarActivity);
        typePlate(app, plate);
        // colour is a view id such as yellow_plate or green_plate; null leaves whichever colour
        // the screen has selected.
        if (colour != null) {
            app.click(colour);
        }
        app.settle(300);
        // On a refused plate the app stays on AddCarActivity, which is why callers press rl_return
        // before the next addCar.
        app.click("add_car");
        app.settle(500);
    }

    @Test
    public void myCarsListsEachCarWithItsStateAndAnEmptyPanelWithoutCars() {
        myCars(app, A);
        assertEquals(4, rows(app));
        // Rows are found by plate text, which the list shows with a • after the province code;
        // index 0 is the default car, the only one checked and the only one with quiet pay open.
        String[][] cars = {{"皖B•12345", "蓝"}, {"皖B•D56789", "绿"}, {"苏A•66666", "蓝"}, {"皖B•33333", "黄"}};
        // One review state per car, in the same order as cars; only the second and fourth offer
        // ll_go, with the labels in go, and the others must not show it.
        String[] status = {"ll_examine_adopt", "ll_examineno", "ll_examineing", "ll_examine_refuse"};
        String[] go = {null, "去认证", null, "重新认证"};
        for (int i = 0; i < cars.length; i++) {
            String car = cars[i][0];
            assertEquals(cars[i][1], ((TextView) app.find("iv_plate_color", car)).getText().toString());
            assertEquals(i == 0, ((CheckBox) app.find("check", car)).isChecked());
            assertNotNull(car, app.find(status[i], car));
            assertEquals(go[i] != null, app.find("ll_go", car) != null);
            if (go[i] != null) {
                assertEquals(go[i], ((TextView) app.find("tv_go", car)).getText().toString());
            }
            assertEquals(i == 0 ? "无感支付已开通" : "开通无感支付", ((TextView) app.find("quiet_pay_status", car)).getText().toString());
        }
        assertNull(app.find("ll_empty_car"));

        app.back();
        // ProjectUtil.login followed by app.login switches the account; 13700000003 has no cars,
        // so the panel appears and rows gives 0.
        ProjectUtil.login(app.screen());
        app.settle(300);
        app.login("13700000003");
        app.settle(500);
        app.click("ll_mycar");
        assertTrue(app.waitFor(() -> app.find("ll_empty_car") != null, 5000));
        assertEquals(0, rows(app));
    }

    @Test
    public void addingACarSavesItAndOffersCertification() {
        myCars(app, A);
        addCar(app, "皖A13579", "yellow_plate");
        assertTrue(app.toasts().contains("添加成功"));
        assertEquals("温馨提示", app.text("tv_title"));
        assertNotNull(app.findText("去认证"));
        assertTrue(ServerState.cars(A).contains("皖A13579"));
        // 稍后认证 dismisses the certification prompt and returns to the list, where the new car shows
        // as not yet submitted.
        app.tap("稍后认证");
        assertTrue(app.top() instanceof MyCarActivity);
        // The server stores 皖A13579 without the separator while the list shows 皖A•13579, so each
        // side is checked in its own form.
        assertTrue(app.waitFor(() -> app.find("ll_examineno", "皖A•13579") != null, 5000));
        assertEquals("黄", ((TextView) app.find("iv_plate_color", "皖A•13579")).getText().toString());
    }

    @Test
    public void switchingAPlateEndingInASuffixToNewEnergyDropsTheSuffix() {
        myCars(app, A);
        app.click("add_car");
        assertTrue(app.top() instanceof AddCarActivity);
        // Seven characters keep the ordinary plate, with 学 in its last slot; switching to new
        // energy drops it, leaving 皖A1234, and typing 5 and 6 then gives 皖A123456.
        typePlate(app, "皖A1234学");
        LicensePlateView view = (LicensePlateView) app.find("plate_view");
        view.ll_new.performClick();
        for (String c : new String[]{"5", "6"}) {
            key((ViewGroup) LicensePlateView.mProvinceView, c).performClick();
        }
        assertEquals("皖A123456", view.getText());
    }

    @Test
    public void addingACarRefusesAWrongPlateADuplicateAndASixthCar() {
        myCars(app, A);
        // 皖B123 is too short and is refused with a toast; 皖B12345 is already A's first car, so the
        // server's refusal comes as a dialog closed with 确定.
        addCar(app, "皖B123", null);
        assertTrue(app.toasts().contains("请输入正确车牌号"));
        app.click("rl_return");
        addCar(app, "皖B12345", null);
        assertTrue(app.waitFor(() -> app.findText("该车辆已添加") != null, 5000));
        app.tap("确定");
        app.click("rl_return");
        // An eight-character green plate makes a fifth car, the limit; after clearing app.opened,
        // add_car must toast without opening any activity, and the server must still hold five
        // cars.
        addCar(app, "皖BD12345", "green_plate");
        app.tap("稍后认证");
        assertTrue(app.waitFor(() -> rows(app) == 5, 5000));
        app.opened.clear();
        app.click("add_car");
        assertTrue(app.toasts().contains("最多可以添加5辆车"));
        assertTrue(app.opened.isEmpty());
        assertEquals(5, ServerState.cars(A).size());
    }

    @Test
    public void deletingACarRemovesItFromTheServerAndTheList() {
        myCars(app, A);
        // The delete button sits in the row's swipe menu, so the row is swiped left before
        // ll_delect1 can be clicked.
        app.swipe("swipe_menu_layout", "left", "皖B•33333");
        app.click("ll_delect1", "皖B•33333");
        assertEquals("是否确认删除", app.text("tv_title_sub"));
        app.tap("确定");
        assertTrue(app.waitFor(() -> app.toasts().contains("删除成功"), 5000));
        // The server's copy of the plate has no •, unlike the list's.
        assertTrue(!ServerState.cars(A).contains("皖B33333"));
        app.settle(500);
        assertNull(app.findText("皖B•33333"));
        assertEquals(3, rows(app));
    }

    @Test
    public void theCheckboxMakesACarTheDefault() {
        myCars(app, A);
        app.click("ll_check", "皖B•D56789");
        assertTrue(app.waitFor(() -> app.toasts().contains("设置成功"), 5000));
        // The first round checks the state set in place; leaving and reopening the list reloads it
        // from the server, and the second round checks that state.
        for (int round = 0; round < 2; round++) {
            assertTrue(((CheckBox) app.find("check", "皖B•D56789")).isChecked());
            assertTrue(!((CheckBox) app.find("check", "皖B•12345")).isChecked());
            // again from the server's list
            app.back();
            app.click("ll_mycar");
            // Its result is not asserted; if the list has not come back, the next round's lookups
            // fail instead.
            app.waitFor(() -> rows(app) == 4, 5000);
        }
    }

    @Test
    public void quietPayBindsWeChatByItsCodeAndOpensForThePlate() {
        // B's car 皖B•55555 belongs to an account without a WeChat binding, so quiet pay first asks
        // to bind.
        myCars(app, B);
        app.click("quiet_pay_status", "皖B•55555");
        assertEquals("用户未绑定，是否绑定微信?", app.text("tv_title_sub"));
        app.tap("去绑定");
        // The app tries WeChat, finds no client and toasts once; the test then signs in to WeChat
        // with a code, which must open WXEntryActivity and leave B bound on the server.
        assertEquals(List.of("您还未安装微信客户端"), notInstalled());
        app.weChatSignsIn("081AuthCodeB");
        assertTrue(app.opened.contains(WXEntryActivity.class));
        assertTrue(app.waitFor(() -> app.findText("是否继续开通无感支付?") != null, 5000));
        assertTrue(ServerState.weChatBound(B));
        app.tap("去开通");
        // Opening quiet pay tries WeChat again, giving a second not-installed toast, while the
        // server already records quiet pay as 1 for the plate.
        assertTrue(app.waitFor(() -> notInstalled().size() == 2, 5000));
        assertEquals(Integer.valueOf(1), ServerState.quietPay(B, "皖B55555"));
    }

    /**
     * Keeps only the not-installed toasts, so the size counts how many times the app tried to hand
     * off to WeChat.
     */
    private List<String> notInstalled() {
        List<String> toasts = app.toasts();
        toasts.removeIf(t -> !t.equals("您还未安装微信客户端"));
        return toasts;
    }

    @Test
    public void quietPayNeedsACertifiedCar() {
        myCars(app, A);
        // Unsubmitted and refused cars get the same message, a car under review another; each
        // dialog is closed with 确定 before the next row is clicked.
        String[][] gates = {{"皖B•D56789", "开通无感支付需要认证"}, {"皖B•33333", "开通无感支付需要认证"},
            {"苏A•66666", "该车牌正在审核中\n待通过后即可开通无感支付"}};
        for (String[] gate : gates) {
            app.settle(500);
            app.click("quiet_pay_status", gate[0]);
            assertEquals(gate[1], app.text("tv_title_sub"));
            app.tap("确定");
        }
        // The certified default car already has quiet pay, so its control is disabled, and none of
        // these clicks reached the server's open endpoint.
        assertTrue(!app.find("quiet_pay_status", "皖B•12345").isEnabled());
        assertEquals(0, ServerState.hits("CarOwner/open"));
    }
}

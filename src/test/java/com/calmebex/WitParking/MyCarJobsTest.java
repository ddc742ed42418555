package com.calmebex.WitParking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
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
    static final String A = MyTabJobsTest.A, B = MyTabJobsTest.B;

    /** From the app's start to 我的车辆, logged in as phone. */
    static void myCars(AppDriver app, String phone) {
        MyTabJobsTest.myTab(app, phone);
        app.click("ll_mycar");
        assertTrue(app.waitFor(() -> app.top() instanceof MyCarActivity && (rows(app) > 0 || app.find("ll_empty_car") != null), 5000));
        app.settle(300);
    }

    /** The cars listed (the list's first row is its pull-to-refresh header). */
    static int rows(AppDriver app) {
        View list = app.find("recyclerView");
        return list == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount() - 1;
    }

    /** The plate's row, scrolled into view, or null. */
    static View row(AppDriver app, String plate) {
        RecyclerView list = (RecyclerView) app.find("recyclerView");
        String shown = plate.substring(0, 2) + "•" + plate.substring(2);
        for (int p = 0; list != null && p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            app.settle(40);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.title);
                if (title != null && title.getText().toString().equals(shown)) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** A tap on a view of the plate's row, after a pause longer than the app's click guard. */
    static void tapRow(AppDriver app, String plate, int id) {
        app.settle(500);
        View row = row(app, plate);
        assertNotNull(plate + "\n" + app.dump(), row);
        row.findViewById(id).performClick();
        app.settle(500);
    }

    static boolean rowShows(AppDriver app, String plate, int id) {
        View v = row(app, plate).findViewById(id);
        return v.isShown();
    }

    /** Types the plate on the app's plate keyboard (an 8th character switches to a new-energy plate). */
    static void typePlate(AppDriver app, String plate) {
        LicensePlateView view = (LicensePlateView) app.find("plate_view");
        if (plate.length() == 8) {
            view.ll_new.performClick();
        }
        view.getChildAt(1).performClick();
        for (char c : plate.toCharArray()) {
            View key = key((ViewGroup) LicensePlateView.mProvinceView, String.valueOf(c));
            assertNotNull("key " + c, key);
            key.performClick();
        }
        app.settle(100);
    }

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
        app.click("add_car");
        assertTrue(app.top() instanceof AddCarActivity);
        typePlate(app, plate);
        if (colour != null) {
            app.click(colour);
        }
        app.settle(300);
        app.click("add_car");
        app.settle(500);
    }

    private void swipeLeft(View row) {
        View swipe = row.findViewById(R.id.swipe_menu_layout);
        int[] at = new int[2];
        swipe.getLocationInWindow(at);
        float y = at[1] + swipe.getHeight() / 2f, x = at[0] + swipe.getWidth() - 40;
        long t = SystemClock.uptimeMillis();
        View root = swipe.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - 400, y, 0));
        app.settle(500);
    }

    @Test
    public void myCarsListsEachCarWithItsStateAndAnEmptyPanelWithoutCars() {
        myCars(app, A);
        assertEquals(4, rows(app));
        String[][] cars = {{"皖B12345", "蓝"}, {"皖BD56789", "绿"}, {"苏A66666", "蓝"}, {"皖B33333", "黄"}};
        int[] status = {R.id.ll_examine_adopt, R.id.ll_examineno, R.id.ll_examineing, R.id.ll_examine_refuse};
        String[] go = {null, "去认证", null, "重新认证"};
        for (int i = 0; i < cars.length; i++) {
            View row = row(app, cars[i][0]);
            assertEquals(cars[i][1], ((TextView) row.findViewById(R.id.iv_plate_color)).getText().toString());
            assertEquals(i == 0, ((CheckBox) row.findViewById(R.id.check)).isChecked());
            assertTrue(cars[i][0], row.findViewById(status[i]).isShown());
            assertEquals(go[i] != null, rowShows(app, cars[i][0], R.id.ll_go));
            if (go[i] != null) {
                assertEquals(go[i], ((TextView) row.findViewById(R.id.tv_go)).getText().toString());
            }
            assertEquals(i == 0 ? "无感支付已开通" : "开通无感支付", ((TextView) row.findViewById(R.id.quiet_pay_status)).getText().toString());
        }
        assertNull(app.find("ll_empty_car"));

        app.back();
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
        app.tap("稍后认证");
        assertTrue(app.top() instanceof MyCarActivity);
        assertTrue(app.waitFor(() -> row(app, "皖A13579") != null, 5000));
        assertEquals("黄", ((TextView) row(app, "皖A13579").findViewById(R.id.iv_plate_color)).getText().toString());
        assertTrue(rowShows(app, "皖A13579", R.id.ll_examineno));
    }

    @Test
    public void addingACarRefusesAWrongPlateADuplicateAndASixthCar() {
        myCars(app, A);
        addCar(app, "皖B123", null);
        assertTrue(app.toasts().contains("请输入正确车牌号"));
        app.click("rl_return");
        addCar(app, "皖B12345", null);
        assertTrue(app.waitFor(() -> app.findText("该车辆已添加") != null, 5000));
        app.tap("确定");
        app.click("rl_return");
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
        View row = row(app, "皖B33333");
        swipeLeft(row);
        assertTrue(((cn.ljp.swipemenu.SwipeMenuLayout) row.findViewById(R.id.swipe_menu_layout)).isExpandMenu());
        tapRow(app, "皖B33333", R.id.ll_delect1);
        assertEquals("是否确认删除", app.text("tv_title_sub"));
        app.tap("确定");
        assertTrue(app.waitFor(() -> app.toasts().contains("删除成功"), 5000));
        assertTrue(!ServerState.cars(A).contains("皖B33333"));
        app.settle(500);
        assertNull(row(app, "皖B33333"));
        assertEquals(3, rows(app));
    }

    @Test
    public void theCheckboxMakesACarTheDefault() {
        myCars(app, A);
        tapRow(app, "皖BD56789", R.id.ll_check);
        assertTrue(app.waitFor(() -> app.toasts().contains("设置成功"), 5000));
        for (int round = 0; round < 2; round++) {
            assertTrue(((CheckBox) row(app, "皖BD56789").findViewById(R.id.check)).isChecked());
            assertTrue(!((CheckBox) row(app, "皖B12345").findViewById(R.id.check)).isChecked());
            // again from the server's list
            app.back();
            app.click("ll_mycar");
            app.waitFor(() -> rows(app) == 4, 5000);
        }
    }

    @Test
    public void quietPayBindsWeChatByItsCodeAndOpensForThePlate() {
        myCars(app, B);
        tapRow(app, "皖B55555", R.id.quiet_pay_status);
        assertEquals("用户未绑定，是否绑定微信?", app.text("tv_title_sub"));
        app.tap("去绑定");
        assertEquals(List.of("您还未安装微信客户端"), notInstalled());
        app.weChatSignsIn("081AuthCodeB");
        assertTrue(app.opened.contains(WXEntryActivity.class));
        assertTrue(app.waitFor(() -> app.findText("是否继续开通无感支付?") != null, 5000));
        assertTrue(ServerState.weChatBound(B));
        app.tap("去开通");
        assertTrue(app.waitFor(() -> notInstalled().size() == 2, 5000));
        assertEquals(Integer.valueOf(1), ServerState.quietPay(B, "皖B55555"));
    }

    private List<String> notInstalled() {
        List<String> toasts = app.toasts();
        toasts.removeIf(t -> !t.equals("您还未安装微信客户端"));
        return toasts;
    }

    @Test
    public void quietPayNeedsACertifiedCar() {
        myCars(app, A);
        String[][] gates = {{"皖BD56789", "开通无感支付需要认证"}, {"皖B33333", "开通无感支付需要认证"},
            {"苏A66666", "该车牌正在审核中\n待通过后即可开通无感支付"}};
        for (String[] gate : gates) {
            tapRow(app, gate[0], R.id.quiet_pay_status);
            assertEquals(gate[1], app.text("tv_title_sub"));
            app.tap("确定");
        }
        assertTrue(!row(app, "皖B12345").findViewById(R.id.quiet_pay_status).isEnabled());
        assertEquals(0, ServerState.hits("CarOwner/open"));
    }
}

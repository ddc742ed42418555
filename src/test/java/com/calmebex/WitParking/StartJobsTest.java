/*
 * Exercises app start-up: the consent dialog on a first run, with its two policy links and both
 * choices, then the open-screen advert on later starts through either splash screen. It also
 * covers the cases that skip the advert and the bottom tab bar of MainActivity. Consent is read
 * back from the etms_user_isRead store. The skip cases change the server address property or the
 * active network, and the address is put back after each case.
 */
package com.calmebex.WitParking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.Activity.HomeActivity.HomeActivity;
import com.calmebex.WitParking.Activity.LoginActivity.OpenScreenActivity;
import com.calmebex.WitParking.Activity.LoginActivity.OpenScreenAdvertisementActivity;
import com.calmebex.WitParking.Activity.LoginActivity.PrivacyActivity;
import com.calmebex.WitParking.Activity.MainActivity;
import com.calmebex.WitParking.Activity.MyActivity.MyActivity;
import com.calmebex.WitParking.Activity.NearActivity.NearActivity;
import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_isRead;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import witparking.backend.ServerState;

/** The start: consent on the first run, the open-screen advert later, the three tabs. */
public class StartJobsTest extends AppTest {

    /**
     * The agree button showing is the sign that the consent dialog is up.
     */
    private void awaitConsentDialog() {
        app.launch();
        assertTrue(app.waitFor(() -> app.find("btn_ok") != null, 5000));
    }

    /**
     * True once any stored row has isRead "true"; when declining has closed every screen, the
     * application serves as the context.
     */
    private boolean consentStored() {
        return etms_user_isRead.getInstance().getEntities(app.top() != null ? app.top()
                : RuntimeEnvironment.getApplication()).stream().anyMatch(v -> "true".equals(v.isRead));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text laid out as a device does, so a tap finds the link drawn there
    public void firstRunAsksConsentAndAgreeingOpensTheTabs() {
        awaitConsentDialog();
        assertEquals("使用条款和隐私政策", app.text("tv_title"));
        // Each pair is the link text to tap and the title the opened PrivacyActivity must show.
        String[][] links = {{"《用户协议》", "用户服务协议"}, {"《隐私政策》", "隐私政策"}};
        for (String[] link : links) {
            app.tap(link[0]);
            assertTrue(app.top() instanceof PrivacyActivity);
            assertEquals(link[1], app.text("tv_title"));
            app.back();
        }
        assertNotNull(app.find("btn_ok"));
        app.click("btn_ok");
        // Agreeing leads to the home tab inside MainActivity and stores the consent.
        assertTrue(app.waitFor(() -> app.screen() instanceof HomeActivity, 5000));
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(consentStored());
    }

    @Test
    public void decliningClosesTheAppAndAsksAgainNextStart() {
        awaitConsentDialog();
        app.click("btn_cancel");
        // Declining leaves no screen open and stores nothing, so the next launch shows the dialog
        // again.
        assertNull(app.top());
        assertTrue(!consentStored());
        awaitConsentDialog();
        assertEquals("使用条款和隐私政策", app.text("tv_title"));
    }

    @Test
    public void laterStartShowsTheAdvertAndTappingItOpensItsPage() {
        // The first start gives consent; only the relaunch after closing shows the advert.
        app.startMain();
        app.close();
        app.launch();
        assertTrue(app.waitFor(() -> app.top() instanceof OpenScreenAdvertisementActivity, 5000));
        assertEquals("立即查看", app.text("buttonText"));
        // The skip button counts down from three.
        assertEquals("跳过(3)", app.text("jumpToHome"));
        app.click("imgOpenScreen");
        assertTrue(app.opened + " " + app.top(), app.top() instanceof H5Activity);
        // MainActivity sits under the advert's page, so going back lands on the tabs.
        assertTrue(app.stack.get(0).get() instanceof MainActivity);
        String url = app.loadedUrl();
        assertTrue(url, url.endsWith("/pageB/page/news-information/newsInformation?title=news"));
    }

    @Test
    public void theTwinSplashAsksConsentThenLeadsThroughOpenScreenActivity() {
        // The second splash screen: consent on its first start, then OpenScreenActivity, whose
        // button opens the page over MainActivity.
        Intent twin = new Intent(RuntimeEnvironment.getApplication(),
                com.calmebex.WitParking.Activity.LoginActivity.StartActivity.class);
        app.start(twin);
        assertTrue(app.waitFor(() -> app.find("btn_ok") != null, 5000));
        app.click("btn_ok");
        assertTrue(app.waitFor(() -> app.screen() instanceof HomeActivity, 5000));
        app.close();
        app.start(twin);
        assertTrue(app.waitFor(() -> app.top() instanceof OpenScreenActivity, 5000));
        assertEquals("立即查看", app.text("buttonText"));
        app.click("buttonText");
        assertTrue(app.top() instanceof H5Activity);
        assertTrue(app.stack.get(0).get() instanceof MainActivity);
    }

    @Test
    public void theAdvertIsSkippedWhenExpiredFailedOrOffline() {
        app.startMain();
        ServerState.expireOpenScreen();
        String server = System.getProperty("witparking.server");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The advert is expired, the server is pointed at an unreachable local port, or there is
        // no active network; each launch must reach home without opening the advert screen.
        Runnable[] cases = {
            () -> { },
            () -> System.setProperty("witparking.server", "http://127.0.0.1:9"),
            () -> shadowOf(cm).setActiveNetworkInfo(null),
        };
        for (Runnable c : cases) {
            app.close();
            c.run();
            // Cleared per case so only this launch's screens are checked.
            app.opened.clear();
            app.launch();
            assertTrue(app.waitFor(() -> app.screen() instanceof HomeActivity, 5000));
            assertTrue(!app.opened.contains(OpenScreenAdvertisementActivity.class));
            System.setProperty("witparking.server", server);
        }
    }

    @Test
    public void tabsSwitchAndTheBarFollowsTheShownTab() {
        app.startMain();
        app.click("ll_near");
        assertTrue(app.screen() instanceof NearActivity);
        // The chosen tab turns its text #FF8D46 and its icon to the highlighted drawable, while
        // the others go back to #A3B0B6.
        assertEquals(Color.parseColor("#FF8D46"), ((TextView) app.find("tv_near")).getCurrentTextColor());
        assertEquals(R.drawable.near_o, shadowOf(((ImageView) app.find("iv_near")).getDrawable()).getCreatedFromResId());
        app.click("ll_my");
        assertTrue(app.screen() instanceof MyActivity);
        assertEquals(Color.parseColor("#FF8D46"), ((TextView) app.find("tv_my")).getCurrentTextColor());
        assertEquals(Color.parseColor("#A3B0B6"), ((TextView) app.find("tv_near")).getCurrentTextColor());
        app.click("ll_home");
        assertTrue(app.screen() instanceof HomeActivity);
        assertNotNull(app.find("iv_home1"));
    }
}

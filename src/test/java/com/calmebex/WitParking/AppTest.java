package com.calmebex.WitParking;

import com.calmebex.WitParking.Tools.Utils.SPUtils;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import witparking.backend.BackendServer;

/** Each test: the backend replacement at its seed, a freshly installed app, no location fix, nothing scanned. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppDriver app;

    @Before
    public void startApp() {
        AppDriver.startBackend();
        BackendServer.reset();
        System.clearProperty("witparking.location");
        System.clearProperty("witparking.scan");
        // one process per test: the app's per-process singleton goes with the last test's Application
        ReflectionHelpers.setStaticField(SPUtils.class, "instance", null);
        // and the click guards' last clicks (the app's and the photo picker's), timed by the last test's clock
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", -1000L);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000L);
        app = new AppDriver();
    }

    @After
    public void closeApp() {
        app.close();
    }
}

package com.calmebex.WitParking;

import androidx.core.content.FileProvider;

import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.Tools.Utils.DownLoadUtils;
import com.calmebex.WitParking.Tools.Utils.SPUtils;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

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
        // one process per test: the app's per-process state goes with the last test's Application (its singleton,
        // the fast-click guards (the app's and the photo
        // picker's), whose clock starts again, the map's parking/charging mode and last fix, the download
        // manager it keeps, FileProvider's roots in the last test's folders)
        ReflectionHelpers.setStaticField(SPUtils.class, "instance", null);
        ReflectionHelpers.setStaticField(Utils.class, "lastClickTime", -500L);
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -600L);
        TitlePersonnelObj.charging = 0;
        TitlePersonnelObj.lat = 0.0;
        TitlePersonnelObj.lng = 0.0;
        DownLoadUtils.downloadManager = null;
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        app = new AppDriver();
    }

    @After
    public void closeApp() {
        app.close();
    }
}

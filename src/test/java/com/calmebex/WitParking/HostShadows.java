package com.calmebex.WitParking;

import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * For the host, so that MainActivity's tabs run as on a device: Robolectric fakes TabHost (its tabs never start their
 * activities), and its package manager can't answer the SDK-sandbox query that Android 15 makes when
 * LocalActivityManager launches an embedded activity. Registered in robolectric.properties.
 */
public class HostShadows {

    /** The real TabHost and TabSpec run. */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** No intent here is for the SDK sandbox. */
    @Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @Implementation
        protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
            return false;
        }
    }
}

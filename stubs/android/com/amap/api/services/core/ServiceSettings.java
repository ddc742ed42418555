// Stand-in for AMap's search-service settings (the real SDK needs AMap's servers): there is no
// privacy prompt to record, so both calls do nothing.
package com.amap.api.services.core;

import android.content.Context;

public final class ServiceSettings {

    private ServiceSettings() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}

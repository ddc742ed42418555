/*
 * Returns fixed build values: the package name, the version code and name, and a build type of
 * release, with isDebug always returning false to match.
 */
package com.calmebex.WitParking.Tools.Utils;

public final class AppConfig
{
    public static String getPackageName() {
        return "com.calmebex.WitParking";
    }

    public static int getVersionCode() {
        return 20250716;
    }

    public static String getVersionName() {
        return "1.3.5";
    }

    public static String getBuildType() {
        return "release";
    }

    public static boolean isDebug() {
        return false;
    }
}

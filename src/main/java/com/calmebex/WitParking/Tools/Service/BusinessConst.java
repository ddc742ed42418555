/*
 * Payment platform identifiers; the app and partner IDs are chosen once at class load from
 * UrlBusiness.GetPathType.
 */
package com.calmebex.WitParking.Tools.Service;

public class BusinessConst {
    public static final String WX_APP_ID  = UrlBusiness.GetPathType().equals("DEV") ? "YOUR_WX_APP_ID_DEV" : "YOUR_WX_APP_ID";
    public static final String WX_PARTNER_ID = UrlBusiness.GetPathType().equals("DEV") ? "YOUR_WX_PARTNER_ID_DEV" : "YOUR_WX_PARTNER_ID";
    public static final String WX_MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";
}

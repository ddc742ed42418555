/*
 * Builds backend endpoint URLs by appending a fixed path to a base address. Three HTTP base
 * resolvers and a WebSocket one each check the witparking.server system property first, then pick
 * a host from the environment name GetPathType returns. As written that name is PRODUCTION, so the
 * production hosts apply. Most endpoints use GetCRMService, while the third-party user and car
 * owner ones use GetCRMCanaryService, which differs only in its CANARY host.
 */
package com.calmebex.WitParking.Tools.Service;

public class UrlBusiness {

    // ---------------CRM

    /**
     * CRM地址
     */
    public static String GetCRMService() {

        if (!localServer().isEmpty()) {
            return localServer();
        }
        if ("DEV".equals(GetPathType())) {
            return "https://dev.api-host.example";
        } else if ("CANARY".equals(GetPathType())) {
            return "https://canary.api-host.example";
        } else if ("PRODUCTION".equals(GetPathType())) {
            return "https://api-host.example";
        } else {
            // An unknown environment name yields an empty base, leaving endpoint strings as bare
            // paths such as /app/api/objs/Payment.
            return "";
        }
    }

    /**
     * CRM地址
     */
    public static String GetCRMH5Service() {

        // Resolves the same hosts as GetCRMService for every environment name.
        if (!localServer().isEmpty()) {
            return localServer();
        }
        if ("DEV".equals(GetPathType())) {
            return "https://dev.api-host.example";
        } else if ("CANARY".equals(GetPathType())) {
            return "https://canary.api-host.example";
        } else if ("PRODUCTION".equals(GetPathType())) {
            return "https://api-host.example";
        } else {
            return "";
        }
    }
    /**
     * Base for the third-party binding and car owner endpoints; only the CANARY host differs from
     * GetCRMService.
     */
    public static String GetCRMCanaryService() {

        if (!localServer().isEmpty()) {
            return localServer();
        }
        if ("DEV".equals(GetPathType())) {
            return "https://dev.api-host.example";
        } else if ("CANARY".equals(GetPathType())) {
            return "https://canary2.api-host.example";
        } else if ("PRODUCTION".equals(GetPathType())) {
            return "https://api-host.example";
        } else {
            return "";
        }
    }
    /**
     * WebSocket base, which reuses the override with its scheme converted and otherwise gives a
     * wss host per environment.
     */
    public static String getWebSocketService() {
        if (!localServer().isEmpty()) {
            return localServer().replaceFirst("^http", "ws");
        }
        if ("DEV".equals(GetPathType())) {
            return "wss://dev.api-host.example";
        } else if ("CANARY".equals(GetPathType())) {
            return "wss://canary.api-host.example";
        } else if ("PRODUCTION".equals(GetPathType())) {
            return "wss://api-host.example";
        } else {
            return "";
        }
    }

    /**
     * The Java system property witparking.server (e.g. http://127.0.0.1:8080) points the base URLs
     * above at that host; unset, their own hosts stand.
     */
    private static String localServer() {
        return System.getProperty("witparking.server", "").replaceAll("/+$", "");
    }

    /**
     * Each endpoint method recomputes its base on every call, so a property set at runtime takes
     * effect on the next URL built.
     */
    public static String LoginGetImageCode() {
        return GetCRMService() + "/app/api/objs/Captcha/login";
    }

    public static String LoginSendSMS() {
        return GetCRMService() + "/app/api/objs/Parking/LoginSendSMS";
    }

    public static String LoginSms() {
        return GetCRMService() + "/app/api/objs/Parking/LoginSms";
    }

    public static String logout() {
        return GetCRMService() + "/app/api/objs/Parking/logout";
    }

    public static String queryVersionUpgradeConfigDetail() {
        return GetCRMService() + "/app/api/objs/VersionConfig/queryVersionUpgradeConfigDetail";
    }


    public static String Payment() {
        return GetCRMService() + "/app/api/objs/Payment";
    }

    public static String accelerate() {
        return GetCRMService() + "/app/api/objs/Payment/accelerate";
    }

    public static String check() {
        return GetCRMService() + "/app/api/objs/Payment/check";
    }

    public static String carBillList() {
        return GetCRMService() + "/app/api/objs/Car/carBillList";
    }

    public static String userCarList() {
        return GetCRMService() + "/app/api/objs/Car/userCarList";
    }

    public static String setUserCarDefault() {
        return GetCRMService() + "/app/api/objs/Car/setUserCarDefault";
    }

    public static String addUserCar() {
        return GetCRMService() + "/app/api/objs/Car/addUserCar";
    }

    public static String delUserCar() {
        return GetCRMService() + "/app/api/objs/Car/delUserCar";
    }

    public static String licensePlate() {
        return GetCRMService() + "/app/api/objs/PaymentOrder/licensePlate";
    }

    /**
     * Uses GetCRMCanaryService, as do carOwner, perThirdUserBindByCode and carOwnerOpen below.
     */
    public static String perThirdUser() {
        return GetCRMCanaryService() + "/app/api/objs/PerThirdUser";
    }

    public static String carOwner() {
        return GetCRMCanaryService() + "/app/api/objs/CarOwner";
    }

    public static String perThirdUserBindByCode() {
        return GetCRMCanaryService() + "/app/api/objs/PerThirdUserBindByCode";
    }

    public static String carOwnerOpen() {
        return GetCRMCanaryService() + "/app/api/objs/CarOwner/open";
    }

    public static String currentUser() {
        return GetCRMService() + "/app/api/objs/CurrentUser";
    }

    public static String memberDetail() {
        return GetCRMService() + "/app/api/objs/MemberMobile/detail";
    }

    public static String commitCertification() {
        return GetCRMService() + "/app/api/objs/Certification/commitCertification";
    }
    public static String commitCertificationwb() {
        return GetCRMService() + "/app/api/objs/Certification/certificationByVerified";
    }

    public static String fileUpload() {
        return GetCRMService() + "/app/api/objs/FileUploadV2";
    }

    public static String retrieveCertification() {
        return GetCRMService() + "/app/api/objs/Certification/retrieveCertification";
    }

    public static String certificationDetail() {
        return GetCRMService() + "/app/api/objs/Certification/certificationDetail";
    }

    public static String queryAccountParkCollectList() {
        return GetCRMService() + "/app/api/objs/CarPark/queryAccountParkCollectList";
    }

    public static String queryCarParkDetail() {
        return GetCRMService() + "/app/api/objs/CarPark/queryCarParkDetail";
    }

    public static String queryAccountCollectChgNodeList() {
        return GetCRMService() + "/app/api/objs/chgNode/queryAccountCollectChgNodeList";
    }

    public static String queryChgNodeDetail() {
        return GetCRMService() + "/app/api/objs/chgNode/queryChgNodeDetail";
    }

    public static String addAccountParkCollect() {
        return GetCRMService() + "/app/api/objs/CarPark/addAccountParkCollect";
    }

    public static String addAccountCollectChgNodeDetail() {
        return GetCRMService() + "/app/api/objs/chgNode/addAccountCollectChgNodeDetail";
    }

    public static String deleteAccountParkCollect() {
        return GetCRMService() + "/app/api/objs/CarPark/deleteAccountParkCollect";
    }

    public static String deleteAccountCollectChgNodeDetail() {
        return GetCRMService() + "/app/api/objs/chgNode/deleteAccountCollectChgNodeDetail";
    }
    //停车场图片移动端接口/app/api/objs/ParkPic/
    public static String ParkPic() {
        // This endpoint string ends with a slash, unlike the others.
        return GetCRMService() + "/app/api/objs/ParkPic/";
    }
    //扫码充电
    public static String ChargeGunBySource() {
        return GetCRMService() + "/app/api/objs/ChargeGunBySource";
    }
    //我的收藏列表
    public static String marketlist() {
        return GetCRMService() + "/app/api/objs/user/collect";
    }
    public static String deletemarket() {
        return GetCRMService() + "/app/api/objs/user/uncollected";
    }

    //获取附近车场
    public static String queryNearbyCarParkList() {
        return GetCRMService() + "/app/api/objs/CarPark/queryNearbyCarParkList";
    }
    //首页附近所有充电站和停车场
    public static String queryHomeNearCarParkList() {
        return GetCRMService() + "/app/api/objs/CarPark/nearbyPlaceList";
    }

    public static String queryChgNodeList() {
        return GetCRMService() + "/app/api/objs/chgNode/queryChgNodeList";
    }

    public static String finish() {
        return GetCRMService() + "/app/api/objs/Payment/finish";
    }

    public static String finishDetail() {
        return GetCRMService() + "/app/api/objs/Payment/finishDetail";
    }

    public static String undone() {
        return GetCRMService() + "/app/api/objs/Payment/undone";
    }

    public static String detail() {
        return GetCRMService() + "/app/api/objs/Payment/detail";
    }

    public static String arrears() {
        return GetCRMService() + "/app/api/objs/Payment/arrears";
    }

    //首页轮播图
    public static String bannerList() {
        return GetCRMService() + "/app/api/objs/AdvertisingMarketing/bannerList";
    }
    //插入浏览次数
    public static String insertBrowse() {
        return GetCRMService() + "/app/api/objs/AdvertisingMarketing/insertBrowse";
    }
    //获取首页弹窗信息
    public static String popupDetail() {
        return GetCRMService() + "/app/api/objs/AdvertisingMarketing/popupDetail";
    }
    //获取开屏信息
    public static String openScreenDetail() {
        return GetCRMService() + "/app/api/objs/AdvertisingMarketing/openScreenDetail";
    }

    //判断微信免密白名单
    public static String whiteList() {
        return GetCRMService() + "/app/api/objs/function_code/check_new";
    }

    //用户积分
    public static String userPoints() {
        return GetCRMService() + "/app/api/objs/user_point/detail";
    }

    //乐惠积分开通查询
    public static String lehuiPoints() {
        return GetCRMService() + "/app/api/objs/HappyPoint/queryAccountIsOpen";
    }

    //活跃
    public static String dayActiveStatistic() {
        return GetCRMService() + "/app/api/objs/operating_log/receive ";
    }

    /**
     * DEV        测试
     * PRODUCTION 正式
     * CANARY     测试服
     */

    public static String GetPathType() {
            // Environment name read by every resolver above and by BusinessConst; this one return
            // value decides hosts, app IDs and partner IDs together, though BusinessConst reads it
            // only once at class load.
            return "PRODUCTION";//正式

    }

}

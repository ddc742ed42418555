/*
 * Holds app-wide values in static fields, so every reader shares one copy and any write is seen
 * everywhere; maptime is 15 * 1000 = 15000, pageSize 10, errCode starts at 1.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

public class TitlePersonnelObj {
    public static Double lng = 0.0;
    public static Double lat = 0.0;
    public static String location_name = "";
    public static String message = "为方便您查看距离最近的停车场以及充电网点位置,您可以从设置-应用-芜优停车-权限中开启位置信息并打开定位服务以体验完整地图功能";
    public static Integer maptime = 15 * 1000;//默认15秒
    public static String inUuid = "";
    public static int pageSize = 10;//默认10条
    public static String payUuid = "";
    public static Integer charging = 0;//0枪空闲
    public static String h5 = "";//发票链接
    public static Integer errCode = 1;//微信支付返回码 0 成功
    /**
     * Has no initializer, so as a static int it starts at 0.
     */
    public static int maxheight;//最大显示高度
    public static String payAmount = "";//实际支付金额
    public static String accountCode = "";//收款账号
}

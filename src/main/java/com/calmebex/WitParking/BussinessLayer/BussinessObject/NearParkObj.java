/*
 * Holds one parking lot's details as a bag of public, mutable fields with no behavior, and
 * implements Serializable so a whole instance can be written and read back with Java
 * serialization. Almost every field starts at 0, an empty string, false or an empty collection, so
 * a value that is never filled in reads as that default rather than null. floorInfoList is the one
 * exception and starts null.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;
import java.util.ArrayList;

public class NearParkObj implements Serializable {
    public Integer freeTimeMinute =0 ;//计费规则
    public Integer parkType =0;//车场类型
    public Integer allowMonthlySubscription =0;//月签开关 0 不开启 1 开启
    public Integer isSettleIn =0;//是否入驻华为 0
    public Integer level =0;//车场内卡口个数
    public Integer dataSource =0;//停车场来源


    public String intoPassType  ="";
    public Integer reserveSpaceNum =0;//车位预约数量
    public String uuid = "";
    public String areaName = "";
    public String parkingEndTime = "";
    public String longitude = "";
    public String dataSourceStr = ""; //数据来源
    public String areaCode = "";
    public String unit = "";
    public String parkCode = "";
    public String provinceName = "";
    public String parkName = "";
    public String placeName = "";
    public String cityCode = "";
    public String parkingStartTime = "";
    public Integer status = 0;

    public String latitude = "";
    public String placeAddress = "";
    /**
     * Boxed Double starting at 0.0, so an unset distance reads as zero.
     */
    public Double distance=0.0;
    public String outPassType  ="";
    public Integer parkRemainNum = 0;//车场剩余预约车位数
    public String cityName = "";
    public Integer parkChargeNum = 0;//车场可计费车位数
    public Integer freeTimeIsToll =0;
    public Integer parkTotalNum = 0;//车场总预约车位数
    public Integer accessConfigResource =0;//进出场规则0手动，1自动
    public Integer deviceNum = 0;
    public Integer stayTimeMinute = 0;//入场规则
    public Integer totalFixedSpaceNum =0;//月签车位数量
    public Integer floor = 0;//卡口个数

    public String externalPlaceCode = "";
    public String address = "";
    public String provinceCode = "";
    public Integer allowAppointment =0;//是否允许预约  1 允许
    public Integer examStatus =0;//认证状态 1认证通过，2审核中;
    public Integer leftFixedSpaceNum =0;//月签剩余车位数
    /**
     * Primitive int, unlike the Integer fields around it, so it can never hold null.
     */
    public int shareWay = 0;//1不限制 2时间和分时 3系统当前时间
    public Integer parkRemainChargeNum =0;//车场剩余计费车位
    public Integer reserveRemainSpaceNum =0;//预约剩余车位


    public Integer placeSpaceStatus =0;
    public String accessControlBrand = "";
    /**
     * Starts null rather than empty, so any code reading its length or items must check for null
     * first.
     */
    public String[] floorInfoList = null;
    public String contact = "";
    public String description = "";

    public Boolean ispoi=false;
    public int flag = 0;
    public int isGov = 0;//公园特有字段 是否为不计费
    public ArrayList<String> filelist = new ArrayList<>();
    public Integer isSharePark = 0;//是否参与共享

    public Integer accessSchedule = 0;//进出场规则时间

    public Integer allowAccess =0;//禁止入场
    public Integer shareParkNum =0;//共享停车位数

    public Integer setTideRuleFlag =0;//潮汐车位

    /**
     * Starts as an empty list, so callers can add to it or loop over it without a null check.
     */
    public ArrayList<EntranceManagerVOList> entranceManagerVOList =new ArrayList<>();

    /**
     * Starts as a fresh rules object, so until it is replaced its checkHoliday is -1 and its time
     * strings are empty.
     */
    public SharingRulesManagerVO sharingRulesManagerVO = new SharingRulesManagerVO(); //分时规则


    public Integer isAccountCollect = 0; //是否开通收款户


    public int nowTimeChargeFlag = 0;

}

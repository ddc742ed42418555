/*
 * Describes one advertising entry with text, link and file fields. isShow starts false, endTime
 * starts at 0, customFrequencyValue starts as the string "0" rather than a number, and
 * backgroundColor starts as "#FFFFFF".
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class AdvertisingMarketingObj implements Serializable {
    public String uuid = "";
    public String appUrl = "";
    public String buttonText = "";
    public Integer dataType = 0;
    public String fileUuid = "";
    public String httpUrl = "";
    public String name = "";
    public Boolean isShow = false;
    public long endTime = 0L;
    public String customFrequencyValue = "0";
    public String fileUrl = "";
    public String backgroundColor = "#FFFFFF";
}

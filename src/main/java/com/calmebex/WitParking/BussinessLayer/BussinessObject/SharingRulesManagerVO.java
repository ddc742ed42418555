/*
 * Carries one set of time-sharing rules for a parking lot: working-day, public, weekly and holiday
 * start and end times kept as strings, a holiday check value, a place count and a list of day-type
 * codes. The fields are private and reached only through plain getters and setters that store and
 * return values exactly as given, with no parsing, range checks or validation. The time strings
 * start empty and checkHoliday starts at -1 rather than 0, while description, sharingRulesName and
 * uuid start null. It implements Serializable, so it can be written along with a parent object
 * that holds it.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SharingRulesManagerVO implements Serializable {
    /**
     * Starts at -1, so a new instance reports -1 from getCheckHoliday until a setter changes it.
     */
    private int checkHoliday = -1;
    private String description;
    /**
     * Primitive int, so it starts at 0 and can never be null.
     */
    private int placeCount;
    private String publicEndTime = "";
    private String publicStartTime = "";
    private String sharingRulesName;
    private String uuid;
    private String workEndTime = "";
    private String workStartTime = "";
    private String weekStartTime  = ""; //周一到周五分时期限 开始时间
    private String weekEndTime  = ""; //周一到周五分时期限 结束时间
    private String holidaysStartTime  = ""; //节假日分时起始时间 开始时间
    private String holidaysEndTime  = ""; //节假日分时期限 结束时间
    /**
     * Starts as an empty mutable list, so a new instance returns an empty list rather than null.
     */
    private List<Integer> sharingDayTypeList = new ArrayList<>();  //期限-1:选择
    // 2:仅周一-周五 3:仅周一-周日 4:系统未定义

    public int getCheckHoliday() {
        return checkHoliday;
    }

    public void setCheckHoliday(int checkHoliday) {
        this.checkHoliday = checkHoliday;
    }

    public String getPublicStartTime() {
        return publicStartTime;
    }

    public void setPublicStartTime(String publicStartTime) {
        this.publicStartTime = publicStartTime;
    }

    public String getPublicEndTime() {
        return publicEndTime;
    }

    public void setPublicEndTime(String publicEndTime) {
        this.publicEndTime = publicEndTime;
    }

    public String getHolidaysStartTime() {
        return holidaysStartTime;
    }

    public void setHolidaysStartTime(String holidaysStartTime) {
        this.holidaysStartTime = holidaysStartTime;
    }

    public String getHolidaysEndTime() {
        return holidaysEndTime;
    }

    public void setHolidaysEndTime(String holidaysEndTime) {
        this.holidaysEndTime = holidaysEndTime;
    }

    public String getSharingRulesName() {
        return sharingRulesName;
    }

    public void setSharingRulesName(String sharingRulesName) {
        this.sharingRulesName = sharingRulesName;
    }

    public String getWeekEndTime() {
        return weekEndTime;
    }

    public void setWeekEndTime(String weekEndTime) {
        this.weekEndTime = weekEndTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getWeekStartTime() {
        return weekStartTime;
    }

    public void setWeekStartTime(String weekStartTime) {
        this.weekStartTime = weekStartTime;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or clears it changes this object's
     * list too.
     */
    public List<Integer> getSharingDayTypeList() {
        return sharingDayTypeList;
    }

    /**
     * Keeps the caller's list reference as given: later changes to that list show through here,
     * and passing null makes the getter return null.
     */
    public void setSharingDayTypeList(List<Integer> sharingDayTypeList) {
        this.sharingDayTypeList = sharingDayTypeList;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getPlaceCount() {
        return placeCount;
    }

    public void setPlaceCount(int placeCount) {
        this.placeCount = placeCount;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }
}

/*
 * Describes one of the user's vehicles: plate, type, certification and default flags as numbers or
 * strings, with creation and update times as Longs that start at 0. It also carries that vehicle's
 * parking state and a quietPay flag.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class MycarObj implements Serializable {
    public String accountTel = "";
    public Integer carType = 0;
    public String carUuid = "";
    public String certificationCode = "";
    public Integer certificationStatus = 0;
    public Long createTime = 0L;
    public String fileUuid = "";
    public Integer id = 0;
    public Integer isDefault = 0;
    public String licensePlate = "";
    public String licensePlateType = "";
    public Integer newEnergy = 0;
    public String plateColor = "";
    public Long updateTime = 0L;
    public String uuid = "";
    public String accountCode = "";

    /**
     * Has no initializer, so it stays null until a caller attaches the state; code that reads it
     * must check for null.
     */
    public CarStateObj carStateObj;
    public boolean quietPay = false;
}

/*
 * Describes one charging site: location codes and names, coordinates, opening hours, counts of
 * piles by kind, contact and operator text, plus nested lists of charge guns, rates and files.
 * Coordinates are strings, while distance is a Double. Every field has a default, so an object
 * that Gson builds from partial JSON gives zeros, empty strings and empty lists rather than nulls.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;
import java.util.ArrayList;

public class ChargingObj implements Serializable {
    public Integer chgPileOccupyQuantity = 0;
    public Integer chgPileQuantity = 0;
    public Integer chgPileRemainingQuantity = 0;
    public String address = "";
    public String areaCode = "";
    public String areaName = "";
    public String cityCode = "";
    public String cityName = "";
    public String createTime = "";
    public String createUser = "";
    public Integer dataSource = 0;
    public Double distance = 0.0;
    public Integer examStatus = 0;
    public Integer isAccountCollect = 0;
    public Integer isOpen = 0;
    public Integer isPleasant = 0;
    public Integer isSettleIn = 0;
    public Integer isSlowCharge = 0;
    /**
     * latitude and longitude are kept as text, so callers must parse them before doing any
     * arithmetic.
     */
    public String latitude = "";
    public String longitude = "";
    public Integer modeType = 0;
    public String name = "";
    public String nodeDescription = "";
    public String operateBeginTime = "";
    public String operateEndTime = "";
    public Integer pleasantQuantity = 0;
    public Integer pleasantRemainingQuantity = 0;
    public String provinceCode = "";
    public String provinceName = "";
    public Integer slowChargeQuantity = 0;
    public Integer slowChargeRemainingQuantity = 0;
    public Integer status = 0;
    public String unit = "";
    public String updateTime = "";
    public String updateUser = "";
    public String uuid = "";
    public Integer remainChargeSpaceNum = 0;
    public String chargeSpaceNum = "";
    public String customerPhone = "";
    /**
     * Each entry is a ChargeGunListObj, which in turn holds its own list of guns, so guns sit two
     * levels below the site.
     */
    public ArrayList<ChargeGunListObj> chargeGunList = new ArrayList<>();
    public String chargeDescription = "";
    public ArrayList<RateListObj> rateList = new ArrayList<>();
    public ArrayList<String> filelist = new ArrayList<>();
    public Boolean ispoi = false;
    public String operator = "";
    public String externalCode = "";
    public String externalId = "";
}

/*
 * Describes one charge gun through string codes, names, creation time and power. chargeGunStatus
 * and pileType are Integers that stay null until set.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class ChargeGunMobileListObj implements Serializable {
    public Integer chargeGunStatus;
    public String chargeGunCode = "";
    public String chargeGunName = "";
    public String chargePileName = "";
    public String chargePileCode = "";
    public String createTime = "";
    public Integer pileType;
    public String power = "";
}

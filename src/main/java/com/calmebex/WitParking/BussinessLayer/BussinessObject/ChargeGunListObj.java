/*
 * Groups a uuid with a list of ChargeGunMobileListObj entries; the list starts empty, not null.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;
import java.util.ArrayList;

public class ChargeGunListObj implements Serializable {
    public ArrayList<ChargeGunMobileListObj> chargeGunMobileList = new ArrayList<>();
    public String uuid = "";
}

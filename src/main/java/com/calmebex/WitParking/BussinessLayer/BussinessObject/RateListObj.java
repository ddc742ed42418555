/*
 * Holds one rate entry; the string fields start empty, but price, serviceFee and type have no
 * default and stay null until set.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class RateListObj implements Serializable {
    public String code = "";
    public String endTime = "";
    public String relationUuid = "";
    public String startTime = "";
    public String uuid = "";
    public Double price;
    public Double serviceFee;
    public Integer type;
}

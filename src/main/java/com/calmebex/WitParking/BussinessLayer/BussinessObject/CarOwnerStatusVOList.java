/*
 * Holds three integers, openType, payWay and openStatus, each of which starts at zero.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

public class CarOwnerStatusVOList {

    public int openType;

    public int payWay;

    public int openStatus;

}

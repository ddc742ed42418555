/*
 * Pairs a plate number and an integer signStatus with a nested OpenCarOwnerInfoVO.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

public class CarOwnerOpenObj {

    /** 车牌号 */
    public String plateNo;

    public int signStatus;


    public OpenCarOwnerInfoVO openCarOwnerInfoVO;

}

/*
 * Pairs a plate number with a list of owner status entries; both start null.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.util.ArrayList;

public class OwnerInfo {

    public String plateNo;

    public ArrayList<CarOwnerStatusVOList> carOwnerStatusVOList;

}

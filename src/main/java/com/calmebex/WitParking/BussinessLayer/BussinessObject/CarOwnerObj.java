/*
 * Wraps a list of OwnerInfo entries in data, which starts null.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.util.ArrayList;

public class CarOwnerObj {
    public ArrayList<OwnerInfo> data;

}

/*
 * Holds a longitude, a latitude and an address, all as strings that start empty.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class AddressParamsObj implements Serializable {
    public String lng = "";
    public String lat = "";
    public String address = "";
}

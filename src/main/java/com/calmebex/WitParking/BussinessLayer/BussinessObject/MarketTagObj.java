/*
 * Holds a name and a key, each starting as an empty string.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

public class MarketTagObj {
    public String name = "";
    public String key = "";
}

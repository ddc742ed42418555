/*
 * Holds a named place with its address, lat and lng as strings, a string distance, an isDownLine
 * int and a merchantTagList of MarketTagObj that starts null.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;
import java.util.ArrayList;

public class MarketObj implements Serializable {
    public String name = "";
    public String address = "";
    public String lng = "";
    public String uuid = "";
    public int isDownLine = 0;
    public String id = "";
    public String lat = "";
    public String distance = "";
    public ArrayList<MarketTagObj> merchantTagList;
}

/*
 * Describes one entrance: name, address, latitude and longitude strings, a picture string, a
 * tenant uuid and timestamps, all starting empty.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class EntranceManagerVOList implements Serializable {
    public String address = "";
    public String createTime = "";
    public String latitude = "";
    public String longitude = "";
    public String name = "";
    public String picture = "";
    public String tenantUuid = "";
    public String updateTime = "";
    public String uuid = "";
}

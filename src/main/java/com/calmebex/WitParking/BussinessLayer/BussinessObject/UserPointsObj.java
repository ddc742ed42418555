/*
 * Holds one user points record; point is kept as a string, and id is a primitive int starting at
 * 0.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class UserPointsObj implements Serializable {
    public String createdAt = "";
    public int id = 0;
    public String point = "";
    public String updatedAt = "";
    public String userUuid = "";
}

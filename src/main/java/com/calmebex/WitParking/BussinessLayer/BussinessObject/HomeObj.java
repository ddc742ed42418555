/*
 * Pairs a license plate with an isSelect flag that starts true.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class HomeObj implements Serializable {
    public Boolean isSelect = true;
    public String licensePlate = "";
}

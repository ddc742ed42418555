/*
 * Serializable holder for a certification status, result code and message, defaulting to zero and
 * empty.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class MycarWanBObj implements Serializable {
    public Integer certificationStatus = 0;
    public Integer resultCode = 0;
    public String resultMessage = "";


}

/*
 * Holds the fields of one payment request as serializable public strings, each starting empty so
 * none reads as null by default.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class PayObj implements Serializable {
    public String timeStamp = "";
    public String payUuid = "";
    public String inUuid = "";
    public String packageMsg = "";
    public String paySign = "";
    public String ruleInfoUuid = "";
    public String signType = "";
    public String nonceStr = "";
    public String body = "";
}

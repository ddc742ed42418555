/*
 * Holds memberStatus, which starts at 0, and validityPeriodEndTime as a string that starts empty.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class MemberDetailObj implements Serializable {
    public Integer memberStatus = 0;
    public String validityPeriodEndTime = "";
}

/*
 * Holds one payment history entry: start and end time strings, a data version and an amount, each
 * defaulting to empty or zero.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class PaymentHistoryListObj implements Serializable {
    public String payEndTime = "";
    public String payStartTime = "";
    public Integer dataVersion = 0;
    public Double payAmount = 0.0;
}

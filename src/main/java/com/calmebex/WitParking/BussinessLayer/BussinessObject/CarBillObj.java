/*
 * Holds one parking record and its payment details; PayBusiness.check and carBillList fill it from
 * a response's data value. Gson builds it through the implicit no-argument constructor, so fields
 * missing from the JSON keep these defaults. Times are kept as strings, while amounts are Doubles
 * starting at 0.0.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;
import java.util.ArrayList;

public class CarBillObj implements Serializable {
    public String accessInTime = "";
    public String accessOutTime = "";
    public String berthNumber = "";
    public String billNo = "";
    public String inUuid = "";
    public String licensePlate = "";
    public String orderNo = "";
    public String parkingCode = "";
    public String parkingName = "";
    public String parkingRegion = "";
    public String payTime = "";
    public String payUuid = "";
    public String thirdUserId = "";
    public String traceDate = "";

    public Integer freeTime = 0;
    public Integer hasAppeal = 0;
    public Integer parkTime = 0;
    public Double payAmount = 0.0;
    /**
     * Starts as an empty list rather than null, so it can be iterated even when the response has
     * no history entries.
     */
    public ArrayList<PaymentHistoryListObj> paymentHistoryListVOList = new ArrayList<>();
    public Integer paymentType = 0;
    public Integer traceTime = 0;
    public Integer traceType = 0;
    public String payEndTime = "";
    public String payStartTime = "";
    public Integer dataVersion = 0;
    public Double paymentAmount = 0.0;
    public String uuid = "";
    public String appealUuid = "";
    public Integer payResult = 0;
}

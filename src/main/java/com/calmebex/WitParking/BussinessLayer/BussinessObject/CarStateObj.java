/*
 * Holds a vehicle's current parking state. The counters are primitive ints that start at 0, while
 * payTime and accessInTime are boxed Longs with no initial value, so they stay null until they are
 * set.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class CarStateObj implements Serializable {
    public String parkingRegion = "";
    public String inUuid = "";
    public int parkTime = 0;
    public String parkingCode = "";
    public String parkingName = "";
    public String licensePlate = "";
    public Double payAmount = 0.0;
    public int paymentType;
    public int traceType = 0;
    public int freeTime = 0;
    public int traceTime = 0;
    public Long payTime;
    public Long accessInTime;
}

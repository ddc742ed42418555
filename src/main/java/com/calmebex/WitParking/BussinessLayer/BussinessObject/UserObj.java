/*
 * Holds user account details and a token as public serializable fields; registerTime is a Long
 * starting at 0, and the rest start as empty strings.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class UserObj implements Serializable {
    public String accountName = "";
    public String accountCode = "";
    public String accountTel = "";
    public Long registerTime = 0l;
    public String userToken = "";
    public String userCode = "";
    public String organizeCode = "";
    public String isRead = "";
}

/*
 * Carries a result code and message, a uuid and a certificationStatus that defaults to 0; only
 * uuid starts null.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

public class AuthenticationObj {
    public String resultCode = "";
    public String uuid;
    public Integer certificationStatus = 0;
    public String resultMessage = "";
}

/*
 * Groups an account uuid, an integer channelType and two open-id strings, none of which has a
 * default value.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

public class AuthInfoObj {

    public String accountUuid;

    public int channelType;

    public String openId;

    public String thirdOpenId;

}

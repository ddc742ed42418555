/*
 * Carries one WeChat authorization code string as an event object.
 */
package com.calmebex.WitParking.Tools.Utils.event;

/**
 * @desc  WeChatAuthEvent
 **/
public class WeChatAuthEvent {
    public String authCode;

    public WeChatAuthEvent(String authCode) {
        this.authCode = authCode;
    }
}

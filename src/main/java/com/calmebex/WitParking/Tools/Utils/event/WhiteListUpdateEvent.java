/*
 * Carries one string message as a whitelist update event object.
 */
package com.calmebex.WitParking.Tools.Utils.event;

/**
 * @desc  WhiteListUpdateEvent
 **/
public class WhiteListUpdateEvent {
    public String message;

    public WhiteListUpdateEvent(String message) {
        this.message = message;
    }
}

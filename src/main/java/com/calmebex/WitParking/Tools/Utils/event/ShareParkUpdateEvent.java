/*
 * Carries one string message as a shared parking update event object.
 */
package com.calmebex.WitParking.Tools.Utils.event;

/**
 * @desc  ShareParkUpdateEvent
 **/
public class ShareParkUpdateEvent {
    public String message;
    public ShareParkUpdateEvent(String message) {
        this.message = message;
    }
}

/*
 * Carries one string message as a nearby location update event object.
 */
package com.calmebex.WitParking.Tools.Utils.event;

/**
 * @desc  NearLocationUpdateEvent
 **/
public class NearLocationUpdateEvent {
    public String message;

    public NearLocationUpdateEvent(String message) {
        this.message = message;
    }
}

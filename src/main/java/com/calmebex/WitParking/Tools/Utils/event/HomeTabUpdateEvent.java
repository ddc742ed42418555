/*
 * Carries one string message as a home tab update event object.
 */
package com.calmebex.WitParking.Tools.Utils.event;

/**
 * @desc  HomeTabUpdateEvent
 **/
public class HomeTabUpdateEvent {
    public String message;

    public HomeTabUpdateEvent(String message) {
        this.message = message;
    }
}

/*
 * Carries an Intent, rather than a string, as a nearby search event.
 */
package com.calmebex.WitParking.Tools.Utils.event;

import android.content.Intent;

/**
 * @desc  NearSearchEvent
 **/
public class NearSearchEvent {
    public Intent message;

    public NearSearchEvent(Intent message) {
        this.message = message;
    }
}

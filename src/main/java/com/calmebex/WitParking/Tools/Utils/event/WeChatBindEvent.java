/*
 * Carries only a success flag for a WeChat binding outcome.
 */
package com.calmebex.WitParking.Tools.Utils.event;

/**
 * @desc  WeChatBindEvent
 **/
public class WeChatBindEvent {
    public boolean success;

    public WeChatBindEvent(boolean success) {
        this.success = success;
    }
}

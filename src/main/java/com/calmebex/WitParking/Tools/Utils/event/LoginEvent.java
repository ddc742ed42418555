/*
 * Carries a login or logout type and a success flag, both public fields set by the constructor.
 */
package com.calmebex.WitParking.Tools.Utils.event;

/**
 * @desc  登录推送消息的列别
 **/
public class LoginEvent {
    public enum Type{
        LOGIN, // 登录
        LOGOUT // 退出
    }

    public Type type;
    public boolean success;

    public LoginEvent(Type type, boolean success) {
        this.type = type;
        this.success = success;
    }
}

package com.calmebex.WitParking.Tools.Adapter;

/**
 * 类名：WeXinAuth
 */
public enum WeXinAuth {

    /**
     * 未授权
     */
    UNAUTHORIZED,

    /**
     * 已授权
     */
    AUTHORIZED

}

/*
 * Callback contract for reporting an API outcome with untyped result data.
 */
package com.calmebex.WitParking.Tools.Other;

public interface CallBackApiAnyObjDelegate {
    void callBackApiAnyObj(boolean isSuccess, String errCode, Object data, String message);
}

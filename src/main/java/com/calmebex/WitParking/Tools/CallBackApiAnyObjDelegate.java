/*
 * Receives an API result: success flag, message, payload and a Type naming the request.
 */
package com.calmebex.WitParking.Tools;

public interface CallBackApiAnyObjDelegate {
    void CallBackApiAnyObj(boolean isSuccess, String message, Object obj, String Type);
}

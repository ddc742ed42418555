/*
 * API result callback that also carries a list position and an id.
 */
package com.calmebex.WitParking.Tools.Other;

public interface CallBackApiAnyObjDelegatePhoto {
    void CallBackApiAnyObjPhoto(boolean isSuccess, String message, Object obj, String Type, int position,String id);
}

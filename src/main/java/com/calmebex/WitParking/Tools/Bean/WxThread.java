/*
 * Runnable that, when run, wraps its stored error code as obj in an android Message with what set
 * to 1 and sends it to the shared static handler.
 */
package com.calmebex.WitParking.Tools.Bean;

import android.os.Handler;

public class WxThread implements Runnable {
    private Integer errCode;
    public WxThread(Integer errCode){
            this.errCode=errCode;
    }
    /**
     * Static, so every WxThread instance sends to this one Handler.
     */
    public static Handler handler = new Handler();
    @Override
    public void run() {
        android.os.Message message = android.os.Message.obtain();
        message.obj = errCode;
        message.what = 1;
        handler.sendMessage(message);
    }
}

/*
 * Keeps one OkHttp WebSocket alive for a bound client. Binding opens the connection to a URL built
 * from the service base address and the user token. Listener events are forwarded to a single
 * callback that the client sets, sendMessage writes through the current socket, and unbinding
 * cancels it. The HTTP client and the token are created on first use and then reused.
 */
package com.calmebex.WitParking.Activity.CommonActivity;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.calmebex.WitParking.BussinessLayer.EntityManager.etms_user_ouManager;
import com.calmebex.WitParking.Tools.Service.UrlBusiness;
import com.calmebex.WitParking.WitParkingApp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/*
 * 类名称:WebSocketService
 */
public class WebSocketService extends Service {
    public static final String TAG = "WebSocketService";
    /**
     * Returned from onBind; getService gives the client a direct reference for setCallback and
     * sendMessage.
     */
    private final IBinder mBinder = new LocalBinder();

    private OkHttpClient mClient;
    private WebSocket mWebSocket;
    private String Token;

    public class LocalBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }

    public interface WebSocketCallback {
        void onOpen();
        void onMessageReceived(String message);
        void onClose(String type);
        void onFail(String type);
    }

    public void setCallback(WebSocketCallback callback) {
        mCallback = callback;
    }

    /**
     * May be null; each listener event checks it first, so an event that arrives before
     * setCallback is dropped.
     */
    private WebSocketCallback mCallback;

    @Override
    public IBinder onBind(Intent intent) {
        initSocket();
        return mBinder;
    }

    public void initSocket() {
        if (mClient == null){
            // A ping every 10 seconds keeps the connection active and lets OkHttp detect a dead
            // link.
            mClient =  new OkHttpClient.Builder().pingInterval(10, TimeUnit.SECONDS).build();
        }
        // The token is read only on the first call; later calls reuse the cached value.
        if (Token == null){
            Token = etms_user_ouManager.getInstance().userToken(WitParkingApp.getApplication());
        }

        // The URL is the base address followed by "/fixed-position/ws/?clientId=app&token=" and
        // the token.
        String fullUrl = UrlBusiness.getWebSocketService()+"/fixed-position/ws/?clientId=app" + "&token=" + Token;
        Request request = new Request.Builder().url(fullUrl).build();

        // Each call opens a new socket and overwrites mWebSocket; any earlier socket is not closed
        // here.
        mWebSocket = mClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                Log.d(TAG, "onOpen" + response.message());
                if (mCallback != null) {
                    mCallback.onOpen();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (mCallback != null) {
                    mCallback.onMessageReceived(text);
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                Log.d(TAG, "onClosed");
                if (mCallback != null) {
                    // Only the close reason reaches the callback; the close code is dropped.
                    mCallback.onClose(reason);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Log.d(TAG, "onFailure:", t);
                if (mCallback != null) {
                    // The throwable's message is passed on and may be null.
                    mCallback.onFail(t.getMessage());
                }
            }

        });
    }

    public void sendMessage(String message) {
        Log.d(TAG, "收到消息: " + message);
        // When no socket exists yet, the message is dropped without notice; the boolean returned
        // by send is ignored.
        if (mWebSocket != null) {
            mWebSocket.send(message);
            Log.d(TAG, "发送消息: " + message);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind");
        if (mWebSocket != null) {
            // Cancel releases the connection at once and discards queued messages, without the
            // close handshake.
            mWebSocket.cancel();
        }
        return super.onUnbind(intent);
    }
}

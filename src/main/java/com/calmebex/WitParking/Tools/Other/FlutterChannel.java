/*
 * Sets up three method channels on a Flutter engine's binary messenger and answers calls from Dart
 * on one of them. getInstance lazily creates one shared object. initChannel must run before any
 * channel field is used, because the fields stay null until then.
 */
package com.calmebex.WitParking.Tools.Other;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

public class FlutterChannel {


    //Flutter -> Native ChannelName
    private MethodChannel flutterToNativeChannel;
    //Native ->Flutter ChannelName
    private MethodChannel nativeToFlutterChannel;
    //Native config ChannelName
    private MethodChannel nativeConfigChannel;

    public static FlutterChannel getInstance() {

        if (instance == null) {
            instance = new FlutterChannel();
        }
        return instance;
    }

    private static FlutterChannel instance;

    /**
     * Calling this again with another engine replaces all three channels with new ones bound to
     * that engine.
     */
    public void initChannel(FlutterEngine flutterEngine) {

        flutterToNativeChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(),
                "flutterToNativeChannel");

        nativeToFlutterChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(),
                "nativeToFlutterChannel");

        nativeConfigChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(),
                "nativeConfigChannel");

        listenChannel();
    }

    private void listenChannel() {

        // Only this channel gets a handler here; each incoming call is logged and answered with a
        // null success whatever its method name.
        flutterToNativeChannel.setMethodCallHandler((methodCall, result) -> {
            Log.d("TAG","initMethodChannel: ");
            result.success(null);
        });
    }
}

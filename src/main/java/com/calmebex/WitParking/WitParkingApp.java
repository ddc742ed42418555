package com.calmebex.WitParking;

import android.app.Application;
import android.content.Context;

import com.calmebex.WitParking.Tools.Other.FlutterChannel;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * The application: gives app-wide helpers (SPUtils, WebSocketService) their context and creates
 * and caches the Flutter engine "main" once, which the Flutter screens (BaseFlutterActivity) open.
 */
public class WitParkingApp extends Application {
    private static WitParkingApp application;

    public static Context getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        FlutterEngine flutterEngine = new FlutterEngine(this);
        FlutterChannel.getInstance().initChannel(flutterEngine);
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault());
        FlutterEngineCache.getInstance().put("main", flutterEngine);
    }
}

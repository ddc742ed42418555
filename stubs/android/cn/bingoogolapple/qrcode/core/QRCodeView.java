// Stand-in for BGAQRCode's camera scanner view (the served 1.1.9 lacks a callback the app
// overrides; there is no camera here). Starting to spot delivers, on the main looper, the text in
// the system property witparking.scan to the delegate as the scanned code, once per spot; unset,
// nothing is found. Camera and flashlight calls do nothing.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean spotting;

    private final Runnable scan = () -> {
        String text = System.getProperty("witparking.scan");
        if (spotting && text != null && delegate != null) {
            spotting = false;
            delegate.onScanQRCodeSuccess(text);
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
    }

    public void stopCamera() {
        spotting = false;
        handler.removeCallbacks(scan);
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void startSpot() {
        if (!spotting) {
            spotting = true;
            handler.post(scan);
        }
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}

// Stand-in for BGAQRCode's scan frame overlay (the served 1.1.9 lacks a callback the app
// overrides): keeps its tip text; no frame is drawn.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {
    private String tipText = "";

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }
}

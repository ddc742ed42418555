/*
 * Shows a non-cancelable dialog at eight tenths of the screen width, with a 0 to 100 progress bar
 * and a percent label that progress() updates. The views sit in static fields, so progress()
 * drives whichever dialog last ran onCreate.
 */
package com.calmebex.WitParking.Tools.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calmebex.WitParking.R;

public class ProgressDialog extends Dialog {


    Activity context;

    public static ProgressBar progressBar;
    public static TextView tv_progressBar;

    public ProgressDialog(Activity context) {
        super(context);
        this.context = context;
    }


    public ProgressDialog(Activity context, int theme) {
        super(context, theme);
        this.context = context;
        try {
            show();
            // This runs after onCreate's setCancelable(true), so this call decides the final
            // state.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        } catch (Exception ex) {
        }

    }

    public void setEnble() {
        setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog_item);

        Window dialogWindow = this.getWindow();
        WindowManager m = context.getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        Display d = m.getDefaultDisplay();
        // A display 1080 pixels wide gives 864 pixels.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialogWindow.setAttributes(p);
        tv_progressBar = (TextView) dialogWindow.findViewById(R.id.tv_progressBar);
        progressBar = (ProgressBar) dialogWindow.findViewById(R.id.progressBar);
        progressBar.setMax(100);
        progressBar.setIndeterminate(false);

        setCancelable(true);

    }

    public void progress(int i) {
        // For 42, the bar is set to 42 of 100 and the label reads 42%.
        progressBar.setProgress(i);
        tv_progressBar.setText(String.valueOf(i + "%"));
    }

    public void Dismiss() {
        this.dismiss();
    }
}

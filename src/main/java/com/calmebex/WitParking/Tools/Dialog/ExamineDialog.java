/*
 * Centred confirm dialog, 80% of the display width, with a title, a subtitle and optional cancel
 * and ok buttons. The constructor stores the texts and flags in final fields and then calls
 * show(), which runs onCreate to inflate the layout and find the buttons. Cancel dismisses by
 * itself; callers reach ok through Ok() to attach their own action.
 */
package com.calmebex.WitParking.Tools.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.calmebex.WitParking.R;

public class ExamineDialog extends Dialog {
    Activity context;
    private Button cancel;
    private Button ok;
    private final String titleStr;
    private final String title_subStr;
    private final Boolean showCancel;
    private final Boolean showOk;
    private final String cancelStr;
    private final String okStr;

    public ExamineDialog(Activity context, int theme, String title, String title_sub, boolean isShowCancel, boolean isShowOk, String cancel, String ok) {
        super(context, theme);
        this.context = context;
        this.titleStr = title;
        this.title_subStr = title_sub;
        this.showCancel = isShowCancel;
        this.showOk = isShowOk;
        this.cancelStr = cancel;
        this.okStr = ok;
        // show() runs onCreate on first display, so all fields must be assigned before this call.
        this.show();
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.examine_dialog_item);
        Window window = this.getWindow();
        WindowManager m = this.context.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        // For example, a 720 px wide display gives a 576 px dialog.
        p.width = (int) ((double) m.getDefaultDisplay().getWidth() * 0.8D);
        window.setAttributes(p);
        TextView title = window.findViewById(R.id.tv_title);
        TextView title_sub = window.findViewById(R.id.tv_title_sub);
        this.ok = window.findViewById(R.id.btn_ok);
        this.cancel = window.findViewById(R.id.btn_cancel);
        View line = window.findViewById(R.id.view);
        title.setText(titleStr);
        title_sub.setText(title_subStr);
        if (this.showCancel) {
            this.cancel.setVisibility(View.VISIBLE);
            this.cancel.setText(this.cancelStr);
        } else {
            this.cancel.setVisibility(View.GONE);
            // The divider line is hidden whenever either button is hidden, so it only shows
            // between two buttons.
            line.setVisibility(View.GONE);
        }
        if (this.showOk) {
            this.ok.setVisibility(View.VISIBLE);
            this.ok.setText(this.okStr);
        } else {
            this.ok.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        // Only cancel is wired here; ok does nothing until a caller sets a listener on Ok().
        this.cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ExamineDialog.this.dismiss();
            }
        });
        setCancelable(true);
    }

    /**
     * Returns a view only after show has run onCreate; before that it is null.
     */
    public Button Ok() {
        return this.ok;
    }

    public Button Cancel() {
        return this.cancel;
    }

    public void Dismiss() {
        this.dismiss();
    }
}

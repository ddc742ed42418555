/*
 * Shows a dialog at seven tenths of the screen width with a title, a body whose clickable spans
 * respond to taps, and up to two buttons. The full constructor stores the texts and flags, then
 * calls show(), which runs onCreate to fill the views. The setCancelable(false) that follows
 * show() overrides onCreate's setCancelable(true), so back presses do not close it. The cancel
 * button dismisses the dialog, while the caller gets the ok button through Ok() and attaches its
 * own action.
 */
package com.calmebex.WitParking.Tools.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.calmebex.WitParking.R;

public class PrivacyAgreementDialog extends Dialog {


    Activity context;
    private String titleStr;
    private SpannableStringBuilder title_subStr;
    /**
     * These fields are unboxed in onCreate; only the full constructor sets them, otherwise both
     * buttons stay hidden.
     */
    private Boolean isshowcancle = false;
    private Boolean isshowok = false;
    private String cancleStr;
    private String okStr;
    private Button ok;
    private Button cancel;

    public PrivacyAgreementDialog(Activity context) {
        super(context);
        this.context=context;
    }


    public PrivacyAgreementDialog(Activity context, int theme,
                                  String titleStr,
                                  SpannableStringBuilder title_subStr,
                                  boolean isshowcancle,
                                  boolean isshowok,
                                  String cancleStr,
                                  String okStr) {
        super(context, theme);
        this.context=context;
        this.titleStr=titleStr;
        this.title_subStr=title_subStr;
        this.isshowcancle=isshowcancle;
        this.isshowok=isshowok;
        this.cancleStr=cancleStr;
        this.okStr=okStr;
        try {
            show();
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }catch (Exception ex){}
    }
    /**
     * Calling this after show() keeps back presses from closing the dialog; the full constructor
     * already ends in that state.
     */
    public void setEnble(){
        setCancelable(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remind_agreement_item);

        Window dialogWindow = this.getWindow();
        WindowManager m = context.getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        Display d = m.getDefaultDisplay();
        // For a display 1080 pixels wide this gives 756 pixels.
        p.width = (int) (d.getWidth() * 0.7); // 宽度设置为屏幕的0.7
        dialogWindow.setAttributes(p);


        TextView tv_title = (TextView) dialogWindow.findViewById(R.id.tv_title);
        TextView tv_title_sub = (TextView) dialogWindow.findViewById(R.id.tv_title_sub);
        ok = (Button) dialogWindow.findViewById(R.id.btn_ok);
        cancel = (Button) dialogWindow.findViewById(R.id.btn_cancel);
        View view = dialogWindow.findViewById(R.id.view);
        tv_title.setText(titleStr);
        // LinkMovementMethod lets ClickableSpan ranges in the body receive taps, and the
        // transparent highlight set below hides the tap highlight on them.
        tv_title_sub.setMovementMethod(LinkMovementMethod.getInstance());
        tv_title_sub.setText(title_subStr);
        tv_title_sub.setHighlightColor(Color.parseColor("#00000000"));

        if(isshowcancle){
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(cancleStr);
        }else{
            cancel.setVisibility(View.GONE);
            // The divider between the buttons is hidden as soon as either button is hidden.
            view.setVisibility(View.GONE);
        }
        if(isshowok){
            ok.setVisibility(View.VISIBLE);
            ok.setText(okStr);
        }else{
            ok.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setCancelable(true);

    }

    /**
     * Returns null until onCreate has run, which the full constructor ensures by calling show().
     */
    public Button Ok(){
        return this.ok;
    }
    public Button Cancel(){
        return this.cancel;
    }

    public void Dismiss(){
        this.dismiss();
    }
}

/*
 * Centred dialog, 80% of the display width, with a title, a subtitle and up to two buttons. It has
 * a special layout for one success title. The full constructor stores the texts and then calls
 * show(), which runs onCreate to inflate the layout and find the buttons. For this reason Ok(),
 * Cancel() and Ok1() return views only after that show has succeeded. Cancel always dismisses,
 * while callers attach their own handlers to Ok() or Ok1().
 */
package com.calmebex.WitParking.Tools.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmebex.WitParking.BussinessLayer.ViewBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.View.AutoSizeTextView;

public class AuthenticationDialog extends Dialog {
    Activity context;
    private Button cancel;
    private Button ok;
    private Button ok1;
    private String titleStr;
    private String title_subStr;
    private Boolean isshowcancle = false;
    private Boolean isshowok = false;
    private String cancleStr;
    private String okStr;
    private ImageView iv_img;
    private ImageView iv_img1;

    /**
     * Stores only the activity: no texts or flags are set and the dialog is not shown here.
     */
    public AuthenticationDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public AuthenticationDialog(Activity context, int theme, String title, String title_sub, boolean isshowcan, boolean isshowok, String cancle, String ok) {
        super(context, theme);
        this.context = context;
        this.titleStr = title;
        this.title_subStr = title_sub;
        this.isshowcancle = isshowcan;
        this.isshowok = isshowok;
        this.cancleStr = cancle;
        this.okStr = ok;
        // show() runs onCreate on first display, so every field above must be set before it. If
        // show throws, the exception is swallowed, the dialog stays hidden and the button getters
        // return null.
        try {
            this.show();
            setCancelable(true);
            setCanceledOnTouchOutside(false);
        } catch (Exception ignored) {

        }
    }


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_authentication);
        Window window = this.getWindow();
        WindowManager m = this.context.getWindowManager();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is 80% of the display; for example a 1080 px wide screen gives 864 px.
        p.width = (int) ((double) m.getDefaultDisplay().getWidth() * 0.8D);
        window.setAttributes(p);
        TextView title = (TextView) window.findViewById(R.id.tv_title);
        AutoSizeTextView title_sub = (AutoSizeTextView) window.findViewById(R.id.tv_title_sub);
        title_sub.setText(title_subStr);
        // The subtitle gets a fixed height of 296 px, with top and bottom margins of 20 and 26 dp
        // converted to pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 296);
        params.setMargins(0, ViewBusiness.dip2px(context, 20), 0, ViewBusiness.dip2px(context, 26));
        title_sub.setLayoutParams(params);
        this.ok = (Button) window.findViewById(R.id.btn_ok);
        this.ok1 = (Button) window.findViewById(R.id.btn_ok1);
        this.cancel = (Button) window.findViewById(R.id.btn_cancel);
        this.iv_img = (ImageView) window.findViewById(R.id.iv_img);
        this.iv_img1 = (ImageView) window.findViewById(R.id.iv_img1);
        View view = window.findViewById(R.id.view);
        View viewId1 = window.findViewById(R.id.viewId1);
        title.setText(titleStr);
        if (this.isshowcancle) {
            // With cancel enabled and the title equal to this literal, the dialog switches to the
            // success layout. Only ok1 is shown, using the cancel text, with iv_img1 instead of
            // iv_img and a 20 sp title.
            if (titleStr.equals("认证成功")) {
                this.ok1.setVisibility(View.VISIBLE);//改变此按钮的文字信息
                this.ok1.setText(this.cancleStr);
                title_sub.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                ok.setVisibility(View.GONE);
                viewId1.setVisibility(View.GONE);
                iv_img1.setVisibility(View.VISIBLE);
                iv_img.setVisibility(View.GONE);
                title.setTextSize(20);
            } else {
                this.cancel.setVisibility(View.VISIBLE);
                this.cancel.setText(this.cancleStr);
            }
        } else {
            // view is the divider between the buttons; it is hidden whenever either button is
            // hidden.
            this.cancel.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        if (this.isshowok) {
            this.ok.setVisibility(View.VISIBLE);
            this.ok.setText(this.okStr);
        } else {
            this.ok.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        // Only cancel gets a handler here; ok and ok1 do nothing until a caller sets one.
        this.cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AuthenticationDialog.this.dismiss();
            }
        });
        setCancelable(true);
    }

    public Button Ok() {
        return this.ok;
    }

    public Button Cancel() {
        return this.cancel;
    }

    public Button Ok1() {
        return this.ok1;
    }

    public void Dismiss() {
        this.dismiss();
    }
}

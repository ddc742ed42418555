/*
 * Shows a dialog with a title, a subtitle and up to three buttons whose visibility depends on the
 * flags passed in. The full constructor stores the texts and shows the dialog at once, which runs
 * onCreate to size the window, look up the buttons and apply the visibility rules. A title of
 * "认证成功" with cancel enabled switches to a success layout with a single ok1 button. Callers attach
 * their own handlers through Ok, Cancel and Ok1; only cancel dismisses by itself.
 */
package com.calmebex.WitParking.Tools.Diglog;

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

public class AuthenticationDialag extends Dialog {

    private Button ok;

    private Button ok1;
    private Button cancel;
    Activity context;
    private String titleStr;
    private String title_subStr;

    private Boolean isshowcancle = false;
    private Boolean isshowok = false;
    private String okStr;
    private String cancleStr;

    private ImageView iv_img;
    private ImageView iv_img1;

    public AuthenticationDialag(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * All fields are set before show(), because showing runs onCreate, which reads them; any
     * exception from showing is caught and ignored.
     */
    public AuthenticationDialag(Activity context, int theme, String titleStr, String title_subStr, boolean isshowcancle, boolean isshowok, String cancleStr, String okStr) {
        super(context, theme);
        this.context = context;
        this.titleStr = titleStr;
        this.title_subStr = title_subStr;

        this.isshowcancle = isshowcancle;
        this.isshowok = isshowok;
        this.cancleStr = cancleStr;
        this.okStr = okStr;
        try {
            show();
            // Back dismisses the dialog, but touches outside it do not.
            setCancelable(true);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_authentication);
        Window window = getWindow();
        WindowManager wm = context.getWindowManager();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 80% of the display width, so 1080 pixels give 864.
        lp.width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
        window.setAttributes(lp);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        AutoSizeTextView tvTitle_sub = (AutoSizeTextView) window.findViewById(R.id.tv_title_sub);
        tvTitle_sub.setText(title_subStr);
        // The subtitle height is given directly in pixels, while its 20 and 26 margins are
        // converted from dp.
        LinearLayout.LayoutParams backButton_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 296);
        backButton_lp.setMargins(0, ViewBusiness.dip2px(context, 20), 0, ViewBusiness.dip2px(context, 26));
        tvTitle_sub.setLayoutParams(backButton_lp);

        // The buttons exist only after onCreate, so Ok, Cancel and Ok1 return null on a dialog
        // made with the one-argument constructor until it is shown.
        ok = (Button) window.findViewById(R.id.btn_ok);
        ok1 = (Button) window.findViewById(R.id.btn_ok1);
        cancel = (Button) window.findViewById(R.id.btn_cancel);

        iv_img = (ImageView) window.findViewById(R.id.iv_img); //认证中
        iv_img1 = (ImageView) window.findViewById(R.id.iv_img1);//认证成功

        View view = window.findViewById(R.id.view);
        View view1 = window.findViewById(R.id.viewId1);
        tvTitle.setText(titleStr);

        if (isshowcancle) {
            // The success layout shows ok1 with the cancel text and the success image, and hides
            // the subtitle, cancel, ok, view and viewId1.
            if (titleStr.equals("认证成功")) {
                ok1.setVisibility(View.VISIBLE);
                ok1.setText(cancleStr);
                tvTitle_sub.setVisibility(View.GONE);
                cancel.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                ok.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
                iv_img1.setVisibility(View.VISIBLE);
                iv_img.setVisibility(View.GONE);
                tvTitle.setTextSize(20);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setText(cancleStr);
            }
        } else {
            cancel.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        // This check runs after the success branch, so isshowok can make ok visible again there.
        if (isshowok) {
            ok.setVisibility(View.VISIBLE);
            ok.setText(okStr);
        } else {
            ok.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        // Cancel is the only button given a handler here; ok and ok1 do nothing until the caller
        // sets one.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        setCancelable(true);
    }

    public Button Ok() {
        return ok;
    }

    public Button Cancel() {
        return cancel;
    }

    public Button Ok1() {
        return ok1;
    }

    public void Dismiss() {
        dismiss();
    }

}

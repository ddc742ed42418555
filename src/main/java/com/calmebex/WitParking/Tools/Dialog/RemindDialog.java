package com.calmebex.WitParking.Tools.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.calmebex.WitParking.R;

/**
 * Prompt with a title, a message and up to two buttons. The full constructor shows it at once;
 * callers wire Ok() (and Cancel(), which dismisses by default).
 */
public class RemindDialog extends Dialog {
    private Button ok;
    private Button cancel;

    /**
     * Not shown; only answers isShowing() until a real prompt replaces it.
     */
    public RemindDialog(Activity context) {
        super(context);
    }

    public RemindDialog(Activity context, int theme, String title, String message, boolean isshowcancle, boolean isshowok, String cancleStr, String okStr) {
        this(context, theme, R.layout.dialog_remind, title, message, isshowcancle, isshowok, cancleStr, okStr);
    }

    /**
     * Builds the views before showing, so Ok() and Cancel() are there even if show() fails.
     */
    RemindDialog(Activity context, int theme, int layout, String title, CharSequence message, boolean isshowcancle, boolean isshowok, String cancleStr, String okStr) {
        super(context, theme);
        setContentView(layout);
        Window window = getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (context.getWindowManager().getDefaultDisplay().getWidth() * 0.7); // 宽度设置为屏幕的0.7
        window.setAttributes(p);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_title_sub)).setText(message);
        ok = findViewById(R.id.btn_ok);
        cancel = findViewById(R.id.btn_cancel);
        ok.setText(okStr);
        ok.setVisibility(isshowok ? View.VISIBLE : View.GONE);
        cancel.setText(cancleStr);
        cancel.setVisibility(isshowcancle ? View.VISIBLE : View.GONE);
        // the divider between the buttons only shows when both do
        findViewById(R.id.view).setVisibility(isshowcancle && isshowok ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(false);
        try {
            show();
        } catch (Exception ignored) {
        }
    }

    public Button Ok() {
        return ok;
    }

    public Button Cancel() {
        return cancel;
    }

    public void Dismiss() {
        dismiss();
    }
}

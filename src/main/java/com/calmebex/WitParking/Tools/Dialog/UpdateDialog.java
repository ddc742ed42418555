package com.calmebex.WitParking.Tools.Dialog;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.calmebex.WitParking.R;

/**
 * 强制更新: the new version, its release notes (upgradeTips) and "立即更新". It can't be closed by
 * back or outside taps, and stays up while the download runs.
 */
public class UpdateDialog extends RemindDialog {

    public UpdateDialog(Activity context, int theme, String title, SpannableStringBuilder message, boolean isshowcancle, boolean isshowok, String cancleStr, String okStr, String upgradeTips) {
        super(context, theme, R.layout.dialog_update, title, message, isshowcancle, isshowok, cancleStr, okStr);
        ((TextView) findViewById(R.id.tv_tips)).setText(upgradeTips);
        setCancelable(false);
    }
}

/*
 * Builds the optional update prompt on RemindDialog's shared path with the dialog_update layout,
 * then writes upgradeTips into tv_tips.
 */
package com.calmebex.WitParking.Tools.Dialog;

import android.app.Activity;
import android.widget.TextView;

import com.calmebex.WitParking.R;

/**
 * 非强制更新: the new version, its release notes (upgradeTips), "稍后再说" and "立即更新".
 */
public class UpdataNoDialog extends RemindDialog {

    public UpdataNoDialog(Activity context, int theme, String title, String message, boolean isshowcancle, boolean isshowok, String cancleStr, String okStr, String upgradeTips) {
        // The parent constructor has already called show(), so tv_tips is filled after the dialog
        // is on screen.
        super(context, theme, R.layout.dialog_update, title, message, isshowcancle, isshowok, cancleStr, okStr);
        ((TextView) findViewById(R.id.tv_tips)).setText(upgradeTips);
    }
}

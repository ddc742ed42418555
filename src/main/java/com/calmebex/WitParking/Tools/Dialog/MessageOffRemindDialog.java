package com.calmebex.WitParking.Tools.Dialog;

import android.app.Activity;
import android.widget.Button;

import com.calmebex.WitParking.R;

/**
 * Asks before push messages are switched off. It can only be left through its two buttons, so
 * the caller always sets the switch back or stops push.
 */
public class MessageOffRemindDialog extends RemindDialog {

    public MessageOffRemindDialog(Activity context) {
        super(context, R.style.loading_dialog, R.layout.dialog_remind, "提示", "关闭后将收不到消息提醒，是否确认关闭？", true, true, "取消", "确认关闭");
        setCancelable(false);
    }

    public Button SureOffMessage() {
        return Ok();
    }

    public Button CloseButton() {
        return Cancel();
    }

    public void colseDialog() {
        dismiss();
    }
}

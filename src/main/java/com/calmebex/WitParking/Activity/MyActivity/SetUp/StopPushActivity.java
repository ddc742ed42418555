/*
 * Lets the user turn JPush message reminders on or off with a single switch. onResume sets the
 * switch from JPush's current state each time the page is shown, which includes coming back from
 * the system notification settings. Turning the switch on resumes push and then checks the
 * notification permission. Turning it off asks for confirmation first and stops push only when the
 * user confirms.
 */
package com.calmebex.WitParking.Activity.MyActivity.SetUp;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.calmebex.WitParking.Activity.BaseActivity.BaseWhiteActivity;
import com.calmebex.WitParking.Tools.Dialog.MessageOffRemindDialog;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.View.SwitchButton;
import com.calmebex.WitParking.databinding.ActivityStopPushBinding;

public class StopPushActivity extends BaseWhiteActivity implements SwitchButton.OnCheckedChangeListener {

    private ActivityStopPushBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpAnimation.Dynamic(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityStopPushBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The switch shows off if push is stopped, or if JPush reports notifications as disabled
        // (0). It shows on only when neither is true.
        if (JPushInterface.isPushStopped(this) || JPushInterface.isNotificationEnabled(this) == 0) {
            binding.llSwitchMsg.setChecked(false, false);
        } else {
            binding.llSwitchMsg.setChecked(true, false);
        }
    }

    private void setListener() {
        binding.rlReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.llSwitchMsg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            // Push is resumed before the permission check, so the service is running again even if
            // the user declines the settings prompt that follows.
            JPushInterface.resumePush(this);
            requestPermission(this);
            Toast.makeText(this, "开启消息提醒", Toast.LENGTH_LONG).show();
        } else {
            MessageOffRemindDialog dialog = new MessageOffRemindDialog(this);
            Button sureOffMessage = dialog.SureOffMessage();
            Button closeButton = dialog.CloseButton();
            // Push is stopped only from this confirm button. Until it is tapped, the switch shows
            // off while push is still running.
            sureOffMessage.setOnClickListener(v -> {
                dialog.colseDialog();
                JPushInterface.stopPush(this);
            });
            closeButton.setOnClickListener(v -> {
                // Closing the dialog without confirming turns the switch back on, because push was
                // never stopped.
                view.setChecked(true, false);
                dialog.colseDialog();
            });

        }
    }

    //判断是否打开通知权限
    private void requestPermission(Context context) {
        // The prompt appears only when notifications are disabled (0). It cannot be dismissed
        // without choosing. "Yes" opens the app's notification settings, and "No" turns the switch
        // back off.
        int i = JPushInterface.isNotificationEnabled(this);
        if (i == 0) {
            new AlertDialog.Builder(this).setCancelable(false).setMessage("通知权限未打开，是否前去打开？").setPositiveButton("是", (dialogInterface, i1) -> {
                //消息通知权限
                JPushInterface.goToAppNotificationSettings(this);
            }).setNegativeButton("否", (dialogInterface, i1) -> binding.llSwitchMsg.setChecked(false, false)).show();
        }
    }
}

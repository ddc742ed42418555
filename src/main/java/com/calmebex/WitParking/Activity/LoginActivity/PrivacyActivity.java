/*
 * Fills a full-screen white page with the title taken from the "type" extra and a short HTML page
 * in its WebView, whose sentence is chosen by that extra. The return row and the system back key
 * both go through onBackPressed, which closes the page and plays the exit animation.
 */
package com.calmebex.WitParking.Activity.LoginActivity;

import android.os.Bundle;
import android.view.View;

import com.calmebex.WitParking.Activity.BaseActivity.BaseWhiteActivity;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.databinding.ActivityPrivacyBinding;

/**
 * Shows the text the "type" extra names: "用户服务协议" or "隐私政策".
 */
public class PrivacyActivity extends BaseWhiteActivity {
    private ActivityPrivacyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JumpAnimation.Dynamic(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        binding = ActivityPrivacyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The layout is drawn under the status bar because of the LAYOUT_FULLSCREEN flag, so this
        // spacer is sized to the status bar to push the content below it.
        binding.statusbarView.getLayoutParams().height = Constant.getStatusBarHeight(this);

        String type = getIntent().getStringExtra("type");
        binding.tvTitle.setText(type);
        // Any value other than "隐私政策", including a missing extra, gets the service agreement
        // sentence.
        String line = "隐私政策".equals(type)
                ? "本政策说明本软件如何收集、使用和保护您的个人信息。"
                : "本协议是您与本软件之间关于使用本软件服务的约定。";
        binding.webView.loadDataWithBaseURL(null, "<h3>" + type + "</h3><p>" + line + "</p>", "text/html", "utf-8", null);

        binding.rlReturn.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        JumpAnimation.DynamicBack(this);
    }
}

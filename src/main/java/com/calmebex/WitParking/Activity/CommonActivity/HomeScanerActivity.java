/*
 * Runs a QR-code scanning screen whose camera preview and recognition start and stop with the
 * activity lifecycle. A button toggles the flashlight, and the mIsLight flag it shares with onStop
 * keeps the icon and the light state in step. Each decoded result is routed to H5Activity with
 * extras chosen by the result's prefix, and the screen then finishes. The permission check runs
 * once, from onCreate through initViews.
 */
package com.calmebex.WitParking.Activity.CommonActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.RxBeepTool;
import com.calmebex.WitParking.Tools.Utils.WhiteListUtils;
import com.calmebex.WitParking.databinding.HomeActivityScanerCodeBinding;

/**
 * description: 扫一扫
 */
public class HomeScanerActivity extends BaseActivity implements QRCodeView.Delegate{


    /**
     * Set in onCreate before initViews and the lifecycle callbacks that read it.
     */
    private HomeActivityScanerCodeBinding binding;


    /**
     * Toggled on each flashlight tap and reset to false in onStop.
     */
    private boolean mIsLight = false;//是否打开闪光灯

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = HomeActivityScanerCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without this delegate, decoded results and brightness changes would not reach
        // onScanQRCodeSuccess or onCameraAmbientBrightnessChanged.
        binding.zxingView.setDelegate(this);//设置二维码接口回调监听器
        initViews();
    }

    /**
     * description:
     * 初始化控件
     */
    public void initViews() {

        //检查权限
        initPermission();

        //闪光灯
        binding.zxingLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From false, the first tap opens the light, sets the flag to true and shows the
                // open icon; the second tap reverses all three.
                if (!mIsLight) {
                    binding.zxingView.openFlashlight();
                    mIsLight = true;
                    binding.zxingLight.setImageResource(R.mipmap.ic_scaner_light_open);
                } else {
                    binding.zxingView.closeFlashlight();
                    mIsLight = false;
                    binding.zxingLight.setImageResource(R.mipmap.ic_scaner_light_close);
                }
            }
        });


    }


    @Override
    protected void onStart() {
        super.onStart();

        // The camera and scan box start here and recognition starts again in onResume, so a return
        // from the background restores both.
        binding.zxingView.startCamera();// 打开后置摄像头
        binding.zxingView.startSpotAndShowRect();
        Log.i("Taga", "开始预览");
    }

    @Override
    protected void onStop() {
        binding.zxingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        // Resetting the flag and the icon means the next tap after a restart opens the light
        // instead of closing it.
        mIsLight = false;
        binding.zxingLight.setImageResource(R.mipmap.ic_scaner_light_close);
        Log.i("Taga", "关闭");

        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // Releases the scanner view before the activity itself is torn down.
        binding.zxingView.onDestroy();// 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.zxingView.startSpot();// 开始识别
        Log.i("Taga", "开始识别");
    }


    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * description:
     * 检查权限
     */
    private void initPermission() {
        // Asks for both permissions together whenever either one is missing, using request code 1.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }


    @Override
    public void onScanQRCodeSuccess(String result) {

        try {
            RxBeepTool.playBeep(HomeScanerActivity.this, true);  //播放扫码音效

            
            // For a result ending in "/abc123", splitting on "/" gives "abc123" as the last
            // element, and only that is passed on; split drops trailing empty strings, so a
            // trailing slash still yields "abc123".
            if (result.startsWith("https://qrcode.starcharge.com")){
                String[] split = result.split("/");
                String qrCode = split[split.length - 1];

                Intent intent = new Intent(HomeScanerActivity.this, H5Activity.class);
                intent.putExtra("type", "充电扫码_落地页");
                intent.putExtra("qrCodeString", qrCode);
                startActivity(intent);
            }else if (result.startsWith("https")){
                //跳转到外链
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("type", "充电扫码_下载");
                intent.putExtra("chargeUrl", result);

                startActivity(intent);
            }else if (result.startsWith("hlht")){

                // A result starting with "hlht" is opened only when the whitelist allows
                // "Tcharge"; otherwise a toast is shown and nothing starts.
                if (!WhiteListUtils.canVisible("Tcharge")) {
                    Toast.makeText(this,"暂不支持该类型二维码",Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(HomeScanerActivity.this, H5Activity.class);
                    intent.putExtra("type", "充电扫码_落地页");
                    intent.putExtra("qrCodeString", result);
                    startActivity(intent);
                }

            } else{
                // Any other text is passed on whole as the QR string.
                Intent intent = new Intent(HomeScanerActivity.this, H5Activity.class);
                intent.putExtra("type", "充电扫码_落地页");
                intent.putExtra("qrCodeString", result);
                startActivity(intent);
            }

            // Reached after every branch, including a rejected "hlht" code; only an exception
            // thrown earlier keeps the screen open.
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }

}

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // When it is dark, the hint is appended once; the contains check stops repeated dark
        // callbacks from stacking it. With tip "Scan", dark gives "Scan" followed by the hint, and
        // bright cuts the text back to "Scan".
        String tipText = binding.zxingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                binding.zxingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                binding.zxingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    /**
     * Camera-open errors are ignored.
     */
    @Override
    public void onScanQRCodeOpenCameraError() {
    }
}

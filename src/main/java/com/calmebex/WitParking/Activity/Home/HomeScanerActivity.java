/*
 * Shows a QR scanner, passes the first decoded text on to NewsActivity, then closes. onCreate
 * binds the views, makes this activity the scanner's delegate and requests permissions. onStart
 * opens the camera and starts spotting, onResume starts spotting again, and onStop closes the
 * camera. The scanner reports back through the Delegate methods, and the flash toggle and onStop
 * share mIsLight.
 */
package com.calmebex.WitParking.Activity.Home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calmebex.WitParking.BaseActivity;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.RxBeepTool;

//首頁的二維碼掃描界面

public class HomeScanerActivity extends BaseActivity implements QRCodeView.Delegate {
    private Unbinder knife;
    @BindView(R.id.home_top_popup_zxing_view)
    ZXingView mZXingView;
    @BindView(R.id.home_top_popup_light)
    ImageView zxing_light;
    //开关灯
    private boolean mIsLight = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_scaner_code);
        knife = ButterKnife.bind(this);
        // The delegate is set here in onCreate, before onStart begins spotting, so results and
        // brightness changes reach this activity.
        mZXingView.setDelegate(this);
        initViews();

    }

    public void initViews() {
        initPermission();
        //开关闪光灯
        zxing_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag, not the camera, decides the branch: a tap while it is false opens the
                // lamp and shows the open icon, and the next tap closes it.
                if (!mIsLight) {
                    mZXingView.openFlashlight();
                    mIsLight = true;
                    zxing_light.setImageResource(R.mipmap.ic_scaner_light_open);
                } else {
                    mZXingView.closeFlashlight();
                    mIsLight = false;
                    zxing_light.setImageResource(R.mipmap.ic_scaner_light_close);
                }
            }
        });
    }


    /**
     * 开始扫码
     */
    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();//打开后置摄像头
        mZXingView.startSpotAndShowRect();//开始扫描（支持预览）
        Log.i("Taga", "开始预览");
    }

    /*
     * 关闭相机
     * */
    @Override
    protected void onStop() {
        // 关闭扫描
        mZXingView.stopCamera();
        // Resets the flag and icon along with the camera, so after returning to this screen the
        // first tap calls openFlashlight again.
        mIsLight = false;
        zxing_light.setImageResource(R.mipmap.ic_scaner_light_close);
        Log.i("Taga", "关闭");
        super.onStop();
    }

    /**
     * 销毁结束扫码页面
     */
    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mZXingView.startSpot(); // 开始识别
        Log.i("Taga", "开始识别");
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }



    private void initPermission() {
        // Requests both permissions when either one is missing, under request code 1; the request
        // is asynchronous, so onStart still starts the camera right away.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    //扫描成功，返回结果
    @Override
    public void onScanQRCodeSuccess(String result) {
        try {
            RxBeepTool.playBeep(this, true);

            // The prefix test is case-sensitive: a result beginning with https goes out as
            // chargeUrl with the download type, while anything else, including http links or plain
            // text, goes as qrCodeString with the landing-page type.
            if (result.startsWith("https")){
                Intent intent = new Intent(this, NewsActivity.class);
                intent.putExtra("type","充电扫码_下载");
                intent.putExtra("chargeUrl",result);
                startActivity(intent);
            }else{
                Intent intent = new Intent(this, NewsActivity.class);
                intent.putExtra("type","充电扫码_落地页");
                intent.putExtra("qrCodeString",result);
                startActivity(intent);
            }

            // finish runs only after startActivity returns; if anything above throws, the catch
            // prints it and the scanner stays open.
            finish();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // The contains check keeps the hint from being appended again on every dark callback.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cutting at the hint's index restores the text that came before it, e.g. "Scan"
                // plus the hint becomes "Scan" again.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "扫描错误", Toast.LENGTH_SHORT).show();
    }


}

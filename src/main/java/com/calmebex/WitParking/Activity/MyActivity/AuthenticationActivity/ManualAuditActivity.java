/*
 * Lets the user photograph or pick one image for the licence plate passed in the intent, uploads
 * it, then submits the returned URL with the plate for manual review. The camera and gallery
 * buttons first check permissions; if any is missing, PermissionsActivity runs, and its result in
 * onActivityResult reopens the chosen picker. Picker results reach handleResult through launcher,
 * which uploads the first item. callBackApiAnyObj receives both the "FileUpload" and
 * "retrieveCertification" answers. A successful upload stores fileUrl and enables the submit
 * button, and submitting sends fileUrl and licensePlate through MyBusiness. mediaList, fileUrl and
 * licensePlate are shared between these steps.
 */
package com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.MediaUtils;
import com.calmebex.WitParking.Activity.BaseActivity.BaseActivity;
import com.calmebex.WitParking.Activity.CommonActivity.PermissionsActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MycarObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.UpLoadObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.ExamineDialog;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Dialog.UploadByPhoneDialog;
import com.calmebex.WitParking.Tools.Other.CallBackApiAnyObjDelegate;
import com.calmebex.WitParking.Tools.Other.JumpAnimation;
import com.calmebex.WitParking.Tools.Service.HttpClient;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.CloseUniversalKey;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.PermissionsChecker;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.databinding.ActivityManualAuditBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * 功能:人工审核
 */
public class ManualAuditActivity extends BaseActivity implements CallBackApiAnyObjDelegate {
    public static final String TAG = ManualAuditActivity.class.getSimpleName();
    private ActivityManualAuditBinding binding;
    /**
     * Request codes passed to PermissionsActivity and matched again in onActivityResult, so the
     * granted result opens the camera (4) or the gallery (5).
     */
    private final int PHOTO_WITH_CAMERA_P = 4;
    private final int PHOTO_WITH_GALLERY_P = 5;
    /**
     * Checked before every camera or gallery launch; if any of the three is missing, the
     * permission screen is shown instead of the picker.
     */
    private final String[] REQUEST_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private PermissionsChecker mPermissionsChecker; // 权限检测器
    /**
     * Replaced by the intent extra in getData, so it becomes null when the extra is absent; the
     * heading text is then left unchanged.
     */
    private String licensePlate = "";  // 车牌
    /**
     * Set only by a successful "FileUpload" callback, the same step that enables the submit
     * button.
     */
    private String fileUrl = "";  // 接口返回的url地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //白底黑字状态栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The binding must exist before getData, setView and setListener run, because all three
        // use its views.
        binding = ActivityManualAuditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        JumpAnimation.Dynamic(this);
        getData();
        setView();
        setListener();

    }

    private void getData() {
        licensePlate = getIntent().getStringExtra("licensePlate");
        if (licensePlate != null)
            binding.tvLicensePlate.setText(String.format("您正在为%s进行认证", licensePlate));
    }

    private void setView() {
        // The launcher is registered here because setView runs from onCreate. Only RESULT_OK is
        // handled, so cancelling the picker leaves the current photo and fileUrl untouched.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                    handleResult(selectList);
                }
            }
        });
        mPermissionsChecker = new PermissionsChecker(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, Constant.getStatusBarHeight(this));
        binding.statusbarView.setLayoutParams(lp);
        // Submit stays disabled until an upload succeeds, so a review cannot be sent without an
        // uploaded image.
        binding.login.setEnabled(false);
    }

    private ActivityResultLauncher<Intent> launcher;
    /**
     * Holds the latest picker result. Index 0 is the image that is uploaded, shown as the
     * thumbnail and opened in preview.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();

    /**
     * Fills in missing sizes for every returned item, then replaces mediaList and uploads only its
     * first item. The upload result arrives in callBackApiAnyObj.
     */
    private void handleResult(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            // A width or height of 0 means the picker did not report the size, so it is measured
            // from the file. Images and videos use different MediaUtils readers, and other types
            // keep 0.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(ManualAuditActivity.this, media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(ManualAuditActivity.this, media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
        }

        mediaList = result;

        runOnUiThread(() -> {
            LocalMedia localMedia = mediaList.get(0);
            String filePath = "";
            // The compressed file is uploaded when the picker produced one; otherwise the real
            // path is used.
            if (localMedia.isCompressed()) {
                filePath = localMedia.getCompressPath();
            } else {
                filePath = localMedia.getRealPath();
            }
            try {
                // The photo area is disabled while the upload runs so a second pick cannot start.
                // callBackApiAnyObj re-enables it on both success and failure.
                binding.rlNoimg.setEnabled(false);
                RoundProcessDialog.showLoading(this);
                // Passing this activity as the delegate routes the answer to callBackApiAnyObj
                // under the name "FileUpload".
                HttpClient.uploadImage(new File(filePath), ManualAuditActivity.this); //调用上传图片接口
            } catch (Exception e) {
                e.printStackTrace();
                ProjectUtil.showShort(this, "网络异常");
            }
        });
    }

    private void setListener() {
        binding.rlReturn.setOnClickListener(v -> {
            onBackPressed();
        });

        // Runs only when Utils.isFastClick returns true, before starting the submission.
        binding.login.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                CloseUniversalKey.Close(this);
                retrieveCertification();
            }
        });

        // The first-photo placeholder and the reload button share the same dialog logic. Each tap
        // builds a new UploadByPhoneDialog.
        binding.rlNoimg.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                UploadByPhoneDialog dialog = new UploadByPhoneDialog(this, true);
                Button btnPickPhoto = dialog.PassByValue();
                dialog.photoByCamera().setOnClickListener(v1 -> {
                    dialog.colseDialog();
                    // The request code tells onActivityResult which picker to open once permission
                    // is granted.
                    if (mPermissionsChecker.lacksPermissions(REQUEST_PERMISSIONS)) {
                        startPermissionsActivity(PHOTO_WITH_CAMERA_P, REQUEST_PERMISSIONS);
                    } else {
                        ProjectUtil.takePhoto(this, launcher);
                    }
                });

                // 图库选择
                btnPickPhoto.setOnClickListener(v1 -> {
                    dialog.colseDialog();
                    if (mPermissionsChecker.lacksPermissions(REQUEST_PERMISSIONS)) {
                        startPermissionsActivity(PHOTO_WITH_GALLERY_P, REQUEST_PERMISSIONS);
                    } else {
                        ProjectUtil.getSinglePhotoByGallery(this, launcher);
                    }
                });
            }
        });

        // Shown only after a successful upload, so it lets the user replace the photo through the
        // same flow as the placeholder.
        binding.reload.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                UploadByPhoneDialog dialog = new UploadByPhoneDialog(this, true);
                Button btnPickPhoto = dialog.PassByValue();
                dialog.photoByCamera().setOnClickListener(v1 -> {
                    dialog.colseDialog();
                    if (mPermissionsChecker.lacksPermissions(REQUEST_PERMISSIONS)) {
                        startPermissionsActivity(PHOTO_WITH_CAMERA_P, REQUEST_PERMISSIONS);
                    } else {
                        ProjectUtil.takePhoto(this, launcher);
                    }
                });

                // 图库选择
                btnPickPhoto.setOnClickListener(v1 -> {
                    dialog.colseDialog();
                    if (mPermissionsChecker.lacksPermissions(REQUEST_PERMISSIONS)) {
                        startPermissionsActivity(PHOTO_WITH_GALLERY_P, REQUEST_PERMISSIONS);
                    } else {
                        ProjectUtil.getSinglePhotoByGallery(this, launcher);
                    }
                });
            }
        });

        // Shows the bundled sample image full-size in a plain Dialog.
        binding.ivDemoImg.setOnClickListener(v -> {
            if (Utils.isFastClick()) {
                // 启动对话框
                Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_image_view);
                // 加载大图图片
                ImageView imageView = dialog.findViewById(R.id.imageView);
                imageView.setImageResource(R.drawable.driving_example);
                dialog.show();
            }
        });
    }

    /**
     * 权限判断检测
     *
     * @param requestCode Requestcode
     */
    private void startPermissionsActivity(int requestCode, String... code) {
        // PermissionsActivity reports back through onActivityResult with the same requestCode.
        PermissionsActivity.startActivityForResult(ManualAuditActivity.this, requestCode, code);
    }

    /**
     * The network is checked first, so no loading dialog appears when offline. The answer arrives
     * in callBackApiAnyObj as "retrieveCertification".
     */
    private void retrieveCertification() {
        //网络检测
        boolean isNetAvailable = NetWork.isNetworkAvailable(this);
        if (!isNetAvailable) {
            ProjectUtil.showShort(this, "请检查网络后重试");
            return;
        }
        RoundProcessDialog.showLoading(this);
        if (licensePlate != null) new MyBusiness(this).retrieveCertification(fileUrl, licensePlate);
    }


    @Override
    public void callBackApiAnyObj(boolean result, String errorMessage, Object anyObj, String apiName) {
        // Callbacks can arrive after the screen is gone. Returning here avoids touching the
        // binding or showing dialogs on a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        // The photo area is re-enabled and loading dismissed on every callback, whatever the API
        // or outcome.
        binding.rlNoimg.setEnabled(true);
        RoundProcessDialog.dismissLoading();
        if (result) {
            switch (apiName) {
                case "retrieveCertification":
                    // A null MycarObj is treated as a failed submission even when result is true.
                    MycarObj mycarObj = (MycarObj) anyObj;
                    if (mycarObj == null) {
                        ProjectUtil.showShort(this, "提交审核失败");
                    } else {
                        RoundProcessDialog.dismissLoading();
                        ExamineDialog examineDialog = new ExamineDialog(this, R.style.loading_dialog,
                                "审核已提交", "平台将在3个工作日内返回审核结果,请至我的车辆查看", false, true, "取消", "返回");
                        examineDialog.Ok().setOnClickListener(v -> {
                            setResult(RESULT_OK);
                            examineDialog.Dismiss();
                            finish();
                            JumpAnimation.DynamicBack(this);
                        });
                        examineDialog.Cancel().setOnClickListener(v -> {
                            examineDialog.Dismiss();
                        });
                    }
                    break;
                case "FileUpload":   //图片上传
                    // Enabling submit here ties submission to a successful upload.
                    binding.login.setEnabled(true);
                    binding.login.setBackgroundResource(R.drawable.bg_green_login4);
                    UpLoadObj upLoadObj = (UpLoadObj) anyObj;
                    fileUrl = upLoadObj.httpUrl;
                    // The placeholder is swapped for the thumbnail plus the reload button.
                    binding.rlNoimg.setVisibility(View.GONE);
                    binding.ivImg.setVisibility(View.VISIBLE);
                    binding.reload.setVisibility(View.VISIBLE);
                    // The thumbnail comes from the same mediaList item that handleResult uploaded.
                    Uri uri = Uri.parse(mediaList.get(0).getAvailablePath());
                    binding.ivImg.setImageURI(uri);// 显示缩略图
                    binding.ivImg.setOnClickListener(v -> {
                        ProjectUtil.launchPreview(this, 0, mediaList);
                    });
                    ProjectUtil.showShort(this, "上传成功");
                    break;
                default:
                    break;
            }
        } else {
            // A failed upload clears mediaList but leaves the views and any fileUrl from an
            // earlier success as they were.
            if (apiName.equals("FileUpload")) {
                ProjectUtil.showShort(this, "上传失败");
                mediaList.clear();
            } else {
                ProjectUtil.showShort(this, "提交审核失败");
            }
        }
    }

    // 监听返回键按事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed so it plays the same exit animation as the
        // return button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000: 权限已授予
        if (resultCode == 1000) {
            switch (requestCode) {
                case PHOTO_WITH_CAMERA_P:
                    ProjectUtil.takePhoto(this, launcher);
                    break;
                case PHOTO_WITH_GALLERY_P:
                    ProjectUtil.getSinglePhotoByGallery(this, launcher);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Shared by the return button and the back key. It reports RESULT_CANCELED and plays the
        // back transition.
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        finish();
        JumpAnimation.DynamicBack(this);
    }
}

/*
 * Wraps an AlertDialog whose window becomes a full-width sheet at the bottom of the screen.
 * Callers take the camera and gallery buttons through photoByCamera and PassByValue and attach
 * their own actions, while the cancel button only dismisses.
 */
package com.calmebex.WitParking.Tools.Dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.calmebex.WitParking.R;

/**
 * Bottom sheet that picks the photo source: camera, gallery, or cancel.
 */
public class UploadByPhoneDialog {
    private final AlertDialog alertDialog;
    private final Button photo_camera;
    private final Button photo_gallery;

    public UploadByPhoneDialog(Activity activity, boolean show) {
        alertDialog = new AlertDialog.Builder(activity).create();
        // AlertDialog builds its own content on show, so the layout is set after it
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_upload_by_phone);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the sheet spans the full width and is
        // only as tall as its content.
        window.setLayout(-1, -2);
        window.setWindowAnimations(R.style.myStyle);
        photo_camera = window.findViewById(R.id.photo_camera);
        photo_gallery = window.findViewById(R.id.photo_gallery);
        window.findViewById(R.id.cancel).setOnClickListener(v -> alertDialog.dismiss());
        // Even with show false, the dialog is shown once so that its window and buttons exist, and
        // then it is hidden rather than dismissed.
        if (!show) {
            alertDialog.hide();
        }
    }

    /**
     * 图库选择
     */
    public Button PassByValue() {
        return photo_gallery;
    }

    /**
     * 拍照
     */
    public Button photoByCamera() {
        return photo_camera;
    }

    public void colseDialog() {
        alertDialog.dismiss();
    }
}

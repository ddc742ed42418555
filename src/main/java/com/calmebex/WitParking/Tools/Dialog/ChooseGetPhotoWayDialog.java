/*
 * Bottom sheet offering two ways to navigate to the destination held in obj (value1, value2 and
 * value3), plus a cancel button. The constructor builds, shows and fills the dialog at once.
 * onClick chooses the map app or the web fallback. Neither choice dismisses the sheet; only cancel
 * does.
 */
package com.calmebex.WitParking.Tools.Dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;

public class ChooseGetPhotoWayDialog implements View.OnClickListener {
    private final AlertDialog alertDialog;
    private final Context context;
    private final KeyValueObj obj;
    private final Button taking_pictures;
    private final Button baidu;
    private final Button cancel;
    private Button photo_gallery;

    public ChooseGetPhotoWayDialog(Context context, KeyValueObj obj) {
        this.context = context;
        this.obj = obj;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();
        // setContentView runs after show() so the custom layout replaces the one AlertDialog
        // installs when it is created, and findViewById can then find its buttons.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.choose_get_photo_way);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Full width and wrap-content height, anchored to the bottom with a transparent
        // background.
        window.setLayout(-1, -2);
        window.setWindowAnimations(R.style.myStyle);
        taking_pictures = window.findViewById(R.id.taking_pictures);
        baidu = window.findViewById(R.id.baidu);
        taking_pictures.setOnClickListener(this);
        baidu.setOnClickListener(this);

        cancel = window.findViewById(R.id.cancel);
        cancel.setOnClickListener(view -> {
            alertDialog.dismiss();
        });


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.taking_pictures) {
            // If the Gaode app is installed it is opened directly. Otherwise, when value1 is
            // non-empty, a web navigation URI is opened through ACTION_VIEW. value1 and value2
            // must parse as doubles, or Double.valueOf throws.
            if (AMapUtil.haveGaodeMap(context)) {
                AMapUtil.openGaodeMapToGuide(context, obj);
            } else {
                if (!obj.value1.equals("")) {
                    String destination = "http://uri.amap.com/navigation?to="+Double.valueOf(obj.value1)+","+Double.valueOf(obj.value2)+","+obj.value3+"&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
                    Uri uri = Uri.parse(destination);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            }
        } else if (id == R.id.baidu) {// 查看百度地图
            if (AMapUtil.havebaiduMap(context)) {
                // Navigation starts only when value2 is non-empty; both value1 and value2 are then
                // parsed as doubles.
                if (!obj.value2.equals("")) {
                    AMapUtil.openBaiDuNavi(context, 0.00D, 0.00D, null, Double.parseDouble(obj.value1), Double.parseDouble(obj.value2), obj.value3);
                }
            } else {
                // Without the Baidu map app, only a short toast is shown.
                ProjectUtil.showShort(context, "尚未安装百度地图");
            }
        }
    }

}

/*
 * Offers navigation to a target point held in a KeyValueObj, whatever the resource names say.
 * value1 and value2 are parsed as coordinates, and value3 is passed along after them. The
 * constructor builds and shows a bottom-anchored, full-width dialog at once, then wires the two
 * app buttons to this listener and the cancel button to dismiss. Choosing an app leaves the dialog
 * open.
 */
package com.calmebex.WitParking.Tools.Diglog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;

public class ChooseGetPhotoWayDialog implements View.OnClickListener{

    private AlertDialog alertDialog;
    private Button taking_pictures,baidu, photo_gallery,cancel;
    private Context context;
    private KeyValueObj obj;
    public ChooseGetPhotoWayDialog(Context context,KeyValueObj obj) {
        this.context = context;
        this.obj = obj;
        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.choose_get_photo_way);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.myStyle);// 设置进入/退出动画
        taking_pictures = (Button) window.findViewById(R.id.taking_pictures);
        baidu = (Button) window.findViewById(R.id.baidu);
        taking_pictures.setOnClickListener(this);
        baidu.setOnClickListener(this);
        cancel = (Button) window.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.taking_pictures: {
                boolean haveGaodeMap = AMapUtil.haveGaodeMap(context);
                // When the app that AMapUtil.haveGaodeMap checks for is installed, AMapUtil opens
                // it with the whole object. Otherwise, if value1 is non-empty, a web navigation
                // URI built from the two coordinates and value3 is opened through ACTION_VIEW.
                if (haveGaodeMap){
                    AMapUtil.openGaodeMapToGuide(context,obj );
                }else if(!obj.value1.equals("")){
                    // value1 and value2 go through Double.valueOf, so both must hold numbers; for
                    // example, "30.5" and "114.3" appear as 30.5,114.3 in the query.
                    Uri uri = Uri.parse("http://uri.amap.com/navigation?to="+Double.valueOf(obj.value1)+","
                            +Double.valueOf(obj.value2) +","+obj.value3+"&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
                    Intent intent=new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
                break;
            }
            case R.id.baidu: {
                boolean haveGaodeMap = AMapUtil.havebaiduMap(context);
                if (haveGaodeMap){
                    // The start point is passed as 0, 0 and null, so only the target comes from
                    // obj; nothing happens when value2 is empty.
                    if(!obj.value2.equals("")){
                        AMapUtil.openBaiDuNavi(context,0,0,null,Double.parseDouble(obj.value1),Double.parseDouble(obj.value2),obj.value3);
                    }
                }else{
                    // Without the app installed, a short toast tells the user it is missing.
                    ProjectUtil.showShort(context,"尚未安装百度地图");
                }
                break;
            }
        }
    }
}

/*
 * Keeps the parts that publish receives (the cell views, the input field and the text buffer) in
 * static fields, so code elsewhere can reach this view's plate input without holding the view
 * itself.
 */
package com.calmebex.WitParking.Tools.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 弹窗(AddCarDialogActivity)用的车牌号输入控件，可与首页的LicensePlateView同时存在，输入状态登记在自己的静态字段
 */
public class LicensePlateView1 extends LicensePlateView {

    public static TextView[] TextViews;
    public static EditText editText;
    public static StringBuffer stringBuffer;
    public static int updateViewPosition;

    public LicensePlateView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void publish(TextView[] cells, EditText input, StringBuffer buffer, View keyboard) {
        TextViews = cells;
        editText = input;
        stringBuffer = buffer;
        // The position starts at the buffer's current length. The fields are static, so a second
        // instance that publishes overwrites all four.
        updateViewPosition = buffer.length();
    }
}

/*
 * Radio group whose children each carry a color: it reports the checked child's color and checks
 * the first child whose color matches.
 */
package com.bravetia.photoeditors.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * RadioGroup布局
 */
public class IMGColorGroup extends RadioGroup {

    public IMGColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMGColorGroup(Context context) {
        super(context);
    }

    /**
     * 获取选中的RadioButton的颜色,没有选中时返回-1.
     */
    public int getCheckColor() {
        // With nothing checked the id is -1, so no view is found and -1 is returned.
        IMGColorRadio colorRadio = (IMGColorRadio) findViewById(getCheckedRadioButtonId());
        if(colorRadio!= null){
            return colorRadio.getColor();
        }
        return -1;
    }

    /**
     * 设置选中RadioButton
     * @param color 对应的颜色
     */
    public void setCheckColor(int color) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            // Every child must be an IMGColorRadio or this cast throws; a color no child has
            // leaves the selection unchanged.
            IMGColorRadio colorRadio = (IMGColorRadio) getChildAt(i);
            if(colorRadio.getColor() == color){
                colorRadio.setChecked(true);
                break;
            }
        }
    }

}

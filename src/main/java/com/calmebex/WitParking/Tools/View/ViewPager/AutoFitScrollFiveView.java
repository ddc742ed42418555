/*
 * Clamps a ScrollView's height to half of TitlePersonnelObj.maxheight. The first child is measured
 * with the incoming specs, and the reported height is the smaller of the child's height and that
 * cap. Until a nonzero maxheight is seen, the cap stays at 300.
 */
package com.calmebex.WitParking.Tools.View.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;

public class AutoFitScrollFiveView extends ScrollView {
    private static int MAX_HEIGHT = 300;

    public AutoFitScrollFiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (TitlePersonnelObj.maxheight != 0) {
            // The cast truncates. A maxheight of 801 gives 400.5, stored as 400. A zero maxheight
            // keeps the last cap, which is shared by all instances because it is static.
            MAX_HEIGHT = (int) (TitlePersonnelObj.maxheight * 0.5);
        }

        // A view with no child gets null here, and measure then throws NullPointerException.
        View child = getChildAt(0);
        child.measure(widthMeasureSpec, heightMeasureSpec);
        int height = child.getMeasuredHeight();
        setMeasuredDimension(child.getMeasuredWidth(), Math.min(height, MAX_HEIGHT));

    }
}

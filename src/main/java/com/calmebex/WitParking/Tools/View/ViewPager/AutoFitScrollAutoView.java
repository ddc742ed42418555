/*
 * Limits a ScrollView's height. On each measure pass it measures the first child with the incoming
 * specs, then reports the child's width and the smaller of the child's height and MAX_HEIGHT.
 * MAX_HEIGHT is refreshed from TitlePersonnelObj.maxheight whenever that value is nonzero.
 */
package com.calmebex.WitParking.Tools.View.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;

public class AutoFitScrollAutoView extends ScrollView {
    /**
     * Static, so a nonzero maxheight, once read, stays the cap for every instance. Example: a
     * child 500 tall with a cap of 300 measures as 300.
     */
    private static int MAX_HEIGHT = 300;
    private static View child;
    private static int height;

    public AutoFitScrollAutoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (TitlePersonnelObj.maxheight != 0)
        MAX_HEIGHT = TitlePersonnelObj.maxheight;

        // With no child, getChildAt returns null and the measure call throws NullPointerException.
        child = getChildAt(0);
        child.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(child.getMeasuredWidth(), Math.min(child.getMeasuredHeight(), MAX_HEIGHT));

    }
}

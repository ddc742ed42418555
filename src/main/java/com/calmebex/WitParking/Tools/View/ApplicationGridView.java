/*
 * Grid that grows to the full height of its rows instead of scrolling inside its own bounds.
 */
package com.calmebex.WitParking.Tools.View;

import android.content.Context;
import android.widget.GridView;

/**
 * 不滚动的GridView：按内容撑开高度，放在菜单ViewPager里
 */
public class ApplicationGridView extends GridView {

    public ApplicationGridView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two because a measure spec keeps its mode in its top two
        // bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

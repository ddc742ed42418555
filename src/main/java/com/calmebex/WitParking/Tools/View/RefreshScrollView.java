/*
 * Adds nothing to ScrollView beyond the XML constructor, so it scrolls exactly like one.
 */
package com.calmebex.WitParking.Tools.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 详情页的滚动容器(页面没有注册下拉刷新，只滚动)
 */
public class RefreshScrollView extends ScrollView {

    public RefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Draws one rounded bar per banner page in a single row and gives the bar at the current position
 * the selected colour. onMeasure sizes the row to fit exactly the bars that onDraw lays out.
 */
package com.calmebex.WitParking.Tools.View;

import android.content.Context;
import android.graphics.Canvas;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 轮播图指示器：每页一段横线，当前页用选中颜色
 */
public class LineIndicator extends BaseIndicator {

    public LineIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count > 1) {
            // Every bar is selectedWidth wide. For 3 pages with width 20 and spacing 8, the row is
            // 3*20 + 2*8 = 76. With one page or none, the size from super stays.
            setMeasuredDimension(count * config.getSelectedWidth() + (count - 1) * config.getIndicatorSpace(), config.getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float left = 0;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == config.getCurrentPosition() ? config.getSelectedColor() : config.getNormalColor());
            canvas.drawRoundRect(left, 0, left + config.getSelectedWidth(), config.getHeight(), config.getRadius(), config.getRadius(), mPaint);
            // Steps by the same width plus spacing that onMeasure counts, so the last bar ends at
            // the measured edge.
            left += config.getSelectedWidth() + config.getIndicatorSpace();
        }
    }
}

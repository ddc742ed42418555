/*
 * A ListView for use inside a scrolling parent such as a bottom sheet: it takes every touch for
 * itself and, while scrolled away from its top, asks its parent not to intercept.
 */
package com.calmebex.WitParking.Activity.CommonActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context,AttributeSet attr) {
        super(context,attr);
    }

    // Keeps the parent from intercepting touches while the list itself can scroll
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the first row sits at top 0, nothing is requested, so the parent stays free to take
        // the drag.
        if (canScrollVertically(BottomSheetListView.this)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    // True when the list is not scrolled to its very top
    public boolean canScrollVertically(AbsListView list){
        boolean b;
        if (list == null) {
            b = false;
        } else {
            if (list.getChildCount() > 0) {
                // Example: first visible position 0 with child top 0 gives false; a top of -10 or
                // position 3 gives true.
                boolean iscan = !(list.getFirstVisiblePosition() == 0
                        && list.getChildAt(0).getTop() == 0);
                boolean bottoms = iscan &&
                        (list.getLastVisiblePosition() == list.getChildCount());
                // bottoms can only be true when iscan is, so this equals iscan.
                b =  iscan || bottoms;
            } else {
                // An empty list never blocks the parent.
                b = false;
            }
        }
        return b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true routes every gesture to this list's own onTouchEvent instead of its row
        // views.
        return true;
    }
}

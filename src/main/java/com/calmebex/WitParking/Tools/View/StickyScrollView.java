/*
 * Finds the descendants tagged "sticky" on every layout. On every layout and scroll, it pins the
 * last one scrolled past to the top by translating it and raising it above its siblings. The
 * listener is called only when the pinned view changes, and it receives null once none is pinned.
 */
package com.calmebex.WitParking.Tools.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 吸顶滚动视图：标记了 android:tag="sticky" 的子视图滚到顶部后停在顶部，吸顶的视图变化时通知监听
 */
public class StickyScrollView extends NestedScrollView {

    private static final String STICKY_TAG = "sticky";
    private final List<View> stickyViews = new ArrayList<>();
    private StickyListener stickyListener;
    private View stuckView;

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStickyListener(StickyListener listener) {
        this.stickyListener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The list is rebuilt on each layout, so views that were retagged, added or removed since
        // the last pass are picked up.
        stickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateSticky();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
    }

    private void findStickyViews(View view) {
        // A tagged view ends the descent, so tagged views nested inside it are never tracked.
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    // 子视图在滚动内容中的顶部位置
    private int topInContent(View view) {
        int top = view.getTop();
        // Sums tops up to the content child, so the view must sit somewhere inside that child.
        for (View parent = (View) view.getParent(); parent != getChildAt(0); parent = (View) parent.getParent()) {
            top += parent.getTop();
        }
        return top;
    }

    private void updateSticky() {
        View stuck = null;
        int stuckTop = 0;
        for (View view : stickyViews) {
            int top = topInContent(view);
            // Picks the greatest top that is not below scrollY. With tops 100 and 400 and scrollY
            // 450, the view at 400 is pinned.
            if (top <= getScrollY() && (stuck == null || top > stuckTop)) {
                stuck = view;
                stuckTop = top;
            }
        }
        for (View view : stickyViews) {
            // The pinned view moves down 450 - 400 = 50 to stay at the top. Translation leaves
            // getTop unchanged, so the next pass still measures layout positions.
            view.setTranslationY(view == stuck ? getScrollY() - stuckTop : 0);
            view.setTranslationZ(view == stuck ? 1 : 0);
        }
        if (stuck != stuckView) {
            stuckView = stuck;
            if (stickyListener != null) {
                stickyListener.onSticky(stuck);
            }
        }
    }

    public interface StickyListener {
        void onSticky(View stickyView);
    }
}

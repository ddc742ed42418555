// Replacement for the SwipeMenuLayout swipe row (the library is not served here): the first
// child is the content, the others are the menu, laid out beside it (on the right, or on the left
// with setEnableLeftMenu(true)); a horizontal swipe scrolls the menu into view.
package cn.ljp.swipemenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {

    private boolean enableSwipe = true;
    private boolean enableLeftMenu;
    private boolean openChoke = true;
    private boolean clickMenuAndClose;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    /** A touch on the content while the menu is open: it closes the menu instead. */
    private boolean chokeTap;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    public void setEnableLeftMenu(boolean enableLeftMenu) {
        this.enableLeftMenu = enableLeftMenu;
        quickCloseMenu();
        requestLayout();
    }

    public void setOpenChoke(boolean openChoke) {
        this.openChoke = openChoke;
    }

    public void setClickMenuAndClose(boolean clickMenuAndClose) {
        this.clickMenuAndClose = clickMenuAndClose;
    }

    public void expandMenuAnim() {
        animateTo(openScrollX());
    }

    public void closeMenuAnim() {
        animateTo(0);
    }

    public void quickCloseMenu() {
        if (animator != null) {
            animator.cancel();
        }
        scrollTo(0, 0);
    }

    public boolean isExpandMenu() {
        return getScrollX() != 0 && getScrollX() == openScrollX();
    }

    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                width += child.getMeasuredWidth();
            }
        }
        return width;
    }

    private int openScrollX() {
        return enableLeftMenu ? -menuWidth() : menuWidth();
    }

    private void animateTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scrollTo((Integer) a.getAnimatedValue(), 0));
        animator.start();
    }

    /** The row is as tall as its content; the menu items are given that height. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontal = getPaddingLeft() + getPaddingRight();
        int vertical = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        int width = resolveSize(contentWidth + horizontal, widthMeasureSpec);
        int height = resolveSize(contentHeight + vertical, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height - vertical), MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() != GONE) {
                menu.measure(getChildMeasureSpec(widthMeasureSpec, horizontal, menu.getLayoutParams().width), menuHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int top = getPaddingTop();
        View content = getChildAt(0);
        content.layout(getPaddingLeft(), top, getPaddingLeft() + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        int x = enableLeftMenu ? 0 : r - l;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            int w = menu.getMeasuredWidth();
            if (enableLeftMenu) {
                menu.layout(x - w, top, x, top + menu.getMeasuredHeight());
                x -= w;
            } else {
                menu.layout(x, top, x + w, top + menu.getMeasuredHeight());
                x += w;
            }
        }
    }

    private boolean onContent(float x) {
        if (getChildCount() == 0) {
            return false;
        }
        float scrolledX = x + getScrollX();
        View content = getChildAt(0);
        return scrolledX >= content.getLeft() && scrolledX < content.getRight();
    }

    /** Starts a drag once the finger has moved sideways past the touch slop. */
    private boolean startDrag(MotionEvent ev) {
        if (!dragging && enableSwipe && getChildCount() > 1) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                dragging = true;
                lastX = ev.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return dragging;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (animator != null) {
                animator.cancel();
            }
            downX = lastX = ev.getX();
            downY = ev.getY();
            dragging = false;
            chokeTap = openChoke && isExpandMenu() && onContent(ev.getX());
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && clickMenuAndClose && !dragging && !chokeTap
                && isExpandMenu() && !onContent(ev.getX())) {
            closeMenuAnim();
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return chokeTap;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return enableSwipe || chokeTap;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) {
                    int menu = menuWidth();
                    int x = getScrollX() - (int) (ev.getX() - lastX);
                    x = enableLeftMenu ? Math.max(-menu, Math.min(0, x)) : Math.max(0, Math.min(menu, x));
                    scrollTo(x, 0);
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Settles open when dragged past half the menu, else closed.
                    if (Math.abs(getScrollX()) * 2 >= menuWidth()) {
                        expandMenuAnim();
                    } else {
                        closeMenuAnim();
                    }
                } else if (chokeTap) {
                    closeMenuAnim();
                }
                return true;
            default:
                return true;
        }
    }
}

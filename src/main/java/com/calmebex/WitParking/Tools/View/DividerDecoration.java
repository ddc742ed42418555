/*
 * Draws a divider drawable after every RecyclerView item except the last, for vertical or
 * horizontal lists. getItemOffsets reserves the drawable's intrinsic height (vertical) or width
 * (horizontal) after each qualifying item, and onDraw paints the drawable inside that reserved
 * strip. Both rely on hasDivider, so space is only reserved where a divider is drawn. Nothing is
 * reserved or drawn until setDrawable supplies a drawable.
 */
package com.calmebex.WitParking.Tools.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：画在每一项之后，最后一项后面不画
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Any orientation value other than 1 is treated as horizontal.
     */
    private final boolean vertical;     // 1(VERTICAL)为纵向列表，0为横向
    private final Rect bounds = new Rect();
    private Drawable divider;

    public DividerDecoration(Context context, int orientation) {
        this.vertical = orientation == 1;
    }

    public void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        // NO_POSITION excludes views being removed or not yet bound, and comparing with itemCount
        // - 1 skips the last item: with 5 items, positions 0 to 3 get a divider.
        return divider != null && position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (vertical) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            // These bounds already include the offset reserved in getItemOffsets, so the divider
            // ends at bounds.bottom (or right). Adding the translation keeps it attached to an
            // item while that item animates.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (vertical) {
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), bottom - divider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                divider.setBounds(right - divider.getIntrinsicWidth(), parent.getPaddingTop(),
                        right, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}

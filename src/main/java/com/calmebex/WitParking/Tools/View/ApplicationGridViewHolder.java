/*
 * Caches child views by id in a SparseArray kept as the parent view's tag, so repeated lookups on
 * a recycled grid item skip findViewById.
 */
package com.calmebex.WitParking.Tools.View;

import android.util.SparseArray;
import android.view.View;

/**
 * @desc  ApplicationGridViewHolder GradView适配器的ViewHolder
 **/
public class ApplicationGridViewHolder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {

        // The parent's tag must be unset or already this SparseArray; any other tag object fails
        // this cast.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();

        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }

        View childView = viewHolder.get(id);

        if (childView == null) {
            childView = view.findViewById(id);
            // A missing id stores null, so the next call searches the view again.
            viewHolder.put(id, childView);
        }

        return (T) childView;
    }
}

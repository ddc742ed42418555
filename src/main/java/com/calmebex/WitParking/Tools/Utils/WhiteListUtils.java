/*
 * Shows an element unless SPUtils stores a value other than 1 for its tag.
 */
package com.calmebex.WitParking.Tools.Utils;

public class WhiteListUtils {

    /**
     * @desc  true 元素可见 false 元素不可见
     **/
    public static boolean canVisible(String tag) {
        return !SPUtils.getInstance().contains(tag) || SPUtils.getInstance().getInt(tag, 0) == 1;
    }
}

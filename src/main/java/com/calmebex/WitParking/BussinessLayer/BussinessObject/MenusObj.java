/*
 * Holds a menu name, an int img and a whiteListTag. All three are set through the only
 * constructor, so there is no no-argument way to build one.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class MenusObj implements Serializable {
    public String menu_name;
    public int img;
    public String whiteListTag;

    public MenusObj(String menu_name, int img, String whiteListTag) {
        this.menu_name = menu_name;
        this.img = img;
        this.whiteListTag = whiteListTag;
    }
}

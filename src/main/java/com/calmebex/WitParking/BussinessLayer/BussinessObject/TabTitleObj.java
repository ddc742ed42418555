/*
 * Holds one tab's key and display title, both starting as empty strings.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class TabTitleObj implements Serializable {
    public String key = "";
    public String title = "";
}

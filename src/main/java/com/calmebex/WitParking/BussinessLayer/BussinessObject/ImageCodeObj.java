/*
 * Holds two strings, k and snapPicture, both of which start empty.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import java.io.Serializable;

public class ImageCodeObj implements Serializable {
    public String k = "";
    public String snapPicture = "";
}

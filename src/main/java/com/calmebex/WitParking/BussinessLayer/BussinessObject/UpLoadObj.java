/*
 * Holds an uploaded file's uuid, URL and name, each defaulting to an empty string.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

public class UpLoadObj {
    public String fileUuid = "";
    public String httpUrl = "";
    public String fileName = "";
}

/*
 * Holds general values for list rows: a key and four value strings, text and status fields, a
 * selection flag, a sort order and a count. It also holds references to a TextView, a Bitmap, a
 * Timer and its TimerTask. errcode starts at -1, and position is an Integer that stays null until
 * set.
 */
package com.calmebex.WitParking.BussinessLayer.BussinessObject;

import android.graphics.Bitmap;
import android.widget.TextView;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;

public class KeyValueObj implements Serializable {
    public String key = "";
    public String value1 = "";
    public String value2 = "";
    public String value3 = "";
    public String value4 = "";
    public String status = "";
    public String title = "";
    public String isRead = "";
    public boolean isSelect = false;
    public String activity_date = "";
    public int sort = 0;
    public TextView tv_pay;
    public String key_id = "";
    public String delete = "";
    public String completed = "";
    public Integer count = 0;
    public Bitmap bitmap;
    public Timer timer;
    public TimerTask task;
    public Integer errcode = -1;
    public Integer position;
}

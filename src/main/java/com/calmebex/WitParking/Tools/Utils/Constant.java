/*
 * Static helpers shared across screens: the tab labels and activity classes for the main
 * navigation, a hit test that decides whether a touch fell outside an input view, the status bar
 * height, masking of a phone number, and two routines that split a millisecond span into day, hour
 * and minute strings (plus seconds for daojishi) inside a KeyValueObj. Both time routines use the
 * same division and remainder steps. currentTime measures elapsed time since a start; daojishi
 * measures the time left until a start plus a minute or hour offset.
 */
package com.calmebex.WitParking.Tools.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.MotionEvent;
import android.view.View;

import com.calmebex.WitParking.Activity.HomeActivity.HomeActivity;
import com.calmebex.WitParking.Activity.MyActivity.MyActivity;
import com.calmebex.WitParking.Activity.NearActivity.NearActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Constant {

    public final static class ConValue {

        public static String[] MainTextViewArray = {"附近", "停车", "我的"};

        /**
         * Read in parallel with MainTextViewArray, so index i of each array gives the label and
         * the activity for the same tab; the two arrays must keep the same length and order.
         */
        public static Class[] MainClassArray = {NearActivity.class, HomeActivity.class, MyActivity.class};

    }

    //判断触摸点是否在控件外，在外则需要隐藏键盘
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // A null view yields false, so the keyboard stays shown when there is no view to test
        // against.
        if (v != null) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The bounds are exclusive, so a touch exactly on an edge counts as outside and
            // returns true.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    public static int getStatusBarHeight(Context context) {
        Resources.Theme theme = context.getTheme();
        // Reads windowFullscreen from the current theme; a fullscreen theme shows no status bar,
        // so 0 is returned without looking up the dimension.
        TypedArray ta = theme.obtainStyledAttributes(new int[] { android.R.attr.windowFullscreen });
        boolean fullScreenFlag = ta.getBoolean(0,false);
        ta.recycle();
        if(fullScreenFlag){
            return 0;
        }
        Resources resources = context.getResources();
        int statusBarHeight = 0;
        // Looks up the platform dimension by name; if no such resource exists the id is 0 and the
        // height stays 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    //手机号保护
    public static String phone37(String phone) {
        // A non-empty number of 8 or more characters has the text at indices 3 to 6 replaced with
        // four asterisks, so 13812345678 becomes 138****5678. Shorter or empty input comes back
        // unchanged. Null input is not accepted, because equals is called on it.
        String tel = phone;
        if (!phone.equals("")) {
            if (phone.length() >= 8) {
                tel = phone.replace(phone.substring(3, 7), "****");
            }
        }
        return tel;
    }

    public static KeyValueObj currentTime(Long t, Long oid_time) throws ParseException {
        KeyValueObj keyValueObj = new KeyValueObj();
        //毫秒ms
        long diff = (t==0?System.currentTimeMillis():t) - oid_time;

        long nd = 1000 * 24 * 60 * 60;//一天的毫秒数
        long nh = 1000 * 60 * 60;//一小时的毫秒数
        long nm = 1000 * 60;//一分钟的毫秒数
        long ns = 1000;//一秒钟的毫秒数

        long day = diff / nd;           //计算差多少天
        long hour = diff % nd / nh;     //计算差多少小时
        long min = diff % nd % nh / nm; //计算差多少分钟
        long sec = diff % nd % nh % nm / ns;  //计算差多少秒

        // Only positive parts are set, so a zero part leaves its field at the KeyValueObj default.
        // Seconds are not placed in the result.
        if (day > 0) {
            keyValueObj.value1 = String.valueOf(day);
        }
        if (hour > 0) {
            keyValueObj.value2 = String.valueOf(hour);
        }
        if (min > 0) {
            keyValueObj.value3 = String.valueOf(min);
        }

        return keyValueObj;

    }

    public static KeyValueObj daojishi(Long time, Integer time_keyin_type, int time_number) throws ParseException {
        KeyValueObj keyValueObj = new KeyValueObj();
        Long endtime = System.currentTimeMillis();
        // Formatting to whole seconds and parsing back truncates both instants, so the remaining
        // span has no millisecond part.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startCach = df.format(time);
        String nowTime = df.format(endtime);

        DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date ts = null;
        Date ts1 = null;
        try {
            ts = df1.parse(startCach);
            ts1 = df1.parse(nowTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calstart = new GregorianCalendar();
        calstart.setTime(ts);
        //时间选择 0分钟 1小时
        if (time_keyin_type==0){
            calstart.add(Calendar.MINUTE, time_number);//分钟
        }else if (time_keyin_type==1){
            calstart.add(Calendar.HOUR, time_number);//小时
        }
        Date d = calstart.getTime();

        // Time left until the deadline. Example: start 10:00:00, type 1, number 2, now 11:30:15
        // gives 1,785,000 ms, which is min 29 and sec 45, with day and hour left unset. Once the
        // deadline has passed the span is negative, every part is negative, and no field is set.
        long timel = d.getTime() - ts1.getTime();

        long nd = 1000 * 24 * 60 * 60;//一天的毫秒数
        long nh = 1000 * 60 * 60;//一小时的毫秒数
        long nm = 1000 * 60;//一分钟的毫秒数
        long ns = 1000;//一秒钟的毫秒数

        long day = timel / nd;           //计算差多少天
        long hour = timel % nd / nh;     //计算差多少小时
        long min = timel % nd % nh / nm; //计算差多少分钟
        long sec = timel % nd % nh % nm / ns;  //计算差多少秒

        if (day > 0) {
            keyValueObj.value1 = String.valueOf(day);
        }
        if (hour > 0) {
            keyValueObj.value2 = String.valueOf(hour);
        }
        if (min > 0) {
            keyValueObj.value3 = String.valueOf(min);
        }
        if (sec > 0) {
            keyValueObj.value4 = String.valueOf(sec);
        }

        return keyValueObj;
    }

}

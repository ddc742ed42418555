/*
 * Two time helpers: one formats a millisecond timestamp as a local date-time string, and one runs
 * a 60-second countdown that disables a TextView, shows the seconds left on each tick, and
 * re-enables it with new text and color when done.
 */
package com.calmebex.WitParking.Tools.Utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GetTimeUtil {

    private TimeCount time;

    /**
     * 获取输入时间的字串
     *
     * @param timestamp
     * @return
     */
    public static String getDateTimeFromMillisecond(Long timestamp) {
        String date;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Uses the device's default time zone and locale for the text.
        date = format.format(new Date(timestamp));
        return date;
    }

    private  TextView getCode;
    public void startCountdown(TextView textView){
        this.getCode = textView;
//按钮倒计时出现
        time = new TimeCount(60000,1000);
        time.start();//开始倒计时
    }

    class TimeCount extends CountDownTimer{
        public TimeCount(long millisInFuture,long countDownInterval){
            super(millisInFuture,countDownInterval);//参数依次为总时长，和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            getCode.setText("重新获取");
            getCode.setTextColor(Color.parseColor("#43BB79"));
            getCode.setClickable(true);//交互可行
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            getCode.setClickable(false);
            getCode.setTextColor(Color.parseColor("#BFBFBF"));
            // Integer division truncates, so 58,700 ms remaining shows as 58s.
            getCode.setText(millisUntilFinished/1000+"s后重试");//这里设置具体的显示样式
        }
    }

}

/*
 * Binds a list of CarBillObj bills into payment_record_item rows and picks the status text, price
 * and extra views for each row from its paymentType. For rows of type 1 it turns Constant.daojishi
 * output into a countdown in seconds, stores it in currentTime at the row's index and starts a
 * Timer for that index. Each tick, MyTask decrements that count on the UI thread and redraws the
 * views stored at the same index in tvList and ivList. A row that is the first of its calendar day
 * gets a date title, found by scanning the whole list for the earliest row with the same day. The
 * stopTimer methods cancel timers and zero the counts.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.databinding.PaymentRecordItemBinding;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class ParkingArrearsAdapter extends RecyclerView.Adapter<ParkingArrearsAdapter.RecyclerViewViewHolder> {
    private final ArrayList<CarBillObj> data;
    /**
     * Countdown state indexed by adapter position; bind pads it with empty KeyValueObj entries, so
     * indexes of rows without a countdown hold defaults.
     */
    private final ArrayList<KeyValueObj> currentTime = new ArrayList<>();
    private final LayoutInflater mInflater;
    private final Context mContext;
    /**
     * Row views indexed by position; the holder constructor appends in creation order, then bind
     * overwrites index position so MyTask(post) finds that row's views.
     */
    public ArrayList<View> tvList;
    public ArrayList<View> ivList;
    /**
     * Overwritten by every new holder, so these hold the views of the most recently created row.
     */
    public TextView tvPay;
    public ImageView imageView;

    public ParkingArrearsAdapter(Context context, ArrayList<CarBillObj> data) {
        this.data = data;
        mContext = context;
        tvList = new ArrayList<>();
        ivList = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ParkingArrearsAdapter.RecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ParkingArrearsAdapter.RecyclerViewViewHolder(mInflater.inflate(R.layout.payment_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ParkingArrearsAdapter.RecyclerViewViewHolder holder, final int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // 获取同一天的第一次出现的位置
    private int getFirstLetterPosition(int position) {
        if (!data.get(position).payTime.equals("")) {
            String firstLetter = "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            Date date = new Date(Long.parseLong(data.get(position).payTime));
            firstLetter = sdf.format(date);


            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (data.get(i).payTime.equals("")) continue;
                Date d = new Date(Long.parseLong(data.get(i).payTime));
                if (firstLetter.equals(sdf.format(d))) {
                    return i;
                }
            }
        }
        return -1;
    }

    // 获取同一天的第一次出现的位置
    private int getFirstLetterPosition1(int position) {
        if (data.get(position).accessInTime != null && !data.get(position).accessInTime.equals("")) {
            String firstLetter = "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            Date date = new Date(Long.parseLong(data.get(position).accessInTime));
            firstLetter = sdf.format(date);


            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (data.get(i).accessInTime == null || data.get(i).accessInTime.equals("")) continue;
                Date d = new Date(Long.parseLong(data.get(i).accessInTime));
                if (firstLetter.equals(sdf.format(d))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the position it was
        // created for, which keeps tvList/ivList entries tied to one row.
        return position;
    }

    /**
     * Timer task for one countdown row; post is its index in currentTime, tvList and ivList.
     */
    class MyTask extends TimerTask {
        int post = 0;

        public MyTask(int post) {
            this.post = post;
        }

        @Override
        public void run() {
            ((Activity) mContext).runOnUiThread(() -> {
                if (currentTime.size() > 0) {
                    KeyValueObj obj = currentTime.get(post);
                    obj.count--;
                    TextView tvPay = (TextView) tvList.get(post);
                    ImageView imageView = (ImageView) ivList.get(post);
                    tvPay.setVisibility(View.VISIBLE);
                    tvPay.setTextColor(Color.parseColor("#EB5757"));
                    tvPay.setBackground(null);
                    // Above 60 seconds shows minutes and seconds: count 125 gives 2 minutes and 5
                    // seconds; exactly 60 falls to the seconds-only text.
                    if (currentTime.get(post).count > 60) {
                        DecimalFormat df = new DecimalFormat("0");//格式化;
                        int i1 = Integer.parseInt(df.format(currentTime.get(post).count / 60)); //返回的是String类型的
                        tvPay.setText(String.format(Locale.CHINESE, "出场倒计时: %d分%d秒", i1, currentTime.get(post).count - i1 * 60));
                    } else {
                        tvPay.setText(String.format(Locale.CHINESE, "出场倒计时: %d秒", currentTime.get(post).count));
                    }
                    imageView.setVisibility(View.VISIBLE);
                    tvPay.setTextColor(Color.parseColor("#EB5757"));
                    // At zero the icon and text are cleared and this index's timer is cancelled,
                    // ending the ticks.
                    if (currentTime.get(post).count <= 0) {
                        imageView.setVisibility(View.GONE);
                        tvPay.setText("");
                        stopTimer(post);
                    }
                }

            });
        }
    }

    /**
     * Builds elapsed-parking text from value1 days, value2 hours and value3 minutes, leaving out
     * zero parts: "0", "3", "15" give the prefix plus 3 hours and 15 minutes; all zeros leave just
     * the prefix.
     */
    private void park(TextView record, KeyValueObj obj) {
        StringBuilder sb = new StringBuilder();
        sb.append("已停车 ");

        int day = parseInt(obj.value1);
        int hour = parseInt(obj.value2);
        int minute = parseInt(obj.value3);

        if (day > 0) sb.append(format("%d 天 ", day));
        if (hour > 0) sb.append(format("%d 小时 ", hour));
        if (minute > 0) sb.append(format("%d 分钟 ", minute));

        record.setText(sb.toString());
    }

    private String format(String pattern, Object... args) {
        return String.format(Locale.CHINESE, pattern, args);
    }

    /**
     * Null, non-numeric or negative input all become 0.
     */
    private int parseInt(String str) {
        try {
            return Math.max(Integer.parseInt(str), 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Starts only when the index has no Timer yet, so rebinding a row does not add a second timer;
     * a cancelled Timer still counts as present here because the stop methods do not clear the
     * field. The first tick comes after one second, then one per second.
     */
    private void startTimer(int i) {
        if (currentTime.get(i).timer == null) {
            initTimer(i);
            try {
                currentTime.get(i).timer.schedule(currentTime.get(i).task, 1000, 1000);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                initTimer(i);
                currentTime.get(i).timer.schedule(currentTime.get(i).task, 1000, 1000);
            }

        }
    }

    /**
     * Each index gets its own Timer thread and a MyTask bound to that index.
     */
    private void initTimer(int i) {
        currentTime.get(i).task = new MyTask(i);
        currentTime.get(i).timer = new Timer();
    }


    /**
     * Cancels every index's timer, drops its task and zeroes all counts.
     */
    public void stopTimerall() {
        if (currentTime.size() > 0) {
            for (KeyValueObj keyValueObj : currentTime) {
                if (keyValueObj.timer != null){
                    keyValueObj.timer.cancel();
                    keyValueObj.task = null;
                }
                keyValueObj.count = 0;
            }
        }
    }

    //清除指定位置的计时器
    public void stopTimer(int position) {
        if (currentTime.size() > 0){
            if (currentTime.get(position).timer!=null) {
                currentTime.get(position).timer.cancel();
                currentTime.get(position).task = null;
            }
            currentTime.get(position).count = 0;
        }
    }


    //清除所有计时器
    public void stopTimer() {
        if (currentTime.size() > 0)
            for (int i = 0; i < currentTime.size(); i++) {
                if (currentTime.get(i).timer!=null){
                    currentTime.get(i).timer.cancel();
                    currentTime.get(i).task = null;
                }
                currentTime.get(i).count = 0;
            }
    }

    /**
     * The constructor registers its tvPay and historyRedp views in tvList/ivList and sets them as
     * the adapter's tvPay/imageView.
     */
    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder {
        PaymentRecordItemBinding binding;

        public RecyclerViewViewHolder(View itemView) {
            super(itemView);

            binding = PaymentRecordItemBinding.bind(itemView);
            tvPay = binding.tvPay;
            imageView = binding.historyRedp;

            tvList.add(tvPay);
            ivList.add(imageView);
        }

        public void bind(int position) {
            CarBillObj carBillObj = data.get(position);
            binding.name.setText(carBillObj.parkingName);
            binding.tvLicensePlate.setText(carBillObj.licensePlate);
            binding.pay.setTextColor(Color.parseColor("#F2994A"));
            binding.price.setTextColor(Color.parseColor("#EB5757"));
            DecimalFormat df = new DecimalFormat("0.00");
            String s = df.format(carBillObj.payAmount);
            // When the amount's text form has a decimal point it shows two decimals, e.g. 12.5 as
            // ¥12.50; otherwise the value is shown as is.
            if (String.valueOf(carBillObj.payAmount).contains(".")) {
                binding.price.setText(String.format("¥%s", s));
            } else {
                binding.price.setText(String.format("¥%s", carBillObj.payAmount));
            }
            while (tvList.size() <= position) tvList.add(null);
            while (ivList.size() <= position) ivList.add(null);
            // Points this index at this row's views so the running MyTask for the position updates
            // them.
            tvList.set(position, binding.tvPay);
            ivList.set(position, binding.historyRedp);
            // Hidden by default; types 0, 2 and 5 show it here, and type 1 has it shown by the
            // countdown tick.
            binding.tvPay.setVisibility(View.GONE);
            if (carBillObj.paymentType == 0) {
                binding.pay.setText("待支付");
                binding.tvPay.setVisibility(View.VISIBLE);
            } else if (carBillObj.paymentType == 1) {
                binding.pay.setText("待出场");
                try {
                    // value3 is used as minutes and value4 as seconds: "2" and "30" give count
                    // 150; when both are empty no countdown starts. The price is hidden either
                    // way.
                    KeyValueObj keyValueObj = Constant.daojishi(Long.valueOf(carBillObj.payTime), carBillObj.traceType, carBillObj.traceTime);
                    int count = 0;

                    if (!keyValueObj.value3.equals("")) {
                        if (!keyValueObj.value4.equals("")) {
                            count = Integer.parseInt(keyValueObj.value3) * 60 + Integer.parseInt(keyValueObj.value4);
                        } else {
                            count = Integer.parseInt(keyValueObj.value3) * 60;
                        }
                        // currentTime is padded so that index position exists and belongs to this
                        // row.
                        while (currentTime.size() <= position) currentTime.add(new KeyValueObj());
                        currentTime.get(position).count = count;
                        startTimer(position);
                    } else {
                        if (!keyValueObj.value4.equals("")) {
                            count = Integer.parseInt(keyValueObj.value4);
                            while (currentTime.size() <= position) currentTime.add(new KeyValueObj());
                            currentTime.get(position).count = count;
                            startTimer(position);
                        }
                    }
                    binding.price.setVisibility(View.GONE);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (carBillObj.paymentType == 2) {
                // Without a payTime, the default KeyValueObj goes to park, where any null or
                // non-numeric value reads as 0.
                KeyValueObj keyValueObj = new KeyValueObj();
                if (carBillObj.payTime != null && !carBillObj.payTime.equals("")) {
                    try {
                        keyValueObj = Constant.currentTime(0L, Long.valueOf(carBillObj.payTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                binding.pay.setVisibility(View.GONE);
                binding.payS.setVisibility(View.VISIBLE);
                binding.tvPay.setVisibility(View.VISIBLE);
                binding.historyRed.setVisibility(View.VISIBLE);
                park(binding.payS, keyValueObj);
            } else if (carBillObj.paymentType == 3) {
                binding.pay.setText("已支付");
            } else if (carBillObj.paymentType == 5) {
                binding.pay.setText("待结清");
                binding.tvPay.setVisibility(View.VISIBLE);
            }


            // 当前项
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            Date date = new Date();
            // Falls back to the current time when payTime is empty; payTime must not be null here.
            if (!data.get(position).payTime.equals(""))
                date = new Date(Long.parseLong(data.get(position).payTime));
            // 当前 position 的项是否是当天的第一项
            if (position == getFirstLetterPosition(position)) {
                Calendar yesday = new GregorianCalendar();

                yesday.setTime(date);//把当前项的时间赋给日历

                yesday.add(Calendar.DATE, -1);//设置为前一天

                // The title reads 昨天 when ProjectUtil.getDate() matches this row's day, otherwise
                // the day itself.
                if (ProjectUtil.getDate().equals(dateFormat.format(date))) {
                    binding.title.setText("昨天");
                } else {
                    ProjectUtil.getDate();
                    yesday.getTime();
                    // 赋值
                    binding.title.setText(dateFormat.format(date));
                }

                binding.title.setVisibility(View.VISIBLE);
            } else {
                // 隐藏
                binding.title.setVisibility(View.GONE);
            }


            // 当前项
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            // This second block always sets title text and visibility, so its accessInTime-based
            // result replaces the payTime-based one above.
            Date date1 = new Date();
            if (carBillObj.accessInTime != null && !carBillObj.accessInTime.equals("")) {
                // The entry time uses the full date-time format; the title below uses only the
                // day.
                date1 = new Date(Long.parseLong(data.get(position).accessInTime));
                binding.lastname.setText(String.format(Locale.CHINESE, "入场时间: %s", dateFormat1.format(date1)));
            }
            else
                binding.lastname.setText("入场时间: ");

            // 当前 position 的项是否是当天的第一项
            if (position == getFirstLetterPosition1(position)) {
                Calendar yesday = new GregorianCalendar();

                yesday.setTime(date1);//把当前项的时间赋给日历

                yesday.add(Calendar.DATE, -1);//设置为前一天

                if (ProjectUtil.getDate().equals(dateFormat.format(date1))) {
                    binding.title.setText("昨天");
                } else {
                    ProjectUtil.getDate();
                    yesday.getTime();
                    // 赋值
                    binding.title.setText(dateFormat.format(date1));
                }

                binding.title.setVisibility(View.VISIBLE);
            } else {
                // 隐藏
                binding.title.setVisibility(View.GONE);
            }

        }


    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int i);
    }


}

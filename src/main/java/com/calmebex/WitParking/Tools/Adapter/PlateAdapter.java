/*
 * Shows the user's cars as cards in a com.youth banner, each with its plate, a certification panel
 * and a live parking status. setState attaches a CarStateObj to the car with the matching plate
 * and redraws the banner. Every bind then runs setUp for the car's fixed parts and update for its
 * state. update first resets the holder, then sets the pay button, labels and elapsed-time text
 * from paymentType, and for state 1 starts a one-second countdown. That countdown runs on a
 * java.util.Timer whose ticks are posted to the UI thread of the holder's Activity; the current
 * task field lets stale ticks be ignored.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.ExamineInfoActivity;
import com.calmebex.WitParking.Activity.MyActivity.AuthenticationActivity.ManualAuditActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarStateObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.KeyValueObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MycarObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.AddCarDialogActivity;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.databinding.LayoutRetailoneCoverageBinding;
import com.youth.banner.adapter.BannerAdapter;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class PlateAdapter extends BannerAdapter<MycarObj, PlateAdapter.PlateHolder> {
    /**
     * Only the first car with a matching non-empty plate gets the state, followed by a full
     * redraw. A state that matches no car changes nothing and triggers no refresh.
     */
    public void setState(CarStateObj stateObj){
        for (MycarObj obj :this.mDatas){
            if (!obj.licensePlate.isEmpty() && obj.licensePlate.equals(stateObj.licensePlate) ){
                obj.carStateObj = stateObj;
                this.notifyDataSetChanged();
                break;
            }
        }
    }

    public PlateAdapter(List<MycarObj> datas) {
        super(datas);
    }

    @Override
    public PlateHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_retailone_coverage, parent, false);
        return new PlateHolder(view);
    }

    @Override
    public void onBindView(PlateHolder holder, MycarObj data, int position, int size) {
        // Both calls run on every bind, so a reused holder has its certification views, listeners
        // and status views all reset from this car.
        holder.setUp(data);
        holder.update(data.carStateObj);
    }

    public static class PlateHolder extends RecyclerView.ViewHolder {
        private TimerTask task;
        private Timer timer;
        /**
         * Remaining countdown in seconds, shared by update, the timer task and stopTimer.
         */
        private int currentTime = 0;
        LayoutRetailoneCoverageBinding binding;
        private final Context context;
        /**
         * The time view's original colours, captured once so update can undo the fixed colour the
         * countdown applies.
         */
        private final ColorStateList timeColors;

        public PlateHolder(View view) {
            super(view);
            binding = LayoutRetailoneCoverageBinding.bind(view);
            context = view.getContext();
            timeColors = binding.time.getTextColors();
        }

        public void setUp(MycarObj myCar){
            binding.rlCert.setVisibility(View.VISIBLE);
            // Status 0 shows llGo, 1 hides the whole rlCert area, 2 shows llIng and 3 shows llNo.
            // Any other value keeps rlCert visible and leaves the three entries as a previous bind
            // set them.
            if(myCar.certificationStatus == 0){
                binding.llGo.setVisibility(View.VISIBLE);
                binding.llIng.setVisibility(View.GONE);
                binding.llNo.setVisibility(View.GONE);
            }else if(myCar.certificationStatus == 1){
                binding.llGo.setVisibility(View.GONE);
                binding.llIng.setVisibility(View.GONE);
                binding.llNo.setVisibility(View.GONE);
                binding.rlCert.setVisibility(View.GONE);
            }else if(myCar.certificationStatus == 2){
                binding.llGo.setVisibility(View.GONE);
                binding.llIng.setVisibility(View.VISIBLE);
                binding.llNo.setVisibility(View.GONE);
            }else if(myCar.certificationStatus == 3){
                binding.llGo.setVisibility(View.GONE);
                binding.llIng.setVisibility(View.GONE);
                binding.llNo.setVisibility(View.VISIBLE);
            }

            binding.add.setOnClickListener(view -> {
                // 添加车牌
                    if (Utils.isFastClick()) {
                        Intent intent = new Intent(context, AddCarDialogActivity.class);
                        context.startActivity(intent);
                    }
            });
            binding.llGo.setOnClickListener(view -> {
                // 去认证
                    if (Utils.isFastClick()) {
                        // Plates whose first two characters contain 皖B go through the online
                        // verifyWanB call; all other plates open ManualAuditActivity with the
                        // plate. substring needs a plate of at least two characters.
                        if(myCar.licensePlate.substring(0, 2).contains("皖B")){
                            verifyWanB(myCar.licensePlate);
                        }else {
                            Intent intent = new Intent(context, ManualAuditActivity.class);
                            intent.putExtra("licensePlate", myCar.licensePlate);
                            context.startActivity(intent);
                        }
                    }
            });
            binding.llIng.setOnClickListener(view -> {
                // 查看
                    if (Utils.isFastClick()) {
                        // llIng and llNo open the same screen, keyed by the car's uuid.
                        Intent intent = new Intent(context, ExamineInfoActivity.class);
                        intent.putExtra("uuid", myCar.uuid);
                        context.startActivity(intent);
                    }
            });
            binding.llNo.setOnClickListener(view -> {
                // 查看
                    if (Utils.isFastClick()) {
                        Intent intent = new Intent(context, ExamineInfoActivity.class);
                        intent.putExtra("uuid", myCar.uuid);
                        context.startActivity(intent);
                    }
            });
            StringBuilder plt = new StringBuilder(myCar.licensePlate);
            // Inserts a dot after the first two characters, so 皖B12345 becomes 皖B•12345; this also
            // needs at least two characters.
            plt.insert(2, "•");
            binding.title.setText(plt);

            // tvNew is shown only for new-energy cars and hidden otherwise.
            if(myCar.newEnergy == 1){
                binding.tvNew.setVisibility(View.VISIBLE);
            } else {
                binding.tvNew.setVisibility(View.GONE);
            }

        }

        public void update(CarStateObj stateObj){
            // Stops any countdown left over from this holder's previous car and clears the
            // countdown colour and month tag, so a reused card starts clean.
            stopTimer();
            binding.time.setTextColor(timeColors);
            binding.month.setVisibility(View.GONE);
            if (stateObj != null){
                // The listener is attached for every non-null state; whether it can fire depends
                // on the setEnabled call in the branch below.
                binding.pay.setOnClickListener(view->{
                        if (Utils.isFastClick()) {
                            Intent intent = new Intent(context, H5Activity.class);
                            intent.putExtra("inUuid",stateObj.inUuid);
                            intent.putExtra("type","pay");
                            context.startActivity(intent);
                        }
                });

                KeyValueObj times = new KeyValueObj();
                if (stateObj.accessInTime != null ) {
                    try {
                        // Elapsed time since entry. If accessInTime is null or fails to parse,
                        // times stays a fresh KeyValueObj, and park counts any value it cannot
                        // parse as 0.
                        times = Constant.currentTime(0L, stateObj.accessInTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // 3	已支付 4	免费时长范围内 5	待结清 6	包月
                // 待支付
                if (stateObj.paymentType == 0) {
                    binding.pay.setBackgroundResource(R.drawable.green_btn);
                    binding.pay.setEnabled(true);
                    binding.state.setText("待支付");
                    binding.time.setVisibility(View.VISIBLE);
                    park(binding.time,times);
                } else if (stateObj.paymentType == 1) {
                    // 待出场
                    binding.pay.setEnabled(false);
                    binding.pay.setBackgroundResource(R.drawable.gray_btn);
                    binding.state.setText("待出场");
                    binding.time.setVisibility(View.GONE);
                    try {
                        if (stateObj.payTime != null) {
                            stopTimer();
                            // As used here, value3 holds minutes and value4 seconds. For example,
                            // "4" and "30" give 4*60+30 = 270 seconds. If both are empty, no timer
                            // starts and the time view stays hidden.
                            KeyValueObj values = Constant.daojishi(stateObj.payTime,stateObj.traceType,stateObj.traceTime);
                            if (!values.value3.equals("")) {
                                if (!values.value4.equals("")) {
                                    currentTime = Integer.parseInt(values.value3) * 60
                                            + Integer.parseInt(values.value4);
                                } else {
                                    currentTime = Integer.parseInt(values.value3) * 60;
                                }
                                startTimer();
                            } else {
                                if (!values.value4.equals("")) {
                                    currentTime = Integer.parseInt(values.value4);
                                    startTimer();
                                }
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else if (stateObj.paymentType == 2){
                    //2	离场已超时
                    if(stateObj.payTime != null){
                        try {
                            // For this state, elapsed time is measured from payTime rather than
                            // from entry.
                            times = Constant.currentTime(0L,stateObj.payTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    binding.pay.setEnabled(true);
                    binding.pay.setBackgroundResource(R.drawable.green_btn);
                    binding.state.setText("超时未出场");
                    binding.time.setVisibility(View.VISIBLE);
                    park(binding.time,times);
                }else if (stateObj.paymentType == 4){
                    binding.pay.setEnabled(false);
                    binding.pay.setBackgroundResource(R.drawable.gray_btn);
                    binding.state.setText("已入场");
                    binding.time.setVisibility(View.VISIBLE);
                    park(binding.time,times);
                }else if (stateObj.paymentType == 5){
                    binding.pay.setEnabled(true);
                    binding.pay.setBackgroundResource(R.drawable.green_btn);
                    binding.state.setText("待结清");
                    binding.time.setVisibility(View.VISIBLE);
                    park(binding.time,times);
                }else if (stateObj.paymentType == 6){
                    binding.pay.setEnabled(false);
                    binding.pay.setBackgroundResource(R.drawable.gray_btn);
                    // month is made visible only here, and update hides it for every other state.
                    binding.month.setVisibility(View.VISIBLE);
                    binding.state.setText("已入场");
                    binding.time.setVisibility(View.VISIBLE);
                    park(binding.time,times);
                } else {
                    // 未入场
                    binding.pay.setEnabled(false);
                    binding.pay.setBackgroundResource(R.drawable.gray_btn);
                    binding.state.setText("未入场");
                    binding.time.setVisibility(View.GONE);
                }
            }else {
                // 未入场
                binding.pay.setEnabled(false);
                binding.pay.setBackgroundResource(R.drawable.gray_btn);
                binding.state.setText("未入场");
                binding.time.setVisibility(View.GONE);
            }
        }

        /**
         * Requires network: it shows the loading dialog and hands the plate to MyBusiness, which
         * needs the holder's context to be an Activity. When offline, only a short message is
         * shown.
         */
        public void verifyWanB(String licensePlate){
            if (NetWork.isNetworkAvailable(context)) {
                RoundProcessDialog.showLoading(context);
                MyBusiness business = new MyBusiness((Activity) context);
                business.commitCertificationWanB(licensePlate);
            } else {
                ProjectUtil.showShort(context,"请检查网络后重试");
            }
        }

        /**
         * Example: values "0", "2" and "5" give "已停车 2 小时 5 分钟 ". Zero units are left out, so all
         * zeros leave just the prefix.
         */
        private void park(TextView time, KeyValueObj times){
            StringBuilder txt = new StringBuilder();
            txt.append("已停车 ");
            int days = parseInt(times.value1);
            int hours = parseInt(times.value2);
            int minutes = parseInt(times.value3);

            if (days > 0) {
                txt.append(format("%d 天 ", days));
            }
            if (hours > 0) {
                txt.append(format("%d 小时 ", hours));
            }
            if (minutes > 0) {
                txt.append(format("%d 分钟 ", minutes));
            }
            time.setText(txt.toString());
        }

        /**
         * Clamps to a non-negative int. Null, empty or non-numeric text, which Integer.parseInt
         * rejects with NumberFormatException, gives 0.
         */
        private int parseInt(String s) {
            int i;
            try {
                i = Integer.parseInt(s);
            } catch (NumberFormatException numberFormatException) {
                i = 0;
            }
            return Math.max(i, 0);
        }

        private String format(String s, Object... objects) {
            // A fixed locale keeps the %d output independent of the device's locale.
            return String.format(Locale.CHINESE, s, objects);
        }

        //开始制造定时器
        public void startTimer() {
            // 重新创建定时器
            initTimer();
            try{
                // The first tick comes after one second, then one every second on the Timer's own
                // thread. initTimer always supplies a new pair, because a cancelled Timer or an
                // already scheduled TimerTask cannot be scheduled again.
                timer.schedule(task, 1000, 1000);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                initTimer();
                //and here you register a new task
                timer.schedule(task, 1000, 1000);
            }
        }
        private void initTimer(){
            // Replacing task invalidates ticks from any earlier task, through the identity check
            // in DepartureTask.
            task = new DepartureTask();
            timer = new Timer();
        }

        /**
         * Each tick is posted to the UI thread through a cast of the holder's context, so that
         * context must be an Activity.
         */
        class DepartureTask extends TimerTask {
            @Override
            public void run() {
                ((Activity) context).runOnUiThread(() -> {
                    // A tick posted before the countdown was stopped or replaced does nothing.
                    if (task != DepartureTask.this) {
                        return;
                    }
                    // Example: with 125 seconds left, this tick makes it 124, shown as 2分4秒
                    // (124/60 = 2, 124-120 = 4). At 60 or less, only seconds are shown.
                    currentTime--;
                    if(currentTime > 60){
                        DecimalFormat df = new DecimalFormat("0");
                        int minutes = Integer.parseInt(df.format(currentTime/60));
                        binding.time.setText(String.format(Locale.SIMPLIFIED_CHINESE, "出场倒计时: %d分%d秒", minutes, currentTime-60*(minutes)));
                    }else {
                        binding.time.setText(String.format(Locale.SIMPLIFIED_CHINESE, "出场倒计时: %d秒", currentTime));
                    }
                    // Fixed countdown colour; update restores timeColors on the next bind.
                    binding.time.setTextColor(Color.parseColor("#EB5757"));
                    binding.time.setVisibility(View.VISIBLE);
                    // When the count reaches zero, the view hides and the timer is cancelled.
                    if(currentTime <= 0){
                        binding.time.setVisibility(View.GONE);
                        stopTimer();
                    }
                });
            }
        }

        //暂停定时器
        public void stopTimer() {
            if (timer != null) {
                timer.cancel();
                // Nulling task makes ticks already posted fail the identity check. The cancelled
                // timer is kept, but startTimer always replaces it.
                task = null;
            }
            // Reset even when no timer existed, so the next countdown starts from the value update
            // computes.
            currentTime = 0;
        }


    }

}

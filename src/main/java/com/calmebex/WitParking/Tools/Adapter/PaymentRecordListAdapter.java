/*
 * Binds a list of CarBillObj records into payment_record_item rows for a RecyclerView, in one of
 * two modes chosen by source. In mode 0 a row shows a finished bill: exit time, amount and a
 * payment-state label. In any other mode it shows a car still parked: entry time, with price and
 * state hidden. Each holder reads its record directly from the adapter's data list. A date header
 * appears only on the first row in the list that falls on its calendar day, found by a linear
 * scan, so grouping relies on rows of one day being adjacent.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.BussinessLayer.BussinessObject.CarBillObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class PaymentRecordListAdapter extends RecyclerView.Adapter<PaymentRecordListAdapter.RecyclerViewViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * The constructor stores the caller's list reference as is, so later changes to it show only
     * after the caller notifies the adapter.
     */
    private final ArrayList<CarBillObj> data;
    private final Context mContext;
    /**
     * Public and mutable, so the mode can be switched after construction; bind tests only source
     * == 0, and every other value takes the in-progress branch.
     */
    public Integer source = 0; // 0 账单, 1 进场中

    public PaymentRecordListAdapter(Context context, ArrayList<CarBillObj> data, Integer source) {
        this.data = data;
        this.source = source;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewViewHolder(mInflater.inflate(R.layout.payment_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewViewHolder holder, int position) {
        // The holder passes itself in, but bind ignores that argument and works on its own fields.
        holder.bind(holder,position);
    }
    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView hands a
        // recycled holder back only to the same position.
        return position;
    }

    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView name;
        private ImageView iv;
        private TextView tv_licensePlate;
        private TextView lastname;
        private TextView price;
        private TextView pay;
        private TextView tv_pay;

        public RecyclerViewViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            name = view.findViewById(R.id.name);
            iv = view.findViewById(R.id.iv);
            tv_licensePlate = view.findViewById(R.id.tv_licensePlate);
            lastname = view.findViewById(R.id.lastname);
            price = view.findViewById(R.id.price);
            pay = view.findViewById(R.id.pay);
            tv_pay = view.findViewById(R.id.tv_pay);


        }

        /**
         * Fills one row; the source branch decides which timestamp drives both the time line and
         * the date header, and which views are shown.
         */
        public void bind(RecyclerViewViewHolder holder, int position){
            CarBillObj obj = data.get(position);
            name.setText(obj.parkingName);
            tv_licensePlate.setText(obj.licensePlate);
            if(source == 0){
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat rulsTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // payTime holds epoch milliseconds as a string and must be numeric here, because
                // bill mode always builds its header date from it.
                Date date = new Date(Long.valueOf(data.get(position).payTime));
                // A null or empty accessOutTime leaves only the label, with no time after it.
                if(data.get(position).accessOutTime != null && !data.get(position).accessOutTime.equals("")){
                    Date date1 = new Date(Long.valueOf(data.get(position).accessOutTime));
                    lastname.setText("出场时间: "+rulsTime.format(date1));

                }else {
                    lastname.setText("出场时间: ");
                }
                DecimalFormat df = new DecimalFormat("0.00");
                String str = df.format(obj.payAmount);
                // Example: a payAmount that prints as 12.5 contains a dot and shows as ¥12.50,
                // while one that prints as 12 is shown unformatted as ¥12.
                if((obj.payAmount+"").indexOf(".") != -1){
                    price.setText("¥"+str);
                }else {
                    price.setText("¥"+obj.payAmount);
                }
                // tv_pay belongs to the in-progress mode and is hidden for bills.
                tv_pay.setVisibility(View.GONE);

                // Codes outside 0 to 6 leave the pay label's text untouched.
                if(obj.paymentType == 0){
                    pay.setText("待支付");
                }else if(obj.paymentType == 1){
                    pay.setText("待出场");
                }else if(obj.paymentType == 2){
                    pay.setText("离场已超时");
                }else if(obj.paymentType == 3){
                    pay.setText("已支付");
                }else if(obj.paymentType == 4){
                    pay.setText("免费时长范围内");
                }else if(obj.paymentType == 5){
                    pay.setText("待结清");
                }else if(obj.paymentType == 6){
                    pay.setText("包月");
                }

                // 当前位置
                int currentPosition = position;
                // 同一日期的第一条记录才显示日期标题
                if (currentPosition == getFirstLetterPosition(currentPosition)) {
                    Calendar contobj = new GregorianCalendar();
                    contobj.setTime(date);
                    contobj.add(Calendar.DATE, -1); //把日期往前减一天
                    if(ProjectUtil.getDate().equals(formatter.format(date))){
                        title.setText("昨天");
                    }else if(ProjectUtil.getDate().equals(contobj.getTime())){
                        title.setText("今天");
                    } else {
                        title.setText(formatter.format(date));
                    }
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }
            }else {

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat rulsTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Defaults to now, but a row without accessInTime makes getFirstLetterPosition1
                // return -1, so this default never reaches the header.
                Date date = new Date();
                if(data.get(position).accessInTime != null && !data.get(position).accessInTime.equals("")){
                    date = new Date(Long.valueOf(data.get(position).accessInTime));
                    lastname.setText("入场时间: "+rulsTime.format(date));

                }else {
                    lastname.setText("入场时间: ");
                }
                // This mode is the reverse of the bill branch: price and state are hidden and
                // tv_pay is shown.
                price.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                tv_pay.setVisibility(View.VISIBLE);

                // 当前位置
                int currentPosition = position;
                // 同一日期的第一条记录才显示日期标题
                if (currentPosition == getFirstLetterPosition1(currentPosition)) {
                    Calendar contobj = new GregorianCalendar();
                    contobj.setTime(date);
                    contobj.add(Calendar.DATE, -1); //把日期往前减一天
                    if(ProjectUtil.getDate().equals(formatter.format(date))){
                        title.setText("昨天");
                    }else if(ProjectUtil.getDate().equals(contobj.getTime())){
                        title.setText("今天");
                    } else {
                        title.setText(formatter.format(date));
                    }
                    title.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }

            }


        }
    }

    /**
     * Returns the index of the first record whose payTime formats to the same yyyy-MM-dd day as
     * this row, or -1 when this row's payTime is empty, which hides its header. Every earlier
     * record's payTime is parsed as a number during the scan. The scan runs on every bind and is
     * linear in list size.
     */
    private int getFirstLetterPosition(int position) {
        if (!data.get(position).payTime.equals("")) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String text = formatter.format(new Date(Long.valueOf(data.get(position).payTime)));
            int n = data.size();
            for (int i = 0; i < n; i++) {
                if (text.equals(formatter.format(new Date(Long.valueOf(data.get(i).payTime))))){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Runs the same search keyed on accessInTime. Records with a null or empty time are skipped
     * instead of parsed, and a row that has none itself gets -1.
     */
    private int getFirstLetterPosition1(int position) {
        if (data.get(position).accessInTime != null && !data.get(position).accessInTime.equals("")) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String text = formatter.format(new Date(Long.valueOf(data.get(position).accessInTime)));
            int n = data.size();
            for (int i = 0; i < n; i++) {
                String t = data.get(i).accessInTime;
                if (t != null && !t.equals("") && text.equals(formatter.format(new Date(Long.valueOf(t))))){
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Callback shape for row clicks, carrying the clicked view and its adapter position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}

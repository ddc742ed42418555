/*
 * Lists charging rate periods in a RecyclerView. Each row shows the period's time span, the
 * combined price per unit, the split into electricity fee and service fee, and a marker for peak
 * periods. Rows are created in onCreateViewHolder and filled by the holder's bind method, which
 * reads the shared data list by position.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.BussinessLayer.BussinessObject.RateListObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ChargeInfoListAdapter extends RecyclerView.Adapter<ChargeInfoListAdapter.RecyclerViewViewHolder> {

    private final Context mContext;
    private final ArrayList<RateListObj> data;
    private final LayoutInflater mInflater;

    public ChargeInfoListAdapter(Context context, ArrayList<RateListObj> data) {
        this.data = data;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewViewHolder(mInflater.inflate(R.layout.charginginfolist_item, parent, false));
    }

    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private TextView time, du, is, explain;
        private View view;

        public RecyclerViewViewHolder(View view) {
            super(view);
            time = view.findViewById(R.id.time);
            du = view.findViewById(R.id.du);
            is = view.findViewById(R.id.is);
            explain = view.findViewById(R.id.explain);
            this.view = view.findViewById(R.id.view);

        }

        public void bind(RecyclerViewViewHolder holder, int position) {
            RateListObj rateListObj = data.get(position);

            // Only the last row hides its divider view.
            if (position == data.size() - 1) {//设置底部不显示横线
                view.setVisibility(View.GONE);
            }

            //高峰时段判断
            if (ProjectUtil.twoTime(Integer.valueOf(rateListObj.startTime.substring(0, 2)), Integer.valueOf(rateListObj.endTime.replace(":", "").substring(0, 2)), Integer.valueOf(rateListObj.startTime.substring(3, 5)), Integer.valueOf(rateListObj.endTime.substring(3, 5)))) {
                // Start and end times are read as "HH:mm", so "08:30" gives hour 8 and minute 30.
                // twoTime receives start hour, end hour, start minute and end minute in that
                // order, and a true result reveals the peak marker.
                is.setVisibility(View.VISIBLE);
            }

            //保留两位小数
            DecimalFormat df = new DecimalFormat("0.00");
            // Price and service fee are added as doubles and shown with two decimals, so 0.8 and
            // 0.4 give "1.20".
            String dprice = df.format(rateListObj.price.doubleValue() + rateListObj.serviceFee.doubleValue());//返回的是String类型的

            time.setText(rateListObj.startTime + " - " + rateListObj.endTime);
            du.setText("¥ " + dprice + "/" + "度");
            // The breakdown prints each fee in its own string form, without rounding.
            explain.setText("电费  ¥" + rateListObj.price + " + 服务费  ¥" + rateListObj.serviceFee);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewViewHolder holder, int position) {
        holder.bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position. The visibility changes made in bind, which are never reset,
     * therefore stay correct for each row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Click callback that receives the row view and its position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}

/*
 * Lists a station's charging guns in a RecyclerView. Each row shows the gun's name and code, an
 * icon for its status, a fast or slow label for its pile type, and a line that combines pile name
 * and power. Holders look up their views once, and bind reads the shared data list by position.
 * Every position is its own view type, so visibility changes made for one row are not carried to
 * another.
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

import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargeGunMobileListObj;
import com.calmebex.WitParking.R;

import java.util.ArrayList;

public class ChargingGunInfoListAdapter extends RecyclerView.Adapter<ChargingGunInfoListAdapter.RecyclerViewViewHolder> {

    private final Context mContext;
    private final ArrayList<ChargeGunMobileListObj> data;
    private final LayoutInflater mInflater;

    public ChargingGunInfoListAdapter(Context context, ArrayList<ChargeGunMobileListObj> data) {
        this.data = data;
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewViewHolder(mInflater.inflate(R.layout.chargingguninfolist_item, parent, false));
    }

    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private TextView name, slow, fast, address;
        private ImageView iv;
        private View view;

        public RecyclerViewViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            slow = view.findViewById(R.id.slow);
            fast = view.findViewById(R.id.fast);
            address = view.findViewById(R.id.address);
            iv = view.findViewById(R.id.iv);
            this.view = view.findViewById(R.id.view);

        }

        public void bind(RecyclerViewViewHolder holder, int position) {
            ChargeGunMobileListObj chargeGunMobileListObj = data.get(position);
            // Only the last row hides its divider.
            if (position == data.size() - 1) {//设置底部不显示横线
                view.setVisibility(View.GONE);
            }

            // Status 2 shows the free icon, 1 the occupied icon and 0 the offline icon; any other
            // value leaves the icon background as laid out.
            if (chargeGunMobileListObj.chargeGunStatus == 2) {
                iv.setBackgroundResource(R.drawable.free);
            } else if (chargeGunMobileListObj.chargeGunStatus == 1) {
                iv.setBackgroundResource(R.drawable.occupy);
            } else if (chargeGunMobileListObj.chargeGunStatus == 0) {
                iv.setBackgroundResource(R.drawable.off_line);
            }

            // Pile type 2 reveals the slow label and 1 reveals the fast label; other values change
            // neither label.
            if (chargeGunMobileListObj.pileType == 2) {
                slow.setVisibility(View.VISIBLE);
            } else if (chargeGunMobileListObj.pileType == 1) {
                fast.setVisibility(View.VISIBLE);
            }

            // The gun name and code are joined with a single space.
            name.setText(chargeGunMobileListObj.chargeGunName + " " + chargeGunMobileListObj.chargeGunCode);

            // Empty strings count as missing. With both empty the line is blank; with only power
            // it reads, for example, "60kW"; with only the pile name it shows the name; with both
            // it reads "Pile A  |  60kW".
            if(chargeGunMobileListObj.chargePileName.equals("") && chargeGunMobileListObj.power.equals("")){
                address.setText("");
            }else if(chargeGunMobileListObj.chargePileName.equals("") && !chargeGunMobileListObj.power.equals("")){
                address.setText(chargeGunMobileListObj.power + "kW");
            }else if(!chargeGunMobileListObj.chargePileName.equals("") && chargeGunMobileListObj.power.equals("")){
                address.setText(chargeGunMobileListObj.chargePileName);
            }else {
                address.setText(chargeGunMobileListObj.chargePileName + "  |  " + chargeGunMobileListObj.power + "kW");
            }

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

    @Override
    public int getItemViewType(int position) {
        // Each position gets a unique view type, so a holder, along with the visibility set on it
        // in bind, is reused only for the row it was first bound to.
        return position;
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * Click callback that receives the row view and its position.
         */
        void onItemClick(View view, int position);
    }

}

/*
 * Shows charging-station entries in a RecyclerView, one row per ChargingObj from the list handed
 * to the constructor. The holder's bind fills in the name, address and pile labels, then attaches
 * three click listeners that look the entry up again by its bound position. One listener opens
 * navigation to the entry's coordinates, one opens H5Activity with the entry, and one deletes the
 * favorite on the server and removes it from the local list. The list is kept by reference, so
 * removals here also change the caller's list, and the context must be an Activity because every
 * listener casts it.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;

import java.util.ArrayList;

public class ChargingListAdapter extends RecyclerView.Adapter<ChargingListAdapter.RecyclerViewViewHolder>{
    private final LayoutInflater mInflater;
    /**
     * The same list object the caller passed in; FavoriteClickListener removes entries from it in
     * place.
     */
    private final ArrayList<ChargingObj> data;
    /**
     * Must be an Activity: the click listeners cast it to start pages and to check login.
     */
    private final Context mContext;

    public ChargingListAdapter(Context context, ArrayList<ChargingObj> data) {
        this.data = data;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public  ChargingListAdapter.RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=mInflater.inflate(R.layout.charginglistt_item,parent,false);
        return new ChargingListAdapter.RecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChargingListAdapter.RecyclerViewViewHolder holder, int position) {

        holder.bind(holder,position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder{
        private final TextView title;
        private final TextView address;
        private final TextView fast;
        private final TextView slow;
        private final RelativeLayout rl_check;
        private final TextView all;
        private final ImageView heart;
        private final RelativeLayout rl;
        private final ImageView nav;

        @SuppressLint("CutPasteId")
        public RecyclerViewViewHolder(View itemView){
            super(itemView);
            title = itemView.findViewById(R.id.title);
            address = itemView.findViewById(R.id.address);
            fast = itemView.findViewById(R.id.fast);
            slow = itemView.findViewById(R.id.slow);
            rl_check = itemView.findViewById(R.id.rl_check);
            all = itemView.findViewById(R.id.all);
            heart = itemView.findViewById(R.id.heart);
            rl = itemView.findViewById(R.id.rl);
            nav = itemView.findViewById(R.id.nav);
        }
        @SuppressLint("SetTextI18n")
        public void bind(ChargingListAdapter.RecyclerViewViewHolder holder, final int position) {
            final ChargingObj obj = data.get(position);
            // The labels and the counts box are cleared first so a rebound holder keeps nothing
            // from an earlier entry; the branches below turn on only what applies.
            rl_check.setVisibility(View.INVISIBLE);
            fast.setText("");
            slow.setText("");
            all.setText("");
            // For dataSource 1 the counts read remaining/total. For example, pleasantQuantity 4
            // with pleasantRemainingQuantity 2 gives the fast label 快充2/4. A type whose total is 0
            // leaves its label empty.
            if (obj.dataSource == 1) {
                title.setText(obj.name);
                if (obj.pleasantQuantity > 0) {
                    fast.setText("快充" + obj.pleasantRemainingQuantity + "/" + obj.pleasantQuantity);
                    fast.setVisibility(View.VISIBLE);
                    rl_check.setVisibility(View.VISIBLE);
                }
                if (obj.slowChargeQuantity > 0) {
                    slow.setText("慢充" + obj.slowChargeRemainingQuantity + "/" + obj.slowChargeQuantity);
                    slow.setVisibility(View.VISIBLE);
                    rl_check.setVisibility(View.VISIBLE);
                }
            } else {
                // For any other source only the total charging spaces are shown with counts. The
                // fast or slow label appears without numbers when isPleasant or isSlowCharge is 0.
                title.setText(obj.name);
                all.setText("总充电车位: " + obj.chargeSpaceNum);
                all.setVisibility(View.VISIBLE);
                rl_check.setVisibility(View.VISIBLE);
                if (obj.isPleasant == 0) {
                    fast.setText("快充");
                    fast.setVisibility(View.VISIBLE);
                    rl_check.setVisibility(View.VISIBLE);
                }
                if (obj.isSlowCharge == 0) {
                    slow.setText("慢充");
                    slow.setVisibility(View.VISIBLE);
                    rl_check.setVisibility(View.VISIBLE);
                }
            }
            address.setText(obj.address);
            // Listeners are created again on every bind and capture the bound position, not the
            // entry itself.
            heart.setOnClickListener(new  FavoriteClickListener(position, heart));
            rl.setOnClickListener(new  ItemClickListener(position));
            nav.setOnClickListener(new  NavClickListener(position));
}

        private class NavClickListener implements View.OnClickListener {
            int position;
            public NavClickListener(int pos) {
                this.position = pos;
            }

            @Override
            public void onClick(View view) {
                // The click goes on only when Utils.isFastClick() returns true; otherwise it is
                // dropped.
                if (!Utils.isFastClick()) return;
                ChargingObj chargingObj = data.get(position);
                // Coordinates are stored as strings. If either is empty, no navigation starts;
                // otherwise both are parsed as doubles and passed as the destination together with
                // the address.
                if (TextUtils.isEmpty(chargingObj.latitude) || TextUtils.isEmpty(chargingObj.longitude)) return;
                //跳转导航
                AMapUtil.navigation(mContext, 0.0,0.0,"", Double.parseDouble(chargingObj.latitude), Double.parseDouble(chargingObj.longitude), chargingObj.address);
            }
        }
        private class ItemClickListener implements View.OnClickListener {
            int position;
            public ItemClickListener(int pos) {
                this.position = pos;
        }
            @Override
            public void onClick(View view) {
                // Clicks from a view with the heart id are left to the favorite listener.
                if (view.getId() == R.id.heart) return;
                if (!Utils.isFastClick()) return;
                ChargingObj chargingObj = data.get(position);
                //跳往H5
                Intent intent = new Intent(mContext,H5Activity.class);
                // The whole entry is sent to H5Activity under the key ChargingObj, with type 充电桩,
                // and any result comes back to the hosting Activity under request code 1.
                intent.putExtra("ChargingObj",chargingObj);
                intent.putExtra("type","充电桩");
                ((Activity)mContext).startActivityForResult(intent,1);
            }
        }


        private class FavoriteClickListener implements View.OnClickListener {
            int position;
            ImageView heart;
            public FavoriteClickListener(int pos, ImageView favoriteId) {
                this.position = pos;
                this.heart = favoriteId;
            }

            @Override
            public void onClick(View view) {
                if (!Utils.isFastClick()) return;
                //判断是否登录
                if(ProjectUtil.needLogin((Activity) mContext)){
                    ProjectUtil.login((Activity) mContext);
                }else{
                    ChargingObj chargingObj = data.get(position);
                    // With a network, the loading dialog is shown and the delete request is issued
                    // by uuid. The entry is then taken out of data as soon as that call returns,
                    // and notifyDataSetChanged rebinds the rows, which gives them new listeners
                    // holding the new positions. Without a network only a toast is shown.
                    if(NetWork.isNetworkAvailable(mContext)){
                        RoundProcessDialog.showLoading(mContext);
                        MyBusiness business = new MyBusiness((Activity) mContext);
                        business.deleteAccountCollectChgNodeDetail(chargingObj.uuid);
                        data.remove(chargingObj);
                        notifyDataSetChanged();
                    }else ProjectUtil.showShort(mContext,"请检查网络后重试");
                }
            }
        }
    }
}

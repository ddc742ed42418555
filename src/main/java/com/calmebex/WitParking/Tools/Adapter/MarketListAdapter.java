/*
 * Shows merchant entries from a list of MarketObj, each row holding a name, an address and a
 * horizontal strip of tags drawn by MarkeyAdapter. isDownLine decides how a row behaves. Offline
 * entries are dimmed and offer only an unfavorite action, which deletes them on the server and
 * from the shared list. Online entries open navigation or an H5Activity page instead. Listeners
 * capture the bound position and read data again on click, and the context is cast to Activity for
 * login checks and for launching pages.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.MarketObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;

import java.util.ArrayList;

public class MarketListAdapter extends RecyclerView.Adapter<MarketListAdapter.RecyclerViewViewHolder>{
    private final LayoutInflater mInflater;
    private final ArrayList<MarketObj> data;
    /**
     * Must be an Activity; the click handlers cast it.
     */
    private final Context mContext;

    public MarketListAdapter(Context context, ArrayList<MarketObj> data) {
        this.data = data;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public MarketListAdapter.RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =mInflater.inflate(R.layout.marketlist_item,parent,false);
        return new RecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MarketListAdapter.RecyclerViewViewHolder holder, int position) {

        holder.bind(holder,position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Each position gets its own view type, so a holder and its nested tag list are only reused
     * for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder{
        private final TextView title;
        private final TextView address;
        private final ImageView nav;
        private final RecyclerView land;
        private final TextView  unfavorite_id;
        private final RelativeLayout rl;
        private final ImageView soldout_id;

        public RecyclerViewViewHolder(View itemView){
            super(itemView);
            rl=itemView.findViewById(R.id.rl);
            title = itemView.findViewById(R.id.title2);
            address = itemView.findViewById(R.id.address);
            nav = itemView.findViewById(R.id.nav);
            land = itemView.findViewById(R.id.land);
            unfavorite_id = itemView.findViewById(R.id.unfavorite_id);
            soldout_id = itemView.findViewById(R.id.soldout_id);
            // Each row owns a nested horizontal RecyclerView. It gets its layout manager once
            // here, so bind only has to set an adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            land.setLayoutManager(layoutManager);


        }
        @SuppressLint("ResourceType")
        public void bind(RecyclerViewViewHolder holder, final int position) {
            final MarketObj item = data.get(position);
            holder.title.setText(item.name);
            holder.address.setText(item.address);
            // A tag adapter is set only when merchantTagList has entries; with an empty list no
            // adapter is set.
            if(data.get(position).merchantTagList.size()!=0){
                land.setAdapter(new MarkeyAdapter(data.get(position).merchantTagList,mContext));
            }

            // isDownLine 1 marks an offline entry and values of 0 or below mark an online one. Any
            // value above 1 matches neither branch, so no listener or visibility is set for it.
            if (item.isDownLine == 1) {
                //已下线
                soldout_id.setVisibility(View.VISIBLE);
                unfavorite_id.setVisibility(View.VISIBLE);
                // A background alpha of 80 out of 255 dims the offline row.
                rl.getBackground().setAlpha(80);
                unfavorite_id.setOnClickListener(view -> {
                    // This follows the same steps as removing a charging favorite. First comes the
                    // login check; then, with a network, the delete request by uuid, the local
                    // removal and a full redraw; without one, a toast.
                    if(Utils.isFastClick()){
                        //判断是否登录
                        if(ProjectUtil.needLogin((Activity) mContext)){
                            ProjectUtil.login((Activity) mContext);
                        }else{
                            MarketObj marketObj = data.get(position);
                            if(NetWork.isNetworkAvailable(mContext)){
                                RoundProcessDialog.showLoading(mContext);
                                MyBusiness business = new MyBusiness((Activity) mContext);
                                business.deletemarket(marketObj.uuid);
                                data.remove(marketObj);
                                notifyDataSetChanged();
                            }else ProjectUtil.showShort(mContext,"请检查网络后重试");
                        }
                    }
                });
            } else if (item.isDownLine <= 0) {
                //上线
                soldout_id.setVisibility(View.GONE);
                unfavorite_id.setVisibility(View.GONE);
                // Only online rows get the item and navigation listeners; offline rows set none
                // here.
                rl.setOnClickListener(new MarketListAdapter.RecyclerViewViewHolder.ItemClickListener(position));
                nav.setOnClickListener(new MarketListAdapter.RecyclerViewViewHolder.NavClickListener(position));
            }
        }
        private class NavClickListener implements View.OnClickListener {
            int position;
            public NavClickListener(int pos) {
                this.position = pos;
            }

            @Override
            public void onClick(View view) {
                if (!Utils.isFastClick()) return;
                // lat and lng are parsed as doubles and passed as the destination together with
                // the address.
                MarketObj marketObj = data.get(position);
                //跳转导航
                AMapUtil.navigation(mContext, 0.0,0.0,"", Double.parseDouble(marketObj.lat), Double.parseDouble(marketObj.lng), marketObj.address);
            }
        }
        private class ItemClickListener implements View.OnClickListener {
            int position;
            public ItemClickListener(int pos) {
                this.position = pos;
            }

            @Override
            public void onClick(View view) {
                // Clicks from the unfavorite view are ignored here.
                if (view.getId() == R.id.unfavorite_id) return;
                if (!Utils.isFastClick()) return;
                MarketObj marketObj = data.get(position);
                //跳往H5
                Intent intent = new Intent(mContext,H5Activity.class);
                // The page gets individual fields rather than the whole object, tagged with type
                // 后车市场, and its result returns to the hosting Activity under request code 1.
                intent.putExtra("address", marketObj.address);
                intent.putExtra("lat", marketObj.lat);
                intent.putExtra("lng", marketObj.lng);
                intent.putExtra("distance", marketObj.distance);
                intent.putExtra("uuid", marketObj.uuid);
                intent.putExtra("type", "后车市场");
                ((Activity) mContext).startActivityForResult(intent, 1);
            }
        }

    }
}

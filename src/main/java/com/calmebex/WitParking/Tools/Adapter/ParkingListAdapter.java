/*
 * Binds a list of NearParkObj parks into charginglist_item rows showing name, address, a
 * remaining-space badge, a floor label and monthly and appointment tags. Each bind attaches three
 * listeners that capture the row position: the nav icon starts navigation to the park, the row
 * opens H5Activity with the park, and the heart sends a request to remove the park from the user's
 * collection and then drops it from the list. Clicks act only when Utils.isFastClick() returns
 * true.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.NearParkObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;

import java.util.ArrayList;

public class ParkingListAdapter extends RecyclerView.Adapter<ParkingListAdapter.RecyclerViewViewHolder> {
    private final ArrayList<NearParkObj> data;
    private final LayoutInflater mInflater;
    private final Context mContext;

    public ParkingListAdapter(Context context, ArrayList<NearParkObj> data) {
        this.data = data;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ParkingListAdapter.RecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ParkingListAdapter.RecyclerViewViewHolder(mInflater.inflate(R.layout.charginglist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ParkingListAdapter.RecyclerViewViewHolder holder, final int position) {
        holder.bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a row's views are only reused for that same
        // position.
        return position;
    }


    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private final TextView surplus, title, address, month, land, yuyue;
        private final ImageView heart, nav;
        private final RelativeLayout rl;


        public RecyclerViewViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            address = itemView.findViewById(R.id.address);
            heart = itemView.findViewById(R.id.heart);
            surplus = itemView.findViewById(R.id.surplus);
            month = itemView.findViewById(R.id.month);
            land = itemView.findViewById(R.id.land);
            rl = itemView.findViewById(R.id.rl);
            nav = itemView.findViewById(R.id.nav);
            yuyue = itemView.findViewById(R.id.yuyue);


        }

        public void bind(RecyclerViewViewHolder holder, int position) {
            NearParkObj obj = data.get(position);
            title.setText(obj.parkName);
            address.setText(obj.address);
            // A nonzero dataSource shows the numeric remaining count: above 5 it keeps the
            // layout's style, 1 to 5 uses a warning style, and 0 or less shows the full label.
            if (obj.dataSource != 0) {
                if (obj.parkRemainNum > 5) {
                    surplus.setText("余位" + ":" + obj.parkRemainNum);
                } else {
                    if (obj.parkRemainNum > 0) {
                        surplus.setText("余位" + ":" + obj.parkRemainNum);
                        surplus.setTextColor(Color.parseColor("#F2994A"));
                        surplus.setBackgroundResource(R.drawable.org_fff5eb);

                    } else {
                        surplus.setText("余位" + ":已满");
                        surplus.setTextColor(Color.parseColor("#EB5757"));
                        surplus.setBackgroundResource(R.drawable.red_ffecec);
                    }
                }
            } else {
                // With dataSource 0, setTideRuleFlag 0 picks one of two status labels from
                // placeSpaceStatus (0 or any other value); any other flag shows the total space
                // count instead.
                if (obj.setTideRuleFlag == 0) {
                    if (obj.placeSpaceStatus == 0) {
                        surplus.setText("余位: 充足");
                        surplus.setTextColor(Color.parseColor("#43BB79"));
                        surplus.setBackgroundResource(R.drawable.org_f0fcf3);
                    } else {
                        surplus.setText("余位: 紧张");
                        surplus.setTextColor(Color.parseColor("#F2994A"));
                        surplus.setBackgroundResource(R.drawable.org_fff5eb);
                    }
                } else {
                    surplus.setText("总车位：" + obj.parkTotalNum);
                    surplus.setTextColor(Color.parseColor("#898E91"));
                    surplus.setBackgroundResource(R.drawable.org_efefef);
                }
            }
            surplus.setVisibility(View.VISIBLE);
            // More than one floor entry shows both labels; a single "0" or "1" maps to one label
            // each; any other single value, an empty array or null hides the view.
            if (obj.floorInfoList != null) {
                if (obj.floorInfoList.length > 0) {
                    land.setVisibility(View.VISIBLE);
                    if (obj.floorInfoList.length > 1) {
                        land.setText("地面 | 地下");
                    } else {
                        if (obj.floorInfoList[0].equals("0")) {
                            land.setText("地面");
                        } else if (obj.floorInfoList[0].equals("1")) {
                            land.setText("地下");
                        } else {
                            land.setVisibility(View.GONE);
                        }
                    }

                } else {
                    land.setVisibility(View.GONE);
                }
            } else {
                land.setVisibility(View.GONE);
            }
            // Only 0 and 1 are handled; any other value leaves the visibility from the layout.
            if (obj.allowMonthlySubscription == 0) {
                month.setVisibility(View.VISIBLE);
            } else if (obj.allowMonthlySubscription == 1) {
                month.setVisibility(View.GONE);
            }
            if (obj.allowAppointment == 0) {
                yuyue.setVisibility(View.VISIBLE);
            } else if (obj.allowAppointment == 1) {
                yuyue.setVisibility(View.GONE);
            }
            // New listeners on every bind, each holding the position it was bound with.
            heart.setOnClickListener(new HeartClickListener(position));
            rl.setOnClickListener(new RowClickListener(position));
            nav.setOnClickListener(new NavClickListener(position));


        }


        private class NavClickListener implements View.OnClickListener {
            int position;

            public NavClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    NearParkObj nearObj = data.get(position);
                    // Only the destination is given; latitude and longitude are parsed from
                    // strings, and a non-numeric value throws NumberFormatException.
                    AMapUtil.navigation(mContext, 0.0, 0.0, "", Double.parseDouble(nearObj.latitude), Double.parseDouble(nearObj.longitude), nearObj.address);
                }
            }

        }

        private class RowClickListener implements View.OnClickListener {
            int position;

            public RowClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // Ignores clicks whose view is the heart icon.
                if (v.getId() == R.id.heart)
                    return;
                if (Utils.isFastClick()) {
                    NearParkObj nearObj = data.get(position);
                    // The park object is sent as an extra and H5Activity is started with request
                    // code 1.
                    Intent intent = new Intent(mContext, H5Activity.class);
                    intent.putExtra("NearParkObj", nearObj);
                    intent.putExtra("address", nearObj.address);
                    intent.putExtra("type", "停车场");
                    ((Activity) mContext).startActivityForResult(intent, 1);
                }
            }

        }

        private class HeartClickListener implements View.OnClickListener {
            int position;

            public HeartClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    // A user who must log in is sent to login and nothing is removed.
                    if (ProjectUtil.needLogin((Activity) mContext)) {
                        ProjectUtil.login((Activity) mContext);
                        return;
                    }
                    NearParkObj nearObj = data.get(position);
                    // Without a network a short message is shown and the row stays.
                    if (NetWork.isNetworkAvailable(mContext)) {
                        RoundProcessDialog.showLoading(mContext);
                        new MyBusiness((Activity) mContext).deleteAccountParkCollect(nearObj.uuid);
                    } else {
                        ProjectUtil.showShort(mContext, "请检查网络后重试");
                        return;
                    }
                    // The row is removed locally right away once the delete request is sent,
                    // whatever its outcome.
                    data.remove(nearObj);
                    // A full refresh rebinds every row, so listeners pick up the positions shifted
                    // by the removal.
                    notifyDataSetChanged();
                }
            }

        }
    }
}

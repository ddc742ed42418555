/*
 * Binds a caller-supplied list of ChargingObj entries to RecyclerView rows, one row per entry, and
 * attaches three click actions to each row. onCreateViewHolder inflates charginglistt_item, and
 * onBindViewHolder passes the position to the holder's bind. bind fills the labels and attaches
 * listeners that keep that position. The heart icon calls deleteAccountCollectChgNodeDetail with
 * the entry's uuid, removes the entry from the shared list and refreshes every row. The row body
 * opens H5Activity for a result, and the nav icon starts navigation through AMapUtil.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.Activity.CommonActivity.H5Activity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.BussinessLayer.MyBusiness;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Dialog.RoundProcessDialog;
import com.calmebex.WitParking.Tools.Service.NetWork;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.ProjectUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChargingListtAdapter extends RecyclerView.Adapter<ChargingListtAdapter.RecyclerViewViewHolder> {

    private final LayoutInflater mInflater;
    /**
     * The constructor stores the caller's list itself, not a copy, so the heart listener's
     * removals also change the caller's list.
     */
    private final ArrayList<ChargingObj> data;
    /**
     * The click handlers cast this to Activity for login, the business call and
     * startActivityForResult, so it must be an Activity instance.
     */
    private final Context mContext;
    /**
     * Static, so every instance of this adapter shares it. initPackageManager clears and refills
     * it.
     */
    private static final List<String> mPackageNames = new ArrayList<String>();

    /**
     * haveGaodeMap looks this name up in the list that initPackageManager fills.
     */
    private static final String GAODE_PACKAGE_NAME = "com.autonavi.minimap";   // 高德地图的包名
    private static final String BAIDU_PACKAGE_NAME = "com.baidu.BaiduMap";     // 百度地图的包名
    private static final String Teng_PACKAGE_NAME = "com.tencent.map";           // 腾讯地图的包名

    /**
     * The inflater is created from the given context once and reused for every row.
     */
    public ChargingListtAdapter(Context context, ArrayList<ChargingObj> data) {
        this.data = data;
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        View mView = mInflater.inflate(R.layout.charginglistt_item, parent, false);
        RecyclerViewViewHolder holder =new RecyclerViewViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewViewHolder holder, int position) {
        // The holder argument is the receiver itself; bind works on its own fields.
        holder.bind(holder, position);
    }

    @Override
    public int getItemCount() {
        // The count follows data.size() directly, so a removal by the heart listener shrinks the
        // list once notifyDataSetChanged runs.
        return data.size();
    }

    /**
     * Each position gets its own view type, so a pooled holder is only rebound to the same
     * position index. bind clears the text of fast, slow and all first, so labels from an earlier
     * bind at that index do not stay visible.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * 定义接口
     */
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * The constructor looks up the row's views once; each bind refills them for one position and
     * replaces the three click listeners.
     */
    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder{

        private final TextView title;
        private final TextView address;
        private final ImageView heart;
        private final TextView fast;
        private final TextView slow;
        private final TextView surplus;
        private final TextView month;
        private final TextView title3;
        private final TextView all;
        private final RelativeLayout rl;
        private final RelativeLayout rl_check;
        private final ImageView nav;

        public RecyclerViewViewHolder(View view)
        {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            address = (TextView) view.findViewById(R.id.address);
            title3 = (TextView) view.findViewById(R.id.title3);
            fast = (TextView) view.findViewById(R.id.fast);
            slow = (TextView) view.findViewById(R.id.slow);
            surplus = (TextView) view.findViewById(R.id.surplus);
            month = (TextView) view.findViewById(R.id.month);
            rl_check = (RelativeLayout) view.findViewById(R.id.rl_check);
            all = (TextView) view.findViewById(R.id.all);
            heart = (ImageView) view.findViewById(R.id.heart);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
            nav = (ImageView) view.findViewById(R.id.nav);
        }

        public void bind(RecyclerViewViewHolder holder, final int position) {
            ChargingObj obj = data.get(position);
            // The box starts hidden on every bind and is shown only when some charge label gets
            // filled, so a row without counts keeps it hidden.
            rl_check.setVisibility(View.INVISIBLE);
            fast.setText("");
            slow.setText("");
            all.setText("");
            // With dataSource 1, each label appears only if its total is above 0. For example,
            // pleasantQuantity 10 with pleasantRemainingQuantity 3 gives 快充3/10 and shows the box,
            // while slowChargeQuantity 0 leaves slow empty.
            if (obj.dataSource == 1){
                title.setText(obj.name);
                if (obj.pleasantQuantity>0){
                    fast.setText("快充"+obj.pleasantRemainingQuantity+ "/"+obj.pleasantQuantity);
                    fast.setVisibility(View.VISIBLE);
                    rl_check.setVisibility(View.VISIBLE);
                }
                if (obj.slowChargeQuantity>0){
                    slow.setText("慢充"+obj.slowChargeRemainingQuantity+ "/"+obj.slowChargeQuantity);
                    slow.setVisibility(View.VISIBLE);
                    rl_check.setVisibility(View.VISIBLE);
                }
            }else {
                // Any other dataSource always shows the total charging space count, so the box is
                // always visible. An isPleasant or isSlowCharge of 0 adds a bare label without
                // counts.
                title.setText(obj.name);
                all.setText("总充电车位: "+obj.chargeSpaceNum);
                all.setVisibility(View.VISIBLE);
                rl_check.setVisibility(View.VISIBLE);
                if (obj.isPleasant==0){
                    fast.setText("快充");
                    fast.setVisibility(View.VISIBLE);
                    rl_check.setVisibility(View.VISIBLE);
                }
                if (obj.isSlowCharge==0){
                    slow.setText("慢充");
                    slow.setVisibility(View.VISIBLE);
                    rl_check.setVisibility(View.VISIBLE);
                }
            }

            address.setText(obj.address);

            // Each listener keeps the position and reads data.get(position) only when clicked.
            // After a removal, notifyDataSetChanged rebinds the rows so the positions line up
            // again.
            heart.setOnClickListener(new setOnClickListener(position,heart));
            rl.setOnClickListener(new setOnClickListener1(position));
            nav.setOnClickListener(new setOnClickListener2(position));
        }

        /**
         * Navigates with AMapUtil, passing latitude before longitude. Nothing happens when
         * longitude is the empty string.
         */
        private class setOnClickListener2 implements View.OnClickListener {
            int position;
            public setOnClickListener2(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                ChargingObj obj = data.get(position);
                // Utils.isFastClick must return true before anything happens. Double.valueOf
                // throws NumberFormatException if latitude or longitude is not numeric.
                if (Utils.isFastClick() && !obj.longitude.equals("")) {
                    AMapUtil.navigation(mContext,0,0,"",
                            Double.valueOf(obj.latitude),Double.valueOf(obj.longitude),obj.address);
                }
            }
        }

        /**
         * Opens H5Activity for the row's entry with request code 1, so the result comes back to
         * the hosting Activity's onActivityResult.
         */
        private class setOnClickListener1 implements View.OnClickListener {
            int position;
            public setOnClickListener1(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                if (v.getId() != R.id.heart) {
                    if (Utils.isFastClick()) {
                        ChargingObj obj = data.get(position);
                        Intent intent = new Intent(mContext, H5Activity.class);
                        // putExtra accepts the object only because ChargingObj is Serializable or
                        // Parcelable.
                        intent.putExtra("ChargingObj", obj);
                        intent.putExtra("type", "充电桩");
                        ((Activity) mContext).startActivityForResult(intent, 1);
                    }
                }
            }
        }

        /**
         * Removes the entry from the list. Login comes first when ProjectUtil.needLogin returns
         * true, and in that case nothing is removed. Without a network only a short message
         * appears and the row stays.
         */
        private class setOnClickListener implements View.OnClickListener {
            int position;
            ImageView heart;

            public setOnClickListener(int position, ImageView heart) {
                this.position = position;
                this.heart = heart;
            }

            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    if (ProjectUtil.needLogin((Activity) mContext)) {
                        ProjectUtil.login((Activity) mContext);
                    } else {
                        ChargingObj obj = data.get(position);
                        if (NetWork.isNetworkAvailable(mContext)) {
                            // The loading dialog is shown before the request is issued.
                            RoundProcessDialog.showLoading(mContext);
                            MyBusiness business = new MyBusiness((Activity) mContext);
                            // The entry is found by its uuid for the request, while the local
                            // removal below matches the object.
                            business.deleteAccountCollectChgNodeDetail(obj.uuid);

                            // The row is dropped locally once the delete request was sent.
                            // remove(Object) drops the first entry that equals obj.
                            data.remove(obj);
                            // A full refresh rather than a single-item removal: later positions
                            // shift down by one, and every row must be rebound so its listeners
                            // hold the new index.
                            notifyDataSetChanged();
                        } else {
                            ProjectUtil.showShort(mContext, "请检查网络后重试");
                        }
                    }
                }
            }
        }

        /**
         * Builds a route URI from the location in TitlePersonnelObj.lat and lng to the entry's
         * coordinates and address. It launches the URI as an ACTION_VIEW intent. If no installed
         * app handles the androidamap scheme, startActivity throws ActivityNotFoundException.
         */
        private void openGaodeMapToGuide(ChargingObj obj) {
            if (!obj.longitude.equals("")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("androidamap://route?" +
                        "sourceApplication=" + "amap" +
                        "&slat=" + TitlePersonnelObj.lat +
                        "&slon=" + TitlePersonnelObj.lng +
                        "&dlat=" + Double.valueOf(obj.latitude) +
                        "&dlon=" +  Double.valueOf(obj.longitude) +
                        "&dname=" + obj.address +
                        "&dev=" + 0 +
                        "&t=" + "1"));

                mContext.startActivity(intent);
            }
        }

        /**
         * The to parameter lists longitude first, then latitude, then the address, which is the
         * reverse of the separate dlat and dlon fields in the route URI.
         */
        private void openBrowserToGuide(ChargingObj obj) {
            if (!obj.longitude.equals("")) {
                Uri uri;
                uri = Uri.parse("http://uri.amap.com/navigation?to=" + Double.valueOf(obj.longitude) + "," + Double.valueOf(obj.latitude)+ "," +
                        obj.address + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                mContext.startActivity(intent);
            }
        }

        /**
         * Flags of 0 request no extra PackageInfo data, and only packageName is read.
         */
        public void initPackageManager() {
            PackageManager pManager = mContext.getPackageManager();
            //获取手机内安装的所有APP包名信息
            List<PackageInfo> packageInfos = pManager.getInstalledPackages(0);
            mPackageNames.clear();
            // A null result leaves the list empty after the clear, so haveGaodeMap then returns
            // false.
            if (packageInfos != null) {
                for ( int i = 0 ; i < packageInfos.size(); i++ ) {
                    String packName = packageInfos.get(i).packageName;
                    mPackageNames.add(packName);
                }
            }
        }

        /**
         * Rescans every installed package on each call before the membership test.
         */
        public boolean haveGaodeMap() {
            initPackageManager();
            return mPackageNames.contains(GAODE_PACKAGE_NAME);
        }
    }
}

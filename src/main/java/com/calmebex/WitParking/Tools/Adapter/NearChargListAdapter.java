/*
 * Shows ChargingObj entries as RecyclerView rows with name, address, a remaining-spaces badge,
 * fast and slow charge counts and a distance. Each bind styles the badge by how many spaces remain
 * and formats the distance in metres or kilometres. The nav icon starts navigation through
 * AMapUtil. The row body opens H5Activity for a result through the Activity given to the
 * constructor. The caller's list is kept by reference and is only read here.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NearChargListAdapter extends RecyclerView.Adapter<NearChargListAdapter.RecyclerViewViewHolder> {

    private final LayoutInflater mInflater;
    private final ArrayList<ChargingObj> data;
    /**
     * Used for inflating rows, reading installed packages and starting navigation.
     */
    private final Context mContext;
    /**
     * Static and shared by every instance of this adapter, and refilled by each initPackageManager
     * call.
     */
    private static List<String> mPackageNames = new ArrayList<String>();
    private ArrayList checks;
    /**
     * The Activity that starts H5Activity and therefore receives its result, which may differ from
     * mContext.
     */
    private final Activity activity;
    private ArrayList ll_checks;
    private ArrayList delects;
    private static final String GAODE_PACKAGE_NAME = "com.autonavi.minimap";   // 高德地图的包名
    private static final String BAIDU_PACKAGE_NAME = "com.baidu.BaiduMap";     // 百度地图的包名
    private static final String Teng_PACKAGE_NAME = "com.tencent.map";           // 腾讯地图的包名

    /**
     * The badge thresholds, flag rules and distance formats are applied later in the holder's
     * bind.
     */
    public NearChargListAdapter(Context context, ArrayList<ChargingObj> data, Activity activity) {
        this.data = data;
        mContext = context;
        this.activity = activity;
        this.mInflater = LayoutInflater.from(mContext);
        checks=new ArrayList<>();
        ll_checks=new ArrayList<>();
        delects=new ArrayList<>();
    }

    @Override
    public RecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; parent only supplies the
        // layout params.
        View mView = mInflater.inflate(R.layout.nearparklist_item, parent, false);
        RecyclerViewViewHolder holder =new RecyclerViewViewHolder(mView);
        return holder;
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
        // One view type per position keeps each holder on one index. Bind still resets the
        // divider, the label colours and the background on every bind.
        return position;
    }

    /**
     * 定义接口
     */
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, int position);
    }

    /**
     * bind overwrites every label it uses on each call, and restores fast's layout style through
     * the two saved defaults.
     */
    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder{

        private TextView title;
        private TextView address;
        private TextView fast;
        private TextView fast1;
        private TextView slow1;
        private TextView land;
        private TextView yuyue;
        private TextView month;
        private TextView unit;
        private View view;
        private ImageView nav;
        private RelativeLayout rl;
        private final ColorStateList fastDefaultColors;
        private final Drawable fastDefaultBackground;

        public RecyclerViewViewHolder(View view)
        {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            address = (TextView) view.findViewById(R.id.address);
            fast = (TextView) view.findViewById(R.id.fast);
            fast1 = (TextView) view.findViewById(R.id.fast1);
            slow1 = (TextView) view.findViewById(R.id.slow1);
            land = (TextView) view.findViewById(R.id.land);
            yuyue = (TextView) view.findViewById(R.id.yuyue);
            month = (TextView) view.findViewById(R.id.month);
            unit = (TextView) view.findViewById(R.id.unit);
            this.view = view.findViewById(R.id.view);
            nav = (ImageView) view.findViewById(R.id.nav);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
            // These are captured before any bind touches fast, so they are the layout's own
            // values. bind uses them to undo the warning styles on a holder that earlier showed a
            // low or zero count.
            fastDefaultColors = fast.getTextColors();
            fastDefaultBackground = fast.getBackground();
        }

        public void bind(RecyclerViewViewHolder holder, final int position) {
            ChargingObj obj = data.get(position);

            // Hides the divider under the last row only. Other rows show it.
            if (data.size()>0&&position == data.size()-1){
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
            title.setText(obj.name);
            address.setText(obj.address);
            land.setVisibility(View.GONE);
            fast.setVisibility(View.VISIBLE);
            // More than 5 remaining keeps the default style. A value from 1 to 5 uses #F2994A on
            // org_fff5eb, and 0 or less shows 已满 in #EB5757 on red_ffecec. For example, 6 gives
            // 余位:6 in the default style, and 5 gives 余位:5 in #F2994A.
            if (obj.remainChargeSpaceNum>5){
                fast.setText("余位:"+obj.remainChargeSpaceNum);
                fast.setTextColor(fastDefaultColors);
                fast.setBackground(fastDefaultBackground);
            }else if (obj.remainChargeSpaceNum>0){
                fast.setText("余位:"+obj.remainChargeSpaceNum);
                fast.setTextColor(Color.parseColor("#F2994A"));
                fast.setBackgroundResource(R.drawable.org_fff5eb);
            }else {
                fast.setText("余位:已满");
                fast.setTextColor(Color.parseColor("#EB5757"));
                fast.setBackgroundResource(R.drawable.red_ffecec);
            }

            // With dataSource 1, each label shows only if its total is above 0. Otherwise the
            // flags decide: 0 shows the label with counts, and 1 hides it. Any other flag value
            // leaves the visibility from the layout or an earlier bind.
            if (obj.dataSource == 1){
                if (obj.pleasantQuantity>0){
                    fast1.setVisibility(View.VISIBLE);
                    fast1.setText("快充"+obj.pleasantRemainingQuantity+ "/"+obj.pleasantQuantity);
                }else {
                    fast1.setVisibility(View.GONE);
                }
                if (obj.slowChargeQuantity>0){
                    slow1.setVisibility(View.VISIBLE);
                    slow1.setText("慢充"+obj.slowChargeRemainingQuantity+ "/"+obj.slowChargeQuantity);
                }else {
                    slow1.setVisibility(View.GONE);
                }
            }else {
                if (obj.isPleasant==0){
                    fast1.setVisibility(View.VISIBLE);
                    fast1.setText("快充"+obj.pleasantRemainingQuantity+ "/"+obj.pleasantQuantity);
                }else if (obj.isPleasant==1){
                    fast1.setVisibility(View.GONE);
                }
                if (obj.isSlowCharge==0){
                    slow1.setVisibility(View.VISIBLE);
                    slow1.setText("慢充"+obj.slowChargeRemainingQuantity+ "/"+obj.slowChargeQuantity);
                }else if (obj.isSlowCharge==1){
                    slow1.setVisibility(View.GONE);
                }
            }

            // Unless unit is KM, distance is read as metres. With KM the value is printed as a
            // whole number plus 公里 without dividing. Above 1000 it is divided by 1000 to one
            // decimal, so 3000 gives 3.0公里. Otherwise whole metres are shown, so 850 gives 850米.
            DecimalFormat df = new DecimalFormat("0.0");
            DecimalFormat df1 = new DecimalFormat("0");//格式化到整数
            String newColumnValue = df.format(obj.distance / 1000);
            String newColumnValue1 = df1.format(obj.distance);
            if (obj.unit.equals("KM")){
                unit.setText(newColumnValue1+"公里");
            } else if (obj.distance>1000){
                unit.setText(newColumnValue+"公里");
            }else {
                unit.setText(newColumnValue1+"米");
            }
            // The listeners keep the position and read data only when clicked.
            nav.setOnClickListener(new setOnClickListener(position));
            rl.setOnClickListener(new setOnClickListener1(position));
        }

        private class setOnClickListener implements View.OnClickListener {
            int position;
            public setOnClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                // Both coordinates are parsed when clicked. An empty or non-numeric string makes
                // Double.valueOf throw NumberFormatException.
                if (Utils.isFastClick()) {
                    ChargingObj obj = data.get(position);
                    AMapUtil.navigation(mContext,0,0,"",
                            Double.valueOf(obj.latitude),Double.valueOf(obj.longitude),obj.address);
                }
            }
        }

        private class setOnClickListener1 implements View.OnClickListener {
            int position;
            public setOnClickListener1(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    ChargingObj obj = data.get(position);
                    // Uses the constructor's Activity, so request code 1 returns to that
                    // Activity's onActivityResult.
                    Intent intent = new Intent(activity, H5Activity.class);
                    intent.putExtra("ChargingObj",obj);
                    intent.putExtra("type","充电桩");
                    activity.startActivityForResult(intent,1);
                }
            }
        }

        /**
         * Starts an ACTION_VIEW route intent from TitlePersonnelObj.lat and lng to the entry. It
         * does nothing when longitude is the empty string, and startActivity throws
         * ActivityNotFoundException if nothing handles the androidamap scheme.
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
         * The to parameter is longitude, latitude, then address, and nothing happens when
         * longitude is empty.
         */
        private void openBrowserToGuide(ChargingObj obj) {
            if (!obj.longitude.equals("")) {
                Uri uri;
                uri = Uri.parse("http://uri.amap.com/navigation?to=" + Double.valueOf(obj.longitude) + "," + Double.valueOf(obj.latitude) + "," +
                        obj.address  + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                mContext.startActivity(intent);
            }
        }

        /**
         * mPackageNames is static and shared, and each call refills it with every installed
         * package name.
         */
        public void initPackageManager() {
            PackageManager pManager = mContext.getPackageManager();
            //获取手机内安装的所有APP包名信息
            List<PackageInfo> packageInfos = pManager.getInstalledPackages(0);
            mPackageNames.clear();
            // A null result leaves the shared list empty, so haveGaodeMap returns false.
            if (packageInfos != null) {
                for ( int i = 0 ; i < packageInfos.size(); i++ ) {
                    String packName = packageInfos.get(i).packageName;
                    mPackageNames.add(packName);
                }
            }
        }

        /**
         * Rescans every installed package on each call, then tests for GAODE_PACKAGE_NAME.
         */
        public boolean haveGaodeMap() {
            initPackageManager();
            return mPackageNames.contains(GAODE_PACKAGE_NAME);
        }
    }
}

/*
 * Binds a list of charging-station objects to rows in a RecyclerView. Each row shows the station's
 * name and address, its distance, a count of remaining spaces and fast and slow charging counts.
 * Tapping the navigation icon hands the station's coordinates to AMapUtil.navigation. Tapping the
 * row returns the station and the current search keyword to the hosting activity and also posts
 * them over EventBus. A static list of installed package names is shared by every instance and
 * refilled on each haveGaodeMap call, and it feeds the helpers that build map-app and browser
 * route intents.
 */
package com.calmebex.WitParking.Tools.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmebex.WitParking.Activity.NearActivity.NearSearchActivity;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.ChargingObj;
import com.calmebex.WitParking.BussinessLayer.BussinessObject.TitlePersonnelObj;
import com.calmebex.WitParking.R;
import com.calmebex.WitParking.Tools.Utils.AMapUtil;
import com.calmebex.WitParking.Tools.Utils.Constant;
import com.calmebex.WitParking.Tools.Utils.Utils;
import com.calmebex.WitParking.Tools.Utils.event.HomeTabUpdateEvent;
import com.calmebex.WitParking.Tools.Utils.event.NearSearchEvent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NearChargeListSearchAdapter extends RecyclerView.Adapter<NearChargeListSearchAdapter.RecyclerViewViewHolder> {
    private final ArrayList checks;
    private final ArrayList ll_checks;
    private final ArrayList delects;
    /**
     * Backing list, read by position in bind and in both click listeners, so a listener sees
     * whatever object sits at that index when it is clicked.
     */
    private final ArrayList<ChargingObj> data;
    private final Context mContext;
    private final Activity activity;
    private final LayoutInflater mInflater;
    private static final String GAODE_PACKAGE_NAME = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE_NAME = "com.baidu.BaiduMap";
    private static final String Teng_PACKAGE_NAME = "com.tencent.map";
    /**
     * Static, so one adapter's refresh is visible to all instances; initPackageManager clears and
     * refills it.
     */
    private static final List<String> mPackageNames = new ArrayList<String>();

    public NearChargeListSearchAdapter(Context mContext, ArrayList<ChargingObj> data, Activity activity) {
        this.data = data;
        this.mContext = mContext;
        this.activity = activity;
        mInflater = LayoutInflater.from(mContext);
        checks = new ArrayList();
        ll_checks = new ArrayList();
        delects = new ArrayList();
    }

    @Override
    public RecyclerViewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout comes from nearparklist_item; every widget looked up in the holder
        // constructor must exist in it, or the later setters throw on null.
        RecyclerViewViewHolder holder = new RecyclerViewViewHolder(mInflater.inflate(R.layout.nearparklist_item, parent, false));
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

    // Each position gets its own view type, so holders are not shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView address;
        private final TextView fast;
        private final TextView land;
        private final TextView yuyue;
        private final TextView month;
        private final TextView unit;
        private final TextView unit1;
        private final View view;
        private final RelativeLayout rl_check;
        private final ImageView nav;
        private final TextView fast1;
        private final TextView slow1;
        private final RelativeLayout rl;

        public RecyclerViewViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            address = (TextView) view.findViewById(R.id.address);
            fast = (TextView) view.findViewById(R.id.fast);
            land = (TextView) view.findViewById(R.id.land);
            yuyue = (TextView) view.findViewById(R.id.yuyue);
            month = (TextView) view.findViewById(R.id.month);
            unit = (TextView) view.findViewById(R.id.unit);
            unit1 = (TextView) view.findViewById(R.id.unit1);
            this.view = view.findViewById(R.id.view);
            rl_check = (RelativeLayout) view.findViewById(R.id.rl_check);
            nav = (ImageView) view.findViewById(R.id.nav);
            fast1 = (TextView) view.findViewById(R.id.fast1);
            slow1 = (TextView) view.findViewById(R.id.slow1);
            rl = (RelativeLayout) view.findViewById(R.id.rl);
        }


        /**
         * The holder argument is not used; bind works on this holder's own fields.
         */
        public void bind(RecyclerViewViewHolder holder, int position) {
            final ChargingObj obj = data.get(position);
            // star is the distance divided by 1000 with one decimal, and distance is the raw value
            // rounded to a whole number; the branches below pick one of the two as the label.
            DecimalFormat df = new DecimalFormat("0.0");
            DecimalFormat df1 = new DecimalFormat("0");
            String star = df.format(obj.distance / 1000);
            String distance = df1.format(obj.distance);
            // For POI rows the check area and nav icon are hidden, so only the row tap stays
            // active, and the distance goes into unit1 instead of unit. For example, a distance of
            // 800 is not above 1000, so it shows as "800米", and exactly 1000 also shows in metres.
            if (obj.ispoi) {
                rl_check.setVisibility(View.GONE);
                nav.setVisibility(View.GONE);
                if (obj.distance > 1000) {
                    unit1.setText(star + "公里");
                } else {
                    unit1.setText(distance + "米");
                }
            } else {
                // When unit is "KM" the value is taken as already in kilometres: it is rounded and
                // given the kilometre suffix with no division. This equals throws if unit is null.
                if (obj.unit.equals("KM")) {
                    unit.setText(distance + "公里");
                } else {
                    if (obj.distance > 1000) {
                        unit.setText(star + "公里");
                    } else {
                        unit.setText(distance + "米");
                    }
                }
            }

            // Only the last row loses its divider. It is never set back to visible, so this
            // depends on holders not being rebound to another position.
            if (data.size() > 0 && position == data.size() - 1) {
                view.setVisibility(View.GONE);
            }

            title.setText(obj.name);
            address.setText(obj.address);
            land.setVisibility(View.GONE);
            fast.setVisibility(View.VISIBLE);
            // Above 5 the layout's default colours are kept. From 1 to 5 the count gets a warning
            // colour and background. At 0 or below the text switches to the full label with a
            // stronger colour.
            if (obj.remainChargeSpaceNum > 5) {
                fast.setText("余位:" + obj.remainChargeSpaceNum);
            } else if (obj.remainChargeSpaceNum > 0) {
                fast.setText("余位:" + obj.remainChargeSpaceNum);
                fast.setTextColor(Color.parseColor("#F2994A"));
                fast.setBackgroundResource(R.drawable.org_fff5eb);
            } else {
                fast.setText("余位:已满");
                fast.setTextColor(Color.parseColor("#EB5757"));
                fast.setBackgroundResource(R.drawable.red_ffecec);
            }

            // Only for dataSource 1 are the counts written, as remaining/total. When a total is 0,
            // the label is hidden only if its flag is 1; otherwise it keeps the layout's
            // visibility.
            if (obj.dataSource == 1) {
                if (obj.pleasantQuantity > 0) {
                    fast1.setVisibility(View.VISIBLE);
                    fast1.setText("快充"+obj.pleasantRemainingQuantity + "/" + obj.pleasantQuantity);
                } else {
                    if (obj.isPleasant==1){
                        fast1.setVisibility(View.GONE);
                    }
                }
                if (obj.slowChargeQuantity > 0) {
                    slow1.setVisibility(View.VISIBLE);
                    slow1.setText("慢充"+obj.slowChargeRemainingQuantity + "/" + obj.slowChargeQuantity);
                } else {
                    if (obj.isSlowCharge==1){
                        slow1.setVisibility(View.GONE);
                    }
                }
            } else {
                // Other sources show no counts; the flag alone decides visibility (0 shows, 1
                // hides, any other value leaves it unchanged).
                if (obj.isPleasant == 0) {
                    fast1.setVisibility(View.VISIBLE);
                } else if (obj.isPleasant == 1) {
                    fast1.setVisibility(View.GONE);
                }

                if (obj.isSlowCharge == 0) {
                    slow1.setVisibility(View.VISIBLE);
                } else if (obj.isSlowCharge == 1) {
                    slow1.setVisibility(View.GONE);
                }
            }

            // Listeners are rebuilt on every bind and hold the position fixed at bind time, not
            // the holder's current adapter position.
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
                // Work proceeds only when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    final ChargingObj obj = data.get(position);
                    // The start arguments are zero coordinates and an empty name. The destination
                    // strings go through Double.valueOf, which throws NumberFormatException if
                    // they are empty or not numeric.
                    AMapUtil.navigation(mContext, 0.0, 0.0, "", Double.valueOf(obj.latitude), Double.valueOf(obj.longitude), obj.address);
                }
            }
        }

        /**
         * Builds a route URI from the static TitlePersonnelObj.lat/lng as the start and the
         * station as the destination. When longitude is empty the method returns without starting
         * anything. startActivity throws ActivityNotFoundException if no app handles the scheme.
         */
        private void openGaodeMapToGuide(ChargingObj obj) {
            if (!obj.longitude.equals("")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("androidamap://route?sourceApplication=amap" +
                        "&slat=" + TitlePersonnelObj.lat +
                        "&slon=" + TitlePersonnelObj.lng +
                        "&dlat=" + Double.valueOf(obj.latitude) +
                        "&dlon=" + Double.valueOf(obj.longitude) +
                        "&dname=" + obj.address +
                        "&dev=0" +
                        "&t=1"));
                mContext.startActivity(intent);
            }
        }

        /**
         * Same guard as the intent above, but opens a web route page. The "to" parameter is
         * ordered longitude, latitude, then address.
         */
        private void openBrowserToGuide(ChargingObj obj) {
            if (!obj.longitude.equals("")) {
                Uri mUri = Uri.parse("http://uri.amap.com/navigation?to=" + Double.valueOf(obj.longitude)
                        + "," + Double.valueOf(obj.latitude) + "," + obj.address
                        + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
                Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                mContext.startActivity(mIntent);
            }
        }

        public void initPackageManager() {
            PackageManager packageManager = mContext.getPackageManager();
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            // Clearing first keeps repeated calls from piling up duplicates. A null result leaves
            // the list empty.
            mPackageNames.clear();
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String packName = packageInfos.get(i).packageName;
                    mPackageNames.add(packName);
                }
            }
        }

        public boolean haveGaodeMap() {
            // The package list is rebuilt on every check, so the answer reflects what is installed
            // at call time.
            initPackageManager();
            return mPackageNames.contains(GAODE_PACKAGE_NAME);
        }

        /**
         * Handles a tap on the whole row; it is bound on every row, POI or not.
         */
        private class setOnClickListener1 implements View.OnClickListener {
            int position;

            public setOnClickListener1(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                if (Utils.isFastClick()) {
                    final ChargingObj obj = data.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("NearParkObj", obj);
                    intent.putExtra("tv_search", NearSearchActivity.keyWord);
                    // -1 is Activity.RESULT_OK. The result must be set before onBackPressed
                    // finishes the activity, or the caller receives no data.
                    activity.setResult(-1, intent);
                    activity.onBackPressed();
                    // The tab event uses the first entry of MainTextViewArray. NearSearchEvent
                    // carries the same intent, so listeners get the station and keyword even
                    // without an activity result.
                    EventBus.getDefault().post(new HomeTabUpdateEvent(Constant.ConValue.MainTextViewArray[0]));
                    EventBus.getDefault().post(new NearSearchEvent(intent));
                }
            }
        }
    }

    /**
     * A callback type taking the clicked view and its adapter position.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}
